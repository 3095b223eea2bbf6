/*
 * Wraps one preferences file, the package name plus "_favorites", with int reads and committed
 * writes. The two reads differ only in their default: an absent sound key gives -1, meaning
 * unmarked, and an absent count gives 0. So a fresh install has no favourites and a count of zero.
 */
package com.galtania.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Favourites: each key such as "a12" holds the sound id, or -1 when it is no favourite, and
 * "arraySize" holds how many keys hold an id.
 */
public class PrefMemory {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_favorites", Context.MODE_PRIVATE);
    }

    public static int ReadStringPreferences(Context context, String key) {
        return getPrefs(context).getInt(key, -1);
    }

    public static int ReadArraySize(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void WritePreferences(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }
}
