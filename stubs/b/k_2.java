// Stand-in for androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl (minified name).
package b;

public final class k_2 {
    public Runnable e;
}
