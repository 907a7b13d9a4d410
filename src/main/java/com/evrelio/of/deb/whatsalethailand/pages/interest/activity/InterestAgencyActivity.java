/*
 * Hosts a single interest agency fragment built from the intent's category, top, name, analytics
 * name and favourite flag, with slide-and-zoom transitions on entry and on pause. On a fresh start
 * it also shows a follow hint dialog half a second later, but only if the stored alert flag is not
 * yet set.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.activity;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.pages.interest.fragment.InterestAgencyFragment;

public class InterestAgencyActivity extends BaseAppCompatActivity {

    String category = "";
    String top = "";
    String name = "";
    String nameGA = "";
    boolean isFavorite =false;

    @Override
    public void createLayout(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.animation_zoom_out);
        setToolbarShowHome();
        hideLayoutPoint(true);

        // The string extras are passed to the fragment as read, and name also becomes the toolbar
        // title.
        category = getIntent().getStringExtra("category");
        top = getIntent().getStringExtra("top");
        isFavorite =getIntent().getBooleanExtra("isFavorite",false);
        name = getIntent().getStringExtra("name");
        nameGA = getIntent().getStringExtra("nameGA");
        setToolbarTitle(name,R.drawable.ic_close2);
        // This runs only on first creation, so after a state restore neither the fragment nor the
        // hint dialog is created again.
        if (savedInstanceState == null) {
            initFragment();

            if (!UserLogin.GetIsAlertFollow(mActivity))
                gHandler.postDelayed(() -> {

                    // The flag is stored before the dialog is shown, and both dialog callbacks are
                    // empty, so closing the dialog has no further effect.
                    UserLogin.SetIsAlertFollow(mActivity, true);

                    DialogUtils.getAlertBlurMessageDialog(mActivity, "", getString(R.string.txt_close), "", getString(R.string.follow_detail), "", new CallbackDialog() {
                        @Override
                        public void onAccept(String data) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, Gravity.TOP);
                }, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, not only when finishing, so the exit animation is applied each
        // time the activity leaves the foreground.
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.slide_out_down);
    }

    private void initFragment() {
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, InterestAgencyFragment.newInstance(category, top,name,nameGA,isFavorite)).commit();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_folllowing;
    }
}
