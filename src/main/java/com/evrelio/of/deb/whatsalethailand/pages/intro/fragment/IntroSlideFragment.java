/*
 * Shows one full-page intro image. newInstance stores a resource id in the fragment arguments, and
 * createLayout, once the views are bound, loads that id into the image with Glide and locks the
 * surrounding scroll view so the slide stays still.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;

public class IntroSlideFragment extends BaseFragment {

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.n_sv)
    NestedScrollView nestedScrollView;

    /**
     * Bundle key for the image resource id; a stored value of -1 tells createLayout to leave the
     * slide empty and scrollable.
     */
    static final String IMAGE_ID = "imageid";

    /**
     * imageId is unboxed when stored, so passing null throws a NullPointerException.
     */
    public static IntroSlideFragment newInstance(Integer imageId) {
        IntroSlideFragment fragmentDemo = new IntroSlideFragment();
        Bundle args = new Bundle();
        args.putInt(IMAGE_ID, imageId);
        fragmentDemo.setArguments(args);
        return fragmentDemo;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_intro_slide;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; -1 skips both the touch lock and the image
        // load.
        if (getArguments().getInt(IMAGE_ID) != -1) {

            // Consume all touches so the slide cannot be scrolled
            nestedScrollView.setOnTouchListener(new View.OnTouchListener(){
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            // Turning off nested scrolling as well stops the scroll view from handing scroll
            // gestures to a parent that coordinates with it.
            nestedScrollView.setNestedScrollingEnabled(false);
            Glide.with(mActivity)
                    .load(getArguments().getInt(IMAGE_ID))
                    .into(image);
        }
    }

}
