// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (hand name): composableLambda is m0.j_2.d.
package lambdas;

public final class ComposeLambdas {
    public static m0.e_2 composableLambda(int key, Object block, runtime.Composer composer) {
        return m0.j_2.d(key, block, (e0.q_2) composer);
    }
}
