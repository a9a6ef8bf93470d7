// Stand-in for androidx.webkit JavaScriptReplyProxyImpl (minified name): posts through its boundary interface.
package n3;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class g_2 {
    public final JsReplyProxyBoundaryInterface a;

    public g_2(JsReplyProxyBoundaryInterface a) {
        this.a = a;
    }
}
