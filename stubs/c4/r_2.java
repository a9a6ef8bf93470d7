// Stand-in for kotlin.jvm.internal.Ref.LongRef (minified name): the shared counter, field element.
package c4;

public final class r_2 {
    public long element;
}
