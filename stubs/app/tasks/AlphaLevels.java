// Stand-in for androidx.compose.material.ripple.RippleAlpha (hand-named): dragged, focused, hovered and pressed alpha.
package app.tasks;

public final class AlphaLevels {
    public final float dragged, focused, hovered, pressed;

    public AlphaLevels(float dragged, float focused, float hovered, float pressed) {
        this.dragged = dragged;
        this.focused = focused;
        this.hovered = hovered;
        this.pressed = pressed;
    }
}
