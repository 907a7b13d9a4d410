/*
 * Hosts a ReplyFragment in R.id.container and picks its source from the intent extras. The static
 * newInstance packs a Parceler-wrapped ReviewModel and a help flag, then starts the activity. In
 * createLayout, getIntentValue sets the toolbar title from that flag. It then builds the fragment
 * from the first of three extras present: the model, a string under KEY_KEY_BUZZ, or the
 * notification key. If none is present, the container stays empty.
 */
package com.evrelio.of.deb.whatsalethailand.pages.reply.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.pages.reply.fragment.ReplyFragment;

import org.parceler.Parcels;

public class ReplyActivity extends BaseAppCompatActivity {

    public final static String KEY_MODEL = "ReplyModel";
    /**
     * newInstance never writes this key, so only intents built elsewhere supply it.
     */
    public final static String KEY_KEY_BUZZ = "ReplyKeyBuzz";
    public final static String KEY_IS_REQUEST_HELP = "ReplyIsRequestHelp";


    public static void newInstance(Activity activity, ReviewModel mItem, boolean isRequestHelp) {

        Intent intent = new Intent(activity, ReplyActivity.class);
        Bundle bundle = new Bundle();
        // Parcels.wrap makes the ReviewModel Parcelable; getIntentValue reverses this with
        // Parcels.unwrap.
        bundle.putParcelable(KEY_MODEL, Parcels.wrap(mItem));
        bundle.putBoolean(KEY_IS_REQUEST_HELP, isRequestHelp);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        // Set here, before the layout is inflated, so the soft keyboard stays hidden when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_review;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {

        hideLayoutPoint(true);
        setToolbarShowHome();
        getIntentValue();
    }


    /**
     * Without extras nothing runs, leaving both the default title and an empty container.
     */
    private void getIntentValue() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            arguments = new Bundle();


            // getBoolean returns false when the key is missing, so launches without the flag get
            // the review title.
            if (bundle.getBoolean(KEY_IS_REQUEST_HELP)) {
                setToolbarTitle(getString(R.string.menu_drawer_help),true);
            } else {
                setToolbarTitle(getString(R.string.txt_title_review),true);
            }

            // The checks go in priority order: a model wins over either key string, and
            // KEY_KEY_BUZZ wins over the notification key.
            if (bundle.getParcelable(KEY_MODEL) != null) {
                ReviewModel itemModel = Parcels.unwrap(bundle.getParcelable(KEY_MODEL));
                getSupportFragmentManager().beginTransaction().replace(R.id.container, ReplyFragment.newInstance(itemModel)).commit();

            } else if (bundle.getString(KEY_KEY_BUZZ) != null) {

                String keyBuzzModel = bundle.getString(KEY_KEY_BUZZ);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, ReplyFragment.newInstance(keyBuzzModel)).commit();

            } else if (bundle.getString("GCMIntent@BuzzKey") != null) {

                // Opened from a push notification
                String keyBuzzModel = bundle.getString("GCMIntent@BuzzKey");
                getSupportFragmentManager().beginTransaction().replace(R.id.container, ReplyFragment.newInstance(keyBuzzModel)).commit();

            }



        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
