/*
 * Shows the about screen from activity_about. Back presses never reach super.onBackPressed, so
 * AdmobInterstitial.OnbackPressedAds alone decides whether and when this activity finishes.
 */
package com.galtania.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtania.AdmobAds.AdmobInterstitial;
import com.galtania.soundboard.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void onBackPressed() {
        // Counts the back presses and shows the interstitial on every third one.
        AdmobInterstitial.OnbackPressedAds(this);
    }
}
