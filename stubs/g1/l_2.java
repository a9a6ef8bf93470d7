// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange (minified Compose name).
package g1;

public final class l_2 {
}
