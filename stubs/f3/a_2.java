// Stand-in for a Compose foundation fling/scroll helper (minified name).
package f3;

public final class a_2 {
    public float c(app.login.z0_2 scope, float delta) {
        return delta;
    }
}
