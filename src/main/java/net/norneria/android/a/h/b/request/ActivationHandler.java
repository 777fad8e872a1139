/*
 * Handles one bridge request from a web page and answers with a JSON result built by createResult
 * with a numeric code. A request whose field "c" is "title" only sets the shared navigation page
 * title. Any other request first parses the query string in "b" and copies some of its values into
 * the shared commerce configuration. It then builds request parameters from fields "a" to "d",
 * lets the context send them and puts the reply text under "d". Code 0 means success, 2 invalid
 * parameters, and 3 no context or no reply; any thrown error yields null.
 */
package net.norneria.android.a.h.b.request;

import java.util.HashMap;
import java.util.Map;

import net.norneria.android.core.bridge.WebCallback;
import net.norneria.android.core.bridge.RequestContext;
import net.norneria.android.core.bridge.RequestParams;
import net.norneria.android.core.bridge.handler.BaseHandler;
import net.norneria.android.common.util.JsonUtils;
import net.norneria.android.common.util.StringUtil;
import net.norneria.android.common.codec.UrlCodec;
import net.norneria.android.ecom.navigation.ShopNavigation;
import net.norneria.android.ecom.config.EcomConfig;

import org.json.JSONObject;

/**
 * 接口请求
 */
public final class ActivationHandler extends BaseHandler {
    /**
     * 从URL中加载参数
     * 
     * @param params URL参数
     */
    private void applyParams(String params) {
        // 从URL中加载参数
        if (!StringUtil.isEmpty(params)) {
            // parseQuery splits before it decodes each value once, so an encoded "&" or "=" stays
            // inside its value.
            Map paramSet = parseQuery(params);
            // 方法一
            if ("8".equals(paramSet.get("at"))) {
            }
            // 方法二
            else if ("31".equals(paramSet.get("at"))) {
                // 合作商ID
                EcomConfig.getInstance().setPartnerId((String) paramSet.get("ecid"));
                // 宝贝ID
                EcomConfig.getInstance().setItemId((String) paramSet.get("tpid"));
                // session信息
                EcomConfig.getInstance().setSessionKey((String) paramSet.get("tsu"));
                // 渠道代码
                EcomConfig.getInstance().setChannelCode((String) paramSet.get("tscu"));
                // Reached only after all four setters run; a key absent from the query stores
                // null, since HashMap.get returns null for it and the cast passes null through.
                ShopNavigation.refresh();
            }
        }
    }
    
    /**
     * 解析参数
     *
     * @param queryString 查询字符串
     *
     * @return 参数集合
     */
    private static Map parseQuery(String queryString) {
        // Later duplicates overwrite earlier ones, so "a=1&a=2" gives a = "2"; keys and values are
        // both Strings.
        Map map_pair = new HashMap();
        
        // Split first, so "a=1%26b=2" stays one pair, a = "1&b=2"; a value keeps any "=" after its first.
        String queryurl_parts[] = queryString.split("[&]");
        
        for (int i = 0; i < queryurl_parts.length; i++) {
            String pair = queryurl_parts[i];
            
            // 查询键值对
            String[] parts = pair.split("[=]", 2);
            // "k=" still splits into two parts because a positive limit keeps trailing empty
            // strings, giving k an empty value; "=v" is stored under the empty key.
            if (parts.length > 1) {
                // Only the value is decoded; the key is stored exactly as written.
                String trueValue = UrlCodec.decode(parts[1]);
                map_pair.put(parts[0], trueValue);
            } else {
                // An empty piece, as between "&&" or before a leading "&", is dropped, while a
                // bare "flag" becomes a key with an empty value.
                if ("".equals(parts[0])) {
                }
                else {
                    map_pair.put(parts[0], "");
                }
            }
        }
        return map_pair;
    }
    
    /**
     * 应用页面标题
     *
     * @param request 请求参数
     *
     * @return 是否应用
     */
    private boolean applyTitle(JSONObject request) {
        boolean hasChange = false;

        // 应用新的标题
        String functionName = JsonUtils.getString(request, "c", null);
        // The "c" field is also read later as the page URL, so a request with c = "title" never
        // reaches the send step; a missing "d" sets an empty title.
        if ("title".equals(functionName)) {
            ShopNavigation.pageTitle = JsonUtils.getString(request, "d", "");
            hasChange = true;
        }
        
        return hasChange;
    }

    @Override
    protected JSONObject handleRequest(RequestContext context, WebCallback callback, JSONObject request) {
        JSONObject response = null;
        
        try {
            // 如果上下文为null，直接返回
            if (context == null) {
                response = createResult(3);
                return response;
            }
            
            // 应用页面标题
            if (applyTitle(request)) {
                response = createResult(0);
                return response;
            }

            // 从JSON中获取参数
            String httpUrl = JsonUtils.getString(request, "a", null);
            // "b" defaults to the empty string, so applyParams skips parsing when it is absent;
            // the other fields default to null and are left to isValid.
            String urlParams = JsonUtils.getString(request, "b", "");
            String pageUrl = JsonUtils.getString(request, "c", null);
            String pageTitle = JsonUtils.getString(request, "d", null);
            // 从URL中加载参数
            applyParams(urlParams);
            
            // 请求参数
            RequestParams requestParams = new RequestParams();
            // The configuration changes made by applyParams are already in place here and remain
            // even if validation below fails.
            requestParams.setHttpUrl(httpUrl);
            requestParams.setUrlParams(urlParams);
            requestParams.setPageUrl(pageUrl);
            requestParams.setPageTitle(pageTitle);
            
            // 请求参数验证
            if (!requestParams.isValid()) {
                response = createResult(2);
                return response;
            }
            
            // 发起请求
            String resultContent = context.sendRequest(requestParams);
            
            // 分析结果
            if (resultContent == null) {
                response = createResult(3);
                return response;
            }
            
            // 封装返回的结果
            response = createResult(0);
            // 封装返回的内容
            response.put("d", resultContent);
        } catch (Throwable e) {
            // Exceptions from parsing, sending or put all end here, giving null rather than a
            // coded result.
            response = null;
        }
        
        return response;
    }
}
