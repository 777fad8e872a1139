/*
 * Shows the web page whose address is saved in the default shared preferences under taburl1, with
 * a progress bar that follows the loading.
 */
package com.milezo.girlutil;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class LiftActivity extends Activity {
	/**
	 * Kept as a field so the chrome client's progress callback can reach the bar.
	 */
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_activity);

		progressBar = (ProgressBar) findViewById(R.id.web_1_bottom_pb);
		WebView webView = (WebView) findViewById(R.id.webview);
		// 链接在本页打开
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				// The bar stays visible while progress is below 100 and hides once the page
				// reports 100.
				progressBar.setVisibility(newProgress == 100 ? View.GONE
						: View.VISIBLE);
			}
		});
		webView.loadUrl(PreferenceManager.getDefaultSharedPreferences(this)
				.getString("taburl1", ""));
	}
}
