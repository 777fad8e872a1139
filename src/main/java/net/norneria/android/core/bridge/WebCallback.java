package net.norneria.android.core.bridge;

import android.webkit.WebView;

/**
 * Web回调
 */
public interface WebCallback {
    /**
     * 重置浏览历史
     *
     * @return ResultCode.Success, or null when it failed
     */
    public ResultCode resetHistory();

    /**
     * 发起异步任务
     *
     * @return whether the task was accepted
     */
    public boolean postTask(Runnable task);

    /**
     * Url发生变化时回调
     */
    public void onUrlChanged(WebView view, String url);

    /**
     * @return true when the URL is handled here and the WebView must not load it
     */
    public boolean shouldOverrideUrl(WebView view, String url);
}
