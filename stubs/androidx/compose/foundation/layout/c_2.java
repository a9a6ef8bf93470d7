// Stand-in for androidx.compose.foundation.layout.SizeKt (minified Compose name): a is FillWholeMaxWidth (Modifier.fillMaxWidth()), an instance of this class.
package androidx.compose.foundation.layout;

public final class c_2 implements q0.m_2 {
    public static final c_2 a = new c_2();
}
