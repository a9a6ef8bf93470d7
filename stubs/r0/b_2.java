// Stand-in for androidx.compose.ui.autofill.AndroidAutofillManager (minified Compose name).
package r0;

public final class b_2 {
    public androidx.profileinstaller.adapter.i_2 a;
    public n1.v_2 c;
    public j.x_2 g;
}
