/*
 * Robolectric tests that run MainActivity and AboutActivity on the main looper. They check
 * playback, categories, favourites, drawer actions, back handling, promoted apps, ad error texts
 * and permissions. Most tests call start(), which builds MainActivity through setup() and idles
 * the looper. The helpers then drive the drawer and rows, idling again so fragment commits and
 * posted callbacks have run before each assertion. Tests with promoted apps first write a JSON
 * file and name it in a system property, which clearDatabaseFile removes after each test.
 */
package com.galtania;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtania.Activitys.AboutActivity;
import com.galtania.Activitys.MainActivity;
import com.galtania.Adapters.RecylerViewAdapters;
import com.galtania.AdmobAds.AdmobInterstitial;
import com.galtania.Utils.PrefMemory;
import com.galtania.soundboard.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SoundboardTest {
    /**
     * The share and rate links are expected to be this prefix followed by the app's package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * start() is expected to request exactly these, in this order, since assertArrayEquals
     * compares positions.
     */
    private static final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, WRITE_SETTINGS};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        // Gives every data source a default MediaInfo, which ShadowMediaPlayer needs before
        // MediaPlayer.create can load a raw sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() takes the activity through create, start and resume, so the first screen and the
        // banner are in place once the looper is idled.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs the tasks due within the next 500 ms of the looper's clock and advances it. That is
        // enough for fragment commits and for the callbacks InterstitialAd posts without delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void drawer(int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Invokes the menu item as a tap would, through the NavigationView's item listener.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // Gives null for a row that isn't laid out, so these helpers only reach rows on screen,
        // the first few here.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.tvSoundName)).getText().toString();
    }

    private void favourite(int position) {
        // performClick flips the toggle, and its listener writes the key and the "arraySize" count
        // to PrefMemory.
        row(position).findViewById(R.id.btnFav).performClick();
        idle();
    }

    private String toolbarText() {
        return ((TextView) activity.findViewById(R.id.tvToolbar)).getText().toString();
    }

    @After
    public void clearDatabaseFile() {
        // Runs after every test, so a database file named by one test never reaches the next.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void startShowsCategoryAAndTheBanner() {
        start();
        // Category A is expected to start with 34 rows. Names count from 1 while raw files count
        // from 0: row 0 is "Sound A 1" and plays R.raw.a0.
        assertEquals(34, list().getAdapter().getItemCount());
        assertEquals("Sound A 1", name(0));
        // SmartBannerAds added the AdView as the banner layout's first child.
        assertTrue(((RelativeLayout) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void tapPlaysTheRowsSoundStopsThePreviousAndLoopsWithReplay() {
        start();
        row(0).performClick();
        MediaPlayer first = RecylerViewAdapters.mediaPlayer;
        assertEquals(R.raw.a0, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());
        // Replay is off by default, because PrefForReplay.GetPref gives false.
        assertFalse(first.isLooping());

        // The switch is expected to turn replay on before the next tap.
        activity.findViewById(R.id.switch1).performClick();
        row(1).performClick();
        // END is the state after release, which play calls on the old player before creating the
        // next one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.a1, shadowOf(RecylerViewAdapters.mediaPlayer).getSourceResId());
        assertTrue(RecylerViewAdapters.mediaPlayer.isPlaying());
        // Looping now, because play reads the replay setting at every tap.
        assertTrue(RecylerViewAdapters.mediaPlayer.isLooping());
    }

    @Test
    public void drawerItemAndPauseStopPlayback() {
        start();
        row(0).performClick();
        // Choosing any drawer item, even the category already shown, is expected to stop the
        // sound.
        drawer(R.id.nav_a);
        assertFalse(RecylerViewAdapters.mediaPlayer.isPlaying());

        row(1).performClick();
        controller.pause();
        // Pausing the activity is expected to stop the player and also cancel its progress timer.
        assertFalse(RecylerViewAdapters.mediaPlayer.isPlaying());
        assertTrue(shadowOf(RecylerViewAdapters.mCountDownTimer).isCancelled());
    }

    @Test
    public void drawerShowsCategoriesBAndC() {
        start();
        drawer(R.id.nav_b);
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("Sound B 1", name(0));
        // The toolbar text is expected to follow the chosen category.
        assertEquals(activity.getString(R.string.str_nav_b), toolbarText());
        drawer(R.id.nav_c);
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals("Sound C 1", name(0));
        assertEquals(activity.getString(R.string.str_nav_c), toolbarText());
    }

    @Test
    public void favouritesListMarkedSoundsAndUnmarkingThereRemovesTheRow() {
        start();
        // Trace: row 2 of A writes key "a2" and count 1, then row 1 of B writes "b1" and count 2.
        // The favourites list shows them with A first, as "Sound A 3" and "Sound B 2".
        favourite(2);
        drawer(R.id.nav_b);
        favourite(1);
        drawer(R.id.nav_fav);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Sound A 3", name(0));
        assertEquals("Sound B 2", name(1));

        // Unmarking row 0 in the favourites list writes -1 under "a2", drops the count to 1 and
        // rebuilds the fragment, so one row is left.
        favourite(0);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Sound B 2", name(0));
        assertEquals(1, PrefMemory.ReadArraySize(activity, "arraySize"));

        // The same fragment makes its view again, as when it comes back from a back stack.
        Fragment favourites = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        activity.getSupportFragmentManager().beginTransaction().detach(favourites).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(favourites).commitNow();
        idle();
        // The view made again after detach and attach must still leave out the unmarked sound.
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Sound B 2", name(0));
    }

    @Test
    public void drawerSharesRatesOpensPolicyAndAboutAndExits() {
        start();
        drawer(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser; the intent inside it carries the store link as
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE + "com.galtania.soundboard", share.getStringExtra(Intent.EXTRA_TEXT));
        drawer(R.id.nav_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE + "com.galtania.soundboard", rate.getDataString());
        drawer(R.id.nav_policy);
        // Each getNextStartedActivity call takes the oldest started intent not read yet, so the
        // checks follow the order of the drawer taps.
        assertEquals(Configs.PRIVACY_POLICY, shadowOf(activity).getNextStartedActivity().getDataString());
        drawer(R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer(R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        start();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without the slide, so it is open at once.
        drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        idle();
        // The host draws no frames: this is the frame that ends the closing slide.
        drawerLayout.computeScroll();
        idle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        // The back press only closed the drawer: no promoted-apps dialog appeared, and the
        // activity stays open.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    private void writeDatabase() throws Exception {
        File file = folder.newFile("database.json");
        // The template fields are, in order, the entry key, appName, the end of the download link
        // and package.
        String app = "\"%s\": {\"appName\": \"%s\", \"iconLink\": \"\", \"download\": \"https://apps.example/%s\", \"rate\": \"4\", \"package\": \"%s\"}";
        Files.write(file.toPath(), ("{\"SoundboardProme\": {"
                + String.format(app, "x", "Drums", "drums", "com.example.drums") + ", "
                + String.format(app, "y", "Self", "self", "com.galtania.soundboard") + ", "
                + String.format(app, "z", "Piano", "piano", "com.example.piano") + "}}").getBytes());
        System.setProperty("firebase.database.file", file.getPath());
    }

    @Test
    public void promotedAppsLeaveThisAppOutAndATapOpensTheLink() throws Exception {
        writeDatabase();
        start();
        // Three entries, one of them this app's, leave two.
        assertEquals(2, MainActivity.firebaseDataModel.getFirebaseMVCArrayList().size());
        drawer(R.id.nav_ads);
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, apps.getCount());
        // Order is kept: Drums, then Piano at index 1, once Self is left out.
        assertTrue(apps.getItemAtPosition(1).toString().startsWith("Piano"));
        shadowOf(apps).performItemClick(1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The opened link is the download link with Configs.TRACK_URL appended, as PromeAppDialog
        // builds it.
        assertEquals("https://apps.example/piano" + Configs.TRACK_URL, open.getDataString());
    }

    @Test
    public void firstBackShowsPromotedAppsAndTheNextFinishes() throws Exception {
        writeDatabase();
        start();
        activity.onBackPressed();
        idle();
        // The first back press shows the promoted apps and keeps the activity; the second press
        // finishes it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutDatabaseNothingIsListedAndBackFinishes() {
        // A path to a file that is never created.
        System.setProperty("firebase.database.file", new File(folder.getRoot(), "missing.json").getPath());
        start();
        assertTrue(MainActivity.firebaseDataModel.getFirebaseMVCArrayList().isEmpty());
        activity.onBackPressed();
        idle();
        // With an empty list, the first back press shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyThirdBackOnAboutShowsThePreloadedInterstitial() {
        start();
        for (int press = 0; press < 2; press++) {
            // A new AboutActivity is built each time, so the press count must outlast each
            // instance.
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            about.onBackPressed();
            assertTrue(about.isFinishing());
            // The first two presses finish the screen at once and show no toast.
            assertNull(ShadowToast.getLatestToast());
        }
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.onBackPressed();
        assertEquals("Now Ad Showing!", ShadowToast.getTextOfLatestToast());
        // While the ad shows, the screen waits; it finishes once InterstitialAd's posted
        // onAdClosed runs during idle.
        assertFalse(about.isFinishing());
        idle();
        assertTrue(about.isFinishing());
    }

    @Test
    public void admobErrorCodeNamesEachLoadError() {
        // 0 to 3 are AdRequest's four error codes; 4 is none of them and must still name its
        // number.
        for (int code = 0; code < 4; code++) {
            assertTrue(AdmobInterstitial.AdmobErrorCode(code).contains("Hata Kodu: " + code));
        }
        assertTrue(AdmobInterstitial.AdmobErrorCode(4).contains("Hata Kodu: 4"));
    }

    @Test
    public void startAsksForPermissionsAndARefusalShowsTheToast() {
        start();
        // 21 is the request code the activity is expected to use.
        assertEquals(21, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(21, PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        // One refusal among the three is enough for the request_error toast.
        activity.onRequestPermissionsResult(21, PERMISSIONS, new int[] {PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
    }
}
