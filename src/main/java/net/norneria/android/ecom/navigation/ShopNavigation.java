package net.norneria.android.ecom.navigation;

import net.norneria.android.common.util.StringUtil;
import net.norneria.android.ecom.config.EcomConfig;

/**
 * 商城导航状态
 */
public final class ShopNavigation {
	/** 页面标题, set by the page through the bridge */
	public static String pageTitle;

	/** 1: plain page, 2: a partner's shop, 3: an item */
	private static int mode = 1;

	/**
	 * Stays 1 until refresh is called.
	 */
	public static int getMode() {
		return mode;
	}

	/** Derives the mode from EcomConfig. */
	public static void refresh() {
		EcomConfig config = EcomConfig.getInstance();
		// An item id wins over a partner id. When both are empty or null, the mode falls back to
		// 1.
		if (!StringUtil.isEmpty(config.getItemId()))
			mode = 3;
		else if (!StringUtil.isEmpty(config.getPartnerId()))
			mode = 2;
		else
			mode = 1;
	}

	/** Leaving the page: its title no longer applies. */
	public static void onBack() {
		pageTitle = null;
	}

	/** Going to the shop's entry page: its title no longer applies. */
	public static void onShop() {
		pageTitle = null;
	}
}
