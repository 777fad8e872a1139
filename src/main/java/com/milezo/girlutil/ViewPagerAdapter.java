/*
 * Builds one month grid per ViewPager page from the given list of month dates. Each page is a
 * column of seven-cell rows: a weekday header, blank cells up to the month's first weekday, then
 * one cell per day. Day cells are coloured from GUApplication's period and ovulation sets, and
 * today's text is highlighted. Each day cell carries its yyyy-MM-dd string as its tag and shares
 * the click listener passed in.
 */
package com.milezo.girlutil;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历分页: 每页一个月, 周一开始
 */
public class ViewPagerAdapter extends PagerAdapter {
	/**
	 * The header starts on Monday, and the blank count in instantiateItem depends on this order.
	 */
	private static final int[] WEEK = { R.string.Mon, R.string.Tue, R.string.Wed, R.string.Thu,
			R.string.Fri, R.string.Sat, R.string.Sun };

	private Context context;
	private ArrayList<Date> months;
	private View.OnClickListener dayListener;

	public ViewPagerAdapter(Context context, ArrayList<Date> months, View.OnClickListener dayListener) {
		this.context = context;
		this.months = months;
		this.dayListener = dayListener;
	}

	@Override
	public int getCount() {
		return months.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so comparing identities is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Calendar day = Calendar.getInstance();
		day.setTime(months.get(position));
		day.set(Calendar.DAY_OF_MONTH, 1);
		// Turns Calendar's Sunday=1 to Saturday=7 into a Monday-first offset: Monday (2) gives 0,
		// Wednesday (4) gives 2, Sunday (1) gives 6.
		int blank = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		// A 31-day month that starts on a Wednesday needs 7 + 2 + 31 = 40 cells. That makes six
		// rows, and the last row holds 5 cells.
		int cells = WEEK.length + blank + day.getActualMaximum(Calendar.DAY_OF_MONTH);
		String today = GBDateUtil.getTodayStrByForamt("yyyy-MM-dd");

		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < cells; i++) {
			if (i % 7 == 0) {
				row = new LinearLayout(context);
				// A weight sum of 7 keeps each cell one seventh wide, even in a short last row.
				row.setWeightSum(WEEK.length);
				page.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			TextView cell = (TextView) inflater.inflate(R.layout.calendar_select_item, row, false);
			row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			if (i < WEEK.length) {
				cell.setText(WEEK[i]);
			} else if (i >= WEEK.length + blank) {
				String date = GBDateUtil.DateToString(day.getTime(), "yyyy-MM-dd");
				cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				int color = R.color.safe_color;
				// When a day is in both sets, the period colour is used.
				if (GUApplication.jqDateSet.contains(date)) {
					color = R.color.yuejing_color;
				} else if (GUApplication.pailuanDateSet.contains(date)) {
					color = R.color.pailuan_color;
				}
				cell.setBackgroundResource(color);
				if (date.equals(today)) {
					cell.setTextColor(context.getResources().getColor(R.color.ToDayText));
				}
				cell.setTag(date);
				cell.setOnClickListener(dayListener);
				// day only moves forward on day cells, so the header and blank cells leave it on
				// the 1st.
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
