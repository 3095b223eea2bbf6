/*
 * Holds app-wide constants: support mail, ad identifiers and display flags, per-category sound
 * counts, the privacy policy page that MainActivity's drawer opens, and a tracking suffix for
 * promoted apps.
 */
package com.galtania;

public class Configs
{
    public static final String MAIL="support@mail.example";
    public static final String APP_ID ="YOUR_ADMOB_APP_ID";
    /**
     * The ad unit ids and SHOW flags are not final, so code can reassign them while running.
     */
    public static String BANNER_ID ="YOUR_BANNER_AD_UNIT_ID";
    public static String INTERSTITIAL_ID ="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String OPEN_APP_ID ="YOUR_APP_OPEN_AD_UNIT_ID";

    public static final int TOTAL_SOUND_A =34;
    public static final int TOTAL_SOUND_B =5;
    public static final int TOTAL_SOUND_C =5;
    public static final int KEY_DEFAULT_SOUND =5;
    public static final int ADS_EXIT_INTERVAL =2;
    public static Boolean SHOW_BANNER = true;
    public static Boolean SHOW_INTERSTITIAL =true;

    public static final String PRIVACY_POLICY = "https://privacy.example/policy";

    ///////////promeApp/////////////
    public static final String TRACK_URL = "&referrer=utm_source%3Dsounboard%2520app%2520prome%26anid%3Daarki%26aclid%3D{click_id}%26cp1%3D{app_id}";

}
