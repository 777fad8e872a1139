/*
 * Holds the settings and callbacks for a BridgedWebView. The fields are package-private, so
 * BridgedWebView reads them directly. It reads them at each event, so setter calls made after
 * construction still take effect.
 */
package net.norneria.android.a.webview;

import net.norneria.android.core.bridge.RequestContext;
import net.norneria.android.core.bridge.WebCallback;

/**
 * BridgedWebView的构造参数
 */
public class WebViewBuilder {
    int displaySize;
    String appName;
    String pageTitle;
    /**
     * Used for URL changes, navigation decisions and both bridge methods.
     */
    WebCallback webCallback;
    /**
     * Passed to every bridge request and version call.
     */
    RequestContext requestContext;
    PageCallback pageCallback;
    ErrorCallback errorCallback;

    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    public void setWebCallback(WebCallback webCallback) {
        this.webCallback = webCallback;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setRequestContext(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }
}
