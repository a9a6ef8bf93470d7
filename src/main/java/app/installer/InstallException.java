package app.installer;

public final class InstallException extends Exception {
    public final String code;

    public InstallException(String code) {
        super(code);
        c4.j_2.e(code, "code");
        this.code = code;
    }
}
