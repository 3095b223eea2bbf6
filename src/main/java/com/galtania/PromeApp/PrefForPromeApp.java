/*
 * Keeps one boolean under KEY_PROME in a preferences file of its own, the package name plus
 * "_prome", apart from the replay and favourites files. PutPref uses commit, which writes to disk
 * before returning.
 */
package com.galtania.PromeApp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the promoted apps are still to be shown on the back key: true until set to false.
 */
public class PrefForPromeApp {
    public static final String KEY_PROME = "KEY_PROME";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_prome", Context.MODE_PRIVATE);
    }

    public static void PutPref(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(KEY_PROME, value).commit();
    }

    public static boolean GetPref(Context context) {
        return getPrefs(context).getBoolean(KEY_PROME, true);
    }
}
