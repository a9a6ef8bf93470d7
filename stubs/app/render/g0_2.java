// Stand-in for androidx.compose.foundation.Indication (minified Compose name).
package app.render;

public interface g0_2 {
}
