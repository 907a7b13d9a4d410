/*
 * Wires click handling for three views in the request-help fragment's layout. The constructor
 * looks up each view by id, keeps it in a field and attaches a debouncing listener that forwards
 * the click to a method on the fragment. unbind detaches those listeners and drops every reference
 * so the fragment and its views can be released. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.request_help.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class RequestHelpFragment_ViewBinding implements Unbinder {
  private RequestHelpFragment target;

  private View view7f090076;

  private View view7f09015e;

  private View view7f090169;

  public RequestHelpFragment_ViewBinding(final RequestHelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws during construction if source lacks the id, so a layout without this
    // view cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.btnAddPicture, "method 'onClickAdd'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAdd(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_cancel, "method 'onClickCancel'");
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPost, "method 'onClickCancel'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of passing silently, because target is set to null right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
