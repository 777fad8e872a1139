package net.norneria.android.browser.model;

import java.io.Serializable;

/**
 * 浏览器参数, passed to EcomBrowser as an Intent extra
 */
public class BrowserParams implements Serializable {
	/**
	 * Fixed at 1, so serialized params stay readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	// LaunchTask's codes; EcomBrowser reads only the url.
	private final int type;
	private final int version;
	private int activity;
	private int activityFlags;
	/**
	 * Stays null until setUrl is called, and EcomBrowser needs it set.
	 */
	private String url;

	public BrowserParams(int type, int version) {
		this.type = type;
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setActivity(int activity) {
		this.activity = activity;
	}

	public void setActivityFlags(int activityFlags) {
		this.activityFlags = activityFlags;
	}
}
