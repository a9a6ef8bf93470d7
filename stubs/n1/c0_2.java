// Stand-in for androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat (minified Compose name).
package n1;

public final class c0_2 {
    public v_2 d;
    public boolean L;

    public void f() {
    }
}
