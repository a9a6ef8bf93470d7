// Stand-in for kotlin.Unit (minified name): a is kotlin.Unit.INSTANCE.
package o3;

public final class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
