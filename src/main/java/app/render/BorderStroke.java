/*
 * Value type holding a stroke width and an x0.d0_2 brush, with equality, hashing and text all
 * built from both fields.
 */
package app.render;

public final class BorderStroke {
    public final float width;
    public final x0.d0_2 brush;

    public BorderStroke(float width, x0.d0_2 brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BorderStroke) {
                BorderStroke that = (BorderStroke) other;
                float otherWidth = that.width;
                // Width is compared through h2.f.a rather than ==, and brush through equals, so a
                // null brush throws here.
                if (h2.f.a(this.width, otherWidth) && brush.equals(that.brush)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the width hash plus the brush hash.
        int result = Float.hashCode(width) * 31;
        return brush.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + h2.f.b(width) + ", brush=" + brush + ")";
    }
}
