/*
 * Builds the list once, in onCreateDialog, from MainActivity.firebaseDataModel, so it shows the
 * apps loaded by then. The labels and the tap handler use the same list, so an item's index is
 * also the app's index.
 */
package com.galtania.PromeApp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galtania.Activitys.MainActivity;
import com.galtania.Configs;
import com.galtania.Models.FirebaseMVC;
import com.galtania.soundboard.R;

import java.util.List;

/**
 * Lists the promoted apps by name and rate; a tap opens the app's download link.
 */
public class PromeAppDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<FirebaseMVC> apps = MainActivity.firebaseDataModel.getFirebaseMVCArrayList();
        String[] items = new String[apps.size()];
        for (int i = 0; i < items.length; i++) {
            // Each label is the name followed by the rate, for example "Piano (4)".
            items[i] = apps.get(i).appName + " (" + apps.get(i).rate + ")";
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.str_nav_ads)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Configs.TRACK_URL is appended to the stored download link as it is, with
                        // no separator added.
                        Uri uri = Uri.parse(apps.get(which).download + Configs.TRACK_URL);
                        // ACTION_VIEW with that URI lets the system choose the app that opens it.
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                })
                .create();
    }
}
