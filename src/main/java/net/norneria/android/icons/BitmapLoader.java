package net.norneria.android.icons;

import java.io.IOException;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import net.norneria.android.util.asset.AssetLoader;

/**
 * 读取SDK自带的图片
 */
public final class BitmapLoader {
	/** @return the bundled image, or null when it is missing */
	public static Bitmap load(String name) throws IOException {
		byte[] data = AssetLoader.load(name);
		// decodeByteArray returns null for bytes it cannot decode, so callers also get null in
		// that case.
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
