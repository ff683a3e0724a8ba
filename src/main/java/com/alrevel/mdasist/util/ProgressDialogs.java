/*
 * The progress dialog is a single static slot shared by every caller: create always dismisses the
 * previous dialog first, and dismiss clears whatever the slot holds. With two loads in flight, the
 * one that completes first dismisses the other's dialog. The other methods are stateless queries
 * of the given Context and the Build constants.
 */
package com.alrevel.mdasist.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.TypedValue;

/**
 * Static helpers: one shared progress dialog for the whole app (create returns it for the caller to
 * show, dismiss dismisses it) plus screen and network queries.
 */
public class ProgressDialogs {

    /**
     * Keeps a reference to the creating Context through the dialog until dismiss clears the slot.
     */
    private static ProgressDialog progressDialog;

    // Creates the shared dialog with the message, replacing (and dismissing) the previous one.
    public static ProgressDialog create(Context context, String message) {
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    // Dismisses the last created dialog, if it is showing.
    public static void dismiss() {
        // A null or hidden dialog is left alone, but the slot is always cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dpToPixels(int dp, Context context) {
        // At density 2.0, 16 dp gives 32 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // Large and extra large screens count as tablets.
    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout; the size constants rise with size, so at least
        // LARGE covers large and xlarge.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // Lists without labels (one column per value) fit the wide tablet screen.
    public static boolean isCompactMode(Context context) {
        return isTablet(context);
    }

    // The same manufacturer test the scanning screens use for the built-in EMDK scanner.
    public static boolean isZebraDevice(Context context) {
        return Build.MANUFACTURER.contains("Zebra Technologies") || Build.MANUFACTURER.contains("Motorola Solutions");
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The current Wi-Fi network's name without the quotes Android puts around it; "" when there is none.
    public static String getSsid(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID();
        // A value of "\"ward\"" becomes ward; the length check leaves a lone quote as it is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
