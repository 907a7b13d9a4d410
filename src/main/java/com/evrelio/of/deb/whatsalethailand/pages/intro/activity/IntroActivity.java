/*
 * Runs a swipeable intro of NUM_PAGES pages and ends it once the form on the last page is
 * submitted. createLayout connects a ViewPager to IntroPagerAdapter and adds a page listener that
 * tracks currentPage and shows the submit button on the last page. clicksubmitBtn asks the
 * IntroInfoFragment on that page to submit. That fragment calls endTutorial when the server
 * accepts the request, which returns RESULT_OK to the caller.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.utils.ViewUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro.adapter.IntroPagerAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.intro.fragment.IntroInfoFragment;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity extends BaseAppCompatActivity {

    private ViewPager mViewPager;
    private IntroPagerAdapter mPageAdapter;

    /**
     * The number of intro pages.
     */
    public static final int NUM_PAGES = 4;

    /**
     * Mirrors the selected page. It is set only by onPageSelected, so it stays 0 until the
     * selected page first changes.
     */
    int currentPage = 0;

    @BindView(R.id.btnSubmit) Button btnSubmit;
    @BindView(R.id.indicator_view_pager_red) CircleIndicator indicatorViewPagerRed;

    @Override
    public int getLayoutResource() {
        mSplash = true;
        return R.layout.activity_intro;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {

        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.animation_zoom_out);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Instantiate a ViewPager and a PagerAdapter.
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter returns NUM_PAGES from getCount. The last-page checks here depend on it.
        mPageAdapter = new IntroPagerAdapter(mActivity, getSupportFragmentManager());
        mViewPager.setAdapter(mPageAdapter);

        // Both views start hidden. The page listener shows the button when the last page is
        // selected.
        ViewUtils.gone(btnSubmit);
        ViewUtils.gone(indicatorViewPagerRed);

        indicatorViewPagerRed.setViewPager(mViewPager);
        indicatorViewPagerRed.bringToFront();

        // Keeping all four pages alive means instantiateItem in clicksubmitBtn returns the
        // existing last-page fragment, with the user's input, rather than a new one.
        mViewPager.setOffscreenPageLimit(NUM_PAGES);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage=position;

                // The submit button is only shown on the last page.
                if (currentPage == NUM_PAGES-1) {
                    btnSubmit.setText(getString(R.string.intro_start));
                    ViewUtils.visible(btnSubmit);
                }else{
                    ViewUtils.gone(btnSubmit);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the exit animation that pairs with the entry animation set in createLayout.
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the anonymous page listener, which holds a reference to this activity.
        if (mViewPager != null)
            mViewPager.clearOnPageChangeListeners();
    }

    @OnClick(R.id.btnSubmit)
    protected void clicksubmitBtn(){

        if (currentPage == NUM_PAGES-1) {
            // The cast holds because the adapter puts IntroInfoFragment at position NUM_PAGES-1,
            // which is position 3 for four pages.
            IntroInfoFragment info = ((IntroInfoFragment)mPageAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem()));
            info.submitSetting();
        } else {
            mViewPager.setCurrentItem(currentPage + 1, true);
        }

    }



    /**
     * Called by IntroInfoFragment after a successful submit. RESULT_OK tells the launching
     * activity that the intro was completed.
     */
    public void endTutorial(){
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back moves one page to the left. On the first page the press is consumed and the
        // activity stays open, because super.onBackPressed is not called.
        if(mViewPager.getCurrentItem() != 0){
            mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1);
        }
    }

}
