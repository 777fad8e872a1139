/*
 * Builds a fixed-height pink toolbar with a back image button on the left, a centred title and a
 * shop button on the right, and forwards their clicks. The constructor sets the background,
 * creates the children, then sets the shop button's visibility from ShopNavigation's mode and the
 * stored session key. A click first notifies ShopNavigation and then the ToolbarListener. Owners
 * can later hide either button or change the title through the public setters.
 */
package net.norneria.android.ecom.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.norneria.android.common.util.StringUtil;
import net.norneria.android.util.display.DisplayUtil;
import net.norneria.android.ecom.navigation.ShopNavigation;
import net.norneria.android.ecom.config.EcomConfig;
import net.norneria.android.icons.PngIcons;
import net.norneria.android.image.StateImageButton;

public class ToolbarView extends RelativeLayout implements View.OnClickListener {
	View backButton;
	TextView titleView;
	Button shopButton;
	ToolbarListener listener;
	Context context;

	public ToolbarView(Context context, ToolbarListener listener) {
		super(context);

		this.listener = listener;
		this.context = context;

		setBackgroundColor(Color.parseColor("#FF4081"));
		initViews();

		// Must follow initViews, because it reads shopButton.
		updateShopState();
	}

	private void initViews() {
		DisplayUtil displayUtil = DisplayUtil.getInstance(this.context);
		// This 40dp pixel size is the height of all three children and the width of the back
		// button.
		int size = displayUtil.dpToPx(40);

		// Back button
		RelativeLayout.LayoutParams backLayout = new RelativeLayout.LayoutParams(
				size, size);
		backLayout.addRule(RelativeLayout.ALIGN_LEFT);
		this.backButton = new StateImageButton(this.context,
				PngIcons.getBackPressedIcon(), PngIcons.getBackIcon());
		this.backButton.setOnClickListener(this);
		addView(this.backButton, backLayout);

		// Title
		RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, size);
		titleLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleLayout.addRule(RelativeLayout.CENTER_VERTICAL);

		this.titleView = new TextView(this.context);
		// Stays blank until setTitle is called.
		this.titleView.setText("");
		this.titleView.setTextSize(22);
		this.titleView.setTextColor(Color.parseColor("#FFFFFF"));

		addView(this.titleView, titleLayout);

		// Shop button
		RelativeLayout.LayoutParams shopLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, size);
		shopLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		this.shopButton = new Button(this.context);
		this.shopButton.setText("商城");
		this.shopButton.setTextColor(Color.parseColor("#FF4081"));
		this.shopButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
		this.shopButton.setOnClickListener(this);
		addView(this.shopButton, shopLayout);
	}

	private void updateShopState() {
		// Only mode 2 with a non-empty session key shows the shop button; modes 1 and 3, and any
		// other value, hide it.
		switch (ShopNavigation.getMode()) {
		case 1:
			setEnableShop(false);

			break;
		case 2:
			if (StringUtil.isEmpty(EcomConfig.getInstance().getSessionKey()))
				setEnableShop(false);
			else {
				setEnableShop(true);
			}

			break;
		case 3:
			setEnableShop(false);

			break;
		default:
			setEnableShop(false);
		}
	}

	/**
	 * With no listener set, clicks do nothing, so ShopNavigation is not notified either. Any
	 * exception from the navigation calls or the listener is caught and ignored.
	 */
	public void onClick(View v) {
		try {
			if (this.listener != null)
				if (v.equals(this.backButton)) {
					ShopNavigation.onBack();
					this.listener.onBackClicked();
				} else if (v.equals(this.shopButton)) {
					ShopNavigation.onShop();
					this.listener.onShopClicked();
				}
		}

		catch (Throwable th) {
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the hidden button's space in the layout; setEnableShop does
	 * the same.
	 */
	public void setEnableBack(boolean enable) {
		if (enable)
			this.backButton.setVisibility(View.VISIBLE);
		else
			this.backButton.setVisibility(View.INVISIBLE);
	}

	public void setEnableShop(boolean enable) {
		if (enable)
			this.shopButton.setVisibility(View.VISIBLE);
		else
			this.shopButton.setVisibility(View.INVISIBLE);
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}
}
