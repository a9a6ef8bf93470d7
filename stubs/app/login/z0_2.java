// Stand-in for androidx.compose.foundation.gestures.the NestedScrollScope of ScrollingLogic (minified Compose name).
package app.login;

public final class z0_2 {
    public b1_2 a;
}
