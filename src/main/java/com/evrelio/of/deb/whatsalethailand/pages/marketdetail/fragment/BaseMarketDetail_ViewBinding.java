/*
 * Binds the detail fragment's views to its fields and wires three click handlers. The constructor
 * looks up each required view by id in the source view, assigns it to the matching field on the
 * target, and routes clicks on the like, save and comment layouts to sendLike, sendSaved and
 * onClickComment. unbind reverses this, and may be called once per binding.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevan.flowlayout.FlowLayout;
import com.evrelio.of.deb.whatsalethailand.R;
import com.varunest.sparkbutton.SparkButton;

import me.relex.circleindicator.CircleIndicator;

public class BaseMarketDetail_ViewBinding implements Unbinder {
  private BaseMarketDetail target;

  /**
   * References to the three clickable layouts are kept only so that unbind can detach their
   * listeners.
   */
  private View layoutLikeView;
  private View layoutSaveView;
  private View layoutCommentView;

  /**
   * findRequiredView throws if an id is missing from the inflated layout, using the description
   * string in its message. The like, save and comment views are looked up once and serve both as a
   * field and as a click source.
   */
  public BaseMarketDetail_ViewBinding(BaseMarketDetail target, View source) {
    this.target = target;

    target.pageContain = Utils.findRequiredViewAsType(source, R.id.pageContain, "field 'pageContain'", RelativeLayout.class);
    target.textViewLike = Utils.findRequiredViewAsType(source, R.id.text_view_like, "field 'textViewLike'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_like, "field 'layoutLike' and method 'sendLike'");
    target.layoutLike = Utils.castView(view, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
    layoutLikeView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so one burst of taps toggles the like
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendLike(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave' and method 'sendSaved'");
    target.layoutSave = Utils.castView(view, R.id.layout_save, "field 'layoutSave'", LinearLayout.class);
    layoutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendSaved(clicked);
      }
    });
    // The remaining lookups only assign fields and attach no listeners.
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.text_view_comment, "field 'textViewComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onClickComment'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComment(clicked);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.textViewDetail, "field 'textViewDetail'", TextView.class);
    target.textViewCondition = Utils.findRequiredViewAsType(source, R.id.textViewCondition, "field 'textViewCondition'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicatorViewPager = Utils.findRequiredViewAsType(source, R.id.indicator_view_pager, "field 'indicatorViewPager'", CircleIndicator.class);
    target.dividerDetail = Utils.findRequiredView(source, R.id.dividerDetail, "field 'dividerDetail'");
    target.dividerCondition = Utils.findRequiredView(source, R.id.dividerCondition, "field 'dividerCondition'");
    target.dividerInfomation = Utils.findRequiredView(source, R.id.dividerInfomation, "field 'dividerInfomation'");
    target.layoutInfomation = Utils.findRequiredViewAsType(source, R.id.layoutInfomation, "field 'layoutInfomation'", LinearLayout.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    target.txtConditions = Utils.findRequiredViewAsType(source, R.id.txtConditions, "field 'txtConditions'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.lnMkpContain = Utils.findRequiredViewAsType(source, R.id.lnMkpContain, "field 'lnMkpContain'", LinearLayout.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.image_like, "field 'imageLike'", SparkButton.class);
    target.imageSave = Utils.findRequiredViewAsType(source, R.id.image_save, "field 'imageSave'", SparkButton.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  /**
   * The target is cleared before anything else, so a second call fails with IllegalStateException
   * instead of running twice.
   */
  @Override
  public void unbind() {
    BaseMarketDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after the view is torn down.
    target.pageContain = null;
    target.textViewLike = null;
    target.layoutLike = null;
    target.layoutSave = null;
    target.textViewComment = null;
    target.layoutComment = null;
    target.textViewTitle = null;
    target.textViewDetail = null;
    target.textViewCondition = null;
    target.viewPager = null;
    target.indicatorViewPager = null;
    target.dividerDetail = null;
    target.dividerCondition = null;
    target.dividerInfomation = null;
    target.layoutInfomation = null;
    target.txtDetail = null;
    target.txtConditions = null;
    target.txtInfo = null;
    target.lnMkpContain = null;
    target.imageLike = null;
    target.imageSave = null;
    target.flowLayout = null;

    // Detaches the click listeners so the old views no longer call back into the fragment.
    layoutLikeView.setOnClickListener(null);
    layoutLikeView = null;
    layoutSaveView.setOnClickListener(null);
    layoutSaveView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
  }
}
