// Stand-in for Compose runtime internals merged by R8 (minified name): rememberComposableLambda (d), the current thread's id (b()) and SnapshotThreadLocal's empty map (b).
package m0;

public final class j_2 {
    public static final l_2 b = new l_2(new long[0], new Object[0]);

    public static long b() {
        return Thread.currentThread().getId();
    }

    public static e_2 d(int key, Object block, e0.q_2 composer) {
        return new e_2(key, block);
    }
}
