/*
 * Each method reads its category's string-array through the context's resources. The adapter shows
 * one row per name and indexes the id array by row, so an array must hold no more names than its
 * category has raw ids.
 */
package com.galtania.Utils;

import android.content.Context;

import com.galtania.soundboard.R;

/**
 * The names of each category's sounds, in the order of their raw files. The array argument is
 * left alone: callers take the returned array.
 */
public class GetResources {

    public static String[] ArrayResourceA(Context context, String[] soundName) {
        return context.getResources().getStringArray(R.array.sounds_a);
    }

    public static String[] ArrayResourceB(Context context, String[] soundName) {
        return context.getResources().getStringArray(R.array.sounds_b);
    }

    public static String[] ArrayResourceC(Context context, String[] soundName) {
        return context.getResources().getStringArray(R.array.sounds_c);
    }
}
