/*
 * Single-method listener that receives a changed URL.
 */
package net.norneria.android.core.bridge;

/**
 * URL地址变化监听器
 */
public interface UrlListener {
    public void onUrlChanged(String url);
}
