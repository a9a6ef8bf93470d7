// Stand-in for the type of androidx.compose.runtime.Composer.Empty (minified Compose name); runtime.ComposerEmpty.EMPTY is its one instance.
package e0;

public class y0_2 {
}
