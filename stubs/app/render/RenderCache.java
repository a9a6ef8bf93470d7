// Stand-in for androidx.compose.foundation.BorderCache as app.render.PainterNode names it.
package app.render;

public final class RenderCache {
}
