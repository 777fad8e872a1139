/*
 * Robolectric tests of the screens that MainActivity opens and of the update check. They run
 * against a local HttpServer that answers paths ending in .apk with APK and every other path with
 * versionXml. Before each test, ServerConfig.baseUrl and UpdateConfig.versionPath point at that
 * server; afterwards they are restored from the values captured when the test instance was built.
 */
package com.milezo.girlutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * A fixed payload; the download test compares the saved file with it byte for byte.
	 */
	private static final byte[] APK = { 'P', 'K', 3, 4, 1, 2, 3 };

	/**
	 * JUnit builds a new instance for each test, so these fields hold the values from before
	 * startServer changes them.
	 */
	private final String savedBase = ServerConfig.baseUrl, savedPath = UpdateConfig.versionPath;
	private HttpServer server;
	private String base;
	/** 版本文件, manifest 的 versionCode 为 1 */
	private volatile String versionXml = "<app><version>1</version></app>";

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and base is built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestURI().getPath().endsWith(".apk")
					? APK : versionXml.getBytes(StandardCharsets.UTF_8);
			// The exact body length is sent as the content length before the body is written.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ServerConfig.baseUrl = base;
		UpdateConfig.versionPath = "appversion.xml";
	}

	@After
	public void stopServer() {
		server.stop(0);
		ServerConfig.baseUrl = savedBase;
		UpdateConfig.versionPath = savedPath;
	}

	@Test
	public void chosenThemeBecomesMainBackground() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// imageView1 opens CustomThemes; main is paused as if covered, then resumed after the pick
		// so that it shows the new background.
		main.get().findViewById(R.id.imageView1).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		main.pause();
		CustomThemes themes = Robolectric.buildActivity(CustomThemes.class, intent).setup().get();
		GridView grid = themes.findViewById(R.id.gridView);
		// Seven themes are listed: the in-use mark shows on item 0 but not on item 3.
		assertEquals(7, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_usedMark).getVisibility());
		assertEquals(View.GONE, grid.getAdapter().getView(3, null, grid).findViewById(R.id.iv_usedMark).getVisibility());

		// Picking item 3 finishes the theme screen, and the main background's top-left pixel must
		// then match that theme's colour value.
		grid.performItemClick(null, 3, 3);
		assertTrue(themes.isFinishing());
		main.resume();
		BitmapDrawable bg = (BitmapDrawable) main.get().findViewById(R.id.main_frameLayout).getBackground();
		assertEquals(0xFFE1BEE7, bg.getBitmap().getPixel(0, 0));
	}

	@Test
	public void lifeShowsSavedAddress() {
		String url = base + "life";
		// The life tab loads whatever address is saved under taburl1, and progress 100 hides its
		// bar.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("taburl1", url).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_bottomButon_1).performClick();
		LiftActivity life = Robolectric.buildActivity(LiftActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		WebView web = life.findViewById(R.id.webview);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, life.findViewById(R.id.web_1_bottom_pb).getVisibility());
	}

	@Test
	public void healthDoctorAuthorOpenWithTheirTitles() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertOpensTitle(main, R.id.main_bottomButon_2, "健康");
		assertOpensTitle(main, R.id.imageViewUserBg, "医生");
		assertOpensTitle(main, R.id.main_bottomButon_5, "作者");
	}

	/**
	 * Clicks the button, builds the activity named in the intent it started, and expects the title
	 * as the first child of that activity's content view.
	 */
	private static void assertOpensTitle(MainActivity main, int button, String title) throws Exception {
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent()
				.getClassName()).asSubclass(Activity.class), intent).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		assertEquals(title, ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void newerVersionOffersUpdate() throws Exception {
		String apkUrl = base + "app.apk";
		// Version 2 is newer than the manifest's 1, so a dialog appears. The commas in the message
		// become line breaks, and taburl is saved under taburl1.
		versionXml = "<app><version>2</version><message>修复问题,新增主题</message><url>" + apkUrl
				+ "</url><taburl>" + base + "life</taburl></app>";
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The check runs in the background, so the test polls for the dialog for up to five
		// seconds.
		AlertDialog dialog = waitForDialog(5000);
		assertNotNull(dialog);
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertEquals("修复问题\n新增主题", shadowOf(dialog).getMessage().toString());
		assertEquals(base + "life", PreferenceManager.getDefaultSharedPreferences(main).getString("taburl1", null));

		// The positive button starts UpdateService with the APK address as its url extra.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(main).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		assertEquals(apkUrl, service.getStringExtra("url"));
	}

	@Test
	public void sameVersionOrNoServerShowsNothing() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Version 1 equals the manifest's, so no dialog appears; once the server is stopped, the
		// failed check stays silent too.
		assertNull(waitForDialog(1500));
		server.stop(0);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(waitForDialog(1500));
	}

	@Test
	public void updateServiceDownloadsAndStartsInstaller() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
				.putExtra("url", base + "app.apk");
		UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().get();
		// onHandleIntent is called directly, so the download has finished before the asserts run.
		service.onHandleIntent(intent);
		File file = new File(service.getExternalFilesDir(null), "update.apk");
		assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
		// The installer intent views the file as an APK; FLAG_ACTIVITY_NEW_TASK is needed to start
		// an activity from a service context.
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/** 版本检查在后台线程, 结果再发到主线程 */
	private static AlertDialog waitForDialog(long millis) throws InterruptedException {
		// Each round drains the main looper so that the posted result can show its dialog, checks
		// for that dialog, then sleeps 50 ms. It returns null once the time is up.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null) {
				return dialog;
			}
			Thread.sleep(50);
		}
		return null;
	}
}
