// Stand-in for kotlin.collections.EmptyList (hand name): INSTANCE is p3.s_2.d.
package collections;

public final class NodeHomeEnv {
    public static final java.util.List INSTANCE = p3.s_2.d;
}
