// Stand-in for androidx.compose.foundation.layout.RowScope (minified Compose name).
package s;

public interface j0_2 {
}
