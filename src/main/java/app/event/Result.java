package app.event;

import android.os.Bundle;

/** A provider call's reply: the bundle, or the failure code when bundle is null. */
public final class Result {
    public final Bundle bundle;
    public final String failure;

    public Result(Bundle bundle, String failure) {
        this.bundle = bundle;
        this.failure = failure;
    }
}
