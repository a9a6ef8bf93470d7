package app.api;

/** An API error: its code and HTTP status. */
public final class JobException extends RuntimeException {
    public final String code;
    public final int status;

    public JobException(String code, int status) {
        super(code);
        this.code = code;
        this.status = status;
    }
}
