/*
 * Builds the list screen for category b. It sets the action bar title, resolves the raw resources
 * b0 up to b(Configs.TOTAL_SOUND_B − 1), and shows them with the b names through a
 * RecylerViewAdapters in a vertical list. The RecyclerView and adapter are static, so each
 * onCreateView replaces the previous instances.
 */
package com.galtania.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtania.Adapters.RecylerViewAdapters;
import com.galtania.Configs;
import com.galtania.Utils.GetResources;
import com.galtania.soundboard.R;

public class FragmentB extends Fragment {
    static RecyclerView recyclerView;
    public static RecylerViewAdapters recylerViewAdapters;
    /**
     * FragmentFavorite also reads this prefix to rebuild the same b-prefixed keys when it collects
     * favorites.
     */
    public static String TAG_NAME_B = "b";
    private String[] soundName;
    /**
     * The size must match the loop bound below.
     */
    private int[] sound = new int[Configs.TOTAL_SOUND_B];
    LinearLayoutManager linearLayoutManager;
    private ListView listView;

    public FragmentB() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        AppCompatActivity app = (AppCompatActivity) getActivity();
        app.getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_B));

        for (int i = 0; i < Configs.TOTAL_SOUND_B; i++) {
            String tagName = TAG_NAME_B + String.valueOf(i);
            // For example, i = 0 gives raw/b0; getIdentifier returns 0 when no such resource
            // exists, and that 0 is stored as is.
            sound[i] = getResources().getIdentifier(tagName, "raw", getActivity().getPackageName());
        }
        recylerViewAdapters = new RecylerViewAdapters(getActivity(), GetResources.ArrayResourceB(getActivity(), soundName), sound, TAG_NAME_B);
        recyclerView.setAdapter(recylerViewAdapters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The second manager replaces the one attached just above, leaving the vertical one in
        // effect for the adapter set earlier.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }
}
