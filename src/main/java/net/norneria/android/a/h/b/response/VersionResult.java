/*
 * Builds a success result whose "d" object holds a fixed version number under "a" and, under "b",
 * an object with the context's first URL as "a" and second URL as "b". Any thrown error, including
 * the NullPointerException from a null context, makes it return null instead.
 */
package net.norneria.android.a.h.b.response;

import net.norneria.android.core.bridge.RequestContext;
import net.norneria.android.core.bridge.WebCallback;
import net.norneria.android.core.bridge.handler.BaseResponseBuilder;

import org.json.JSONObject;

/**
 * 版本信息
 */
public final class VersionResult extends BaseResponseBuilder {
    @Override
    protected JSONObject buildResult(RequestContext context, WebCallback callback) {
        JSONObject response = null;
        
        try {
            // 封装返回的结果
            response = createResult(0);
            // 版本信息
            JSONObject data = new JSONObject();
            // 当前版本
            data.put("a", 2013091001);
            // 页面地址
            JSONObject url = new JSONObject();
            // 地址1
            url.put("a", context.getFirstUrl());
            // 地址2
            url.put("b", context.getSecondUrl());
            // 地址集合
            data.put("b", url);
            // 封装返回的内容
            response.put("d", data);
            return response;
            
        } catch (Throwable e) {
            response = null;
            return response;
        }
    }
}
