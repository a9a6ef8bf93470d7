// Stand-in for the ComposeUiNode constructor function (minified Compose name).
package m1;

public interface y_2 {
}
