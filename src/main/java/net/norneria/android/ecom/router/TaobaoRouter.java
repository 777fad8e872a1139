package net.norneria.android.ecom.router;

import android.content.Context;

/**
 * 淘宝客户端
 */
public final class TaobaoRouter {
	public static void dispatch(Context context, String url) {
		AppLinks.open(context, url, "taobao://");
	}
}
