package net.norneria.android.util.asset;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取SDK自带的文件 (classpath folder /net/norneria/android/icons/)
 */
public final class AssetLoader {
	private static final String FOLDER = "/net/norneria/android/icons/";

	/**
	 * @return the file's bytes, or null for an empty name or a missing file
	 */
	public static byte[] load(String name) throws IOException {
		if (name == null || name.length() == 0)
			return null;
		// The leading slash makes the path absolute on the classpath instead of relative to this
		// class's package.
		InputStream in = AssetLoader.class.getResourceAsStream(FOLDER + name);
		if (in == null)
			return null;
		try {
			return readAll(in);
		} finally {
			// Runs even when reading throws; the IOException still reaches the caller.
			in.close();
		}
	}

	/** Reads the stream to its end. */
	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// read returns -1 only at the end of the stream; a short read just goes round the loop
		// again.
		while ((n = in.read(buffer)) != -1)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
