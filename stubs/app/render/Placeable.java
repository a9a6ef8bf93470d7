// Stand-in for androidx.compose.foundation.MutatePriority as app.render.LayoutPair names it.
package app.render;

public final class Placeable {
}
