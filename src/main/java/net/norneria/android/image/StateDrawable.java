/*
 * Image state list for StateImageButton: pressedDrawable while pressed and enabled, and
 * defaultDrawable in every other state, since the first matching entry wins.
 */
package net.norneria.android.image;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

class StateDrawable extends StateListDrawable {
	final StateImageButton button;

	StateDrawable(StateImageButton button,
			Drawable pressedDrawable, Drawable defaultDrawable) {
		this.button = button;
		addState(StateImageButton.PRESSED_ENABLED_STATES, pressedDrawable);
		addState(StateImageButton.ENABLED_STATES, defaultDrawable);
		addState(StateImageButton.EMPTY_STATES, defaultDrawable);
	}
}
