/*
 * Answers two connectivity questions from ConnectivityManager and returns false on any failure. On
 * API 23 and above, isConnectedToInternet prefers the capability check and falls back to
 * isNetworkConnected when no active network or capabilities are available.
 */
package androidx.appcompat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 网络工具类
 */
public class NetworkUtil {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            // getActiveNetworkInfo is null when there is no default network, which gives false.
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * 当前网络是否可访问互联网
     */
    public static boolean isConnectedToInternet(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                Network network = manager.getActiveNetwork();
                NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    // NET_CAPABILITY_INTERNET says the network is meant to reach the internet;
                    // validation is not checked here.
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
            // Reached below API 23, or when there is no active network or its capabilities are
            // null.
            return isNetworkConnected(context);
        } catch (Throwable ignored) {
            return false;
        }
    }
}
