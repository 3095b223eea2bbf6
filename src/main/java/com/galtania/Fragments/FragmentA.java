/*
 * Builds the list screen for category a. It sets the action bar title, resolves the raw sound
 * resources a0 up to a(Configs.TOTAL_SOUND_A − 1), and hands them with the category's names to a
 * RecylerViewAdapters shown in a vertical list. The RecyclerView and adapter are kept in static
 * fields, so each new view replaces the previous ones.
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

public class FragmentA extends Fragment {
    static RecyclerView recyclerView;
    public static String TAG_NAME_A = "a";
    public static RecylerViewAdapters recylerViewAdapters;
    String[] soundName;
    String[] soundDuration;
    LinearLayoutManager linearLayoutManager;
    int[] sound = new int[Configs.TOTAL_SOUND_A];

    public FragmentA() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        AppCompatActivity app = (AppCompatActivity) getActivity();
        app.getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_A));
        for (int i = 0; i < Configs.TOTAL_SOUND_A; i++) {
            String tagName = TAG_NAME_A + String.valueOf(i);
            // Resource names are the tag plus the index; for example, i = 3 looks up raw/a3, and
            // getIdentifier yields 0 when no such file exists.
            sound[i] = getResources().getIdentifier(tagName, "raw", getActivity().getPackageName());
        }
        recylerViewAdapters = new RecylerViewAdapters(getActivity(), GetResources.ArrayResourceA(getActivity(), soundName), sound, TAG_NAME_A);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This manager replaces the one set just above, so the vertical manager is the one in
        // effect.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recylerViewAdapters);

        return view;
    }

}
