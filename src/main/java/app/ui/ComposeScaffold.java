package app.ui;

import app.update.UpdatePhase;
import app.update.UpdateState;
import app.util.JsonUtils;
import org.json.JSONObject;

public final class ComposeScaffold {

    /** The inverse of UpdateState.toJson; null or malformed JSON gives the initial state. */
    public static UpdateState parseUpdateState(String raw) {
        try {
            JSONObject j = new JSONObject(raw);
            return new UpdateState(UpdatePhase.valueOf(j.getString("phase")), JsonUtils.toUpdateInfo(j.optJSONObject("release")), (float) j.optDouble("progress", 0), j.optString("error"), j.optBoolean("silent"));
        } catch (Exception e) {
            return new UpdateState();
        }
    }
}
