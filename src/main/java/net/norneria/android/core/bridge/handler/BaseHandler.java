package net.norneria.android.core.bridge.handler;

import net.norneria.android.core.bridge.RequestContext;
import net.norneria.android.core.bridge.WebCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面请求的处理器
 */
public abstract class BaseHandler {
    /**
     * 处理页面请求
     *
     * @return the reply, or null when handling failed
     */
    public JSONObject handle(RequestContext context, WebCallback callback, JSONObject request) {
        // Callers go through this so that every subclass answers the same way: a reply object, or
        // null when handling fails.
        return handleRequest(context, callback, request);
    }

    protected abstract JSONObject handleRequest(RequestContext context, WebCallback callback, JSONObject request);

    /**
     * Every reply to the page holds its result code under "c" (0 = success); data goes under "d".
     */
    protected static JSONObject createResult(int code) {
        JSONObject result = new JSONObject();
        try {
            // The key is a fixed non-null string, so put is not expected to throw here and the
            // empty catch should never run.
            result.put("c", code);
        } catch (JSONException e) {
        }
        return result;
    }
}
