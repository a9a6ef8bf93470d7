// Stand-in for an R8 merge of Kotlin stdlib (throwIndexOverflow), Compose (materializeModifier, Int.sp, CornerRadius.shrink, VelocityTracker) and androidx.core (TraceCompat, TypefaceCompatUtil) functions: the members the app calls.
package a;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;

import java.nio.MappedByteBuffer;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    /**
     * Returns the modifier as given; Compose's materializeModifier resolves composed elements
     * through the composer.
     */
    public static q0.m_2 D(e0.q_2 composer, q0.m_2 modifier) {
        return modifier;
    }

    /**
     * Empty body: the change is not recorded.
     */
    public static void e(h1.e_2 tracker, g1.l_2 change, long offset) {
    }

    public static MappedByteBuffer F(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }

    public static void g(String section) {
        TraceCompat.beginSection(section);
    }

    public static long u(int sp) {
        return 0x100000000L | (Float.floatToRawIntBits(sp) & 0xffffffffL);
    }

    public static long W(long radius, float value) {
        float x = Math.max(0f, Float.intBitsToFloat((int) (radius >> 32)) - value);
        float y = Math.max(0f, Float.intBitsToFloat((int) radius) - value);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static void Z() {
        CollectionsKt.throwIndexOverflow();
    }
}
