/*
 * Shared DrawListener whose onDraw does nothing beyond calling scope.a().
 */
package app.render;

public final class NoopDrawListener implements DrawListener {
    public static final NoopDrawListener INSTANCE = new NoopDrawListener();

    @Override
    public void onDraw(m1.h0_2 scope) {
        scope.a();
    }
}
