/*
 * Butter Knife binding for LockScreenActivity. The constructors look up each annotated view by id
 * under the window's decor view, or under a given root, and store it in the matching field,
 * failing when a view is missing or has the wrong type. unbind sets those fields to null and may
 * run once; a second call throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.control.lockscreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fima.glowpadview.GlowPadView;
import com.evrelio.of.deb.whatsalethailand.R;
import com.romainpiel.shimmer.ShimmerTextView;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", LinearLayout.class);
    target.mGlowPadView = Utils.findRequiredViewAsType(source, R.id.glow_pad_view, "field 'mGlowPadView'", GlowPadView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
    target.stvSwipe = Utils.findRequiredViewAsType(source, R.id.stv_swipe, "field 'stvSwipe'", ShimmerTextView.class);
  }

  @Override
  public void unbind() {
    LockScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the exception above.
    this.target = null;

    target.dragView = null;
    target.mGlowPadView = null;
    target.textViewTime = null;
    target.textViewDate = null;
    target.stvSwipe = null;
  }
}
