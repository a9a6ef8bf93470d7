// Stand-in for androidx.compose.ui.contentcapture.ContentCaptureEventType (minified Compose name).
package s0;

public enum e_2 {
    VIEW_DISAPPEAR
}
