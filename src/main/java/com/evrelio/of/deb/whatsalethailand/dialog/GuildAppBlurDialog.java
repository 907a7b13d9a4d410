/*
 * Shows a blurred-background intro guide as a swipeable pager of four drawables named g1 to g4,
 * followed by one blank page, with a row of indicator dots below. Swiping to the blank page
 * dismisses the dialog and records through UserLogin that the intro was played. newInstance stores
 * the activity in a static field and the blur settings in the arguments; onAttach reads them back,
 * and onCreateDialog builds the pages, dots and page listener. The adapter and the listener share
 * arrImg, whose length fixes the page count at images plus one.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.control.ParallaxViewPagerTransformer;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class GuildAppBlurDialog extends BlurDialogFragment {

    /**
     * Static, so the activity from the most recent newInstance call or attach is used by every
     * instance.
     */
    private static Activity activity;
    private boolean mDimming;
    private float mDownScaleFactor;
    private int mRadius;
    private boolean mDebug;
    /**
     * Drawable ids for the pages, rebuilt on each onCreateDialog; its length drives the page
     * count, the dot count and the dismiss position.
     */
    Integer[] arrImg;


    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    public static GuildAppBlurDialog newInstance(
            Activity pActivity,
            int pRadius,
            float pDownScaleFactor,
            boolean pDimming,
            boolean pDebug) {
        GuildAppBlurDialog holderDialogFragment = new GuildAppBlurDialog();
        activity = pActivity;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, pRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, pDownScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, pDimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, pDebug);
        holderDialogFragment.setArguments(args);
        return holderDialogFragment;
    }

    @Override
    public void onAttach(Activity pActivity) {
        super.onAttach(pActivity);
        activity = pActivity;

        // Relies on arguments set by newInstance; without them args is null and these reads throw.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // There is no null check on the static activity here, so newInstance or onAttach must have
        // set it before the dialog is built.
        final Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);

        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_guildapp, null, false);

        dialog.setTitle(null);

        RelativeLayout llBG;
        llBG = (RelativeLayout) root.findViewById(R.id.layout_root);

        LinearLayout linCircle = (LinearLayout) root.findViewById(R.id.linCircle);

        // One LayoutParams instance is shared by every dot: 10 dips square with 3 dip margins,
        // which at density 2.0 is 20 pixels with 6 pixel margins.
        LinearLayout.LayoutParams lpCircle = new LinearLayout.LayoutParams
                (
                        GetPixelFromDips(10),
                        GetPixelFromDips(10)
                );
        lpCircle.setMargins
                (
                        GetPixelFromDips(3),
                        GetPixelFromDips(3),
                        GetPixelFromDips(3),
                        GetPixelFromDips(3)
                );

        arrImg = new Integer[4];

        for (int i = 0; i < arrImg.length; i++) {
            Resources resources = getResources();
            int picindex = i + 1;
            // Looks each drawable up by name, so g1 to g4 must exist in the app package; index 0
            // maps to g1.
            Integer imgID = resources.getIdentifier("g" + picindex, "drawable", activity.getPackageName());
            arrImg[i] = imgID;
        }

        // One dot per page, including the blank last page, so four images give five dots, with the
        // first one highlighted.
        final ImageView[] imgCircle = new ImageView[arrImg.length + 1];
        for (int i = 0; i < arrImg.length + 1; i++) {
            imgCircle[i] = new ImageView(activity);
            imgCircle[i].setLayoutParams(lpCircle);
            if (i == 0) {
                imgCircle[i].setImageResource(R.drawable.oval_white_strock_black);
            } else {
                imgCircle[i].setImageResource(R.drawable.oval_black_alpha);
            }

            linCircle.addView(imgCircle[i]);
        }

        ViewPager mPager;
        final PagerAdapter adapter;
        mPager = (ViewPager) root.findViewById(R.id.vpGuild);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept alive.
        mPager.setOffscreenPageLimit(0);

        adapter = new GuildAppBlurDialog.GuildPagerAdapter(arrImg);
        mPager.setAdapter(adapter);

        // Receives the id of the image inside each page row; true in setPageTransformer draws the
        // pages in reverse order.
        ParallaxViewPagerTransformer ptf = new ParallaxViewPagerTransformer(R.id.imgDashboard);
        ptf.setBorder(0);
        ptf.setSpeed(0.4f);
        mPager.setPageTransformer(true, ptf);

        final ImageView[] finalImgCircle = imgCircle;
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position arrImg.length is the blank page; reaching it closes the guide and
                // stores the played flag.
                if (position == arrImg.length) {
                    dismiss();
                    UserLogin.SetIsPlayingIntro(activity, true);
                }

                // Only the first arrImg.length dots are updated, so with four images the selected
                // dot among positions 0 to 3 is highlighted, and on position 4 all four show the
                // plain style.
                for (int i = 0; i < arrImg.length; i++) {
                    if (i == position) {
                        finalImgCircle[i].setImageResource(R.drawable.oval_white_strock_black);
                    } else {
                        finalImgCircle[i].setImageResource(R.drawable.oval_black_alpha);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        dialog.setContentView(root);
        dialog.show();

        return dialog;
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    /**
     * Each page's key object is its own inflated view, which isViewFromObject compares and
     * destroyItem removes.
     */
    private class GuildPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private Integer[] arrImg;

        GuildPagerAdapter(Integer[] arrImg) {
            this.arrImg = arrImg;
            // Uses the static activity, so it must be set before onCreateDialog creates the
            // adapter.
            inflater = activity.getLayoutInflater();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.dialog_guildapp_image_row, view, false);

            ImageView imgDashboard = (ImageView) imageLayout.findViewById(R.id.imgDashboard);
            // Positions past the last image are the blank page, whose image is hidden rather than
            // left empty.
            if (position < arrImg.length) {
                imgDashboard.setVisibility(View.VISIBLE);
                imgDashboard.setImageResource(arrImg[position]);
            } else {
                imgDashboard.setVisibility(View.GONE);
            }

            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public int getCount() {
            // The extra page is the blank one that triggers dismissal when it is selected.
            return arrImg.length + 1;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v.equals(obj);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state across recreation.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dips at density 1.5 gives 15.5, cast down to 15.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

}
