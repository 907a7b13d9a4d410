/*
 * Builds the lock-screen ad area. It parses the cached sale list from JSON and takes favorites
 * first, then regular items, then a blank placeholder. That one list goes to two pagers, a
 * foreground content pager and a background pager. A blur over the activity content shows only
 * when the first item has an image. A 60-second CountDownTimer, restarted from initViews and
 * cancelled in onDestroyView, moves the foreground pager one page forward when it finishes,
 * wrapping from the last page to the first.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.eftimoff.viewpagertransformers.TabletTransformer;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.control.lockscreen.adapter.AdsLayoutAdapter;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleListModel;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

public class AdsFragment extends Fragment {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";

    private static final String timeFormat12 = "h:mm aa";
    private static final String timeFormat24 = "k:mm";

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.vpMainBG)
    public ViewPager vpMainBG;

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    @BindView(R.id.blurView)
    BlurView blurView;

    private ArrayList<WhatSaleListModel.ItemEntity> listDashboards;

    private View rootView;
    /**
     * Kept so a running countdown can be cancelled before a new one starts and when the view is
     * destroyed.
     */
    protected CountDownTimer gCountDownTimer;

    private Activity mActivity;

    public static AdsFragment newInstance(String title) {
        AdsFragment fragment = new AdsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ads_lock_screen, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before setupBlurView and initViews, because both depend on it.
        mActivity = getActivity();

        setupBlurView();
        initViews();
    }

    private void initViews() {

        listDashboards = new ArrayList<>();
        String cacheAds = UserLogin.getCacheLockScreen(mActivity);
        // Gson returns null for a null or empty string, so a missing cache lands in the
        // placeholder branch.
        WhatSaleListModel model = new Gson().fromJson(cacheAds, WhatSaleListModel.class);

        // Favorites win over regular items only when their size is above zero; otherwise an empty
        // favorites list falls through to the items.
        if (model != null && ValidateUtils.sizeOf(model.getFavorite_item()) > 0) {

            listDashboards.addAll(model.getFavorite_item()); // Favorite Sale

        } else if (model != null && ValidateUtils.sizeOf(model.getItem()) > 0)  {

            listDashboards.addAll(model.getItem());

        } else {

            // A single entry with empty strings keeps each pager at one page. The checks below
            // then hide the blur, and the content page hides its image while the background page
            // shows the default drawable.
            ArrayList<WhatSaleListModel.ItemEntity> listAds = new ArrayList<>();
            WhatSaleListModel.ItemEntity item = new WhatSaleListModel.ItemEntity();
            item.setTitle("");
            item.setSale_image_name("");
            item.setSale_id("");
            listAds.add(item);

            // Favorite and item lists are empty
            listDashboards.addAll(listAds);
        }

        if (listDashboards == null) {
            listDashboards = new ArrayList<>();
        }

        // Ensures at least one entry, so get(0) below and both adapters have a page.
        if (listDashboards.size() == 0){
            ArrayList<WhatSaleListModel.ItemEntity> list = new ArrayList<>();
            list.add(new WhatSaleListModel.ItemEntity());
            listDashboards.add(list.get(0));
        }

        if (!listDashboards.get(0).getSale_image_name().equals("")){
            blurView.setVisibility(View.VISIBLE);
        } else {
            blurView.setVisibility(View.GONE);
        }

        // Both pagers share one list and one child fragment manager; true gives content pages,
        // false gives background pages.
        viewPager.setAdapter(new AdsLayoutAdapter(getChildFragmentManager(), listDashboards, true));
        vpMainBG.setAdapter(new AdsLayoutAdapter(getChildFragmentManager(), listDashboards, false));

        viewPager.setPageTransformer(true, new TabletTransformer());

        // Cancelling first keeps only one timer alive if initViews runs again.
        cancelTimer();
        countDownTimer();

    }

    public void countDownTimer() {

        // Counts down 60000 ms with 1000 ms ticks that do nothing. It does not restart itself, so
        // each call advances the pager at most once.
        gCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Logg.i("Loop done!");
                // With one page or no adapter nothing moves. For three pages, current 2 wraps to 0
                // and current 0 goes to 1.
                if (viewPager != null && viewPager.getAdapter() != null && listDashboards.size() > 1) {
                    if (viewPager.getCurrentItem() == listDashboards.size() - 1) {

                        viewPager.setCurrentItem(0);
                    } else {

                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            }
        }.start();

    }

    public void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views are torn down, so onFinish does not run afterwards.
        cancelTimer();
        super.onDestroyView();
    }

    /**
     * Keeps each page in place and only fades it: a translation of -position times the width
     * cancels the pager's slide, and pages beyond ±0.999 are hidden.
     */
    private static class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public final void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -0.999f) {
                view.setAlpha(0);
                view.setVisibility(View.GONE);
                view.setTranslationX(pageWidth);
            } else if (position <= 0.999f) {
                // Position 0.5 gives alpha 1 - 0.25 = 0.75 and a shift of half a page to the left.
                view.setAlpha(getAlpha(position));
                view.setTranslationX(-position * pageWidth);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setAlpha(0);
                view.setVisibility(View.GONE);
                view.setTranslationX(-pageWidth);
            }
        }

        private static final float getAlpha(float position) {
            return getSlowQuadraticAlpha(position);
        }

        /**
         * Squares the linear fade, so position -0.5 gives 0.5 and then 0.25.
         */
        private static final float getFastQuadraticAlpha(float position) {
            float linear = getLinearAlpha(position);
            return linear * linear;
        }

        private static final float getSlowQuadraticAlpha(float position) {
            return 1.0f - (position * position);
        }

        private static final float getLinearAlpha(float position) {
            if (position <= 0) {
                return position + 1f;
            }
            return 1f - position;
        }
    }

    private void setupBlurView() {
        // A radius of 16 blurs the content root behind blurView, with the window background drawn
        // beneath it as the base of the blurred image.
        final float radius = 16f;
        final View decorView = mActivity.getWindow().getDecorView();
        // Blur the activity's content root
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        //set background, if your root layout doesn't have one
        final Drawable windowBackground = decorView.getBackground();

        blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(mActivity, true))
                .blurRadius(radius);
    }
}
