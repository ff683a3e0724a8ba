/*
 * Thin wrapper over the default SharedPreferences of a context. Typed getters fall back to fixed
 * defaults ("empty", false, 0), and setters commit synchronously. getInstance makes a new wrapper
 * on every call and stores it in the static instance field, so that field holds the most recently
 * created one. clearLogin and clearUsername remove fixed keys.
 */
package com.alrevel.mdasist.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    public static AppPreferences instance = null;
    private SharedPreferences prefs;

    public AppPreferences(Activity activity) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public AppPreferences(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }


    public static AppPreferences getInstance(Activity activity) {
        instance = new AppPreferences(activity);
        return instance;

    }

    public static AppPreferences getInstance(Context context) {
        instance = new AppPreferences(context);
        return instance;

    }

    /**
     * A missing key yields the text "empty", not null; with no saved "wifiname", for example,
     * MDApplication compares the SSID against "empty".
     */
    public String getString(String variable) {
        return prefs.getString(variable, "empty");
    }

    public void clearUsername() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("username");
        // commit writes synchronously, so the removal is stored when this returns.
        editor.commit();
    }


    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();

    }

    public void setBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.commit();

    }

    public void clearLogin() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("username");
        editor.remove("isloggedin");
        editor.commit();
    }

    public boolean getBoolean(String variable) {
        return prefs.getBoolean(variable, false);
    }

    /**
     * Boxed, but never null here because the default is 0.
     */
    public Integer getInt(String variable) {
        return prefs.getInt(variable, 0);
    }


}
