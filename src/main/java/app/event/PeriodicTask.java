package app.event;

/** Marker type of ServiceTask's periodic constructor (kind 1), which ignores the value. */
public final class PeriodicTask {
}
