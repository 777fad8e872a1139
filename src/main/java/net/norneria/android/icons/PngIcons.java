package net.norneria.android.icons;

/**
 * SDK自带图片的名称
 */
public final class PngIcons {
	/** 返回按钮 (按下): a plain placeholder */
	public static String getBackPressedIcon() {
		// AssetLoader looks the name up in its fixed icons folder.
		return "back_pressed.png";
	}

	/** 返回按钮: a plain placeholder */
	public static String getBackIcon() {
		return "back.png";
	}
}
