// Stand-in for androidx.compose.material3.ProgressIndicatorKt (minified Compose name): a is LinearProgressIndicator(progress = { ... }), a horizontal ProgressBar.
package b0;

public final class d1_2 {
    public static void a(kotlin.jvm.functions.Function0 progress, q0.m_2 modifier, long color, long trackColor, int strokeCap,
            float gapSize, Object drawStopIndicator, e0.q_2 composer, int changed) {
        compose.ViewNode n = composer.node(compose.ViewNode.PROGRESS);
        n.progress = progress;
        n.modifier = modifier;
        composer.end(true);
    }
}
