package net.norneria.android.core.bridge;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.norneria.android.common.util.StringUtil;
import net.norneria.android.util.asset.AssetLoader;

/**
 * 请求上下文: sends the bridge's requests and knows the browser's two addresses
 */
public class RequestContext {
    private final String firstUrl;
    private final String secondUrl;

    /**
     * @param firstUrl the address the browser opened
     * @param secondUrl the shop's entry address
     */
    public RequestContext(String firstUrl, String secondUrl) {
        this.firstUrl = firstUrl;
        this.secondUrl = secondUrl;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public String getSecondUrl() {
        return secondUrl;
    }

    /**
     * GETs the params' address with its URL parameters.
     *
     * @return the body as UTF-8, or null on a failure or a status other than 2xx
     */
    public String sendRequest(RequestParams params) {
        HttpURLConnection connection = null;
        try {
            String url = params.getHttpUrl();
            // The query text is appended as given, without encoding.
            if (!StringUtil.isEmpty(params.getUrlParams()))
                url += "?" + params.getUrlParams();
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 2xx returns null without reading the body. For example, 404 /
            // 100 = 4.
            if (connection.getResponseCode() / 100 != 2)
                return null;
            InputStream in = connection.getInputStream();
            try {
                return new String(AssetLoader.readAll(in), "UTF-8");
            } finally {
                in.close();
            }
        } catch (Throwable e) {
            return null;
        } finally {
            // Disconnects on every path, including the early return.
            if (connection != null)
                connection.disconnect();
        }
    }
}
