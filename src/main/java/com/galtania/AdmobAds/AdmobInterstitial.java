/*
 * Loads and shows full-screen AdMob interstitials, and holds back an exit ad behind a back-press
 * counter. A single shared static InterstitialAd is built by AdmobInterstitialRequest, whose
 * listener starts a fresh request after the current ad is closed or clicked. ShowInterstitialAds
 * shows that ad if it is loaded and otherwise starts a new request. OnbackPressedAds keeps its
 * counter in a private SharedPreferences file through the Put, Get and Clear helpers. Once the
 * count reaches Configs.ADS_EXIT_INTERVAL, it resets the counter and shows a loaded ad before
 * finishing the activity.
 */
package com.galtania.AdmobAds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galtania.Configs;

public class AdmobInterstitial {
    /**
     * Shared by every method here; each request replaces it with a new instance, so only the
     * latest ad can be shown.
     */
    public static InterstitialAd interstitialAd;
    public static final String KEY_INT = "KEY_ADMOB";
    public static final String KEY_RATE = "KEY_RATE";
    public static int backPressCount;

    public static void AdmobInterstitialRequest(final Context context) {
        // When the flag is off nothing is created, so interstitialAd keeps its previous value,
        // which may still be null.
        if (Configs.SHOW_INTERSTITIAL) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(Configs.INTERSTITIAL_ID);
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // Closing starts loading the next ad, so a later show call can find one ready;
                    // the captured context is reused for every reload.
                    AdmobInterstitialRequest(context);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    Toast.makeText(context, "Now Ad Showing!", Toast.LENGTH_SHORT).show();
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Only logs the mapped message and makes no retry here, so the next
                    // ShowInterstitialAds call is what starts a new request.
                    Log.d("BAWKALINTERSTITIAL_FAIL", AdmobErrorCode(i));
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClicked() {
                    AdmobInterstitialRequest(context);
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }

    public static void ShowInterstitialAds(Context context) {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                // The ad is not loaded yet: the new request replaces the pending instance, and
                // nothing is shown on this call.
                AdmobInterstitialRequest(context);
            }
        } else {
            AdmobInterstitialRequest(context);
        }
    }

    public static void PutSharedPrefForAdmob(Activity act, int value) {
        // The file name is the package name plus a fixed suffix, and Get, Put and Clear must all
        // build the same name to share the counter.
        SharedPreferences sharedPreferences = act.getSharedPreferences(act.getPackageName() + "_sharedAdmob.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_INT, value);
        // commit writes synchronously, so the new count is stored before the caller finishes the
        // activity.
        editor.commit();
    }

    public static int GetSharedPrefForAdmob(Activity act) {
        SharedPreferences sharedPreferences = act.getSharedPreferences(act.getPackageName() + "_sharedAdmob.xml", Context.MODE_PRIVATE);
        // Returns 0 when nothing has been stored yet or after a clear, which restarts the
        // counting.
        return sharedPreferences.getInt(KEY_INT, 0);

    }

    public static void ClearSharedPrefForAdmob(Activity act) {
        SharedPreferences sharedPreferences = act.getSharedPreferences(act.getPackageName() + "_sharedAdmob.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public static void OnbackPressedAds(final Activity act) {
        // The counter is cleared before the show attempt, so it restarts from 0 even when no ad is
        // ready and the activity simply finishes.
        if (GetSharedPrefForAdmob(act) >= Configs.ADS_EXIT_INTERVAL) {
            ClearSharedPrefForAdmob(act);
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                // This listener replaces the one set in AdmobInterstitialRequest, so closing this
                // ad finishes the activity instead of requesting a new ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        act.finish();
                        super.onAdClosed();

                    }
                });
            } else {
                if (Configs.SHOW_INTERSTITIAL) {

                    act.finish();

                } else {
                    act.finish();
                }

            }
        } else {
            // Read, add one, write back. For example, stored 1 becomes 2, and the next call shows
            // the ad. The static backPressCount only holds the value in between.
            backPressCount = GetSharedPrefForAdmob(act);
            backPressCount = backPressCount + 1;
            PutSharedPrefForAdmob(act, backPressCount);
            act.finish();

        }


    }

    /**
     * Maps four AdRequest codes to user-facing messages. Any other code returns only its number.
     */
    public static String AdmobErrorCode(int code) {
        // The default text holds only the number, so a code that matches no case leaves the switch
        // unchanged.
        String error = "Hata Kodu: " + code;
        switch (code) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                error = "Reklam birimleriniz yeni olduğu için reklam gösterilemiyor. \n Hata Kodu: 0 - ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                error = "Ağ bağlantısı olmadığı için reklam gösterilemiyor. \n Hata Kodu: 2 - ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                error = "Reklam birimlerinizi hatalı girdiniz için reklam gösterilemiyor. \n Hata Kodu: 1 - ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                error = "Ads şuanda size reklam veremiyor. \n Hata Kodu: 3 - ERROR_CODE_NO_FILL";
                break;
        }
        return error;
    }
}
