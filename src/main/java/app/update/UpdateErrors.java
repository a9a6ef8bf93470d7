package app.update;

/** The dialog events without a release: install permission needed, checking, latest, check failed. */
public final class UpdateErrors extends UpdateEvent {
    public static final UpdateErrors INSTANCE = new UpdateErrors(0);
    public static final UpdateErrors CHECKING = new UpdateErrors(1);
    public static final UpdateErrors LATEST = new UpdateErrors(2);
    public static final UpdateErrors CHECK_FAILED = new UpdateErrors(3);

    public final int kind;

    private UpdateErrors(int kind) {
        this.kind = kind;
    }
}
