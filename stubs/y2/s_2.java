// Stand-in for androidx.emoji2.text.MetadataRepo.Node (minified name).
package y2;

import android.util.SparseArray;

public final class s_2 {
    public SparseArray a;
    public app.compat.t_2 b;
}
