/*
 * Maps the saved theme choice to a background image. The index is read from the default shared
 * preferences under THEME_KEY, with 0 when nothing is saved. getThemes decodes the THEMES drawable
 * at that index into a new Bitmap on every call.
 */
package com.milezo.girlutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

public class ConstDate {
	/** 主题图片, 与 R.array.theme_sys 的名字一一对应 */
	public static final int[] THEMES = { R.drawable.bg_0, R.drawable.bg_1,
			R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
			R.drawable.bg_6 };

	public static final String THEME_KEY = "themeIndex";

	public static int getThemeIndex(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				THEME_KEY, 0);
	}

	public static Bitmap getThemes(Context context) {
		return BitmapFactory.decodeResource(context.getResources(),
				THEMES[getThemeIndex(context)]);
	}
}
