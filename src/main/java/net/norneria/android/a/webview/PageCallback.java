/*
 * Receives BridgedWebView's page start, page finish and progress events, with progress running
 * from 0 to 100.
 */
package net.norneria.android.a.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * 页面加载回调
 */
public interface PageCallback {
    public void onPageStarted(WebView view, String url, Bitmap favicon);

    public void onPageFinished(WebView view, String url);

    public void onProgressChanged(WebView view, int newProgress);
}
