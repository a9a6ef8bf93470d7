package app.update;

/** Phases of an update. */
public enum UpdatePhase {
    IDLE,
    /**
     * DOWNLOADING and VERIFYING are the phases in which the card shows a progress bar.
     */
    DOWNLOADING,
    VERIFYING,
    READY,
    INSTALLING,
    FAILED
}
