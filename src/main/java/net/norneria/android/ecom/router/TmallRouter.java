package net.norneria.android.ecom.router;

import android.content.Context;

/**
 * 天猫客户端
 */
public final class TmallRouter {
	public static void route(Context context, String url) {
		AppLinks.open(context, url, "tmall://");
	}
}
