// Stand-in for the ComposeUiNode setter function type (hand name, misleading); m1.e_2 is its minified name.
package nodes;

public interface ColorProvider extends m1.e_2 {
}
