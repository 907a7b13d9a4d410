/*
 * Opens a chooser for the given intent through RxActivityResult and logs whether the chosen screen
 * came back with RESULT_OK.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;
import android.content.Intent;

import com.pelleren.libs.utils.Logg;

import rx_activity_result.RxActivityResult;

public class HowToRxActivityResult {

    private void howTo(Activity activity, Intent intentToAccount) {
        // The subscriber runs when the launched screen returns, and any result code other than
        // RESULT_OK, including backing out, takes the "Cancel" branch.
        RxActivityResult.on(activity)
                .startIntent(Intent.createChooser(intentToAccount, "Send Twitter..."))
                .subscribe(result -> {
                    result.data();
                    if (result.resultCode() == Activity.RESULT_OK) {
                        Logg.i("Success");
                    } else {
                        Logg.i("Cancel");
                    }
                });
    }
}
