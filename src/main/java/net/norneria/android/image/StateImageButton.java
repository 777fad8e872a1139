/*
 * Image button whose icon comes from BitmapLoader bitmaps and can change on press, drawn over a
 * background that darkens while pressed. Both constructors load their bitmaps and pass them to
 * applyDrawables. It installs a StateDrawable as the image and a PressedColorDrawable as the
 * background. Exceptions are caught throughout, so a failure simply leaves the button without
 * those drawables.
 */
package net.norneria.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.ImageView;

import net.norneria.android.icons.BitmapLoader;

public class StateImageButton extends ImageButton {
	// View's state sets are protected; these expose them to the button's drawables
	static final int[] PRESSED_ENABLED_STATES = PRESSED_ENABLED_STATE_SET;
	static final int[] ENABLED_STATES = ENABLED_STATE_SET;
	static final int[] EMPTY_STATES = EMPTY_STATE_SET;

	/**
	 * Uses one bitmap for both states, so only the background shows a press. If the bitmap is
	 * null, no drawables are applied at all.
	 */
	public StateImageButton(Context context, String pressedResName) {
		super(context);

		try {
			setScaleType(ImageView.ScaleType.CENTER_CROP);

			Bitmap pressedBitmap = BitmapLoader.load(pressedResName);
			Drawable drawable = null;

			if (pressedBitmap != null) {
				drawable = new BitmapDrawable(getResources(), pressedBitmap);

				applyDrawables(drawable, drawable);
			}
		} catch (Throwable th) {
		}
	}

	public StateImageButton(Context context, String pressedResName,
			String unpressedResName) {
		super(context);

		try {
			setScaleType(ImageView.ScaleType.CENTER_CROP);

			Bitmap pressedBitmap = BitmapLoader.load(pressedResName);
			Drawable pressedDrawable = null;

			if (pressedBitmap != null) {
				pressedDrawable = new BitmapDrawable(getResources(),
						pressedBitmap);
			}

			Bitmap unpressedBitmap = BitmapLoader.load(unpressedResName);
			Drawable unpressedDrawable = null;

			if (unpressedBitmap != null) {
				unpressedDrawable = new BitmapDrawable(getResources(),
						unpressedBitmap);
			}
			// Runs even if a bitmap failed to load, passing null for that state's drawable.
			applyDrawables(pressedDrawable, unpressedDrawable);
		} catch (Throwable th) {
		}
	}

	private void applyDrawables(Drawable pressedDrawable,
			Drawable unpressedDrawable) {
		// The image and the background are set in separate try blocks, so a failure in one still
		// lets the other apply.
		try {
			setImageDrawable(new StateDrawable(this, pressedDrawable,
					unpressedDrawable));
		} catch (Throwable th) {
		}

		try {
			setBackgroundDrawable(new PressedColorDrawable(this));
		} catch (Throwable th) {
		}
	}
}
