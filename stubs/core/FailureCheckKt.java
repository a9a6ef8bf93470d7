// Stand-in for kotlin.Result.exceptionOrNull (hand name).
package core;

public final class FailureCheckKt {
    public static Throwable exceptionOrNull(Object result) {
        return o3.i_2.a(result);
    }
}
