// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo (minified name).
package s2;

import android.net.Uri;

public final class d_2 {
    public Uri a;
    public int f;
}
