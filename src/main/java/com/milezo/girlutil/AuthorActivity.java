/*
 * Shows the author_activity layout as a fixed screen; the activity keeps no state and handles no
 * input.
 */
package com.milezo.girlutil;

import android.app.Activity;
import android.os.Bundle;

public class AuthorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.author_activity);
	}
}
