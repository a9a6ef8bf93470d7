// Stand-in for androidx.compose.ui.internal.InlineClassHelperKt (minified Compose name): precondition failures.
package j1;

public final class a_2 {
    public static void a(String message) {
        throw new IllegalStateException(message);
    }

    public static void b(String message) {
        throw new IllegalArgumentException(message);
    }
}
