/*
 * Shows a shop page under a title toolbar. onCreate reads BrowserParams from the launching Intent,
 * then builds a WebViewPanel whose RequestContext pairs the opened address with the shop's entry
 * address. It stacks the toolbar over the panel in a WebContainer and loads the opened address.
 * Layout changes refresh the title from ShopNavigation.pageTitle, the back button closes the
 * activity, and the shop button loads the entry address in the same panel.
 */
package net.norneria.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import net.norneria.android.a.webview.LayoutCallback;
import net.norneria.android.a.webview.WebContainer;
import net.norneria.android.a.webview.WebViewPanel;
import net.norneria.android.browser.model.BrowserParams;
import net.norneria.android.core.bridge.RequestContext;
import net.norneria.android.core.bridge.Settings;
import net.norneria.android.ecom.config.EcomConfig;
import net.norneria.android.ecom.navigation.ShopNavigation;
import net.norneria.android.ecom.toolbar.ToolbarListener;
import net.norneria.android.ecom.toolbar.ToolbarView;

/**
 * 商城浏览器: a toolbar over a web panel, opened by LaunchTask
 */
public class EcomBrowser extends Activity implements ToolbarListener, LayoutCallback {
	/**
	 * Given to the toolbar so the panel's BELOW rule can refer to it; without an id the panel
	 * would not be placed under the toolbar.
	 */
	private static final int TOOLBAR_ID = 1;

	private ToolbarView toolbar;
	private WebViewPanel panel;
	private String shownTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BrowserParams params = (BrowserParams) getIntent().getSerializableExtra("");
		RequestContext requestContext = new RequestContext(params.getUrl(), EcomConfig.getInstance().getEntryUrl());
		// The panel's size, names and browse type are not used by this browser.
		panel = new WebViewPanel(this, requestContext, 0, null, null, null, 0, new Settings());
		toolbar = new ToolbarView(this, this);
		toolbar.setId(TOOLBAR_ID);

		// The activity is passed in as the container's LayoutCallback, so onLayoutChanged is the
		// method it can call.
		WebContainer container = new WebContainer(this, this);
		RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		container.addView(toolbar, toolbarParams);
		RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The panel takes the full width and all the height below the toolbar.
		panelParams.addRule(RelativeLayout.BELOW, TOOLBAR_ID);
		container.addView(panel.getCurrentView(), panelParams);
		setContentView(container);

		panel.loadUrl(params.getUrl());
	}

	/** Keeps the toolbar title in step with the page's; sets it only on a change, as setText lays out again. */
	@Override
	public void onLayoutChanged() {
		if (!TextUtils.equals(shownTitle, ShopNavigation.pageTitle)) {
			shownTitle = ShopNavigation.pageTitle;
			toolbar.setTitle(shownTitle);
		}
	}

	@Override
	public void onBackClicked() {
		// Closes the browser rather than stepping back through page history.
		finish();
	}

	@Override
	public void onShopClicked() {
		panel.loadUrl(EcomConfig.getInstance().getEntryUrl());
	}
}
