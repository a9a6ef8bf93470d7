// Stand-in for androidx.compose.ui.input.pointer.util.DataPointAtTime (minified Compose name).
package h1;

public final class a_2 {
}
