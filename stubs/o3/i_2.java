// Stand-in for kotlin.Result (minified name): the box of a result, and exceptionOrNull.
package o3;

public final class i_2 {
    public final Object value;

    public i_2(Object value) {
        this.value = value;
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
