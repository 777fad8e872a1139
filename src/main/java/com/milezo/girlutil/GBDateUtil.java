/*
 * Date helpers built on SimpleDateFormat, plus the cycle forecast that fills GUApplication's two
 * shared date sets. initDateTimeForApp walks forward from the first day of the last period in
 * steps of the cycle length. For each cycle it adds the period days and the ovulation window as
 * yyyy-MM-dd strings.
 */
package com.milezo.girlutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class GBDateUtil {
	/** 经期天数 */
	private static final int JQ_DAYS = 5;
	/** 排卵日在下次经期前的天数 */
	private static final int PAILUAN_BEFORE = 14;

	public static String getTodayStrByForamt(String format) {
		return DateToString(new Date(), format);
	}

	public static Date getDateByFormat(String str, String format) {
		return StringToDate(str, format);
	}

	public static Date StringToDate(String str, String format) {
		try {
			// A new formatter is built on each call, so no SimpleDateFormat instance is shared
			// between calls; text that cannot be parsed gives null.
			return new SimpleDateFormat(format).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String DateToString(Date date, String format) {
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * 从上次月经第一天起，按周期推算到日历最后一个月的经期和排卵期
	 *
	 * @param time 上次月经第一天 yyyy-MM-dd
	 * @param jiange 周期天数
	 */
	public static void initDateTimeForApp(String time, int jiange) {
		Calendar end = Calendar.getInstance();
		end.setTime(GUApplication.ALBUM_RES[GUApplication.ALBUM_RES.length - 1]);
		// end falls in the month after the last calendar month, so cycles that start within that
		// last month are still filled in.
		end.add(Calendar.MONTH, 1);
		Calendar start = Calendar.getInstance();
		start.setTime(StringToDate(time, "yyyy-MM-dd"));
		// ALBUM_RES must already be built, and jiange must be above zero, because only the add at
		// the end of the loop moves start forward.
		while (start.before(end)) {
			Calendar day = (Calendar) start.clone();
			for (int i = 0; i < JQ_DAYS; i++) {
				GUApplication.jqDateSet.add(DateToString(day.getTime(), "yyyy-MM-dd"));
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
			day = (Calendar) start.clone();
			// With jiange 28 the window starts 9 days after the period's first day and runs 10
			// days, days 9 to 18. Day 14, which is 14 days before the next period, is the sixth
			// day of the window.
			day.add(Calendar.DAY_OF_MONTH, jiange - PAILUAN_BEFORE - 5);
			for (int i = -5; i <= 4; i++) {
				GUApplication.pailuanDateSet.add(DateToString(day.getTime(), "yyyy-MM-dd"));
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
			start.add(Calendar.DAY_OF_MONTH, jiange);
		}
	}
}
