/*
 * Shows a tabbed ViewPager of MarketPlaceListFragment pages for the category passed in the
 * arguments, and passes search keywords from the host MainActivity's search box to the visible
 * page. initWidget builds the adapter, links the SmartTabLayout, and for the privilege category
 * moves to the second tab. It then starts the current page's UI after 500 ms. Each page change
 * starts the newly selected page, sends an analytics event for the first two tabs, and one second
 * later clears the search box and reruns an empty search. onResume refreshes the notification,
 * basket count and point label on the host after 1.5 s, so mActivity must be a MainActivity.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackPoints;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment.MarketPlaceDetailFragment;
import com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter.MarketPlaceListPagerAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MarketPlacePagerFragment extends BaseFragment {
    public static final String KEY_DATA_MARKET_PLACE_LIST = "ItemMarketPlace";
    public static final String KEY_DATA_MARKET_TYPE_ADS_INS = "ItemMarketPlace::Ads::Ins";

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.viewpagertabMain)
    SmartTabLayout viewpagertabMain;
    MarketPlaceListPagerAdapter adapter;
    /**
     * Starts as an empty string so the equals call in initWidget never sees null when no argument
     * is given.
     */
    String catId = "";

    protected int getLayoutResource() {
        // Besides returning the layout, this changes the soft input mode of the whole host window:
        // the keyboard stays hidden and the window resizes for it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_market_place_pager;
    }

    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When there are no arguments, or the key is absent, catId stays "".
        if (getArguments() != null) {
            catId = getArguments().getString("MarketPlace@Category", "");
        }
        initWidget();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initWidget() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        adapter = new MarketPlaceListPagerAdapter(mActivity, getChildFragmentManager(), catId);
        pager.setAdapter(adapter);
        viewpagertabMain.setViewPager(pager);
        ((MainActivity) mActivity).editSearch.setText("");
        // For the privilege category the pager opens on index 1, with a smooth scroll, instead of
        // index 0.
        if (catId.equals(AppSetting.CAT_PRIVILEGE)) {
            pager.setCurrentItem(1, true);
        }
        // The 500 ms delay lets the adapter create its pages first. The null check returns if the
        // bindings were already cleared, which sets pager to null, before the delay ran out.
        gHandler.postDelayed(() -> {
            if (pager == null) {
                return;
            }
            ((MarketPlaceListFragment) adapter.instantiateItem(pager, pager.getCurrentItem())).onStartUI();
        }, 500);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((MarketPlaceListFragment) adapter.instantiateItem(pager, position)).onStartUI();

                // Only positions 0 and 1 send an analytics event; other positions only start their
                // UI.
                switch (position) {
                    case 0:
                        AnalyticsUtils.sendAnalyticsEvent("Hot Pro", "Click Hot Pro");
                        break;
                    case 1:
                        AnalyticsUtils.sendAnalyticsEvent("Privilege", "Click Privilege");
                        break;
                }
                // One second after a tab change the host's search text is cleared, and
                // onSearch("") resets the keyword of the page that is current at that moment and
                // reloads it.
                gHandler.postDelayed(() -> {
                    ((MainActivity) mActivity).editSearch.setText("");
                    onSearch("");
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * instantiateItem returns the page fragment for the current index, creating it if needed. The
     * keyword is written into it before onRefreshData so the reload uses it.
     */
    public void onSearch(String mKeyword) {
        MarketPlaceListFragment fragment = (MarketPlaceListFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
        fragment.mKeyword = mKeyword;
        fragment.onRefreshData();
    }

    public void onSearchCancel() {

        // The loop bound is the number of page views currently attached to the pager. Each index
        // from 0 up to that count is used as an adapter position, and that page's keyword is
        // cleared and it is reloaded.
        int iCount = pager.getChildCount();
        for (int i = 0; i < iCount; i++) {
            MarketPlaceListFragment fragment = (MarketPlaceListFragment) adapter.instantiateItem(pager, i);
            fragment.mKeyword = "";
            fragment.onRefreshData();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseAppCompatActivity) mActivity).loadNotification();
        // Runs 1.5 s after resume; any exception inside is logged and swallowed so the host is
        // left as it was.
        gHandler.postDelayed(() -> {
            try {
                ((MainActivity) mActivity).callCountCart(false, true);
                ((MainActivity) mActivity).txtBasketRightCount.setText(String.valueOf(UserLogin.GetShoppingBasketCount(mActivity)));
                ((MainActivity) mActivity).textViewUsePoint.setText(getString(R.string.toolbar_my_point) + " " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));

                ((BaseAppCompatActivity) mActivity).reloadPoint(new CallbackPoints() {
                    // The point argument is not used; the label is rebuilt from the points stored
                    // in UserLogin, the same way as the label set before the reload.
                    @Override
                    public void onPointSuccess(String point) {
                        try {
                            // The callback may arrive after the activity has gone away, so it
                            // returns without touching views.
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            if (((MainActivity) mActivity).textViewUsePoint != null) {
                                ((MainActivity) mActivity).textViewUsePoint.setText(getString(R.string.toolbar_my_point) + " " + MarketPlaceDetailFragment.formatter.format(UserLogin.GetPoints(mActivity)));
                            }
                        } catch (Exception e) {
                            Logg.w(e.getMessage());
                        }
                    }

                    // On failure the label keeps the stored value set before the reload.
                    @Override
                    public void onFailure(int statusCode, String errorMessage) {

                    }
                });
            } catch (Exception e) {
                Logg.w(e.getMessage());
            }
        }, 1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
