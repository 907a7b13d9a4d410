/*
 * Shows one lock-screen sale page. newInstance packs the image name, date label and a mode flag
 * into the arguments. getLayoutResource reads the flag into isContent and picks the layout, and
 * initViews then fills the bound views from the same arguments. In content mode a missing image is
 * hidden; in background mode it falls back to a default drawable, and remote images are resized
 * and cropped.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;

public class AdsContentFragment extends BaseFragment {

    private static final String EXTRA_IMAGE = "EXTRA_IMAGE";

    private static final String EXTRA_DATE = "EXTRA_DATE";

    private static final String EXTRA_BOOLEAN = "EXTRA_BOOLEAN";

    private static final String timeFormat12 = "h:mm aa";
    private static final String timeFormat24 = "k:mm";

    @BindView(R.id.img_ad) ImageView imgAd;
    @BindView(R.id.text_view_datetime) TextView textViewDatetime;

    @BindView(R.id.contentDate) CardView contentDate;

    boolean isContent = true;

    /**
     * The values travel in the argument Bundle rather than in fields, so the framework can restore
     * them when it recreates the fragment.
     */
    public static AdsContentFragment newInstance(String imageUrl, String dateTime, boolean isContent) {
        AdsContentFragment fragment = new AdsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IMAGE, imageUrl);
        bundle.putString(EXTRA_DATE, dateTime);
        bundle.putBoolean(EXTRA_BOOLEAN, isContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResource() {
        // Besides choosing the layout, this is the only place isContent is assigned, so initViews
        // sees the default true until this has run; a missing flag also yields true.
        isContent = getArguments().getBoolean(EXTRA_BOOLEAN, true);

        if (isContent) {
            return R.layout.fragment_ads_lock_screen_row;
        } else {
            return R.layout.fragment_ads_lock_screen_bg_row;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Bundle.getString with a default returns the default for a missing key or a null value,
        // so the equals checks below never see null.
        String imgUrl = getArguments().getString(EXTRA_IMAGE, "");
        String dateLabel = getArguments().getString(EXTRA_DATE, "");

        if (!dateLabel.equals("")) {
            contentDate.setVisibility(View.VISIBLE);
            // Raises the date card above its siblings so the image cannot cover it.
            contentDate.bringToFront();
            textViewDatetime.setText(dateLabel);
        } else {
            // INVISIBLE hides the card but keeps its space in the layout.
            contentDate.setVisibility(View.INVISIBLE);
        }

        if (imgUrl.equals("")){
            if (isContent){
                imgAd.setVisibility(View.INVISIBLE);
            }else {
                imgAd.setImageResource(R.drawable.bg_default_lock);
            }
        } else {
            if (isContent) {
                Glide.with(mActivity).load(ValidateUtils.value(AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + imgUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                        .error(R.drawable.bg_default_lock)
                        .into(imgAd);
            } else {
                // Background pages are requested at 400 by 800 and center-cropped to fill the
                // view; both modes show the default lock drawable if loading fails.
                Glide.with(mActivity).load(ValidateUtils.value(AppSetting.URL_WHS_IMAGE_CENTER + "sale_image/" + imgUrl)).diskCacheStrategy(DiskCacheStrategy.ALL).override(400, 800).dontAnimate().centerCrop()
                        .error(R.drawable.bg_default_lock)
                        .into(imgAd);

            }
        }
    }
}
