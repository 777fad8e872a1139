/*
 * Drives the main calendar screen, which shows one pager page per Date in GUApplication.ALBUM_RES.
 * The user picks a last-period start date and a cycle length in an overlay dialog. Valid input is
 * saved to default shared preferences under "jsDateTime" and "jsJianGe", and the predicted date
 * sets and the pager are rebuilt from it. Other buttons and images open other screens. On create,
 * a background thread fetches an XML version document, parses it with SAX into fields, and posts
 * message 1 to a main-thread handler, which offers an upgrade through a download service.
 */
package com.milezo.girlutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.milezo.girlutil.time.ScreenInfo;
import com.milezo.girlutil.time.WheelMain;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import net.norneria.android.EcomManager;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Suppresses the lint warning for SimpleDateFormat built without a Locale, as in the dateFormat
 * field.
 */
@SuppressLint("SimpleDateFormat")
public class MainActivity extends Activity {
	private ImageView imageView;
	private TextView beforeTime;
	private ImageView showPop;

	/**
	 * A new instance is built on every showPop click, and the OK handler reads it, so OK relies on
	 * showPop having run first.
	 */
	WheelMain wheelMain;
	private Button button_ok, button_cancel;
	private FrameLayout dialog_loayout;
	private LinearLayout timePicker1, timePicker2;

	private LinearLayout main_bottomButon_1, main_bottomButon_2,
			main_bottomButon_4, main_bottomButon_5;
	private TextView titile_gre_ym;
	private Button main_backToday_Button01;
	private FrameLayout mainFrameLayout;
    private ImageView imageViewUserBg;

	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	/**
	 * Holds a copy of the ALBUM_RES entries, one Date per pager page, handed to the adapter.
	 */
	private ArrayList<Date> mapDate;

	private ImageView iv_bg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		imageView = (ImageView) findViewById(R.id.imageView1);
		mainFrameLayout = (FrameLayout) findViewById(R.id.main_frameLayout);
		titile_gre_ym = (TextView) findViewById(R.id.titile_gre_ym);
		beforeTime = (TextView) findViewById(R.id.beforeJstime);

		SharedPreferences sharep = PreferenceManager
				.getDefaultSharedPreferences(this);
		// An empty string means no calculation has been saved yet, and 0 is then the default
		// cycle.
		String time = sharep.getString("jsDateTime", "");
		int jiange = sharep.getInt("jsJianGe", 0);
		if ("".equals(time)) {
			beforeTime.setVisibility(View.GONE);
			titile_gre_ym.setText(GBDateUtil
					.getTodayStrByForamt("yyyy-MM"));
		} else {
			beforeTime.setVisibility(View.VISIBLE);
			beforeTime.setText("上次计算:" + time + " 周期:" + jiange);
			// Cuts a stored yyyy-MM-dd value at its last dash, leaving yyyy-MM as the month title.
			time = time.substring(0, time.lastIndexOf("-"));
			titile_gre_ym.setText(time);
		}
		main_backToday_Button01 = (Button) findViewById(R.id.main_backToday_Button01);
		main_backToday_Button01.setVisibility(View.GONE);
		main_bottomButon_1 = (LinearLayout) findViewById(R.id.main_bottomButon_1);
		main_bottomButon_2 = (LinearLayout) findViewById(R.id.main_bottomButon_2);
		main_bottomButon_4 = (LinearLayout) findViewById(R.id.main_bottomButon_4);
		main_bottomButon_5 = (LinearLayout) findViewById(R.id.main_bottomButon_5);
		timePicker1 = (LinearLayout) findViewById(R.id.timePicker1);
		timePicker2 = (LinearLayout) findViewById(R.id.timePicker2);
		showPop = (ImageView) findViewById(R.id.showPop);
		dialog_loayout = (FrameLayout) findViewById(R.id.dialog);
		
