/*
 * Callback through which ToolbarView reports back and shop button clicks.
 */
package net.norneria.android.ecom.toolbar;

public interface ToolbarListener {
	public abstract void onBackClicked();

	public abstract void onShopClicked();
}
