/*
 * Binds and clears the one view field of AboutUsFragment for the ButterKnife library. The
 * constructor looks up textViewVersion in the given root view, and unbind later nulls it and drops
 * the fragment reference.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
        this.target = target;

        // A required lookup: it throws if the layout has no view with this id or the view is not a
        // TextView.
        target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsFragment target = this.target;
        // A second unbind call fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewVersion = null;
    }
}
