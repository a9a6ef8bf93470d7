// Stand-in for androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat (minified Compose name).
package n1;

public final class c0_2 {
    public v_2 d;
    public boolean L;

    public void f() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
