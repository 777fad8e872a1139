/*
 * A relative layout that reports every layout pass to a callback given at construction, after the
 * superclass has positioned the children. Its measure and state-restore overrides only pass
 * through to the superclass.
 */
package net.norneria.android.a.webview;

import android.content.Context;
import android.os.Parcelable;
import android.widget.RelativeLayout;

/**
 * Web容器
 */
public class WebContainer extends RelativeLayout {
    private LayoutCallback callback;
    
    /**
     * Web容器
     *
     * @param context Context上下文
     * @param callback 回调
     */
    public WebContainer(Context context, LayoutCallback callback){
        super(context);
        this.callback = callback;
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The callback fires on each pass, even when changed is false, so it must not be null.
        super.onLayout(changed, l, t, r, b);
        
        //排版发生了变化
        callback.onLayoutChanged();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    protected void onRestoreInstanceState(Parcelable state){
        super.onRestoreInstanceState(state);
    }
}
