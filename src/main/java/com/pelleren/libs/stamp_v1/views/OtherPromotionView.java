/*
 * Fills the other-promotions section of an inflated layout with a ViewPager that has one page per
 * promotion. The pages are child fragments of the given host fragment. bind runs init, which finds
 * the views, shows the section, attaches a new pager adapter and sets the padding and margin. It
 * then runs setup, which adds the pages and refreshes the pager.
 */
package com.pelleren.libs.stamp_v1.views;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.stamp_v1.pager.StampPromotionPagerAdapter;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.R;

import java.util.ArrayList;

public class OtherPromotionView {
    private Activity mActivity;

    private View rootView;
    /**
     * Host fragment whose child FragmentManager owns the promotion pages, so they follow that
     * fragment's lifecycle.
     */
    private Fragment fragment;
    private ArrayList<StampProfileModel.OtherPromotions> otherPromotions;

    private LinearLayout layoutOtherPromotion;
    private ViewPager viewPager;
    private StampPromotionPagerAdapter stampPromotionPagerAdapter;

    public OtherPromotionView(Activity mActivity, View rootView, Fragment fragment,
                              ArrayList<StampProfileModel.OtherPromotions> otherPromotions) {
        this.mActivity = mActivity;
        this.rootView = rootView;
        this.fragment = fragment;
        this.otherPromotions = otherPromotions;
    }

    public void bind() {
        init();
        setup();
    }

    private void init() {
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        layoutOtherPromotion = (LinearLayout) rootView.findViewById(R.id.layout_other_promotion);
        // Shown for any non-null list, even an empty one. With null the section stays hidden and
        // setup adds no pages.
        if (otherPromotions != null) {
            ViewUtils.visible(layoutOtherPromotion);
        }

        // The pager sits inside a fragment, so its pages must go through the child FragmentManager
        // and not the activity's.
        stampPromotionPagerAdapter = new StampPromotionPagerAdapter(fragment.getChildFragmentManager());
        viewPager.setAdapter(stampPromotionPagerAdapter);
        // The right padding is the screen width divided by 1.975, a little over half. For example,
        // 1080 px gives 546 px of padding, which leaves 534 px for each page.
        viewPager.setPadding(0, 0, (int) ((double) ScreenUtils.getScreenWidth(mActivity) / 1.975), 0);
        // A 4 dp gap between pages, converted to pixels for the current screen density.
        viewPager.setPageMargin((int) ScreenUtils.convertDpToPixel(4.0F, mActivity));
    }

    private void setup() {
        // A null list leaves the pager with no pages.
        if (otherPromotions == null) {
            return;
        }
        stampPromotionPagerAdapter.addItem(otherPromotions);
        stampPromotionPagerAdapter.notifyDataSetChanged();
    }
}
