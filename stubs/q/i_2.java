// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource (minified Compose name).
package q;

public final class i_2 {
}
