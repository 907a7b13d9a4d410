/*
 * Supplies the intro pages to the ViewPager: three image slides followed by the IntroInfoFragment
 * form. The page count comes from IntroActivity.NUM_PAGES.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;
import com.evrelio.of.deb.whatsalethailand.pages.intro.fragment.IntroInfoFragment;
import com.evrelio.of.deb.whatsalethailand.pages.intro.fragment.IntroSlideFragment;

public class IntroPagerAdapter extends FragmentStatePagerAdapter {

    Activity mActivity;

    public IntroPagerAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        mActivity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        float scalef = mActivity.getResources().getDisplayMetrics().density;


        // Position 3 must stay IntroInfoFragment, because IntroActivity casts the fragment at
        // NUM_PAGES-1 to that type. Any position past 3 also returns a new form fragment.
        switch (position) {
            case 0:
                return IntroSlideFragment.newInstance(R.drawable.ic_tutorial_1_dot);
            case 1:
                return IntroSlideFragment.newInstance(R.drawable.ic_tutorial_2_dot);
            case 2:
                return IntroSlideFragment.newInstance(R.drawable.ic_tutorial_3_dot);
            case 3:
                return IntroInfoFragment.newInstance();
            default:
                return IntroInfoFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // If NUM_PAGES grows without new cases above, the extra positions return form fragments.
        return IntroActivity.NUM_PAGES;
    }
}
