/*
 * Receives a failed page load's error code, description and address from BridgedWebView.
 */
package net.norneria.android.a.webview;

import android.webkit.WebView;

/**
 * 页面加载错误回调
 */
public interface ErrorCallback {
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
