/*
 * Shows a ViewPager of promotion pages for one category. newInstance stores the category id in the
 * arguments, and createLayout reads it back into CAT_ID, binds the layout, then calls setupWidget.
 * setupWidget builds the pager adapter from that id, attaches the pager to the tab strip of the
 * hosting MainActivity, and sends an analytics event on each page selection.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentPromotionBinding;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.pager.PromotionPagerAdapter;

public class PromotionFragment extends BaseFragment {

    FragmentPromotionBinding binding;
    Activity mActivity;

    private PromotionPagerAdapter adapter;
    /**
     * Category id passed to PromotionPagerAdapter; it keeps its initial value when the fragment
     * has no arguments.
     */
    String CAT_ID="";

    /**
     * The key written here must match the one read in createLayout, or the adapter gets the
     * default id.
     */
    public static PromotionFragment newInstance(String catId) {
        PromotionFragment fragment = new PromotionFragment();
        Bundle b = new Bundle();
        b.putString("MarketPlace@Category", catId);
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments returns null when the fragment was not created through newInstance. The
        // resulting exception is caught, so CAT_ID keeps its default.
        try {
            CAT_ID = getArguments().getString("MarketPlace@Category","");
        }catch (NullPointerException e){

        }

        // binding and mActivity are set before setupWidget because it reads both.
        binding = DataBindingUtil.bind(rootView);
        flowLayoutUtil.init(getActivity(),binding.flowLayout);
        flowLayoutUtil.hideResultMessage();
        mActivity = getActivity();
        setupWidget();
    }

    protected void setupWidget() {
        // The hosting activity must be a MainActivity, because the lines below cast mActivity to
        // reach its tab strip; any other host throws ClassCastException.
        adapter = new PromotionPagerAdapter(mActivity, getChildFragmentManager(),CAT_ID);
        binding.vpMain.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page alive, so switching tabs
        // does not recreate them.
        binding.vpMain.setOffscreenPageLimit(adapter.getCount());
        ((MainActivity) mActivity).viewPagetContain.setVisibility(View.VISIBLE);
        ((MainActivity) mActivity).viewpagertabMain.setViewPager(binding.vpMain);
        ((MainActivity) mActivity).viewpagertabMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 sends one label pair and every other position sends the other pair,
                // so any pages added to the adapter after the first would all report the second
                // pair.
                if (position == 0){
                    AnalyticsUtils.sendAnalyticsEvent("favorite", "Click What's new");
                }else {
                    AnalyticsUtils.sendAnalyticsEvent("what's new", "Click Favourite");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
