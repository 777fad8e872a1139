package net.norneria.android.ecom.router;

import android.content.Context;

/**
 * 支付宝客户端
 */
public final class AlipayRouter {
	public static void route(Context context, String url) {
		AppLinks.open(context, url, "alipays://");
	}
}
