/*
 * Passes straight to ActivityCompat.requestPermissions, without first checking which permissions
 * are already granted.
 */
package com.galtania.Utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class AppMet {

    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult
     * with the same request code.
     */
    public static void PermissionCheck(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
