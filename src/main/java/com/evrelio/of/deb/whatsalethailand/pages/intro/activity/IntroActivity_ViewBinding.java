/*
 * Binds IntroActivity's submit button and page indicator to their views and routes button clicks
 * to clicksubmitBtn; unbind reverses all of it.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View view2131296388;

  public IntroActivity_ViewBinding(IntroActivity target) {
    // Uses the window's decor view as the root, so both ids must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btnSubmit is absent. The view is kept in view2131296388 so that
    // unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clicksubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksubmitBtn();
      }
    });
    target.indicatorViewPagerRed = Utils.findRequiredViewAsType(source, R.id.indicator_view_pager_red, "field 'indicatorViewPagerRed'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.indicatorViewPagerRed = null;

    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
