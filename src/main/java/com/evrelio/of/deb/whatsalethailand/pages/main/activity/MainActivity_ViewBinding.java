/*
 * Connects a MainActivity's fields to views in its layout, wires the basket clicks and undoes both
 * on unbind. The constructor looks up each view by resource id under the given root and casts it
 * to the field's type. A missing or wrongly typed view fails during construction, with a message
 * naming the field. Three basket views share one click handler, and those views are kept so that
 * unbind can remove their listeners. unbind nulls every field and may run only once per instance.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null to mark the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Views that received click listeners, kept only so that unbind can detach those listeners.
   */
  private View btnBasketClickView;
  private View layoutBasketClickView;
  private View layoutBasketRightClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Holds the current view for the entries that need both a field and a click listener.
    View view;
    target.drawerLayout =
        Utils.findRequiredViewAsType(
            source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.recyclerViewDashboard =
        Utils.findRequiredViewAsType(
            source, R.id.recycler_view_dashboard, "field 'recyclerViewDashboard'", RecyclerView.class);
    target.btnNotification =
        Utils.findRequiredViewAsType(
            source, R.id.btn_notification, "field 'btnNotification'", ImageView.class);
    target.textNotification =
        Utils.findRequiredViewAsType(
            source, R.id.text_notification, "field 'textNotification'", TextView.class);
    target.imageNotificationArrow =
        Utils.findRequiredViewAsType(
            source, R.id.image_notification_arrow, "field 'imageNotificationArrow'", ImageView.class);
    target.layoutNotification =
        Utils.findRequiredViewAsType(
            source, R.id.layout_notification, "field 'layoutNotification'", RelativeLayout.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw view is also needed for the listener. The description names both the field and the
    // method, so a missing view reports both.
    view =
        Utils.findRequiredView(source, R.id.btn_basket, "field 'btnBasket' and method 'onClickBasket'");
    target.btnBasket = Utils.castView(view, R.id.btn_basket, "field 'btnBasket'", ImageView.class);
    btnBasketClickView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onClickBasket only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickBasket(v);
          }
        });
    target.txtBasketCount =
        Utils.findRequiredViewAsType(
            source, R.id.txt_basket_count, "field 'txtBasketCount'", TextView.class);
    // The basket layout forwards to the same handler as btn_basket, and onClickBasket receives the
    // tapped view as v.
    view =
        Utils.findRequiredView(
            source, R.id.layout_basket, "field 'layoutBasket' and method 'onClickBasket'");
    target.layoutBasket =
        Utils.castView(view, R.id.layout_basket, "field 'layoutBasket'", RelativeLayout.class);
    layoutBasketClickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickBasket(v);
          }
        });
    target.imgBasketRight =
        Utils.findRequiredViewAsType(
            source, R.id.img_basket_right, "field 'imgBasketRight'", ImageView.class);
    // Third entry point to onClickBasket, this one for the right-hand basket layout.
    view =
        Utils.findRequiredView(
            source,
            R.id.layout_basket_right,
            "field 'layoutBasketRight' and method 'onClickBasket'");
    target.layoutBasketRight =
        Utils.castView(
            view, R.id.layout_basket_right, "field 'layoutBasketRight'", RelativeLayout.class);
    layoutBasketRightClickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClickBasket(v);
          }
        });
    target.textViewTitle =
        Utils.findRequiredViewAsType(
            source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.layoutAddViewPoint =
        Utils.findRequiredViewAsType(
            source, R.id.layout_add_view_point, "field 'layoutAddViewPoint'", LinearLayout.class);
    target.layoutPoint =
        Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    target.collapsingToolbar =
        Utils.findRequiredViewAsType(
            source,
            R.id.collapsing_toolbar,
            "field 'collapsingToolbar'",
            CollapsingToolbarLayout.class);
    target.appbar =
        Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.container =
        Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mainContent =
        Utils.findRequiredViewAsType(
            source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.containHomeButton =
        Utils.findRequiredViewAsType(
            source, R.id.contain_home_button, "field 'containHomeButton'", LinearLayout.class);
    target.containBrandButton =
        Utils.findRequiredViewAsType(
            source, R.id.contain_brand_button, "field 'containBrandButton'", LinearLayout.class);
    // No type is given for this view, so no cast is checked.
    target.vShadowBottom = Utils.findRequiredView(source, R.id.vShadowBottom, "field 'vShadowBottom'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.btnSearch =
        Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.contentSearchBar =
        Utils.findRequiredViewAsType(
            source, R.id.content_search_bar, "field 'contentSearchBar'", LinearLayout.class);
    target.editSearch =
        Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", CustomEditText.class);
    target.textViewCancel =
        Utils.findRequiredViewAsType(
            source, R.id.text_view_cancel, "field 'textViewCancel'", TextView.class);
    // The field name viewPagetContain differs from the id viewpager_contain; the id decides the
    // lookup, and the name only appears in error messages.
    target.viewPagetContain =
        Utils.findRequiredViewAsType(
            source, R.id.viewpager_contain, "field 'viewPagetContain'", LinearLayout.class);
    target.viewpagertabMain =
        Utils.findRequiredViewAsType(
            source, R.id.viewpagertabMain, "field 'viewpagertabMain'", SmartTabLayout.class);
    target.textViewFollowing =
        Utils.findRequiredViewAsType(
            source,
            R.id.text_view_following_main,
            "field 'textViewFollowing'",
            TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);
    target.containBottomButton =
        Utils.findRequiredViewAsType(
            source, R.id.contain_bottom_button, "field 'containBottomButton'", LinearLayout.class);
    target.tvButtonHome =
        Utils.findRequiredViewAsType(source, R.id.tv_button_home, "field 'tvButtonHome'", TextView.class);
    target.tvButtonBrand =
        Utils.findRequiredViewAsType(source, R.id.tv_button_brand, "field 'tvButtonBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    MainActivity target = this.target;
    // A second call to unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; any later
    // use of these fields in the activity meets null.
    target.drawerLayout = null;
    target.recyclerViewDashboard = null;
    target.btnNotification = null;
    target.textNotification = null;
    target.imageNotificationArrow = null;
    target.layoutNotification = null;
    target.btnBasket = null;
    target.txtBasketCount = null;
    target.layoutBasket = null;
    target.imgBasketRight = null;
    target.layoutBasketRight = null;
    target.textViewTitle = null;
    target.txtPoint = null;
    target.layoutAddViewPoint = null;
    target.layoutPoint = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.container = null;
    target.mainContent = null;
    target.containHomeButton = null;
    target.containBrandButton = null;
    target.vShadowBottom = null;
    target.spinner = null;
    target.btnSearch = null;
    target.contentSearchBar = null;
    target.editSearch = null;
    target.textViewCancel = null;
    target.viewPagetContain = null;
    target.viewpagertabMain = null;
    target.textViewFollowing = null;
    target.menu = null;
    target.containBottomButton = null;
    target.tvButtonHome = null;
    target.tvButtonBrand = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity and would keep it reachable through its view.
    btnBasketClickView.setOnClickListener(null);
    btnBasketClickView = null;
    layoutBasketClickView.setOnClickListener(null);
    layoutBasketClickView = null;
    layoutBasketRightClickView.setOnClickListener(null);
    layoutBasketRightClickView = null;
  }
}
