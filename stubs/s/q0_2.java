// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder (minified Compose name): t accessCount, u insetsListener.
package s;

public final class q0_2 {
    public int t;
    public android.view.View.OnAttachStateChangeListener u;
}
