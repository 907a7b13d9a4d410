/*
 * Fragment whose layout is chosen by the caller. newInstance stores the layout id in the
 * arguments, and getLayoutResource reads it back.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;

public class IntroFragment extends BaseFragment {

    static final String LAYOUT_ID = "layoutid";
    static final String BACKGROUND = "background";
    static final String IMG_ID = "imgid";
    static final String TXT_CONTENT_ID = "txt_contentid";

    /**
     * The same id is stored under both LAYOUT_ID and IMG_ID, while BACKGROUND and TXT_CONTENT_ID
     * are set to 0.
     */
    public static IntroFragment newInstance(int layoutResId) {
        IntroFragment customPagerFragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutResId);
        args.putInt(BACKGROUND, 0);
        args.putInt(IMG_ID, layoutResId);
        args.putInt(TXT_CONTENT_ID, 0);

        customPagerFragment.setArguments(args);
        return customPagerFragment;
    }

    @Override
    protected int getLayoutResource() {
        // Relies on the arguments set by newInstance. If the key is absent, the default 0 is
        // returned.
        return getArguments().getInt(LAYOUT_ID, 0);
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

}
