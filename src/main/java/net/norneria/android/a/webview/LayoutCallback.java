/*
 * Called when a layout changes; EcomBrowser implements it to refresh its toolbar title.
 */
package net.norneria.android.a.webview;

/**
 * 排版变化回调
 */
public interface LayoutCallback {
    public void onLayoutChanged();
}
