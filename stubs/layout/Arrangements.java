// Stand-in for androidx.compose.foundation.layout.Arrangement (hand name): top is Arrangement.Top.
package layout;

public final class Arrangements {
    public static final arrangement.Arrangement top = arrangement.Arrangement.Top;
}
