// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (new s_2(), e = element), as R8 merged it.
package c4;

public final class s_2 {
    public Object e;
}
