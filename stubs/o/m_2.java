// Stand-in for androidx.compose.foundation.BorderCache (minified Compose name).
package o;

public final class m_2 {
    public x0.e_2 a;
    public x0.b_2 b;
    public z0.b_2 c;
    public x0.h_2 d;
}
