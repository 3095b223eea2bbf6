/*
 * Runs the soundboard's main screen. onCreate sets up analytics, messaging, ads, a replay switch
 * saved through PrefForReplay, the navigation drawer and the first sound fragment, and starts one
 * read of the "SoundboardProme" database node. getData fills the shared static firebaseDataModel
 * with promoted apps, and ShowPromeApp opens PromeAppDialog only once that list holds more than
 * one entry. Static fields such as pub_activity, fragmentManager and color expose this activity's
 * state to other classes, so onCreate assigns them before FragmentUtils.FragmentA and
 * CheckPermission use them. Playback held in RecylerViewAdapters.mediaPlayer is stopped on pause
 * and by most drawer choices.
 */
package com.galtania.Activitys;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galtania.Adapters.RecylerViewAdapters;
import com.galtania.AdmobAds.AdmobInterstitial;
import com.galtania.AdmobAds.InitializeAds;
import com.galtania.AdmobAds.SmartBannerAds;
import com.galtania.Configs;
import com.galtania.Fragments.FragmentUtils;
import com.galtania.Models.FirebaseDataModel;
import com.galtania.PromeApp.PrefForPromeApp;
import com.galtania.PromeApp.PromeAppDialog;
import com.galtania.Utils.AppMet;
import com.galtania.Utils.PrefForReplay;
import com.galtania.soundboard.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    private FirebaseAnalytics mFirebaseAnalytics;
    Toolbar toolbar;
    TextView tvToolbar;
    public static Activity pub_activity;
    public static FragmentManager fragmentManager;
    Switch aSwitch;
    AdView adView;

    ////promeApp///////////
    public static FirebaseDataModel firebaseDataModel;
    FirebaseDatabase database;
    DatabaseReference myRef;

    /**
     * Filled from R.array.among in onCreate; being public static, other classes can read it
     * without a reference to this activity.
     */
    public static int[] color;

    ///////////////////////
    ValueEventListener valueEventListener;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //firebase
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        /////////////
        firebaseDataModel = new FirebaseDataModel();
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference("SoundboardProme");

        // Must run after myRef is assigned because it registers its listener there; the read is
        // asynchronous, so firebaseDataModel can still be empty while the rest of onCreate and
        // early back presses run.
        getData();



        // The ads SDK is initialized before the interstitial request and banner setup that follow.
        InitializeAds.InitializeAdmobAds(this);
        AdmobInterstitial.AdmobInterstitialRequest(this);

        ///Banner
        adView = new AdView(this);
        // The layout's adView container and the AdView built in code are both handed to
        // SmartBannerAds.SmartBanner.
        RelativeLayout relativeLayout = findViewById(R.id.adView);
        SmartBannerAds.SmartBanner(adView,relativeLayout);


        color = getResources().getIntArray(R.array.among);
        /////////////
        toolbar = findViewById(R.id.my_toolbar);
        tvToolbar = findViewById(R.id.tvToolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        aSwitch = findViewById(R.id.switch1);

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Both branches store isChecked, so the stored value follows the switch and only
                // the toast text differs.
                if (isChecked)
                {
                    PrefForReplay.PutPref(MainActivity.this,isChecked);
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.replayon), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    PrefForReplay.PutPref(MainActivity.this,isChecked);
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.replayoff), Toast.LENGTH_SHORT).show();
                }
            }
        });

        fragmentManager = getSupportFragmentManager();

        // Assigned before CheckPermission, which passes pub_activity rather than its own argument
        // to AppMet.PermissionCheck.
        pub_activity = MainActivity.this;
        CheckPermission(this);

        // Shows the first sound category at launch, the same fragment nav_a opens.
        FragmentUtils.FragmentA(fragmentManager);


        // The toolbar must be the action bar before the toggle is built; syncState then matches
        // the drawer icon to the drawer's current open or closed state.
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }



    /**
     * Registers a one-shot listener that reads each child's appName, iconLink, download, rate and
     * package, appends them to firebaseDataModel, and after each append drops entries whose
     * package contains this app's package name.
     */
    public void getData()
    {
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                for (DataSnapshot ds: snapshot.getChildren())
                {
                    String name = ds.child("appName").getValue(String.class);
                    String icon = ds.child("iconLink").getValue(String.class);
                    String link = ds.child("download").getValue(String.class);
                    String rate = ds.child("rate").getValue(String.class);
                    String pack = ds.child("package").getValue(String.class);

                    // Argument order is name, package, icon, rate, link, which differs from the
                    // order the values were read.
                    firebaseDataModel.AddDataToArrayList(name,pack,icon,rate,link);

                    // Drop this app itself from the promoted apps
                    for (int i=0;i<firebaseDataModel.firebaseMVCArrayList.size();i++){
                        // Uses contains rather than equals, so with this app as com.x.app, a
                        // promoted entry com.x.app.pro is dropped as well.
                        if (firebaseDataModel.getFirebaseMVCArrayList().get(i).getPackages().contains(getPackageName()))
                        {

                            firebaseDataModel.firebaseMVCArrayList.remove(i);
                        }

                    }

                }
                // Guards get(0) against an empty list; with no remaining entries nothing is
                // logged.
                if (!firebaseDataModel.firebaseMVCArrayList.isEmpty())
                {
                    Log.i("Marduk FINISG","Bitti "+firebaseDataModel.firebaseMVCArrayList.get(0).appName);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };

        // Reads the node once instead of listening for later changes.
        myRef.addListenerForSingleValueEvent(valueEventListener);
    }

    @Override
    protected void onPause() {
        // The countdown timer is cancelled only when a player exists, in the same step that stops
        // playback.
        if (RecylerViewAdapters.mediaPlayer!=null)
        {
            RecylerViewAdapters.mediaPlayer.stop();
            RecylerViewAdapters.mCountDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // First an open drawer is closed; otherwise, while PrefForPromeApp holds true, the promo
        // dialog is tried and the flag cleared, whether or not a dialog appeared, so a later back
        // press finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);

        }
        else
            {
            if (PrefForPromeApp.GetPref(this)){
                ShowPromeApp();
                PrefForPromeApp.PutPref(this,false);
            }else
                {
                finish();
            }
        }
    }

    public void ShowPromeApp(){

        // Needs at least two promoted apps; with zero or one entry the call does nothing. The
        // arguments Bundle carries no entries, and the dialog is shown under the tag "REPORT".
        if (firebaseDataModel.firebaseMVCArrayList.size()>1)
        {
            FragmentManager manager = getSupportFragmentManager();

            Bundle data = new Bundle();

            PromeAppDialog myDialogFragment = new PromeAppDialog();
            myDialogFragment.setArguments(data);
            myDialogFragment.show(manager, "REPORT");
        }
    }

    /**
     * Every item except nav_ads and nav_exit stops playback through MediaPlayerCheck; the drawer
     * is then closed and true returned for every id, including ones with no case, marking the
     * selection as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        switch (item.getItemId())
        {
            case R.id.nav_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the store listing address built from this app's package name,
                // the same target nav_rate opens.
                shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(Intent.createChooser(shareIntent,getResources().getString(R.string.share_intent_title)));
                MediaPlayerCheck();
                break;

            case R.id.nav_rate:
                MediaPlayerCheck();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(rateIntent);
                break;

            case R.id.nav_fav:
                MediaPlayerCheck();
                FragmentUtils.FragmentFavorite(fragmentManager);
                tvToolbar.setText(getResources().getString(R.string.str_nav_fav));
                break;

            case R.id.nav_a:
                MediaPlayerCheck();
                FragmentUtils.FragmentA(fragmentManager);
                // Returning to the first category resets the toolbar title to app_name.
                tvToolbar.setText(getResources().getString(R.string.app_name));

                break;

            case R.id.nav_b:
                MediaPlayerCheck();
                FragmentUtils.FragmentB(fragmentManager);
                tvToolbar.setText(getResources().getString(R.string.str_nav_b));
                break;

            case R.id.nav_c:
                MediaPlayerCheck();
                FragmentUtils.FragmentC(fragmentManager);
                tvToolbar.setText(getResources().getString(R.string.str_nav_c));
                break;

            case R.id.nav_about:
                MediaPlayerCheck();
                Intent intent = new Intent(MainActivity.this,AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_policy:
                MediaPlayerCheck();
                Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Configs.PRIVACY_POLICY));
                startActivity(policyIntent);
                break;

            case R.id.nav_ads:
                ShowPromeApp();
                break;

            case R.id.nav_exit:
                finish();
                break;

        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only code 21, the one CheckPermission sends, is handled; the toast depends on the first
        // result alone, so an empty result or a denied first permission shows it, while a denial
        // of only a later permission shows nothing.
        if (requestCode == 21)
        {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, getResources().getString(R.string.request_error), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void CheckPermission(Activity activity){
        String []permissions = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, WRITE_SETTINGS};
        // If any one of the three permissions is missing, all three are requested together.
        if (ActivityCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity,WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {

            AppMet.PermissionCheck(pub_activity, permissions, 21);
        }
    }

    /**
     * Static so fragments and other classes can call it without this activity; it stops only a
     * player that is currently playing and, unlike onPause, leaves the countdown timer running.
     */
    public static void MediaPlayerCheck()
    {
        if (RecylerViewAdapters.mediaPlayer != null)
        {
            if(RecylerViewAdapters.mediaPlayer.isPlaying()){ RecylerViewAdapters.mediaPlayer.stop();
            }
        }
    }


}
