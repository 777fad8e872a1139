/*
 * An ImageView that shows a bitmap decoded from AssetLoader's bytes and falls back to the platform
 * close icon if loading or decoding throws, including when the bytes are null.
 */
package net.norneria.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import net.norneria.android.util.asset.AssetLoader;

public class PlaceholderImageView extends ImageView {
	public PlaceholderImageView(Context context) {
		super(context);

		try {
			byte[] bitmapData = AssetLoader.load("");
			Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0,
					bitmapData.length);

			setImageBitmap(bitmap);
		} catch (Throwable th) {
			try {
				setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
			} catch (Throwable th1) {
			}
		} finally {
			// In finally, so every path, including the fallback, centres the image inside the
			// view.
			setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
	}
}
