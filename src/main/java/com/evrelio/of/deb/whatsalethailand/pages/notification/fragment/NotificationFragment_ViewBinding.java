/*
 * Connects the notification fragment's annotated view fields to views in its inflated layout and
 * clears them again on unbind.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * Looks up each required view by ID and casts it to the field's type; the description string
   * names the field in the error raised when a view is absent.
   */
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.textHeaderNotification = Utils.findRequiredViewAsType(source, R.id.textHeaderNotification, "field 'textHeaderNotification'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // Unbinding twice fails because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.textHeaderNotification = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
