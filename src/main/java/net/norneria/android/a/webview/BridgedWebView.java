/*
 * Wraps one WebView and passes its page, progress, error and navigation events to the callbacks
 * held by a WebViewBuilder. It also exposes a JsBridge object to page scripts under BRIDGE_NAME.
 * The builder's callback fields are read at each event rather than copied, so webCallback,
 * pageCallback and errorCallback must be set before the first page event. loading tracks whether a
 * page is between its start and its finish or error. loaded records that a load or post was ever
 * requested, and canReload reports it.
 */
package net.norneria.android.a.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.norneria.android.a.h.b.request.ActivationHandler;
import net.norneria.android.a.h.b.response.VersionResult;
import net.norneria.android.core.bridge.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带JavaScript桥的WebView
 */
public class BridgedWebView implements WebViewController {
    /** The name the page calls the bridge by: EcomBridge.request(json), EcomBridge.version(). */
    public static final String BRIDGE_NAME = "EcomBridge";

    private final WebView webView;
    private boolean loading;
    private boolean loaded;

    public BridgedWebView(Context context, final WebViewBuilder builder, Settings settings) {
        webView = new WebView(context);
        // Page scripts can reach the bridge only when settings turns JavaScript on.
        webView.getSettings().setJavaScriptEnabled(settings.javaScriptEnabled);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Set before the callbacks run, so they already see isLoading as true.
                loading = true;
                builder.webCallback.onUrlChanged(view, url);
                builder.pageCallback.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading = false;
                builder.pageCallback.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error ends the load just as a finish does, so isLoading does not stay true.
                loading = false;
                builder.errorCallback.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true leaves the navigation to webCallback; false lets the WebView load
                // the address itself.
                return builder.webCallback.shouldOverrideUrl(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                builder.pageCallback.onProgressChanged(view, newProgress);
            }
        });
        // Only the JsBridge methods marked with @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new JsBridge(builder), BRIDGE_NAME);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean canReload() {
        return loaded;
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public View getCurrentView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        // Set even if the load later fails, so canReload stays true after an error.
        loaded = true;
        webView.loadUrl(url);
    }

    @Override
    public void postUrl(String url, byte[] data) {
        loaded = true;
        webView.postUrl(url, data);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    /**
     * The object the page calls: hands its requests to ActivationHandler and VersionResult.
     */
    public static class JsBridge {
        /**
         * Shares the outer view's builder, so bridge calls see the same requestContext and
         * webCallback as page events do.
         */
        private final WebViewBuilder builder;

        JsBridge(WebViewBuilder builder) {
            this.builder = builder;
        }

        /** @return the ActivationHandler's reply as JSON text, or null */
        @JavascriptInterface
        public String request(String json) {
            // Runs on the WebView's bridge thread, not the main thread. Each call uses a new
            // ActivationHandler, and JSON that cannot be parsed returns null to the page.
            JSONObject reply;
            try {
                reply = new ActivationHandler().handle(builder.requestContext, builder.webCallback, new JSONObject(json));
            } catch (JSONException e) {
                return null;
            }
            return reply == null ? null : reply.toString();
        }

        /** @return the VersionResult reply as JSON text, or null */
        @JavascriptInterface
        public String version() {
            // Each call builds its reply with a new VersionResult from the same requestContext and
            // webCallback.
            JSONObject reply = new VersionResult().build(builder.requestContext, builder.webCallback);
            return reply == null ? null : reply.toString();
        }
    }
}
