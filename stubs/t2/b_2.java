// Stand-in for an R8 merge of Kotlin stdlib io (readBytes, copyTo) and emoji2 MetadataListReader (minified name).
package t2;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import kotlin.io.ByteStreamsKt;

public final class b_2 {
    public static long e(InputStream in, OutputStream out, int bufferSize) {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    public static q3.e_2 j(ByteBuffer buffer) {
        return null;
    }

    public static byte[] k(InputStream in) {
        return ByteStreamsKt.readBytes(in);
    }
}
