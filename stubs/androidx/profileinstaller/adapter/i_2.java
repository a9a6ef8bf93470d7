// Stand-in for an R8 merge of Compose internals under a misleading name (minified): DepthSortedSet, DrawResult, DrawTransform (n3.i_2), autofill tracker, RectManager, SemanticsOwner.
package androidx.profileinstaller.adapter;

public final class i_2 extends n3.i_2 {
    public i_2(int kind) {
    }

    public Object a() {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void f(m1.f0_2 node, boolean layout) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void n(m1.f0_2 node) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }

    public void s(n1.v_2 view, int id, boolean visible) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
