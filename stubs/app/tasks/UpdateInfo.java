// Stand-in for an unidentified library class whose Runnable is DispatchRunnable kind 0 (not app.update.UpdateInfo).
package app.tasks;

public final class UpdateInfo {
    public static void dispatch(UpdateInfo target) {
    }
}
