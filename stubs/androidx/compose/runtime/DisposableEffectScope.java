// Stand-in for androidx.compose.runtime.DisposableEffectScope (real Compose name): the receiver of a DisposableEffect block.
package androidx.compose.runtime;

public final class DisposableEffectScope {
}
