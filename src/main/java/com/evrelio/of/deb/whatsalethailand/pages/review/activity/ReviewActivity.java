/*
 * Hosts the review screen and chooses its first fragment from the launch intent. When the extras
 * carry a buzz key, a reply fragment for that key is added to the back stack, with a help or
 * review title depending on the key's prefix. Otherwise a review fragment is built from the review
 * id extra and placed in the container. After recreation, the restored fragments are left alone
 * and only the toolbar and id are set again. Back finishes the activity when no id is held, pops
 * the back stack when it has entries, and otherwise posts a back-pressed event on the bus.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventBackPressed;
import com.evrelio.of.deb.whatsalethailand.pages.reply.fragment.ReplyFragment;
import com.evrelio.of.deb.whatsalethailand.pages.review.fragment.ReviewFragment;

public class ReviewActivity extends BaseAppCompatActivity
{
    /**
     * Both prefixes are checked with startsWith, since a key starting with "cf-" does not start
     * with "f-". A match marks a help request; ReviewAdapter uses the same two constants to keep
     * such items from opening the review dialog.
     */
    public static final String KEY_CHECK_REQUEST_HELP = "cf-";
    public static final String KEY_CHECK_REQUEST_HELP_F = "f-";
    /**
     * Serves as both the intent extra and the ReviewFragment argument key for the review id.
     */
    public static final String KEY_REVIEW_DATA = "ReviewActivity::Data";
    /**
     * Stays null when the activity was opened with a buzz key, and onBackPressed then finishes at
     * once.
     */
    private String id;

    @Override
    public int getLayoutResource() {
        // Applied before the layout id is returned, so the keyboard stays hidden when the screen
        // first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_review;
    }
    @Override
    public void createLayout(Bundle savedInstanceState)
    {
        // Fragments are created only on a fresh start; after recreation the fragment manager
        // restores them itself, and adding them again would stack duplicates.
        if (savedInstanceState == null)
        {
            setToolbarTitle(getString(R.string.txt_title_review));
            hideLayoutPoint(true);
            if (getIntent().getExtras() != null)
            {
                String buzzeKey = getIntent().getExtras().getString("GCMIntent@BuzzKey");
                if (buzzeKey != null)
                {

                    if(buzzeKey.startsWith(KEY_CHECK_REQUEST_HELP) || buzzeKey.startsWith(KEY_CHECK_REQUEST_HELP_F)){
                      setToolbarTitle(getString(R.string.menu_drawer_help), true);
                    }else{
                      setToolbarTitle(getString(R.string.review_title), true);
                    }
                    // id is left null on this path, so a back press closes the activity rather
                    // than popping this fragment.
                    nextAdd(ReplyFragment.newInstance(buzzeKey));
                }
                else
                {
                    setToolbarTitle(getString(R.string.review_title), true);
                    id = getIntent().getStringExtra(KEY_REVIEW_DATA);
                    initFragment();
                }
            }
            else
            {
                setToolbarTitle(getString(R.string.review_title), true);
                id = getIntent().getStringExtra(KEY_REVIEW_DATA);
                initFragment();
            }
            setToolbarShowHome();
        }
        else
        {
            // After recreation the restored fragments stay; the toolbar is set up again.
            hideLayoutPoint(true);
            // Reads the same buzz key as a fresh start, so the title matches the fragment that was
            // restored.
            String buzzeKey = getIntent().getExtras() == null ? null : getIntent().getExtras().getString("GCMIntent@BuzzKey");
            boolean help = buzzeKey != null && (buzzeKey.startsWith(KEY_CHECK_REQUEST_HELP) || buzzeKey.startsWith(KEY_CHECK_REQUEST_HELP_F));
            setToolbarTitle(getString(help ? R.string.menu_drawer_help : R.string.review_title), true);
            setToolbarShowHome();
            if (buzzeKey == null)
                id = getIntent().getStringExtra(KEY_REVIEW_DATA);
        }
    }

    /**
     * arguments and fragment are not declared here but inherited; fragment is the one nextAdd
     * later hides.
     */
    private void initFragment() {
        arguments = new Bundle();
        arguments.putString(KEY_REVIEW_DATA, id);
        fragment = new ReviewFragment();
        fragment.setArguments(arguments);
        // Uses replace with no back stack entry, so back never returns to an empty container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

    }

    @Override
    public void onBackPressed() {
        // A null id means the reply-fragment path, so back closes the activity without touching
        // the back stack.
        if (id == null) {

            finish();

        }
        else
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {

            getSupportFragmentManager().popBackStack();

        } else {

             // With nothing left to pop, the activity does not finish; the back press is left to
             // whatever subscriber handles EventBackPressed.
             BusProvider.getInstance().post(new EventBackPressed(true));
        }
    }

    /**
     * Adds the fragment on top instead of replacing, hides the one from initFragment when present,
     * and records the transaction so popBackStack removes the added fragment and shows the hidden
     * one again.
     */
    public void nextAdd(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        if (this.fragment != null) {
            fragmentTransaction.hide(this.fragment);
        }
        fragmentTransaction.addToBackStack(null).commit();
    }

}
