/*
 * Binds each sound's name, favourite toggle and progress bar to a row. The category fragments and
 * the favourites list build it from names and raw ids in matching order, plus a tag. A row tap
 * goes to play, which replaces the static player and timer. The toggle writes through PrefMemory
 * and keeps the "arraySize" count in step. In the favourites list, an unmark replaces the whole
 * fragment, so the row leaves only after that rebuild.
 */
package com.galtania.Adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtania.Activitys.MainActivity;
import com.galtania.Fragments.FragmentFavorite;
import com.galtania.Fragments.FragmentUtils;
import com.galtania.Utils.PrefForReplay;
import com.galtania.Utils.PrefMemory;
import com.galtania.soundboard.R;

/**
 * One row per sound: a tap plays it, the toggle marks it as a favourite. The player and its
 * progress timer are shared by all lists, so a new sound stops the one before.
 */
public class RecylerViewAdapters extends RecyclerView.Adapter<RecylerViewAdapters.ViewHolder> {
    /**
     * Null until the first tap. play always sets mCountDownTimer right after this, so whenever
     * this is non-null the timer is too, and the cancel in play relies on that.
     */
    public static MediaPlayer mediaPlayer;
    public static CountDownTimer mCountDownTimer;
    private Context context;
    /**
     * Indexed together with sound by row position. getItemCount counts names, so sound must hold
     * at least as many ids as there are names.
     */
    private String[] soundName;
    private int[] sound;
    /**
     * The category tag ("a", "b", "c"), or "f" for the favourites list.
     */
    private String tag;

    public RecylerViewAdapters(Context context, String[] soundName, int[] sound, String tag) {
        this.context = context;
        this.soundName = soundName;
        this.sound = sound;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Colours repeat down the list: with five colours, row 7 gets color[2].
        holder.itemView.setBackgroundColor(MainActivity.color[position % MainActivity.color.length]);
        holder.tvSoundName.setText(soundName[position]);
        // Favourites are stored under the original key, for example "a12".
        final String key = tag.equals("f") ? FragmentFavorite.soundNick[position] : tag + position;
        // Clearing the listener first stops setChecked from firing a recycled row's old listener,
        // which would write the earlier row's key with this row's state.
        holder.btnFav.setOnCheckedChangeListener(null);
        holder.btnFav.setChecked(PrefMemory.ReadStringPreferences(context, key) != -1);
        holder.btnFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reading the stored state again means the count moves only on a real change.
                // Checking "b4" while "arraySize" is 3 stores the id and writes 4; a repeated
                // event with the same state writes nothing.
                int size = PrefMemory.ReadArraySize(context, "arraySize");
                boolean marked = PrefMemory.ReadStringPreferences(context, key) != -1;
                if (isChecked && !marked) {
                    PrefMemory.WritePreferences(context, key, sound[position]);
                    PrefMemory.WritePreferences(context, "arraySize", size + 1);
                } else if (!isChecked && marked) {
                    // Writes -1 instead of removing the key; an absent key also reads -1, so both
                    // count as unmarked.
                    PrefMemory.WritePreferences(context, key, -1);
                    PrefMemory.WritePreferences(context, "arraySize", size - 1);
                    if (tag.equals("f")) {
                        // Only the favourites list rebuilds itself; in a category list the row
                        // stays and only the toggle changes.
                        FragmentUtils.FragmentFavorite(MainActivity.fragmentManager);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(holder, position);
            }
        });
    }

    private void play(final ViewHolder holder, int position) {
        // Stop and release the previous player before making the next one, and cancel its timer so
        // it stops moving the previous row's bar.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mCountDownTimer.cancel();
        }
        mediaPlayer = MediaPlayer.create(context, sound[position]);
        // Read at every play, so flipping the replay switch takes effect from the next tap, not on
        // the sound already playing.
        mediaPlayer.setLooping(PrefForReplay.GetPref(context));
        mediaPlayer.start();
        final int duration = mediaPlayer.getDuration();
        holder.progressBar.setMax(duration);
        // Counts down one play-through in 100 ms ticks. Progress is elapsed time: for example 1800
        // of 3000 ms when 1200 remain.
        mCountDownTimer = new CountDownTimer(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.progressBar.setProgress((int) (duration - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                holder.progressBar.setProgress(0);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public int getItemCount() {
        return soundName.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSoundName;
        ToggleButton btnFav;
        ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            tvSoundName = itemView.findViewById(R.id.tvSoundName);
            btnFav = itemView.findViewById(R.id.btnFav);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
