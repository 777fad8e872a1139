/*
 * Converts dp to pixels with the display density read when getInstance is called.
 */
package net.norneria.android.util.display;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public final class DisplayUtil {
	private final float density;

	private DisplayUtil(float density) {
		this.density = density;
	}

	public static DisplayUtil getInstance(Context context) {
		return new DisplayUtil(context.getResources().getDisplayMetrics().density);
	}

	public int dpToPx(int dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// which gives 5.
		return (int) (dp * density + 0.5f);
	}
}
