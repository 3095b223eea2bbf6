/*
 * Each public method creates a new fragment and hands it to show, so no screen reuses an earlier
 * instance.
 */
package com.galtania.Fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtania.soundboard.R;

/**
 * Shows one screen in activity_main's fragment container, in place of the one shown before.
 */
public class FragmentUtils {

    public static void FragmentA(FragmentManager fragmentManager) {
        show(fragmentManager, new FragmentA());
    }

    public static void FragmentB(FragmentManager fragmentManager) {
        show(fragmentManager, new FragmentB());
    }

    public static void FragmentC(FragmentManager fragmentManager) {
        show(fragmentManager, new FragmentC());
    }

    public static void FragmentFavorite(FragmentManager fragmentManager) {
        show(fragmentManager, new FragmentFavorite());
    }

    private static void show(FragmentManager fragmentManager, Fragment fragment) {
        // No back-stack entry is added, so the earlier fragment is not kept to return to. commit
        // is asynchronous: the swap happens on a later pass of the main looper.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
