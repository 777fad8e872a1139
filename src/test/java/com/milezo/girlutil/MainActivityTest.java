/*
 * Robolectric tests of the period calendar screen. start builds MainActivity and drains the main
 * looper, enter fills the dialog's date and cycle pickers and confirms, and colorOf reads a day
 * cell's background through its date tag. The tests cover the opening month, the dialog's checks,
 * saving to default SharedPreferences, a restart from saved values, the back key and the rule that
 * fills GUApplication's period and ovulation sets.
 */
package com.milezo.girlutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Work posted to the main looper during setup runs here, so the views are settled before
		// any assert.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Today shifted by offset days, in the yyyy-MM-dd form the day cells use as tags; Calendar.add
	 * carries over into the month and year.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return GBDateUtil.DateToString(c.getTime(), "yyyy-MM-dd");
	}

	/** 对话框里选日期和周期, 按确定 */
	private void enter(MainActivity activity, String date, int jiange) {
		activity.findViewById(R.id.showPop).performClick();
		// parseInt drops leading zeros, so a month part "05" sets the picker to 5.
		String[] ymd = date.split("-");
		((NumberPicker) activity.findViewById(R.id.year)).setValue(Integer.parseInt(ymd[0]));
		((NumberPicker) activity.findViewById(R.id.month)).setValue(Integer.parseInt(ymd[1]));
		((NumberPicker) activity.findViewById(R.id.day)).setValue(Integer.parseInt(ymd[2]));
		((NumberPicker) activity.findViewById(R.id.min)).setValue(jiange);
		activity.findViewById(R.id.button_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int colorOf(MainActivity activity, String date) {
		View cell = activity.findViewById(R.id.viewpager).findViewWithTag(date);
		// The cast expects a plain ColorDrawable; a date with no matching tag makes
		// findViewWithTag return null and the test fails.
		return ((ColorDrawable) cell.getBackground()).getColor();
	}

	private static int color(int id) {
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}

	@Test
	public void startShowsThisMonthCalendar() {
		MainActivity activity = start();
		assertEquals(GBDateUtil.getTodayStrByForamt("yyyy-MM"),
				((TextView) activity.findViewById(R.id.titile_gre_ym)).getText().toString());
		// Each test starts with empty preferences, so nothing has been computed yet and the line
		// stays hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.beforeJstime).getVisibility());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		assertEquals(GUApplication.ALBUM_RES.length, pager.getAdapter().getCount());
		assertEquals(GUApplication.gloabMonth, pager.getCurrentItem());
		TextView today = (TextView) pager.findViewWithTag(day(0));
		// With nothing computed, today's cell has the ToDayText text colour and the safe_color
		// background.
		assertEquals(color(R.color.ToDayText), today.getCurrentTextColor());
		assertEquals(color(R.color.safe_color), colorOf(activity, day(0)));
	}

	@Test
	public void dialogRefusesBadEntriesAndSavesGoodOne() {
		MainActivity activity = start();
		activity.findViewById(R.id.showPop).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog).getVisibility());
		// The dialog defaults to cycle 28 and today's day of the month.
		assertEquals(28, ((NumberPicker) activity.findViewById(R.id.min)).getValue());
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
				((NumberPicker) activity.findViewById(R.id.day)).getValue());
		((RadioButton) activity.findViewById(R.id.radio1)).setChecked(true);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.timePicker2).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.timePicker1).getVisibility());
		activity.findViewById(R.id.button_cancel).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.dialog).getVisibility());

		// A cycle of 41 is refused with the cycle message, while 28 and 30 pass below.
		enter(activity, day(-3), 41);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您输入的月经周期"));
		// A start date in the future is refused even when the cycle is valid; the dialog stays
		// open and nothing is written under jsDateTime.
		enter(activity, day(1), 28);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入正确的上次月经时间"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog).getVisibility());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("jsDateTime"));
		activity.findViewById(R.id.iv_bg).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.dialog).getVisibility());

		// A valid entry two days back with cycle 30 saves the date and labels it 当前计算:. Today is
		// the third day of the five-day period, so it gets yuejing_color.
		enter(activity, day(-2), 30);
		TextView before = (TextView) activity.findViewById(R.id.beforeJstime);
		assertEquals(View.VISIBLE, before.getVisibility());
		assertEquals("当前计算:" + day(-2) + " 周期:30", before.getText().toString());
		assertEquals(day(-2), PreferenceManager.getDefaultSharedPreferences(activity).getString("jsDateTime", ""));
		assertEquals(color(R.color.yuejing_color), colorOf(activity, day(0)));
	}

	@Test
	public void pagingMovesTitleAndTodayButtonReturns() {
		MainActivity activity = start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// One page ahead, the title shows that page's month from ALBUM_RES and the back-to-today
		// button appears; clicking it returns to gloabMonth and hides the button again.
		pager.setCurrentItem(GUApplication.gloabMonth + 1);
		assertEquals(GBDateUtil.DateToString(GUApplication.ALBUM_RES[GUApplication.gloabMonth + 1], "yyyy-MM"),
				((TextView) activity.findViewById(R.id.titile_gre_ym)).getText().toString());
		View todayButton = activity.findViewById(R.id.main_backToday_Button01);
		assertEquals(View.VISIBLE, todayButton.getVisibility());
		todayButton.performClick();
		assertEquals(GUApplication.gloabMonth, pager.getCurrentItem());
		assertEquals(View.GONE, todayButton.getVisibility());
	}

	@Test
	public void restartShowsSavedCalculation() {
		// onCreate is run again because the application object already existed before these values
		// were written.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("jsDateTime", day(-1)).putInt("jsJianGe", 28).commit();
		((GUApplication) RuntimeEnvironment.getApplication()).onCreate();
		MainActivity activity = start();
		// After a restart the label prefix is 上次计算: instead of 当前计算:.
		assertEquals("上次计算:" + day(-1) + " 周期:28",
				((TextView) activity.findViewById(R.id.beforeJstime)).getText().toString());
		// substring(0, 7) turns yyyy-MM-dd into yyyy-MM, so on the first day of a month the
		// calendar opens on the previous month.
		assertEquals(day(-1).substring(0, 7), ((TextView) activity.findViewById(R.id.titile_gre_ym)).getText().toString());
		assertEquals(color(R.color.yuejing_color), colorOf(activity, day(0)));
	}

	@Test
	public void backOnceWarnsAndMenuOpens() {
		MainActivity activity = start();
		// A single back press only shows the exit hint; the activity keeps running.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}

	@Test
	public void ruleMarksPeriodAndOvulationWindow() {
		// With cycle 28 starting on day 1, the period covers days 1 to 5 and the next start is day
		// 29. Ovulation falls 14 days before that, on day 15. The window runs from five days
		// before ovulation to four days after, days 10 to 19, so days 9 and 20 are outside it.
		GBDateUtil.initDateTimeForApp("2026-12-01", 28);
		// 经期 12-01..12-05
		assertTrue(GUApplication.jqDateSet.contains("2026-12-05"));
		assertFalse(GUApplication.jqDateSet.contains("2026-12-06"));
		// 下次 12-29, 排卵日 12-15, 排卵期 12-10..12-19
		assertTrue(GUApplication.pailuanDateSet.contains("2026-12-10"));
		assertTrue(GUApplication.pailuanDateSet.contains("2026-12-19"));
		assertFalse(GUApplication.pailuanDateSet.contains("2026-12-09"));
		assertFalse(GUApplication.jqDateSet.contains("2026-12-09"));
		assertFalse(GUApplication.pailuanDateSet.contains("2026-12-20"));
		// 跨月的周期 12-29..01-02
		assertTrue(GUApplication.jqDateSet.contains("2027-01-02"));
		assertFalse(GUApplication.jqDateSet.contains("2027-01-03"));
	}
}
