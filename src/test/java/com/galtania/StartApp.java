/*
 * Builds MainActivity with setup() and runs every task queued on the main looper. It then prints
 * the toolbar text beside the action bar title, followed by each row's sound name, one per line.
 * Nothing is asserted, so the test fails only if startup throws.
 */
package com.galtania;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtania.Activitys.MainActivity;
import com.galtania.soundboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as Android does, with Robolectric as the host, and prints the main screen. The
 * screen is tall enough to lay out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class StartApp {

    @Test
    public void start() {
        // Without a MediaInfo for each source, ShadowMediaPlayer cannot load the raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView tvToolbar = activity.findViewById(R.id.tvToolbar);
        System.out.println(tvToolbar.getText() + " - " + activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildCount counts only the rows laid out, which is why the screen is made so tall.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tvSoundName)).getText());
        }
    }
}
