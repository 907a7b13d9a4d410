/*
 * Hosts the intro dashboard screen. On creation it plays a slide-up entry animation, makes the
 * status bar translucent and places a new IntroDashboardFragment in the container view; when
 * paused it sets the reverse animation pair.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.fragment.IntroDashboardFragment;

public class IntroDashboardActivity extends BaseAppCompatActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, IntroDashboardActivity.class);
    }

    @Override
    public int getLayoutResource() {
        mSplash = true;
        return R.layout.activity_intro_dashboard;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.animation_zoom_out);
        // A translucent status bar lets the layout draw behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // replace removes any fragment already in the container, so only this new dashboard
        // fragment sits there after the commit.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, IntroDashboardFragment.newInstance())
                .commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super.onPause so the zoom-in and slide-down pair applies to the transition
        // that pauses this activity, mirroring the pair used on entry.
        overridePendingTransition(R.anim.animation_zoom_in,R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
