/*
 * Application class that, on start, keeps the application context in a static field and
 * initializes the camera module and Crashlytics/Answers through Fabric. Static helpers use that
 * context to build the web-service and storage base URLs from stored preferences. They pick the
 * "icip" host when the current Wi-Fi SSID equals the saved "wifiname", and the "disip" host
 * otherwise. The static helpers also share one lazily created "dd.MM.yyyy" date format. They need
 * onCreate to have run, since appContext is null before that.
 */
package com.alrevel.mdasist.backbone;

import android.app.Application;
import android.content.Context;

import com.alrevel.mdasist.prefs.AppPreferences;
import com.alrevel.mdasist.util.ProgressDialogs;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;

public class MDApplication extends Application {
    private static SimpleDateFormat dateFormat;
    private static Context appContext;

    /**
     * Created on the first call and the same instance returned afterwards.
     */
    public static SimpleDateFormat getDateFormat() {
        if (dateFormat == null)
            dateFormat = new SimpleDateFormat("dd.MM.yyyy");

        return dateFormat;

    }

    // The internal address is used only when connected to the configured Wi-Fi network.
    public static String getServerUrl() {
        if (ProgressDialogs.isConnected(appContext)) {

            if (ProgressDialogs.getSsid(appContext).equals(getAppPreferences().getString("wifiname"))) {
                return "http://" + getAppPreferences().getString("icip") + "/sarus/hospitalmanagement/remoteHIS/HISService.asmx";
            } else
                return "http://" + getAppPreferences().getString("disip") + "/sarus/hospitalmanagement/remoteHIS/HISService.asmx";
        } else
            return "http://" + getAppPreferences().getString("disip") + "/sarus/hospitalmanagement/remoteHIS/HISService.asmx";

    }

    /**
     * Same host choice as getServerUrl; only the path appended differs.
     */
    public static String getStorageUrl() {


        if (ProgressDialogs.isConnected(appContext)) {

            if (ProgressDialogs.getSsid(appContext).equals(getAppPreferences().getString("wifiname"))) {
                return "http://" + getAppPreferences().getString("icip") + "/sarusmobilestorage/";
            } else
                return "http://" + getAppPreferences().getString("disip") + "/sarusmobilestorage/";
        } else
            return "http://" + getAppPreferences().getString("disip") + "/sarusmobilestorage/";

    }

    private static AppPreferences getAppPreferences() {

        return AppPreferences.getInstance(appContext);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        com.yalantis.cameramodule.ManagerInitializer.i.init(getApplicationContext());

        appContext = getApplicationContext();
        Fabric.with(this, new com.crashlytics.android.Crashlytics(), new com.crashlytics.android.answers.Answers());

    }


}
