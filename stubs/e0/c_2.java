// Stand-in for androidx.compose.runtime.Applier (minified Compose name): the node-tree edits of a composition.
package e0;

public interface c_2 {
    // insertBottomUp
    void a(int index, Object instance);

    // down
    void b(Object node);

    // reuse
    void c();

    // insertTopDown
    void d(int index, Object instance);

    // move
    void e(int from, int to, int count);

    // current
    Object f();

    // remove
    void h(int index, int count);

    // up
    void i();
}
