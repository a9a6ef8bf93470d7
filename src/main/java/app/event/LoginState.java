/*
 * Holds the companion app's state reply in four final fields set once by the constructor;
 * diagnosticsSection reads handoff to choose the button for the ok status.
 */
package app.event;

/** The companion app's "state" reply. */
public final class LoginState {
    public final boolean login;
    public final String lang;
    public final String ver;
    public final boolean handoff;

    public LoginState(boolean login, String lang, String ver, boolean handoff) {
        this.login = login;
        this.lang = lang;
        this.ver = ver;
        this.handoff = handoff;
    }
}
