/*
 * One boolean under KEY_REPLAY in its own preferences file. GetPref gives false until something is
 * written, so sounds start without looping, and the adapter reads it again on every play.
 */
package com.galtania.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the replay switch's state; sounds loop while it is on.
 */
public class PrefForReplay {
    public static final String KEY_REPLAY = "KEY_REPLAY";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_replay", Context.MODE_PRIVATE);
    }

    public static void PutPref(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(KEY_REPLAY, value).commit();
    }

    public static boolean GetPref(Context context) {
        return getPrefs(context).getBoolean(KEY_REPLAY, false);
    }
}
