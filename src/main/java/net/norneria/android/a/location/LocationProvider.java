/*
 * Keeps one last-known location in a static field that every instance shares, read through a
 * lazily created singleton. The constructor seeds that field from the system's network location
 * provider when nothing is cached and Wi-Fi or mobile data is connected. setLocation replaces the
 * cached value later. A fix with latitude and longitude both exactly 0.0 counts as no location,
 * both when stored and when read.
 */
package net.norneria.android.a.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import net.norneria.android.common.system.NetworkUtils;

/**
 * 位置提供程序
 */
public class LocationProvider {
    /** 本实例的唯一引用 */
    private static LocationProvider instance;
    /** 最后的位置 */
    private static Location lastLocation;
    /** 应用上下文 */
    private Context context;
    
    /**
     * 构造位置提供程序
     *
     * @param context 上下文对象
     */
    public LocationProvider(Context context) {
        // Holds the application context rather than the one passed in, so the long-lived singleton
        // does not keep an activity alive; a null argument throws here.
        this.context = context.getApplicationContext();
        loadLastLocation(this.context);
    }

    /**
     * 取得本实例的唯一引用
     *
     * @param context 上下文
     */
    public static LocationProvider getInstance(Context context) {
        try {
            // If construction throws, instance stays null and null is returned, and the next call
            // tries again.
            if (instance == null)
                instance = new LocationProvider(context);
        } catch (Throwable e) {
        }
        
        return instance;
    }
    
    /**
     * 加载最后的位置信息
     *
     * @param context 上下文对象
     */
    private void loadLastLocation(Context context) {
        // Both try blocks swallow failures, such as a SecurityException from getLastKnownLocation
        // without location permission, leaving the cached value unchanged.
        try {
            // 采集网络数据
            if (lastLocation == null && (NetworkUtils.isWifiConnected(context) || NetworkUtils.isMobileConnected(context))) {
                // 获取位置管理器
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    try {
                        // 通过网络获得地理位置
                        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        // 如果位置无效，则不保存位置信息
                        if (location != null && (location.getLongitude() != 0.0 || location.getLatitude() != 0.0))
                            setLocation(location);
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable e) {
        }
    }
    
    /**
     * 获取最后的位置信息
     * 
     * @return 失败返回null
     */
    public Location getLocation() {
        // 如果位置无效，则不读取位置信息
        Location location = lastLocation;
        // A fix is invalid only when both coordinates are zero, so latitude 0.0 with longitude
        // 12.5 is still returned.
        if (location == null || (location.getLongitude() == 0.0 && location.getLatitude() == 0.0))
            location = null;
        return location;
    }
    
    /**
     * 设置最后的位置信息
     *
     * @param l 位置信息
     */
    public void setLocation(Location l) {
        try {
            // A null or 0,0 argument is ignored rather than clearing the cached location.
            if (l != null && (l.getLatitude() != 0.0 || l.getLongitude() != 0.0))
                lastLocation = l;
        } catch (Throwable e) {
        }
    }
}
