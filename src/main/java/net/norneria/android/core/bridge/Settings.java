package net.norneria.android.core.bridge;

/**
 * 网页设置, applied by BridgedWebView to its WebSettings
 */
public class Settings {
    /** The bridge needs JavaScript, so it is on unless turned off. */
    public boolean javaScriptEnabled = true;
}
