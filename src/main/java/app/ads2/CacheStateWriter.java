/*
 * Signal that adds the captured cache state to a target JSON object under cache_state. A JSON
 * error is logged as a warning and is not rethrown.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheStateWriter implements Signal {
    public JSONObject cacheState;

    public CacheStateWriter(JSONObject cacheState) {
        this.cacheState = cacheState;
    }

    @Override
    public final void writeTo(Object target) {
        JSONObject json = (JSONObject) target;
        try {
            json.put("cache_state", cacheState);
        } catch (JSONException e) {
            common.AdLog.warn("Unable to get cache_state");
        }
    }
}
