// Stand-in for androidx.compose.foundation.layout.ColumnScope (minified Compose name).
package s;

public interface p_2 {
}
