// Stand-in for androidx.compose.runtime.internal.Thread_androidKt (minified Compose name): a is the main thread's id (-1 without a main looper).
package m0;

public final class m_2 {
    public static final long a;

    static {
        long id = -1;
        try {
            id = android.os.Looper.getMainLooper().getThread().getId();
        } catch (RuntimeException e) {
        }
        a = id;
    }
}
