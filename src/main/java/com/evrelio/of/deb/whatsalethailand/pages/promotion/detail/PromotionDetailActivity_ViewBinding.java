/*
 * Connects PromotionDetailActivity to its layout. Twenty-seven views are found by id and stored in
 * the activity's fields, and eight views get debounced click listeners that forward to the
 * activity's onClick or onShare. Two of those eight, the zoom image and the related-promotions
 * header, are also stored as fields; the other six are held only in this object. unbind reverses
 * both parts: it nulls the twenty-seven fields, detaches the eight listeners and drops each held
 * view. It may run only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.evrelio.of.deb.whatsalethailand.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.varunest.sparkbutton.SparkButton;

import me.relex.circleindicator.CircleIndicator;

/**
 * Besides the target, one reference is kept for each view that has a listener. unbind must reach
 * those views to detach listeners, even views the activity never stores.
 */
public class PromotionDetailActivity_ViewBinding implements Unbinder {
  private PromotionDetailActivity target;

  private View imgZoominView;

  private View tvHeaderPromotionRelateView;

  /**
   * The activity has no field for this view, so this reference is the only way unbind finds it
   * again.
   */
  private View contentSourceView;

  private View contentReportbugView;

  private View contentShareFacebookView;

  private View contentShareAllView;

  private View contentShareLineView;

  private View contentShareGplusView;

