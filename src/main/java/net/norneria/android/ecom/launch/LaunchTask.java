/*
 * Builds an intent that opens EcomBrowser with a BrowserParams extra for the first URL passed to
 * execute, and starts it from the stored context. doInBackground hands off to launchUrl, which
 * starts nothing when buildIntent returns null.
 */
package net.norneria.android.ecom.launch;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import net.norneria.android.EcomBrowser;
import net.norneria.android.browser.model.BrowserParams;
import net.norneria.android.common.util.StringUtil;

public class LaunchTask extends AsyncTask<String, Void, Void> {
	private Context context;

	public LaunchTask(Context context) {
		this.context = context;
	}

	private Intent buildIntent(Context context, String url) {
		Intent intent = null;

		try {
			if (!StringUtil.isEmpty(url)) {
				BrowserParams params = new BrowserParams(12, 405);
				params.setUrl(url);
				params.setActivity(17);
				params.setActivityFlags(0);
				intent = new Intent(context, EcomBrowser.class);
				intent.putExtra("", params);
				// Needed because the stored context may not be an Activity, and starting an
				// activity from any other context requires a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} catch (Throwable e) {
		}

		// Null when the URL is empty or any step above throws.
		return intent;
	}

	protected Void launchUrl(String... urls) {
		// Only the first URL is used; calling execute with no arguments makes this index throw.
		Intent intent = buildIntent(this.context, urls[0]);

		if (intent != null) {
			this.context.startActivity(intent);
		}

		return null;
	}

	@Override
	protected Void doInBackground(String... urls) {
		return launchUrl(urls);
	}

}
