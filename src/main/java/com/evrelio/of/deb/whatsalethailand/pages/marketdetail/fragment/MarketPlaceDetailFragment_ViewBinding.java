/*
 * Wires a market place detail fragment to its layout: the constructor first lets the base binding
 * bind the shared views, then looks up each required view by id, stores it in the fragment's field
 * and attaches click handlers that forward to the fragment's methods. Views that only carry a
 * click handler are also kept here, because unbind needs them to detach listeners. unbind reverses
 * the work in the opposite order, clearing the fragment's fields, then removing listeners, then
 * calling the base unbind, and it may run only once per binding.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.evrelio.of.deb.whatsalethailand.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.rey.material.widget.Spinner;

/**
 * Binds MarketPlaceDetailFragment's own views and click handlers on top of the ones
 * BaseMarketDetail_ViewBinding binds, and releases both in unbind.
 */
public class MarketPlaceDetailFragment_ViewBinding extends BaseMarketDetail_ViewBinding {
  /**
   * The bound fragment; unbind nulls it and uses that null as the marker that the bindings are
   * already cleared.
   */
  private MarketPlaceDetailFragment target;

  /**
   * Each of these view fields is kept only so unbind can detach the listener set in the
   * constructor; the fragment has no field for several of them.
   */
  private View btnSubmitView;

  private View btnDetailView;

  private View btnConditionsView;

  private View btnInformationView;

  private View imgZoominView;

  private View btnShareView;

  private View layoutCalculateExpandView;

  private View layoutCalculateCollapseView;

  private View contentShareGplusView;

  private View contentShareFacebookView;

  private View contentShareLineView;

  private View contentShareAllView;

