package service;

/** Outcome of an environment probe: the version to install (null when none), and why. */
public final class EnvState {
    public final String host;
    public final String reason;

    public EnvState(String host, String reason) {
        this.host = host;
        this.reason = reason;
    }
}
