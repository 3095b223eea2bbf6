package com.galtania.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtania.Adapters.RecylerViewAdapters;
import com.galtania.Configs;
import com.galtania.Utils.GetResources;
import com.galtania.Utils.PrefMemory;
import com.galtania.soundboard.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentFavorite extends Fragment {
    /**
     * Index of the last filled slot. Each onCreateView sets it to -1 so that the pre-increment fills
     * slot 0 first.
     */
    private int lastIndex = -1;
    private int[] sound;
    private String[] soundName ;
    public static String[] soundNick;
    static  RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    public static RecylerViewAdapters recylerViewAdapters;
    TextView tvFav;

    public FragmentFavorite() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        lastIndex = -1;
        recyclerView = view.findViewById(R.id.recyclerView);
        // All three arrays use the stored "arraySize". It must be at least the number of favorites
        // found across all categories, or the writes below go past the end.
        soundName = new String[PrefMemory.ReadArraySize(getActivity(),"arraySize")];
        soundNick  = new String[PrefMemory.ReadArraySize(getActivity(),"arraySize")];
        sound = new int[PrefMemory.ReadArraySize(getActivity(),"arraySize")];
        AppCompatActivity app = (AppCompatActivity) getActivity();
        app.getSupportActionBar().setTitle(getResources().getString(R.string.str_Fragment_F));
        // The bounds are the sound counts of categories a, b and c. The loop order
        // sets the list order: all a favorites, then b, then c.
        for (int i = 0; i < Configs.TOTAL_SOUND_A; i++) {
            // A stored value other than -1 marks the sound as a favorite. That value is used as
            // its sound id.
            if (PrefMemory.ReadStringPreferences(getActivity(), FragmentA.TAG_NAME_A + String.valueOf(i)) != -1) {

                sound[++lastIndex] = PrefMemory.ReadStringPreferences(getActivity(), FragmentA.TAG_NAME_A + String.valueOf(i));
                // The name comes from the category array at the original index i. The slot index
                // is lastIndex, because skipped sounds leave no gap.
                soundName[lastIndex] = GetResources.ArrayResourceA(getActivity(), soundName)[i];
                // Keeps the original key per row, for example "a12", so a row can be traced back
                // to its category entry.
                soundNick[lastIndex] = FragmentA.TAG_NAME_A + i;
            }
        }
        for (int i = 0; i < Configs.TOTAL_SOUND_B; i++) {
            if (PrefMemory.ReadStringPreferences(getActivity(), FragmentB.TAG_NAME_B + String.valueOf(i)) != -1) {
                sound[++lastIndex] = PrefMemory.ReadStringPreferences(getActivity(), FragmentB.TAG_NAME_B + String.valueOf(i));
                soundName[lastIndex] = GetResources.ArrayResourceB(getActivity(), soundName)[i];
                soundNick[lastIndex] = FragmentB.TAG_NAME_B + i;
            }
        }
        for (int i = 0; i < Configs.TOTAL_SOUND_C; i++) {
            if (PrefMemory.ReadStringPreferences(getActivity(), FragmentC.TAG_NAME_C + String.valueOf(i)) != -1) {

                sound[++lastIndex] = PrefMemory.ReadStringPreferences(getActivity(), FragmentC.TAG_NAME_C + String.valueOf(i));
                soundName[lastIndex] = GetResources.ArrayResourceC(getActivity(), soundName)[i];
                soundNick[lastIndex] = FragmentC.TAG_NAME_C + i;
            }
        }
        // The tag "f" marks this adapter as the favorites list.
        recylerViewAdapters =  new RecylerViewAdapters(getActivity(), soundName,sound, "f");
        recyclerView.setAdapter(recylerViewAdapters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

}
