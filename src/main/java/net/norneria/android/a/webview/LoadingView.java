/*
 * Loading panel centered horizontally: a spinning progress bar with the address being loaded shown
 * below it.
 */
package net.norneria.android.a.webview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载视图: a spinner and the address being loaded
 */
public class LoadingView extends LinearLayout {
    private final TextView urlView;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(new ProgressBar(context));
        urlView = new TextView(context);
        addView(urlView);
    }

    /**
     * The text stays empty until the first call; each call replaces the shown address.
     */
    public void setUrl(String url) {
        urlView.setText(url);
    }
}
