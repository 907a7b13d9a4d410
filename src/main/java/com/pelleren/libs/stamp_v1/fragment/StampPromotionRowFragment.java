/*
 * Shows one other-promotion card: an image, its first text line and a click target. newInstance
 * stores the promotion as JSON in the arguments. createLayout parses it, looks up the views and
 * then fills them, sends an analytics event and wires the click. Clicks go through the static
 * StampDetailFragment.callback, which must be set before the user taps a card.
 */
package com.pelleren.libs.stamp_v1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.common.BaseFragment;
import com.google.gson.Gson;

public class StampPromotionRowFragment extends BaseFragment {

    // Argument
    public static final String KEY_ITEM_OTHER_PROMOTION = "@:itemOtherPromotion";
    private StampProfileModel.OtherPromotions otherPromotions;

    private ImageView imgPromotion;
    private TextView tvNamePromotion;
    private LinearLayout layoutItem;


    public static Fragment newInstance(StampProfileModel.OtherPromotions otherPromotions) {
        Fragment fragment = new StampPromotionRowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ITEM_OTHER_PROMOTION, new Gson().toJson(otherPromotions));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_libs_stamp_other_promotion;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getExtra must run before setup, because setup dereferences otherPromotions on its first
        // line.
        getExtra();
        initWidget();
        setup();
    }

    private void getExtra() {
        otherPromotions = new Gson().fromJson(getArguments().getString(KEY_ITEM_OTHER_PROMOTION), StampProfileModel.OtherPromotions.class);
    }

    private void initWidget() {
        imgPromotion = (ImageView) rootView.findViewById(R.id.img_promotion);
        tvNamePromotion = (TextView) rootView.findViewById(R.id.tv_name_promotion);
        layoutItem = (LinearLayout) rootView.findViewById(R.id.layout_item);
    }

    private void setup() {
        // Sent every time createLayout builds the view, so recreating the view sends the event
        // again. The label joins id and line1 with a bar: id 12 with line1 "Free coffee" gives
        // "12|Free coffee".
        AnalyticsUtils.sendAnalyticsEvent("Stamp Profile","View Campaign", otherPromotions.getId() + "|" +
                otherPromotions.getLine1());

        // Glide loads the image URL asynchronously into imgPromotion and cross-fades it in when it
        // arrives.
        Glide.with(mActivity)
                .load(ValidateUtils.value(otherPromotions.getImage_url()))
                .crossFade()
                .into(imgPromotion);

        tvNamePromotion.setText(ValidateUtils.value(otherPromotions.getLine1()));

        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the parsed copy of the promotion, not the object given to newInstance.
                StampDetailFragment.callback.ClickOtherPromotionItem(otherPromotions);
            }
        });
    }



}
