/*
 * Builds the search screen: it sets the keyboard mode, shows the search bar and places a
 * SearchFragment in the container, and that fragment then attaches its own listeners to this
 * activity's editSearch. The toolbar and fragment setup runs in a Runnable posted from
 * createLayout, so it runs only after the current message on the main thread has finished.
 */
package com.evrelio.of.deb.whatsalethailand.pages.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;
import com.evrelio.of.deb.whatsalethailand.pages.search.fragment.SearchFragment;
import com.evrelio.of.deb.whatsalethailand.util.OnResumeVersion;

public class SearchActivity extends BaseAppCompatActivity {

    @BindView(R.id.content_search_bar) LinearLayout contentSearchBar;
    @BindView(R.id.btn_search) public ImageView btnSearch;
    @BindView(R.id.text_view_cancel) TextView textViewCancel;
    /**
     * Public so that SearchFragment can reach it by casting its host activity to SearchActivity
     * and attach the search and clear listeners.
     */
    @BindView(R.id.editSearch) public CustomEditText editSearch;

    public static Intent createIntent(final Activity activity) {
        return new Intent(activity, SearchActivity.class);
    }

    @Override
    public int getLayoutResource() {
        // The soft-input flags are set whenever the layout resource is requested. ADJUST_RESIZE
        // shrinks the window while the keyboard is open, and ALWAYS_HIDDEN keeps the keyboard
        // closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_search;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setToolbarShowHome();
                hideLayoutPoint(true);
                initFragment();
                setBtnNotification(false);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        OnResumeVersion.onAuthData(mActivity);
    }

    private void initFragment() {
        setToolbarTitle("S E A R C H", true);
        // Search mode hides the cancel text and shows the bar that holds editSearch.
        textViewCancel.setVisibility(View.GONE);
        contentSearchBar.setVisibility(View.VISIBLE);

        arguments = new Bundle();
        fragment = new SearchFragment();
        // replace removes any fragment already in the container. The new SearchFragment is given
        // no arguments here.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
