/*
 * Opens the system wireless settings screen from any Context.
 */
package net.norneria.android.common.system;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统设置
 */
public final class SettingsLauncher {
    public static void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Needed when context is not an activity, such as a service or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
