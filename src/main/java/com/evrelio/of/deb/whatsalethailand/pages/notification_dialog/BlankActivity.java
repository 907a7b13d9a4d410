/*
 * Shows a message dialog over an otherwise blank screen. On a fresh start it reads the
 * "GCMIntent@Message" string extra from the launching intent and queues the dialog on gHandler
 * instead of showing it inline.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification_dialog;

import android.os.Bundle;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.MessageDialog;

public class BlankActivity extends BaseAppCompatActivity {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_blank;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // A restored instance shows no dialog. A null intent also skips it. A missing extra still
        // opens the dialog, with a null message.
        if (savedInstanceState == null) {
            if (getIntent() == null) return;
            final String message = getIntent().getStringExtra("GCMIntent@Message");
            gHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageDialog messageDialog = new MessageDialog(mActivity, message);
                    messageDialog.show();
                }
            }, 0);
        }
    }

    public void onFinishActivity() {
        BlankActivity.this.finish();
    }
}
