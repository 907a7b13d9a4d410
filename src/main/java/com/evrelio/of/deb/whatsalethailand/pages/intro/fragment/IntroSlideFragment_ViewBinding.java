/*
 * Binds IntroSlideFragment's image and scroll-view fields to views found by id in the inflated
 * layout, and fails at once if either view is missing or of the wrong type; unbind clears both
 * fields and may be called only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class IntroSlideFragment_ViewBinding implements Unbinder {
  private IntroSlideFragment target;

  @UiThread
  public IntroSlideFragment_ViewBinding(IntroSlideFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroSlideFragment target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.nestedScrollView = null;
  }
}