  /**
   * Uses the decor view as root, so the whole window is searched; the content view must already be
   * set.
   */
  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. Through that captured reference
   * the views keep the activity reachable until unbind detaches the listeners.
   */
  public PromotionDetailActivity_ViewBinding(final PromotionDetailActivity target, View source) {
    this.target = target;

    // Reused for each listener block: reassigned, copied into that block's own field, then given
    // its listener.
    View view;
    // Each typed lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so a layout change surfaces here at construction.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicator_view_pager, "field 'indicatorViewPager'", CircleIndicator.class);
    target.textViewTitlePromotions = Utils.findRequiredViewAsType(source, R.id.text_view_title_promotions, "field 'textViewTitlePromotions'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'textViewLocation'", TextView.class);
    target.textViewViews = Utils.findRequiredViewAsType(source, R.id.text_view_views, "field 'textViewViews'", TextView.class);
    target.imgAgency = Utils.findRequiredViewAsType(source, R.id.img_agency, "field 'imgAgency'", ImageView.class);
    target.textViewAgency = Utils.findRequiredViewAsType(source, R.id.text_view_agency, "field 'textViewAgency'", TextView.class);
    target.contentAgency = Utils.findRequiredViewAsType(source, R.id.contentAgency, "field 'contentAgency'", LinearLayout.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.textViewDetail, "field 'textViewDetail'", TextView.class);
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layout_profile, "field 'layoutProfile'", LinearLayout.class);
    target.contentAdsFacebook = Utils.findRequiredViewAsType(source, R.id.content_ads_facebook, "field 'contentAdsFacebook'", LinearLayout.class);
    // Found untyped first so the same view can take both the field cast and the listener. The
    // description names both, so a missing id reports which field and which method needed it.
    view = Utils.findRequiredView(source, R.id.img_zoomin, "field 'imgZoomin' and method 'onClick'");
    target.imgZoomin = Utils.castView(view, R.id.img_zoomin, "field 'imgZoomin'", ImageView.class);
    imgZoominView = view;
    // Butter Knife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the re-enable it posts to the main thread has run. A fast double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself; four different views share this one handler and can only
        // be told apart by that argument.
        target.onClick(v);
      }
    });
    target.contentPromotionDetail = Utils.findRequiredViewAsType(source, R.id.content_promotion_detail, "field 'contentPromotionDetail'", FrameLayout.class);
    target.tvHeaderHotsale = Utils.findRequiredViewAsType(source, R.id.tv_header_hotsale, "field 'tvHeaderHotsale'", TextView.class);
    target.viewPagerRelated = Utils.findRequiredViewAsType(source, R.id.viewPagerRelated, "field 'viewPagerRelated'", RecyclerViewPager.class);
    target.imageFollowStatus = Utils.findRequiredViewAsType(source, R.id.image_follow_status, "field 'imageFollowStatus'", SparkButton.class);
    target.contentViewAll = Utils.findRequiredViewAsType(source, R.id.contentViewAll, "field 'contentViewAll'", LinearLayout.class);
    // Same pattern as the zoom image: one lookup serves both the field and the onClick listener.
    view = Utils.findRequiredView(source, R.id.tv_header_promotion_relate, "field 'tvHeaderPromotionRelate' and method 'onClick'");
    target.tvHeaderPromotionRelate = Utils.castView(view, R.id.tv_header_promotion_relate, "field 'tvHeaderPromotionRelate'", TextView.class);
    tvHeaderPromotionRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewPromotionByCat = Utils.findRequiredViewAsType(source, R.id.recycler_view_promotion_by_cat, "field 'recyclerViewPromotionByCat'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ObservableScrollView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", FrameLayout.class);
    target.contentNewFeature = Utils.findRequiredViewAsType(source, R.id.content_new_feature, "field 'contentNewFeature'", LinearLayout.class);
    target.recyclerViewLocationList = Utils.findRequiredViewAsType(source, R.id.recycler_view_location_list, "field 'recyclerViewLocationList'", RecyclerView.class);
    target.contentLocation = Utils.findRequiredViewAsType(source, R.id.content_location, "field 'contentLocation'", LinearLayout.class);
    target.tvHeaderLocationAll = Utils.findRequiredViewAsType(source, R.id.tv_header_location_all, "field 'tvHeaderLocationAll'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    // Only a listener is attached. The description names just the method, since the activity keeps
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.content_source, "method 'onClick'");
    contentSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another onClick source with no field, wired like the one above.
    view = Utils.findRequiredView(source, R.id.content_reportbug, "method 'onClick'");
    contentReportbugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four share views route to onShare instead of onClick, each passing itself as the
    // argument.
    view = Utils.findRequiredView(source, R.id.content_share_facebook, "method 'onShare'");
    contentShareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_all, "method 'onShare'");
    contentShareAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_line, "method 'onShare'");
    contentShareLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_gplus, "method 'onShare'");
    contentShareGplusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the activity's fields can still be cleared after this.target is
    // nulled.
    PromotionDetailActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the twenty-seven fields the constructor assigned, including the two views that
    // also carry listeners.
    target.viewPager = null;
    target.indicatorViewPager = null;
    target.textViewTitlePromotions = null;
    target.textViewDate = null;
    target.textViewLocation = null;
    target.textViewViews = null;
    target.imgAgency = null;
    target.textViewAgency = null;
    target.contentAgency = null;
    target.textViewDetail = null;
    target.layoutProfile = null;
    target.contentAdsFacebook = null;
    target.imgZoomin = null;
    target.contentPromotionDetail = null;
    target.tvHeaderHotsale = null;
    target.viewPagerRelated = null;
    target.imageFollowStatus = null;
    target.contentViewAll = null;
    target.tvHeaderPromotionRelate = null;
    target.recyclerViewPromotionByCat = null;
    target.mScrollView = null;
    target.contentImage = null;
    target.contentNewFeature = null;
    target.recyclerViewLocationList = null;
    target.contentLocation = null;
    target.tvHeaderLocationAll = null;
    target.flowLayout = null;

    // Each held view is non-null here, since the constructor either set it or threw. Removing the
    // listener drops the anonymous instance that captured the activity, so the view no longer
    // keeps it reachable.
    imgZoominView.setOnClickListener(null);
    imgZoominView = null;
    tvHeaderPromotionRelateView.setOnClickListener(null);
    tvHeaderPromotionRelateView = null;
    // The six views without activity fields are released only through these references.
    contentSourceView.setOnClickListener(null);
    contentSourceView = null;
    contentReportbugView.setOnClickListener(null);
    contentReportbugView = null;
    contentShareFacebookView.setOnClickListener(null);
    contentShareFacebookView = null;
    contentShareAllView.setOnClickListener(null);
    contentShareAllView = null;
    contentShareLineView.setOnClickListener(null);
    contentShareLineView = null;
    contentShareGplusView.setOnClickListener(null);
    contentShareGplusView = null;
  }
}
