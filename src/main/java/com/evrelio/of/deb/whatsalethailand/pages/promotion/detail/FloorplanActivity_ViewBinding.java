/*
 * Binds twelve views from FloorplanActivity's layout into the activity's fields by resource id,
 * and clears them again later. Either constructor finds each view under a root view and casts it
 * to the field's declared type. unbind then drops the stored activity and sets the same twelve
 * fields back to null. The layout must already be attached before construction, and unbind may run
 * only once per instance.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.TouchyWebView;

/**
 * As a Butter Knife Unbinder, this object is kept by the caller, who calls unbind when the
 * activity's views should be released.
 */
public class FloorplanActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the bindings; a null value marks them as already cleared.
   */
  private FloorplanActivity target;

  /**
   * The window's decor view is used as the root, so every lookup searches the whole window;
   * setContentView must have run first or the required lookups fail.
   */
  public FloorplanActivity_ViewBinding(FloorplanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. Butter Knife throws IllegalStateException quoting the
   * description text, such as "field 'edtSearch'", when the id is absent or the view has another
   * type.
   */
  public FloorplanActivity_ViewBinding(FloorplanActivity target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ObservableScrollView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", FrameLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.recyclerViewLocationList = Utils.findRequiredViewAsType(source, R.id.recycler_view_location_list, "field 'recyclerViewLocationList'", RecyclerView.class);
    // The view with this id must be a TouchyWebView or a subclass, or the cast check fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TouchyWebView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.imgAgency = Utils.findRequiredViewAsType(source, R.id.img_agency, "field 'imgAgency'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.contentPromotion = Utils.findRequiredViewAsType(source, R.id.content_promotion, "field 'contentPromotion'", LinearLayout.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", LinearLayout.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgClear, "field 'imgClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    FloorplanActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.mScrollView = null;
    target.contentImage = null;
    target.edtSearch = null;
    target.recyclerViewLocationList = null;
    target.webView = null;
    target.recyclerViewList = null;
    target.imgAgency = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.contentPromotion = null;
    target.contentList = null;
    target.imgClear = null;
  }
}
