/*
 * Process-wide SDK settings kept in one lazily created instance. setApp keeps the app id, secret
 * and debug flag, and getEntryUrl builds the shop address from the static shopUrl. The partner,
 * item, session and channel values are stored here for other code, such as ShopNavigation.refresh,
 * to read.
 */
package net.norneria.android.ecom.config;

/**
 * SDK配置
 */
public class EcomConfig {
	/** 商城入口地址 */
	public static String shopUrl = "http://shop.example/index.html";

	private static EcomConfig instance;

	private String appId;
	private String appSecret;
	private boolean debug;
	private String partnerId;
	private String itemId;
	private String sessionKey;
	private String channelCode;

	/**
	 * synchronized so that two first calls on different threads cannot create two instances.
	 */
	public static synchronized EcomConfig getInstance() {
		if (instance == null)
			instance = new EcomConfig();
		return instance;
	}

	/** Keeps what the app passed to EcomManager.init. */
	public void setApp(String appId, String appSecret, boolean debug) {
		this.appId = appId;
		this.appSecret = appSecret;
		this.debug = debug;
	}

	/** @return the shop's entry address with the app id as a parameter */
	public String getEntryUrl() {
		// With app id app1 this gives shopUrl followed by ?appid=app1; before setApp, appId is
		// null and the text reads appid=null.
		return shopUrl + "?appid=" + appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
