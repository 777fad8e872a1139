/*
 * Error panel laid out top to bottom and centered: a placeholder image, a tips line set through
 * setErrTips, a refresh button and a network settings button.
 */
package net.norneria.android.a.webview;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.norneria.android.image.PlaceholderImageView;

/**
 * 错误视图: the tips with a refresh and a network settings button
 */
public class ErrorView extends LinearLayout {
    /**
     * Empty until setErrTips is called.
     */
    private final TextView tipsView;
    private final Button refreshButton;
    private final Button setNetworkButton;

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new PlaceholderImageView(context));
        tipsView = new TextView(context);
        addView(tipsView);
        refreshButton = new Button(context);
        refreshButton.setText("刷新");
        addView(refreshButton);
        setNetworkButton = new Button(context);
        setNetworkButton.setText("设置网络");
        addView(setNetworkButton);
    }

    /**
     * The buttons get no listeners here; the owner attaches them through these getters.
     */
    public Button getRefreshButton() {
        return refreshButton;
    }

    public Button getSetNetworkButton() {
        return setNetworkButton;
    }

    public void setErrTips(String tips) {
        tipsView.setText(tips);
    }
}
