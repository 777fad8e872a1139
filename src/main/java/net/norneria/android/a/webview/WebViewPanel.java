/*
 * Builds a full-size container holding a bridged web view, a centered loading view and a hidden
 * error view, and acts as the web view's web, page and error callback. Page start and progress
 * below 100 show the loading view; page finish or progress 100 hides it. A load error swaps the
 * web view for the error view, whose buttons reload the page or open network settings. Load, post
 * and history calls go through to the web view, with the loading and error flags reset before a
 * load. Page events go to an optional listener, URL changes to the URL listener, and each finished
 * URL to three routers.
 */
package net.norneria.android.a.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import net.norneria.android.core.bridge.RequestContext;
import net.norneria.android.core.bridge.ResultCode;
import net.norneria.android.core.bridge.Settings;
import net.norneria.android.core.bridge.UrlListener;
import net.norneria.android.core.bridge.WebCallback;
import net.norneria.android.common.util.StringUtil;
import net.norneria.android.common.task.TaskExecutor;
import net.norneria.android.common.system.SettingsLauncher;
import net.norneria.android.ecom.router.AlipayRouter;
import net.norneria.android.ecom.router.TaobaoRouter;
import net.norneria.android.ecom.router.TmallRouter;

/**
 * Web面板
 */
public class WebViewPanel implements View.OnClickListener, WebCallback, WebViewController, PageCallback, ErrorCallback {
    /** 是否加载错误 */
    boolean loadFailed = false;
    
    /** 当前URL地址 */
    String currentUrl;
    
    /** 是否在加载中 */
    boolean loading = false;
    
    /** 提示信息 */
    boolean tipsEnabled = true;
    
    /** Context上下文 */
    private Context context;
    
    /** 视图容器 */
    private RelativeLayout container;
    
    /** WebView */
    private WebViewController webView;
    
    /** 加载视图 */
    private LoadingView loadingView;
    
    /** 错误视图 */
    private ErrorView errorView;
    
    /** Web事件回调 */
    private WebEventListener listener;
    
    /** 错误提示信息 */
    private String errorTips = "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25,\u8bf7\u7a0d\u5019\u91cd\u8bd5";
    
    /** 加载地址 */
    private String loadingUrl;
    
    /** 回调 */
    private UrlListener callback;
    
