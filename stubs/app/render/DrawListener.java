// Stand-in for androidx.compose.foundation.IndicationInstance (hand-named).
package app.render;

public interface DrawListener {
    void onDraw(m1.h0_2 scope);
}
