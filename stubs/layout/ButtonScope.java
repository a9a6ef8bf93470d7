// Stand-in for androidx.compose.foundation.layout.RowScope (hand name), the receiver of a button's content; s.j0_2 is its minified name.
package layout;

public interface ButtonScope extends s.j0_2 {
}
