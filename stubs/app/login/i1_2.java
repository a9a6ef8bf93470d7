// Stand-in for androidx.compose.foundation.gestures.a scroll source type taken by the fling callback (minified Compose name).
package app.login;

public final class i1_2 {
}
