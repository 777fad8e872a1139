/*
 * Template for replies to page requests that have no parameters. build hands off to the subclass's
 * buildResult, and createResult reuses BaseHandler's reply format, with the code under "c".
 */
package net.norneria.android.core.bridge.handler;

import net.norneria.android.core.bridge.RequestContext;
import net.norneria.android.core.bridge.WebCallback;

import org.json.JSONObject;

/**
 * 无参数页面请求的应答
 */
public abstract class BaseResponseBuilder {
    /**
     * @return the reply, or null when building it failed
     */
    public JSONObject build(RequestContext context, WebCallback callback) {
        return buildResult(context, callback);
    }

    protected abstract JSONObject buildResult(RequestContext context, WebCallback callback);

    protected JSONObject createResult(int code) {
        return BaseHandler.createResult(code);
    }
}
