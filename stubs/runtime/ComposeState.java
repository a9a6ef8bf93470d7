// Stand-in for androidx.compose.runtime.CompositionLocalMap (hand name); e0.q1_2 is its minified name.
package runtime;

public interface ComposeState extends e0.q1_2 {
}
