// Stand-in for a Compose foundation type carried by UpdateRetryJob (hand-named library class).
package app.update;

public final class ActionTask {
}
