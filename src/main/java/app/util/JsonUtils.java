package app.util;

import app.update.Release;
import org.json.JSONObject;

public final class JsonUtils {

    /** The inverse of Release.toJson (keys "min" and "sig"); null gives null. */
    public static Release toUpdateInfo(JSONObject j) {
        if (j == null) return null;
        return new Release(j.optString("versionName"), j.optInt("versionCode"), j.optString("sha256"), j.optLong("size"), j.optString("url"), j.optString("notes"), j.optInt("min"), j.optString("sig"));
    }
}