		imageViewUserBg = (ImageView) findViewById(R.id.imageViewUserBg);
		imageViewUserBg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,DoctoryActivity.class);
				MainActivity.this.startActivity(intent);
			}
		});

		iv_bg = (ImageView) findViewById(R.id.iv_bg);
		iv_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_loayout.setVisibility(View.GONE);

			}

		});

		main_bottomButon_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this,
						com.milezo.girlutil.LiftActivity.class);
				MainActivity.this.startActivity(intent);
			}
		});
		main_bottomButon_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this,
						com.milezo.girlutil.HealthActivity.class);
				MainActivity.this.startActivity(intent);
			}

		});
		main_bottomButon_4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
                // Passes the clicked view's context rather than the activity reference.
                EcomManager.showEcomView(view.getContext());
			}

		});
		main_bottomButon_5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						com.milezo.girlutil.AuthorActivity.class);
				startActivity(intent);
			}
		});

		/**
		 * 今天
		 */
		main_backToday_Button01.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// gloabMonth is the page index that setupViews also jumps to on start, so this
				// returns the pager to that page.
				mViewPager.setCurrentItem(GUApplication.gloabMonth);

			}
		});

		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this,
						com.milezo.girlutil.CustomThemes.class);
				MainActivity.this.startActivity(intent);
			}
		});

		showPop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				dialog_loayout.setVisibility(View.VISIBLE);
				// Building the picker per open starts it from fresh state; screenheight is set
				// before initDateTimePicker so initialisation can use it.
				wheelMain = new WheelMain(MainActivity.this);
				ScreenInfo screenInfo = new ScreenInfo(MainActivity.this);
				wheelMain.screenheight = screenInfo.getHeight();

				SharedPreferences sharep = PreferenceManager
						.getDefaultSharedPreferences(MainActivity.this);
				String time = sharep.getString("jsDateTime", "");
				int jiange = sharep.getInt("jsJianGe", 0);

				if ("".equals(time)) {
					Calendar calendar = Calendar.getInstance();
					java.util.Date nowDate = new java.util.Date(System
							.currentTimeMillis());
					calendar.setTime(nowDate);
					int year = calendar.get(Calendar.YEAR);
					// Calendar.MONTH is zero-based, so this month value is passed through
					// unchanged in both branches.
					int month = calendar.get(Calendar.MONTH);
					int day = calendar.get(Calendar.DAY_OF_MONTH);
					// With nothing saved, the picker opens on today with a 28-day cycle.
					jiange = 28;

					wheelMain.initDateTimePicker(year, month, day, 12,
							jiange);
				} else {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(GBDateUtil.getDateByFormat(
							time, "yyyy-MM-dd"));
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH);
					int day = calendar.get(Calendar.DAY_OF_MONTH);
					wheelMain.initDateTimePicker(year, month, day, 12,
							jiange);
				}
			}
		});
		//对话框--btn
		button_ok = (Button) findViewById(R.id.button_ok);
		button_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
                String time = wheelMain.getTime();
                int jiange = wheelMain.getJianGe();
                // Both values are parsed back from yyyy-MM-dd strings, so each is a midnight
                // timestamp and the comparison is by whole day, with today allowed.
                long selectTime=GBDateUtil.StringToDate(time, "yyyy-MM-dd").getTime();
                long todayTime=GBDateUtil.StringToDate(GBDateUtil.getTodayStrByForamt("yyyy-MM-dd"),"yyyy-MM-dd").getTime();
                // Cycle lengths from 22 to 40 inclusive pass; for example, 21 or 41 shows the
                // first toast. The date check runs only when the cycle is in range.
                if (jiange < 22 || jiange > 40) {
                    Toast.makeText(MainActivity.this, "您输入的月经周期与标准月经周期相差太大，程序无法测试，请仔细核对。\n\n如输入确无问题请咨询医生！", Toast.LENGTH_LONG).show();
                } else  if (selectTime > todayTime){
                    Toast.makeText(MainActivity.this, "请输入正确的上次月经时间(不能早于当前时间)！",Toast.LENGTH_LONG).show();
                }else {
                    dialog_loayout.setVisibility(View.GONE);
                    beforeTime.setVisibility(View.VISIBLE);
                    beforeTime.setText("当前计算:" + time + " 周期:" + jiange);
                    SharedPreferences sharedPreferences = PreferenceManager
                            .getDefaultSharedPreferences(MainActivity.this);
                    SharedPreferences.Editor editorP = sharedPreferences.edit();
                    editorP.putString("jsDateTime", time);
                    editorP.putInt("jsJianGe", jiange);
                    // commit writes synchronously, so the saved values are on disk before
                    // jisuanValue recomputes from the same time and cycle.
                    editorP.commit();
                    //时间计算
                    jisuanValue(time, jiange);
                }
            }
		});
		button_cancel = (Button) findViewById(R.id.button_cancel);
		button_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog_loayout.setVisibility(View.GONE);
			}
		});
		RadioGroup radioG = (RadioGroup) findViewById(R.id.radioGroup1);
		radioG
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						int radioButtonId = group.getCheckedRadioButtonId();
						RadioButton rb = (RadioButton) findViewById(radioButtonId);
						// A checked button tagged "0" shows the first picker, and any other tag
						// shows the second. The tag must be set, because toString is called on it.
						if (rb.getTag().toString().equals("0")) {
							timePicker1.setVisibility(View.VISIBLE);
							timePicker2.setVisibility(View.GONE);

						} else {
							timePicker2.setVisibility(View.VISIBLE);
							timePicker1.setVisibility(View.GONE);
						}
					}
				});
		setupViews();

		// update does network I/O, so it runs off the main thread and reaches the UI only through
		// updateHandler.
		new Thread(new Runnable() {
			public void run() {
				update();
			}
		}).start();
		
		// The manager is set up here, and the fourth bottom button later opens its view through
		// showEcomView.
		EcomManager manager = EcomManager.getInstance(this);
		manager.init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
		
	}

	/**
	 * 加载界面事件。
	 */
	private void setupViews() {
		// Called from onCreate and again from jisuanValue. Each call builds a new list and
		// adapter, so pages are redrawn from the current prediction sets.
		mapDate = new ArrayList<Date>();
		for (int i = 0; i < GUApplication.ALBUM_RES.length; i++) {
			mapDate.add(GUApplication.ALBUM_RES[i]);
		}
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mViewPagerAdapter = new ViewPagerAdapter(MainActivity.this, mapDate,
				null);
		mViewPager.setAdapter(mViewPagerAdapter);

		// The listener is registered after this jump, so the jump is not reported to it and the
		// title keeps the value set in onCreate.
		mViewPager.setCurrentItem(GUApplication.gloabMonth);
		mViewPager.setOnPageChangeListener(new GuidePageChangeListener());
	}

	/**
	 * 监听ViewPager改变事件
	 */
	class GuidePageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			String temp = GBDateUtil.DateToString(
					GUApplication.ALBUM_RES[position], "yyyy-MM");
			titile_gre_ym.setText(temp);
			// The back-to-today button shows only when the selected page is not the gloabMonth
			// page.
			main_backToday_Button01.setVisibility(position == GUApplication.gloabMonth ? View.GONE : View.VISIBLE);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The background is rebuilt on every resume, so a theme chosen in another screen shows
		// when the user returns here.
		mainFrameLayout.setBackgroundDrawable(new BitmapDrawable(ConstDate
				.getThemes(this)));

		/**
		 * 百度统计
		 */
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		/**
		 * 百度统计
		 */
		StatService.onPause(this);
	}

	/**
	 * Clears both prediction sets before initDateTimeForApp fills them from the new time and
	 * cycle, so they hold only the new results. setupViews then rebuilds the adapter over them.
	 */
	public void jisuanValue(String time, int jiange) {

		// 清空老的预算月经数据
		GUApplication.jqDateSet.clear();
		GUApplication.pailuanDateSet.clear();

		GBDateUtil.initDateTimeForApp(time, jiange);

		setupViews();
	}

	/**
	 * 双击退出程序
	 */
	private long exitTime = 0;

	/**
	 * The first back press, or one more than 2000 ms after the last, shows a toast and records the
	 * time. Because exitTime starts at 0, the very first press always toasts. A second press
	 * within 2000 ms finishes and ends the process.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 检查新版本
	 */
	private Handler updateHandler = new Handler() {
		// The handler is created with the activity on the main thread, so the dialog is built
		// there; only what == 1 has an effect.
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					alertUpdate();
					break;
				default:
					break;
				}
			}
		}
	};

	/**
	 * mapVersion, updateMessage and apk_url are written by the parser on the background thread and
	 * read later by checkNewVersion and by alertUpdate after the handler message.
	 */
	private String mapVersion;

	/**
	 * Reads this package's installed versionCode and posts message 1 only when checkNewVersion
	 * reports a higher server version.
	 */
	private void update() {
		PackageManager manager = getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo("com.milezo.girlutil", 0);
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		int systemCode = info.versionCode;
		Boolean ifNew = checkNewVersion(systemCode);
		if (ifNew) {
			Message msg = updateHandler.obtainMessage();
			msg.what = 1;
			updateHandler.sendMessage(msg);
		}
	}

	private boolean checkNewVersion(int systemCode) {
		InputStream is = null;
		try {
			URL url = new URL(ServerConfig.baseUrl + UpdateConfig.versionPath);
			URLConnection conn = url.openConnection();
			// Connect and read are each limited to 4000 ms, so an unreachable server ends the
			// check through the exception branches below.
			conn.setConnectTimeout(4000);
			conn.setReadTimeout(4000);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness fills localName in startElement, which is what cur is matched
			// against.
			factory.setNamespaceAware(true);
			factory.setValidating(false);
			SAXParser parser = factory.newSAXParser();
			is = conn.getInputStream();
			parser.parse(is, new DefaultHandler() {
				private int step;
				private String cur = "";

				// 不解析外部实体
				@Override
				public InputSource resolveEntity(String publicId,
						String systemId) throws IOException, SAXException {
					return new InputSource(new StringReader(""));
				}

				@Override
				public void startDocument() throws SAXException {
					step = 0;
				}

				@Override
				public void startElement(String uri, String localName,
						String qName, Attributes attributes)
						throws SAXException {
					// cur keeps the local name of the most recently opened element and is not
					// reset at end tags; text that trims to empty is ignored in characters.
					cur = localName;
				}

				@Override
				public void characters(char[] ch, int start, int length)
						throws SAXException {
					String str = (new String(ch, start, length)).trim();
					if (str == null || str.equals("")) {
					} else {
						if (cur.equals("version")) {
							mapVersion = str;
						} else if (cur.equals("message")) {
							updateMessage = str;
						} else if (cur.equals("url")) {
							apk_url = str;
						}else if(cur.equals("taburl")){
							// The taburl value is stored in preferences under "taburl1" rather
							// than kept in a field.
							SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
							SharedPreferences.Editor edit = sharedPreferences.edit();
							edit.putString("taburl1", str);
							edit.commit();
						}
					}
				}

				@Override
				public void endElement(String uri, String localName,
						String qName) throws SAXException {
					step++;
				}

				@Override
				public void endDocument() throws SAXException {
					super.endDocument();
				}
			});
		} catch (ParserConfigurationException e) {
			return false;
		} catch (SAXException e) {
			return false;
		} catch (IOException e) {
			return false;
		} catch (Exception e) {
			return false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		try {
			// For example, a server version "5" against an installed code of 4 gives true, and an
			// equal value gives false. A missing or non-numeric mapVersion throws inside parseInt
			// and returns false.
			if (Integer.parseInt(mapVersion) > systemCode) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	private String updateMessage;
	private String apk_url;

	private void alertUpdate() {
		// Commas in the server message become line breaks, so "a,b" shows as two lines.
		new AlertDialog.Builder(this).setTitle("发现新版本")
				.setMessage(updateMessage.replace(",", "\n"))
				.setPositiveButton("升级", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Intent intent = new Intent(MainActivity.this,
								UpdateService.class);
						// The parsed URL goes to UpdateService as the "url" extra; the negative
						// button has no listener and only closes the dialog.
						intent.putExtra("url", apk_url);
						startService(intent);
					}
				}).setNegativeButton("忽略", null).show();
	}

}
