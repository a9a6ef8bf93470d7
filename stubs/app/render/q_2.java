// Stand-in for androidx.compose.foundation.BorderModifierNode as app.keys.Dispatcher names it (minified Compose name): cache, width, brush, shape.
package app.render;

public final class q_2 {
    public o.m_2 t;
    public float u;
    public x0.d0_2 v;
    public x0.b0_2 w;
}
