// Stand-in for an R8 merge of Compose internals under a misleading name (minified): DepthSortedSet, DrawResult, DrawTransform (n3.i_2), autofill tracker, RectManager, SemanticsOwner.
package androidx.profileinstaller.adapter;

public final class i_2 extends n3.i_2 {
    public i_2(int kind) {
    }

    public Object a() {
        return null;
    }

    public void f(m1.f0_2 node, boolean layout) {
    }

    public void n(m1.f0_2 node) {
    }

    public void s(n1.v_2 view, int id, boolean visible) {
    }
}
