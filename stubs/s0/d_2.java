// Stand-in for androidx.compose.ui.contentcapture.ContentCaptureEvent (minified Compose name).
package s0;

public final class d_2 {
    public d_2(int id, long timestamp, e_2 type, Object structure) {
    }
}
