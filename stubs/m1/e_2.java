// Stand-in for a ComposeUiNode setter function, e.g. SetModifier (minified Compose name).
package m1;

public interface e_2 {
}
