// Stand-in for androidx.compose.foundation.layout.SizeKt (real Compose name): FillWholeMaxWidth is c_2.a.
package androidx.compose.foundation.layout;

public final class SizeKt {
    public static final ui.Modifier FillWholeMaxWidth = c_2.a;
}
