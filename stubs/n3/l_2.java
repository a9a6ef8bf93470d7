// Stand-in for androidx.webkit WebViewFeatureInternal (minified name): the relay stand-in supports the feature.
package n3;

public final class l_2 {
    public static final l_2 c = new l_2();

    public boolean b() {
        return true;
    }
}
