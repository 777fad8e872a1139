package net.norneria.android.common.util;

import org.json.JSONObject;

/**
 * JSON工具
 */
public final class JsonUtils {
    /**
     * @return the value under key as a string, or def when it is missing or null
     */
    public static String getString(JSONObject json, String key, String def) {
        // isNull comes first because optString would turn a JSON null into the text null.
        return json.isNull(key) ? def : json.optString(key, def);
    }
}
