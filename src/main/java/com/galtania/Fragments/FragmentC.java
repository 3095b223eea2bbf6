/*
 * Builds the category C screen on each onCreateView. It inflates the shared main_fragment layout
 * and sets the action bar title. It then resolves the raw ids by name and hands ids, names and tag
 * to a new RecylerViewAdapters on a vertical list.
 */
package com.galtania.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtania.Adapters.RecylerViewAdapters;
import com.galtania.Configs;
import com.galtania.Utils.GetResources;
import com.galtania.soundboard.R;

/**
 * Lists the 5 raw sounds named "c0" to "c4". The tag "c" also prefixes the favorite keys read by
 * FragmentFavorite.
 */
public class FragmentC extends Fragment {
    public static String TAG_NAME_C = "c";
    private int[] sound = new int[Configs.TOTAL_SOUND_C];

    public FragmentC() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The host must be an AppCompatActivity with a support action bar set, as the cast and the
        // title call assume.
        AppCompatActivity app = (AppCompatActivity) getActivity();
        app.getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_C));

        for (int i = 0; i < Configs.TOTAL_SOUND_C; i++) {
            // Builds "c0", "c1" and so on; getIdentifier gives 0 for a name with no raw file.
            sound[i] = getResources().getIdentifier(TAG_NAME_C + i, "raw", getActivity().getPackageName());
        }
        // ArrayResourceC ignores the null; the row count comes from the names in sounds_c.
        RecylerViewAdapters recylerViewAdapters = new RecylerViewAdapters(getActivity(), GetResources.ArrayResourceC(getActivity(), null), sound, TAG_NAME_C);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recylerViewAdapters);
        return view;
    }
}
