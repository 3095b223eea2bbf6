/*
 * The AdView gets its size and unit id before loadAd builds the request. It joins the caller's
 * layout only when banners are on, so with SHOW_BANNER off the layout keeps no child.
 */
package com.galtania.AdmobAds;

import android.widget.RelativeLayout;

import com.galtania.Configs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SmartBannerAds {

    /**
     * Puts the banner into its slot and loads it, unless Configs.SHOW_BANNER is off.
     */
    public static void SmartBanner(AdView adView, RelativeLayout relativeLayout) {
        if (Configs.SHOW_BANNER) {
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(Configs.BANNER_ID);
            relativeLayout.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
