/*
 * Drives four NumberPickers from the activity's layout, for year, month, day and cycle length, and
 * reads their values back. initDateTimePicker must run before the getters. It sets each picker's
 * range and value, and hooks year and month so the day picker's maximum follows the chosen month.
 */
package com.milezo.girlutil.time;

import android.app.Activity;
import android.widget.NumberPicker;

import com.milezo.girlutil.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 对话框中的日期和周期选择
 */
public class WheelMain implements NumberPicker.OnValueChangeListener {
	public int screenheight;
	private NumberPicker year, month, day, jiange;

	public WheelMain(Activity activity) {
		year = (NumberPicker) activity.findViewById(R.id.year);
		month = (NumberPicker) activity.findViewById(R.id.month);
		day = (NumberPicker) activity.findViewById(R.id.day);
		jiange = (NumberPicker) activity.findViewById(R.id.min);
	}

	/**
	 * @param m 月份, 0开始(Calendar.MONTH)
	 * @param h 小时, 不选
	 */
	public void initDateTimePicker(int y, int m, int d, int h, int jg) {
		// Years run from ten years before this year to next year. The month picker shows 1 to 12,
		// so m is shifted up by one.
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		set(year, thisYear - 10, thisYear + 1, y);
		set(month, 1, 12, m + 1);
		set(day, 1, 31, d);
		set(jiange, 15, 60, jg);
		year.setOnValueChangedListener(this);
		month.setOnValueChangedListener(this);
		// Applies the day limit to the starting month once. With d at 31 and a 30-day month,
		// NumberPicker lowers the day to 30.
		onValueChange(month, 0, month.getValue());
	}

	private static void set(NumberPicker picker, int min, int max, int value) {
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
	}

	/** 年月变化时, 日数跟着当月天数 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// month holds 1 to 12, while GregorianCalendar expects 0 to 11.
		day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1)
				.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public String getTime() {
		return String.format("%04d-%02d-%02d", year.getValue(), month.getValue(), day.getValue());
	}

	public int getJianGe() {
		return jiange.getValue();
	}
}
