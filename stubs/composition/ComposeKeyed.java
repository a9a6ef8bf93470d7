// Stand-in for the R8 outline that sets a node's composite key hash (hand name): the same as e1.a_2.i.
package composition;

public final class ComposeKeyed {
    public static void applyKeyHash(int hash, runtime.Composer composer, int key, node.NodeKeySetter setKeyHash) {
        e1.a_2.i(hash, (e0.q_2) composer, key, setKeyHash);
    }
}