  public MarketPlaceDetailFragment_ViewBinding(final MarketPlaceDetailFragment target, View source) {
    // The BaseMarketDetail part of the layout (like, save, comment, tabs) is bound first.
    super(target, source);

    this.target = target;

    // Reused for every click-bound view: found once, optionally cast into the fragment's field,
    // then given its listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error, so a layout change that drops a
    // view fails here at bind time, not later.
    target.imageViewPlay = Utils.findRequiredViewAsType(source, R.id.image_view_play, "field 'imageViewPlay'", ImageView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", FrameLayout.class);
    // Looked up as a plain View first so the same instance can be cast for the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // A debouncing listener drops a second click that arrives before the first one has been
    // handled, so fast double taps do not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.contentLoader = Utils.findRequiredViewAsType(source, R.id.contentLoader, "field 'contentLoader'", RelativeLayout.class);
    target.imgAgency = Utils.findRequiredViewAsType(source, R.id.img_agency, "field 'imgAgency'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.textViewFullPrice = Utils.findRequiredViewAsType(source, R.id.text_view_full_price, "field 'textViewFullPrice'", TextView.class);
    target.textViewTimeLeft = Utils.findRequiredViewAsType(source, R.id.text_view_time_left, "field 'textViewTimeLeft'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.text_view_discount, "field 'textViewDiscount'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.text_view_point, "field 'textViewPoint'", TextView.class);
    target.contentAgency = Utils.findRequiredViewAsType(source, R.id.contentAgency, "field 'contentAgency'", LinearLayout.class);
    target.textDealPrice = Utils.findRequiredViewAsType(source, R.id.textDealPrice, "field 'textDealPrice'", TextView.class);
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.content_input, "field 'contentInput'", LinearLayout.class);
    // Detail, conditions and information all call the same onClickTabs and pass the clicked view,
    // which is the only thing the shared handler gets to tell them apart.
    view = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onClickTabs'");
    target.btnDetail = Utils.castView(view, R.id.btnDetail, "field 'btnDetail'", RelativeLayout.class);
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConditions, "field 'btnConditions' and method 'onClickTabs'");
    target.btnConditions = Utils.castView(view, R.id.btnConditions, "field 'btnConditions'", RelativeLayout.class);
    btnConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabs(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInformation, "field 'btnInformation' and method 'onClickTabs'");
    target.btnInformation = Utils.castView(view, R.id.btnInformation, "field 'btnInformation'", RelativeLayout.class);
    btnInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabs(p0);
      }
    });
    target.lnPointContain = Utils.findRequiredViewAsType(source, R.id.lnPointContain, "field 'lnPointContain'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ObservableScrollView.class);
    target.spinnerColor = Utils.findRequiredViewAsType(source, R.id.spinner_color, "field 'spinnerColor'", Spinner.class);
    target.spinnerSize = Utils.findRequiredViewAsType(source, R.id.spinner_size, "field 'spinnerSize'", Spinner.class);
    target.edtQuantity = Utils.findRequiredViewAsType(source, R.id.edt_quantity, "field 'edtQuantity'", EditText.class);
    target.LnRelated = Utils.findRequiredViewAsType(source, R.id.LnRelated, "field 'LnRelated'", LinearLayout.class);
    target.viewPagerRelated = Utils.findRequiredViewAsType(source, R.id.viewPagerRelated, "field 'viewPagerRelated'", RecyclerViewPager.class);
    target.lnStoreContain = Utils.findRequiredViewAsType(source, R.id.lnStoreContain, "field 'lnStoreContain'", LinearLayout.class);
    target.textViewDetailShopTel = Utils.findRequiredViewAsType(source, R.id.textViewDetailShopTel, "field 'textViewDetailShopTel'", TextView.class);
    target.textViewDetailShopDelivered = Utils.findRequiredViewAsType(source, R.id.textViewDetailShopDelivered, "field 'textViewDetailShopDelivered'", TextView.class);
    target.textViewDetailShopAddress = Utils.findRequiredViewAsType(source, R.id.textViewDetailShopAddress, "field 'textViewDetailShopAddress'", TextView.class);
    target.textViewDetailShopWebsite = Utils.findRequiredViewAsType(source, R.id.textViewDetailShopWebsite, "field 'textViewDetailShopWebsite'", TextView.class);
    target.layoutCalculateHidden = Utils.findRequiredViewAsType(source, R.id.layout_calculate_hidden, "field 'layoutCalculateHidden'", LinearLayout.class);
    target.textPointPackageBaht = Utils.findRequiredViewAsType(source, R.id.textPointPackageBaht, "field 'textPointPackageBaht'", TextView.class);
    target.contentCalculate = Utils.findRequiredViewAsType(source, R.id.content_calculate, "field 'contentCalculate'", LinearLayout.class);
    target.textPointNeed = Utils.findRequiredViewAsType(source, R.id.textPointNeed, "field 'textPointNeed'", TextView.class);
    target.textPointPackage = Utils.findRequiredViewAsType(source, R.id.textPointPackage, "field 'textPointPackage'", TextView.class);
    target.textBuyNow = Utils.findRequiredViewAsType(source, R.id.textBuyNow, "field 'textBuyNow'", TextView.class);
    target.layoutLine = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layoutLine'", LinearLayout.class);
    target.imageExpand = Utils.findRequiredViewAsType(source, R.id.imageExpand, "field 'imageExpand'", ImageView.class);
    target.mSuperVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'", SuperVideoPlayer.class);
    target.contentVideo = Utils.findRequiredViewAsType(source, R.id.contentVideo, "field 'contentVideo'", FrameLayout.class);
    target.contentViewAll = Utils.findRequiredViewAsType(source, R.id.contentViewAll, "field 'contentViewAll'", LinearLayout.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", LinearLayout.class);
    target.mainDlPb1 = Utils.findRequiredViewAsType(source, R.id.main_dl_pb1, "field 'mainDlPb1'", ProgressBar.class);
    target.tvPercentLoader = Utils.findRequiredViewAsType(source, R.id.tvPercentLoader, "field 'tvPercentLoader'", TextView.class);
    // The zoom image has no field on the fragment and only routes its click into onClickTabs,
    // alongside the three tab buttons.
    view = Utils.findRequiredView(source, R.id.img_zoomin, "method 'onClickTabs'");
    imgZoominView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabs(p0);
      }
    });
    // Share button forwards to onShare, separate from the four share targets below that use
    // onShareContent.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    // Expand and collapse both call onClickCalculate; the handler receives the clicked view to
    // decide which way to toggle.
    view = Utils.findRequiredView(source, R.id.layout_calculate_expand, "method 'onClickCalculate'");
    layoutCalculateExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalculate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_calculate_collapse, "method 'onClickCalculate'");
    layoutCalculateCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalculate(p0);
      }
    });
    // Google Plus, Facebook, LINE and the share-all item all go through onShareContent with the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.content_share_gplus, "method 'onShareContent'");
    contentShareGplusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_facebook, "method 'onShareContent'");
    contentShareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_line, "method 'onShareContent'");
    contentShareLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_all, "method 'onShareContent'");
    contentShareAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareContent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared so the fields below can still be nulled on the
    // fragment.
    MarketPlaceDetailFragment target = this.target;
    // A second unbind on the same binding throws here instead of failing partway with null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call hits the check above even if this call stops
    // midway.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view tree be collected while the
    // fragment itself lives on.
    target.imageViewPlay = null;
    target.contentImage = null;
    target.btnSubmit = null;
    target.contentLoader = null;
    target.imgAgency = null;
    target.tvStoreName = null;
    target.textViewFullPrice = null;
    target.textViewTimeLeft = null;
    target.textViewPrice = null;
    target.textViewDiscount = null;
    target.textViewPoint = null;
    target.contentAgency = null;
    target.textDealPrice = null;
    target.contentInput = null;
    target.btnDetail = null;
    target.btnConditions = null;
    target.btnInformation = null;
    target.lnPointContain = null;
    target.mScrollView = null;
    target.spinnerColor = null;
    target.spinnerSize = null;
    target.edtQuantity = null;
    target.LnRelated = null;
    target.viewPagerRelated = null;
    target.lnStoreContain = null;
    target.textViewDetailShopTel = null;
    target.textViewDetailShopDelivered = null;
    target.textViewDetailShopAddress = null;
    target.textViewDetailShopWebsite = null;
    target.layoutCalculateHidden = null;
    target.textPointPackageBaht = null;
    target.contentCalculate = null;
    target.textPointNeed = null;
    target.textPointPackage = null;
    target.textBuyNow = null;
    target.layoutLine = null;
    target.imageExpand = null;
    target.mSuperVideoPlayer = null;
    target.contentVideo = null;
    target.contentViewAll = null;
    target.layoutDetail = null;
    target.mainDlPb1 = null;
    target.tvPercentLoader = null;

    // Detaching listeners matters because each anonymous listener holds the fragment; after this,
    // a view that outlives the binding can no longer reach it.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    btnConditionsView.setOnClickListener(null);
    btnConditionsView = null;
    btnInformationView.setOnClickListener(null);
    btnInformationView = null;
    imgZoominView.setOnClickListener(null);
    imgZoominView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    layoutCalculateExpandView.setOnClickListener(null);
    layoutCalculateExpandView = null;
    layoutCalculateCollapseView.setOnClickListener(null);
    layoutCalculateCollapseView = null;
    contentShareGplusView.setOnClickListener(null);
    contentShareGplusView = null;
    contentShareFacebookView.setOnClickListener(null);
    contentShareFacebookView = null;
    contentShareLineView.setOnClickListener(null);
    contentShareLineView = null;
    contentShareAllView.setOnClickListener(null);
    contentShareAllView = null;

    // Base unbind runs last, after this subclass has released its own views, the reverse of the
    // constructor, which binds the base part first.
    super.unbind();
  }
}
