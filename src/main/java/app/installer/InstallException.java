/*
 * Checked exception carrying a short code that also serves as its message; a null code raises
 * NullPointerException.
 */
package app.installer;

import kotlin.jvm.internal.Intrinsics;

public final class InstallException extends Exception {
    public final String code;

    public InstallException(String code) {
        super(code);
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }
}
