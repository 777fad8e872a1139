package net.norneria.android;

import android.content.Context;

import net.norneria.android.ecom.config.EcomConfig;
import net.norneria.android.ecom.launch.LaunchTask;

/**
 * SDK入口
 */
public class EcomManager {
	private static EcomManager instance;

	/**
	 * context is not used. One instance is shared across the process.
	 */
	public static synchronized EcomManager getInstance(Context context) {
		if (instance == null)
			instance = new EcomManager();
		return instance;
	}

	/** Keeps the app's id, secret and debug switch in EcomConfig. */
	public void init(String appId, String appSecret, boolean debug) {
		EcomConfig.getInstance().setApp(appId, appSecret, debug);
	}

	/** Opens the shop's entry address in EcomBrowser. */
	public static void showEcomView(Context context) {
		// Static, so no instance is needed. The entry address is read at the moment of the call.
		new LaunchTask(context).execute(EcomConfig.getInstance().getEntryUrl());
	}
}
