/*
 * Builds the calendar's list of months and restores the last cycle forecast when the process
 * starts. ALBUM_RES holds 25 month starts: 12 before the current month, the current month at index
 * gloabMonth, and 12 after. Both date sets are emptied and, if a last-period date was saved,
 * filled again by GBDateUtil.
 */
package com.milezo.girlutil;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class GUApplication extends Application {
	/** 日历前后各翻的月数 */
	private static final int MONTHS = 12;

	/** 日历的各月(每月第一天) */
	public static Date[] ALBUM_RES;
	/** 本月在ALBUM_RES中的位置 */
	public static int gloabMonth = MONTHS;
	/** 经期日期 yyyy-MM-dd */
	public static Set<String> jqDateSet = new HashSet<String>();
	/** 排卵期日期 yyyy-MM-dd */
	public static Set<String> pailuanDateSet = new HashSet<String>();

	@Override
	public void onCreate() {
		super.onCreate();
		ALBUM_RES = new Date[MONTHS * 2 + 1];
		Calendar month = Calendar.getInstance();
		// Moving to day 1 before stepping months keeps a 31st from rolling over into the next
		// month when a shorter month is reached.
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, -MONTHS);
		for (int i = 0; i < ALBUM_RES.length; i++) {
			ALBUM_RES[i] = month.getTime();
			month.add(Calendar.MONTH, 1);
		}
		jqDateSet.clear();
		pailuanDateSet.clear();

		// 显示上次的计算
		SharedPreferences sharep = PreferenceManager.getDefaultSharedPreferences(this);
		String time = sharep.getString("jsDateTime", "");
		if (!"".equals(time)) {
			// This must come after the ALBUM_RES loop, because the forecast stops after the last
			// entry of ALBUM_RES.
			GBDateUtil.initDateTimeForApp(time, sharep.getInt("jsJianGe", 0));
		}
	}
}
