/*
 * Butter Knife view binding for WhoLikeThisActivity. Construction looks up each required view by
 * its id in a root view and assigns it to the matching activity field, typed as the declared
 * widget class. unbind nulls every one of those fields and then refuses any second call. The
 * activity uses the search box, list and clear button; the notification, basket, title, point and
 * toolbar views are bound as well.
 */
package com.evrelio.of.deb.whatsalethailand.pages.who_like.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;

public class WhoLikeThisActivity_ViewBinding implements Unbinder {
  private WhoLikeThisActivity target;

  /**
   * With no root view given, lookups run against the activity window's decor view, so the content
   * layout must already be set when this runs.
   */
  public WhoLikeThisActivity_ViewBinding(WhoLikeThisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field description string passed with each lookup names the field in the error raised when
   * a required view is missing or has the wrong type.
   */
  public WhoLikeThisActivity_ViewBinding(WhoLikeThisActivity target, View source) {
    this.target = target;

    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btn_notification, "field 'btnNotification'", ImageView.class);
    target.textNotification = Utils.findRequiredViewAsType(source, R.id.text_notification, "field 'textNotification'", TextView.class);
    target.imageNotificationArrow = Utils.findRequiredViewAsType(source, R.id.image_notification_arrow, "field 'imageNotificationArrow'", ImageView.class);
    target.layoutNotification = Utils.findRequiredViewAsType(source, R.id.layout_notification, "field 'layoutNotification'", RelativeLayout.class);
    target.btnBasket = Utils.findRequiredViewAsType(source, R.id.btn_basket, "field 'btnBasket'", ImageView.class);
    target.txtBasketCount = Utils.findRequiredViewAsType(source, R.id.txt_basket_count, "field 'txtBasketCount'", TextView.class);
    target.layoutBasket = Utils.findRequiredViewAsType(source, R.id.layout_basket, "field 'layoutBasket'", RelativeLayout.class);
    target.imgBasketRight = Utils.findRequiredViewAsType(source, R.id.img_basket_right, "field 'imgBasketRight'", ImageView.class);
    target.txtBasketRightCount = Utils.findRequiredViewAsType(source, R.id.txt_basket_right_count, "field 'txtBasketRightCount'", TextView.class);
    target.layoutBasketRight = Utils.findRequiredViewAsType(source, R.id.layout_basket_right, "field 'layoutBasketRight'", RelativeLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.layoutAddViewPoint = Utils.findRequiredViewAsType(source, R.id.layout_add_view_point, "field 'layoutAddViewPoint'", LinearLayout.class);
    target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    // The toolbar is bound to the activity's own toolbar field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The search box is typed as the app's CustomEditText, so the layout must declare that class
    // for this id.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", CustomEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The clear button is bound last; its click listener is attached later by the activity's
    // setupWidget.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before the fields are nulled, so a second unbind call fails
    // the null check below.
    WhoLikeThisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields by the activity finds null.
    target.btnNotification = null;
    target.textNotification = null;
    target.imageNotificationArrow = null;
    target.layoutNotification = null;
    target.btnBasket = null;
    target.txtBasketCount = null;
    target.layoutBasket = null;
    target.imgBasketRight = null;
    target.txtBasketRightCount = null;
    target.layoutBasketRight = null;
    target.textViewTitle = null;
    target.txtPoint = null;
    target.layoutAddViewPoint = null;
    target.layoutPoint = null;
    target.toolbar = null;
    target.editSearch = null;
    target.recyclerView = null;
    target.imgClose = null;
  }
}
