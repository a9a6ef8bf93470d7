// Stand-in for kotlin.collections.EmptyMap (hand name): INSTANCE is p3.t_2.d.
package collections;

public final class NodeDumbEnv {
    public static final java.util.Map INSTANCE = p3.t_2.d;
}
