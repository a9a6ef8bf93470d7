package app.proxy;

/**
 * The error logging that R8 merged with the update actions' base (UpdateAction): each throwable is
 * turned into a failed result, which the callers drop.
 */
public final class ErrorLogger {

    public static Object logError(Throwable th) {
        return kotlin.ResultKt.createFailure(th);
    }

    public static Object log(Throwable th) {
        return kotlin.ResultKt.createFailure(th);
    }
}