    /**
     * 建立WebView面板
     * 
     * @param context Context上下文
     * @param requestContext 请求上下文
     * @param displaySize 屏幕尺寸
     * @param listener URL地址变化监听器
     * @param appName 应用名称
     * @param pageTitle 页面标题
     * @param browseType 浏览类型
     * @param settings 网页设置
     */
    public WebViewPanel(final Context context, final RequestContext requestContext, final int displaySize, final UrlListener listener, final String appName, final String pageTitle, final int browseType,
            final Settings settings) {
        // Kept for the router calls after each page load and for opening network settings.
        this.context = context;
        // This URL listener receives only URL changes; page and error events go to the separate
        // listener set through setListener.
        this.callback = listener;
        
        // 容器视图
        this.container = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        this.container.setLayoutParams(params);
        
        // 构造器
        WebViewBuilder webViewBuilder = new WebViewBuilder();
        webViewBuilder.setDisplaySize(displaySize);
        // This panel serves as web, page and error callback.
        webViewBuilder.setWebCallback(this);
        webViewBuilder.setAppName(appName);
        webViewBuilder.setPageTitle(pageTitle);
        webViewBuilder.setRequestContext(requestContext);
        webViewBuilder.setPageCallback(this);
        webViewBuilder.setErrorCallback(this);
        
        // WebView
        webView = new BridgedWebView(this.context, webViewBuilder, settings);
        // 接受cookie
        CookieManager.getInstance().setAcceptCookie(true);
        RelativeLayout.LayoutParams webViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // The web view is added first, so the loading and error views added after it are drawn
        // above it within the container.
        this.container.addView(webView.getCurrentView(), webViewParam);
        
        // loading 视图
        loadingView = new LoadingView(this.context);
        loadingView.bringToFront();
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centered at its own wrapped size over the page.
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.container.addView(loadingView, loadingParams);
        
        // error 视图
        errorView = new ErrorView(context);
        // Both buttons share onClick, which tells them apart by comparing the clicked view with
        // each button.
        errorView.getRefreshButton().setOnClickListener(this);
        errorView.getSetNetworkButton().setOnClickListener(this);
        errorView.bringToFront();
        // Starts hidden; only onReceivedError shows it, and only the refresh button hides it
        // again.
        errorView.setVisibility(View.GONE);
        this.container.addView(errorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        
        // 隐藏加载视图
        setLoadingVisible(false, 0);
    }
    
    /**
     * 设置加载视图是否可见
     * 
     * @param visible 是否显示
     * @param progress 进度值
     */
    private void setLoadingVisible(boolean visible, int progress) {
        if (loadingView != null) {
            if (visible) {
                // Showing needs tipsEnabled and a view not already visible, and sets the URL from
                // setLoadingUrl just before showing, so a new loading URL appears only at the next
                // show; hiding ignores tipsEnabled.
                if (loadingView.getVisibility() != View.VISIBLE && tipsEnabled) {
                    loadingView.setUrl(loadingUrl);
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingView.getVisibility() != View.GONE) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * 重置Web视图
     * 
     * @return 处理结果
     */
    @Override
    public ResultCode resetHistory() {
        try {
            // Returns Success after clearing, but null, not an error code, when there is no web
            // view or clearing throws.
            if (webView != null) {
                webView.clearHistory();
                return ResultCode.Success;
            }
        } catch (Throwable e) {
        }
        
        return null;
    }
    
    /**
     * 加载页面进度条时调用 <br>
     * 必须处理: <br>
     * <ol>
     * <li>进度条没到100% 更新进度条的显示</li>
     * <li>进度条加载到100% 隐藏进度条的显示</li>
     * </ol>
     * 
     * @param view WebView视图
     * @param newProgress 进度值
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // For example, progress 40 shows the loading view and sets loading, while 100 hides it
            // and clears the flag.
            if (newProgress < 100) {
                setLoadingVisible(true, newProgress);
                loading = true;
            } else {
                setLoadingVisible(false, newProgress);
                loading = false;
                
            }
            
        } catch (Throwable e) {
        }
    }
    
    /**
     * 当加载出错时候调用 <br>
     * 必须处理: <br>
     * <ol>
     * <li>显示Web加载时候的错误信息</li>
     * <li>隐藏加载视图</li>
     * </ol>
     * 
     * @param view WebView视图
     * @param errorCode 错误代码
     * @param description 描述
     * @param failingUrl 错误地址
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        
        try {
            setLoadingVisible(false, 0);
            loading = false;
            // loadFailed stays true until the next loadUrl or postUrl resets it.
            loadFailed = true;
        } catch (Throwable e) {
        }
        
        try {
            // Falls back to the same default text when errorTips is null.
            if (errorTips != null)
                errorView.setErrTips(errorTips);
            else
                errorView.setErrTips("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25,\u8bf7\u7a0d\u5019\u91cd\u8bd5");
            // The web view is hidden and the error view is shown; the refresh button reverses
            // both.
            webView.getCurrentView().setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
        }
        
        // Each step has its own try block, so a failure while updating the views still lets the
        // listener hear about the error.
        try {
            if (listener != null)
                listener.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
        }
        
    }
    
    /**
     * 载入页面完成的时候被调用
     * 
     * @param view WebView
     * @param url 当前地址
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        
        try {
            setLoadingVisible(false, 0);
            loading = false;
        } catch (Throwable e) {
        }
        
        try {
            if (listener != null)
                listener.onPageFinished(view, url);
        } catch (Throwable e) {
        }
        
        // The listener is told about every finish, but an empty or null URL is not routed.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        
        try {
            // All three routers see each finished URL in turn within one try block, so if one
            // throws, the ones after it are skipped.
            TaobaoRouter.dispatch(context, url);
            TmallRouter.route(context, url);
            AlipayRouter.route(context, url);
        } catch (Throwable e) {
        }
        
    }
    
    /**
     * 开始加载页面时调用，显示加载视图
     * 
     * @param view WebView
     * @param url 加载的 URL 地址
     * @param favicon 下载的favicon
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            // Shows the loading view at progress 0 before the first progress callback arrives.
            setLoadingVisible(true, 0);
            loading = true;
            if (listener != null) {
                listener.onPageStarted(view, url, favicon);
            }
            
        } catch (Throwable e) {
        }
    }
    
    /**
     * 设置等待画面URL地址
     * 
     * @param url URL地址
     */
    public void setLoadingUrl(String url) {
        // Read only when the loading view is next shown.
        loadingUrl = url;
    }
    
    /**
     * 设置Web事件回调
     * 
     * @param listener Web事件回调
     */
    public void setListener(WebEventListener listener) {
        // May be null; each forwarding call checks it first.
        this.listener = listener;
    }
    
    /**
     * 发起异步任务
     * 
     * @param task 任务
     * @return 是否添加成功
     */
    @Override
    public boolean postTask(Runnable task) {
        boolean result = false;
        try {
            // False when the shared executor refuses the task or throws.
            result = TaskExecutor.getInstance().execute(task);
        } catch (Throwable e) {
        }
        return result;
    }
    
    /**
     * Url发生变化时回调
     * 
     * @param view WebView
     * @param url 当前URL地址
     */
    @Override
    public void onUrlChanged(WebView view, String url) {
        if (callback != null)
            callback.onUrlChanged(url);
        
    }
    
    /**
     * 判断是否处于加载状态
     * 
     * @return 是否处于加载状态
     */
    @Override
    public boolean isLoading() {
        // Asks the web view rather than reading the loading field and, unlike isWebLoading, does
        // not guard against a null web view or a thrown error.
        return webView.isLoading();
    }
    
    /**
     * 是否可以重新加载
     *
     * @return 是否可以
     */
    @Override
    public boolean canReload() {
        return webView.canReload();
    }
    
	@Override
	public boolean shouldOverrideUrl(WebView view, String url) {
		return false;
	}
    
    /**
     * 是否可以后退
     *
     * @return 是否可以
     */
    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }
    
    /**
     * 是否可以前进
     *
     * @return 是否可以
     */
    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }
    
    /**
     * 清除浏览历史
     */
    @Override
    public void clearHistory() {
        webView.clearHistory();
    }
    
    /**
     * Web是否正在加载中
     *
     * @return 是否
     */
    public boolean isWebLoading() {
        boolean result = false;
        try {
            if (webView != null) {
                result = webView.isLoading();
            }
        } catch (Throwable e) {
        }
        return result;
    }
    
    /**
     * 取得当前视图
     * 
     * @return WebView
     */
    @Override
    public View getCurrentView() {
        // Returns the container, so callers place the web, loading and error views together.
        return container;
    }
    
    /**
     * 加载URL
     * 
     * @param url 要加载的URL
     */
    @Override
    public void loadUrl(String url) {
        try {
            // A null URL is ignored; otherwise both flags are reset first so an earlier error does
            // not carry over, and the URL is recorded in currentUrl.
            if (url != null && webView != null) {
                loading = false;
                loadFailed = false;
                
                this.currentUrl = url;
                webView.loadUrl(currentUrl);
            }
        } catch (Throwable e) {
        }
    }
    
    /**
     * 处理View的单击事件
     * 
     * @param view View
     */
    @Override
    public void onClick(View view) {
        try {
            // Refresh reloads and switches from the error view back to the web view, while the
            // settings button only opens the system network settings.
            if (view == errorView.getRefreshButton()) {
                webView.reload();
                errorView.setVisibility(View.GONE);
                webView.getCurrentView().setVisibility(View.VISIBLE);
            } else if (view == errorView.getSetNetworkButton()) {
                SettingsLauncher.openNetworkSettings(context);
            }
            
        } catch (Throwable e) {
        }
    }
    
    /**
     * 发送POST方式加载URL
     *
     * @param url 要加载的URL
     * @param data 需要提交的数据
     */
    @Override
    public void postUrl(String url, byte[] data) {
        try {
            // Same flag reset and URL recording as loadUrl, but the data is sent by POST.
            if (url != null && webView != null) {
                loading = false;
                loadFailed = false;
                
                this.currentUrl = url;
                webView.postUrl(currentUrl, data);
            }
        } catch (Throwable e) {
        }
    }
    
    /**
     * 重新加载
     */
    @Override
    public void reload() {
        try {
            // Unlike the refresh button, this leaves the error view as it is, so after a failed
            // load the web view stays hidden until refresh is pressed.
            if (webView != null) {
                webView.reload();
            }
        } catch (Throwable e) {
        }
    }
    
}
