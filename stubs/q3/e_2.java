// Stand-in for an emoji2 flatbuffers table (MetadataItem / MetadataList, minified name).
package q3;

import java.nio.ByteBuffer;

public final class e_2 {
    public int d;
    public ByteBuffer g;

    public int a(int vtableOffset) {
        int vtable = d - g.getInt(d);
        return vtableOffset < g.getShort(vtable) ? g.getShort(vtable + vtableOffset) : 0;
    }
}
