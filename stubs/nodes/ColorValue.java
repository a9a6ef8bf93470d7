// Stand-in for the ComposeUiNode constructor function type (hand name, misleading); m1.y_2 is its minified name.
package nodes;

public interface ColorValue extends m1.y_2 {
}
