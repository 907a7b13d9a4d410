/*
 * On Android 6.0 and later, asks for two permissions: drawing over other apps, through the system
 * overlay settings screen opened with RxActivityResult, and reading phone state, through the
 * runtime permission dialog. The overlay result comes back through the subscription into
 * onActivityResult, which only logs a denial. The phone-state result arrives in the activity's own
 * onRequestPermissionsResult, which has to pass it on to the static method of that name here.
 * isGranted checks only the overlay permission.
 */
package com.pelleren.libs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import rx_activity_result.RxActivityResult;

public class CallerAdPermission {

    /**
     * This code only routes the Rx result into onActivityResult; 1002 is the code the activity's
     * permission callback receives.
     */
    public static final int REQUEST_CODE_OVERLAY_PERMISSION = 1001;
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1002;

    // Start Request permission
    public static void onStartPermission(Activity activity) {
        if (activity == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The settings screen opens only while overlay drawing is not yet allowed.
            if (!Settings.canDrawOverlays(activity)) {
                // Request overlay permission
                Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));

                RxActivityResult.on(activity)
                        .startIntent(i)
                        .subscribe(result -> {
                            Intent data = result.data();
                            onActivityResult(activity,REQUEST_CODE_OVERLAY_PERMISSION, result.resultCode(), data);
                        });

            }

            // Phone state is checked separately from the overlay, so one call can start both
            // requests.
            int result = activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }

    public static boolean isGranted(Activity activity) {
        boolean granted = true;
        // Below Android 6.0 the overlay permission is granted at install time, so the method
        // reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) granted = Settings.canDrawOverlays(activity);
        return granted;
    }

    
    // Callback OverlayPermission
    public static void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                Log.e(CallerAdPermission.class.getName(), "SYSTEM_ALERT_WINDOW permission not granted...");
            }
        }
    }

    public static void onRequestPermissionsResult(Activity activity,int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first result is checked, which matches the single permission that was
                // requested.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    // Permission Denied
                    Toast.makeText(activity, "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Other request codes are not handled here
                break;
        }
    }
}
