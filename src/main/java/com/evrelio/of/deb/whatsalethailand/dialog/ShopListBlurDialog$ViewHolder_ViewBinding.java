/*
 * Binds the five views of a ShopListBlurDialog.ViewHolder from an inflated layout and clears them
 * again. The constructor fills each field by id and type, and each lookup raises an error if that
 * view is missing or has the wrong type. unbind nulls every field and may run only once per
 * binding.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ShopListBlurDialog$ViewHolder_ViewBinding implements Unbinder {
  private ShopListBlurDialog.ViewHolder target;

  @UiThread
  public ShopListBlurDialog$ViewHolder_ViewBinding(ShopListBlurDialog.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", Button.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListBlurDialog.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.btnClose = null;
    target.layoutRoot = null;
    target.tvVersion = null;
    target.recyclerView = null;
  }
}
