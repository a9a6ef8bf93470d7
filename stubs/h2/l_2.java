// Stand-in for androidx.compose.ui.unit.LayoutDirection (minified Compose name).
package h2;

public enum l_2 {
}
