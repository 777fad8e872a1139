/*
 * Lets the user pick a background theme from a grid and saves the choice for ConstDate to read.
 * Each cell pairs the theme_sys name at a position with the THEMES image at the same position, and
 * marks the index that is currently saved. Tapping a cell stores its position under THEME_KEY and
 * closes the screen.
 */
package com.milezo.girlutil;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomThemes extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_themeskinsetting);

		// The names array sets the grid size, so it must not be longer than THEMES, which getView
		// indexes by the same position.
		final String[] names = getResources().getStringArray(R.array.theme_sys);
		// Read only once here, so the mark stays where it was until the screen is opened again;
		// the click handler closes the screen right after saving.
		final int used = ConstDate.getThemeIndex(this);
		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return names.length;
			}

			@Override
			public Object getItem(int position) {
				return names[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View view, ViewGroup parent) {
				if (view == null) {
					view = getLayoutInflater().inflate(R.layout.theme_select_item,
							parent, false);
				}
				((ImageView) view.findViewById(R.id.imageView))
						.setImageResource(ConstDate.THEMES[position]);
				((TextView) view.findViewById(R.id.textView1))
						.setText(names[position]);
				// Set both ways because a recycled cell may still carry the mark from another
				// position.
				view.findViewById(R.id.iv_usedMark).setVisibility(
						position == used ? View.VISIBLE : View.GONE);
				return view;
			}
		});
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// commit writes to storage synchronously, so the new index is saved before finish
				// is called.
				PreferenceManager.getDefaultSharedPreferences(CustomThemes.this)
						.edit().putInt(ConstDate.THEME_KEY, position).commit();
				finish();
			}
		});
	}
}
