package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the analytics service's client, which is not rebuilt here: it records nothing
 * and sends nothing, so that the activities calling it run.
 */
public class StatService {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
