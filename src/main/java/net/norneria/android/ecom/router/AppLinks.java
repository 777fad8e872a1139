package net.norneria.android.ecom.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a URL of an app's scheme to the system.
 */
final class AppLinks {
	static void open(Context context, String url, String scheme) {
		// A URL with any other scheme is silently ignored.
		if (url.startsWith(scheme)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// The context need not be an Activity, and starting an activity from outside one needs
			// a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
