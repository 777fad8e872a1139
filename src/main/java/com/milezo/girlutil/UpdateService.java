/*
 * Downloads the file named by the Intent's url extra to update.apk in the app's external files
 * folder, then opens the system package installer on it. IntentService runs onHandleIntent on a
 * worker thread, one Intent at a time, so the blocking download does not run on the main thread.
 */
package com.milezo.girlutil;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 下载新版本并交给安装程序
 */
public class UpdateService extends IntentService {

	public UpdateService() {
		super("UpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		File file = new File(getExternalFilesDir(null), "update.apk");
		try {
			InputStream in = new URL(intent.getStringExtra("url")).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			// After an IOException the installer is not started.
			return;
		}
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		// Needed because a service, not an activity, starts the installer.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
	}
}
