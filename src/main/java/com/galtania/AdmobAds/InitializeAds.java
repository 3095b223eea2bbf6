/*
 * Starts the Mobile Ads SDK with a fixed application ID, using the given activity as context.
 */
package com.galtania.AdmobAds;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class InitializeAds {

    public static void InitializeAdmobAds(Activity act){
        MobileAds.initialize(act, "ca-app-pub-0000000000000000~0000000000");
    }
}
