/*
 * Takes page start, finish and error events in one listener, using the same parameter lists as
 * WebViewClient's callbacks.
 */
package net.norneria.android.a.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Web事件回调
 */
public interface WebEventListener {
    public void onPageStarted(WebView view, String url, Bitmap favicon);

    public void onPageFinished(WebView view, String url);

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
