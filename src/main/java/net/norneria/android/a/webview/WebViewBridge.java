package net.norneria.android.a.webview;

/**
 * WebView桥接接口
 */
public interface WebViewBridge {
    /**
     * 储存数据
     * 
     * @param key 键
     * @param data 数据
     * @return 是否成功
     */
    public boolean storeData(String key, byte[] data);
    
    /**
     * 检查URL
     *
     * @param url URL地址
     * @return 是否合法或忽略
     */
    public boolean checkUrl(String url);
    
    /**
     * 标示页面是否加载错误
     *
     * @return true加载错误，false未加载错误
     */
    public boolean hasError();
    
    /**
     * 标示页面是否加载完成
     *
     * @return true加载完成，false未加载完成
     */
    public boolean isReady();
}
