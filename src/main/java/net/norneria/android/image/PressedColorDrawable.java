/*
 * Background state list for StateImageButton: a translucent dark fill while pressed and enabled,
 * and transparent otherwise.
 */
package net.norneria.android.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

class PressedColorDrawable extends StateListDrawable {
	final StateImageButton button;

	PressedColorDrawable(StateImageButton button) {
		this.button = button;
		ColorDrawable transparentDrawable = new ColorDrawable(0);
		ColorDrawable pressedDrawable = new ColorDrawable(
				Color.parseColor("#40000000"));
		// A StateListDrawable uses the first entry that matches, so the pressed entry must be
		// added before the broader ones.
		addState(StateImageButton.PRESSED_ENABLED_STATES, pressedDrawable);
		addState(StateImageButton.ENABLED_STATES, transparentDrawable);
		// The empty state set matches every state, so disabled buttons also get the transparent
		// background.
		addState(StateImageButton.EMPTY_STATES, transparentDrawable);
	}
}
