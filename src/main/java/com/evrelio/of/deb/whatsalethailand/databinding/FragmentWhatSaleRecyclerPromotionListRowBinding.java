/*
 * Abstract binding for one row of the promotion list. It holds final references to twelve views:
 * the cover, agency image, title, date and description views, the native_ad_container group, and
 * the implement_ads_container group with its own cover, title, brand and description. The
 * constructor receives each view already found by the subclass, so the fields are set once and
 * never change. Every inflate and bind overload resolves
 * R.layout.fragment_what_sale_recycler_promotion_list_row through ViewDataBinding, and the short
 * forms add DataBindingUtil's default component.
 */
package com.evrelio.of.deb.whatsalethailand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelio.of.deb.whatsalethailand.R;

/**
 * Gives typed access to the views of fragment_what_sale_recycler_promotion_list_row, one promotion
 * row with its ad slots.
 */
public abstract class FragmentWhatSaleRecyclerPromotionListRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageViewAgency;
    /**
     * From slot 2 (image_view_cover).
     */
    @NonNull
    public final android.widget.ImageView imageViewCover;
    /**
     * From slot 8 (implement_ads_container), a LinearLayout separate from nativeAdContainer in
     * slot 7.
     */
    @NonNull
    public final android.widget.LinearLayout implementAdsContainer;
    @NonNull
    public final android.widget.TextView implementAdsTextViewDescription;
    @NonNull
    public final android.widget.TextView implementAdsTextViewTitle;
    /**
     * From slot 9. This ImageView is distinct from imageViewCover in slot 2, so code filling the
     * row must pick the one matching the group it shows.
     */
    @NonNull
    public final android.widget.ImageView implementImageViewCover;
    @NonNull
    public final android.widget.TextView implementTextViewBrand;
    /**
     * From slot 1 (itemListContain). This is a LinearLayout inside the row root, not the root
     * itself.
     */
    @NonNull
    public final android.widget.LinearLayout itemListContain;
    /**
     * From slot 7 (native_ad_container).
     */
    @NonNull
    public final android.widget.LinearLayout nativeAdContainer;
    @NonNull
    public final android.widget.TextView textViewDatetime;
    @NonNull
    public final android.widget.TextView textViewDescription;
    @NonNull
    public final android.widget.TextView textViewTitle;
    /**
     * The parameters run in alphabetical field order, not layout order. The subclass passes slots
     * 3, 2, 8, 12, 10, 9, 11, 1, 7, 5, 6, 4 to match, so reordering a parameter means reordering
     * those casts too.
     */
    protected FragmentWhatSaleRecyclerPromotionListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewAgency, android.widget.ImageView imageViewCover, android.widget.LinearLayout implementAdsContainer, android.widget.TextView implementAdsTextViewDescription, android.widget.TextView implementAdsTextViewTitle, android.widget.ImageView implementImageViewCover, android.widget.TextView implementTextViewBrand, android.widget.LinearLayout itemListContain, android.widget.LinearLayout nativeAdContainer, android.widget.TextView textViewDatetime, android.widget.TextView textViewDescription, android.widget.TextView textViewTitle) {
        // The parent constructor runs before any field is set, so no field can be read from inside
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAgency = imageViewAgency;
        this.imageViewCover = imageViewCover;
        this.implementAdsContainer = implementAdsContainer;
        this.implementAdsTextViewDescription = implementAdsTextViewDescription;
        this.implementAdsTextViewTitle = implementAdsTextViewTitle;
        this.implementImageViewCover = implementImageViewCover;
        this.implementTextViewBrand = implementTextViewBrand;
        this.itemListContain = itemListContain;
        this.nativeAdContainer = nativeAdContainer;
        this.textViewDatetime = textViewDatetime;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }
    /**
     * Uses the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentWhatSaleRecyclerPromotionListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, a non-null root still supplies layout parameters. That matters
        // for a row, which is normally handed to its list unattached.
        return (FragmentWhatSaleRecyclerPromotionListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerPromotionListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_promotion_list_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWhatSaleRecyclerPromotionListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the parentless form below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent, so the row gets no layout parameters from a container.
        return (FragmentWhatSaleRecyclerPromotionListRowBinding)androidx.databinding.ViewDataBinding.<FragmentWhatSaleRecyclerPromotionListRowBinding>inflateInternal(inflater, R.layout.fragment_what_sale_recycler_promotion_list_row, null, false, bindingComponent);
    }

    /**
     * The given view must be the root of a fragment_what_sale_recycler_promotion_list_row inflation.
     */
    public static FragmentWhatSaleRecyclerPromotionListRowBinding bind(@NonNull View view) {
        // Adds the default component and delegates.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWhatSaleRecyclerPromotionListRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library choose the binding for the view; the cast assumes it is
        // this type.
        return (FragmentWhatSaleRecyclerPromotionListRowBinding)bind(bindingComponent, view, R.layout.fragment_what_sale_recycler_promotion_list_row);
    }
}
