// Stand-in for androidx.compose.foundation.IndicationNodeFactory (minified Compose name).
package app.render;

public interface l0_2 extends g0_2 {
}
