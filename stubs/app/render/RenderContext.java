// Stand-in for androidx.compose.foundation.MutatePriority as app.login.FlingBehavior names it.
package app.render;

public final class RenderContext {
}
