package net.norneria.android.a.webview;

import android.view.View;

/**
 * WebView控制器
 */
public interface WebViewController {
    /**
     * 判断是否处于加载状态
     * 
     * @return 是否处于加载状态
     */
    public boolean isLoading();
    
    /**
     * 是否可以重新加载
     *
     * @return 是否可以
     */
    public boolean canReload();
    
    /**
     * 是否可以后退
     *
     * @return 是否可以
     */
    public boolean canGoBack();
    
    /**
     * 是否可以前进
     *
     * @return 是否可以
     */
    public boolean canGoForward();
    
    /**
     * 清除浏览历史
     */
    public void clearHistory();
    
    /**
     * 取得当前的视图
     * 
     * @return WebView
     */
    public View getCurrentView();
    
    /**
     * 加载URL
     * 
     * @param url 要加载的URL
     */
    public void loadUrl(String url);
    
    /**
     * 发送POST方式加载URL
     *
     * @param url 要加载的URL
     * @param data 需要提交的数据
     */
    public void postUrl(String url, byte[] data);
    
    /**
     * 重新加载
     */
    public void reload();
}
