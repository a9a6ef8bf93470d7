// Stand-in for an emoji2 flatbuffers table (MetadataItem / MetadataList, minified name).
package q3;

import java.nio.ByteBuffer;

public final class e_2 {
    public int d;
    public ByteBuffer g;

    public int a(int vtableOffset) {
        throw new UnsupportedOperationException("The screens draw and react: a plain Compose stand-in that renders to Android Views");
    }
}
