/*
 * Hosts one MarketPlaceListFragment for a single store. The window resizes for the keyboard and
 * starts with it hidden. Setup waits until the current main-thread message has finished, then
 * reads the launch intent's extras, sets the toolbar and passes the agency id into the fragment's
 * arguments. Authorization data is refreshed on every resume.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment.MarketPlaceListFragment;
import com.evrelio.of.deb.whatsalethailand.util.OnResumeVersion;

public class MarketPlaceActivity extends BaseAppCompatActivity {

    public static final String SCREEN = "Marketplace";

    public static final String KEY_CATE = "MarketPlace@Category";
    public static final String KEY_POSITION = "MarketPlace@Position";
    public static final String KEY_AGENCYID = "MarketPlace@AgencyId";
    public static final String KEY_IS_DASHBOARD = "MarketPlace@idDashboard";

    private boolean isDashboard = false;

    @Override
    public int getLayoutResource() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_market_place;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {

        // Posting moves the toolbar and fragment setup to the next turn of the main looper, so it
        // runs after createLayout has returned rather than during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                isDashboard = getIntent().getBooleanExtra(KEY_IS_DASHBOARD, false);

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
        // getExtras() must be non-null, so the launching intent has to carry at least one extra. A
        // missing "store_name" gives an empty title, and a missing agency id is passed on as 0.
        setToolbarTitle(getIntent().getExtras().getString("store_name", ""), true);
        arguments = new Bundle();
        arguments.putLong(KEY_AGENCYID, getIntent().getExtras().getLong(KEY_AGENCYID, 0));
        arguments.putBoolean("show_view_all", false);
        fragment = new MarketPlaceListFragment();
        fragment.setArguments(arguments);
        // replace removes any fragment already in the container, so repeated calls still leave
        // only one list.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_market_place_list, fragment).commit();

    }

}
