/*
 * Connects a DashboardAdapter.ViewHolderItemCustom to its inflated layout. The constructor looks
 * up the contentLayout view by id in the given source view and stores it in the holder. unbind
 * later clears that field, so the holder no longer references the view.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class DashboardAdapter$ViewHolderItemCustom_ViewBinding implements Unbinder {
    private DashboardAdapter.ViewHolderItemCustom target;

    @UiThread
    public DashboardAdapter$ViewHolderItemCustom_ViewBinding(DashboardAdapter.ViewHolderItemCustom target,
                                                             View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source,
                R.id.contentLayout,
                "field 'contentLayout'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardAdapter.ViewHolderItemCustom target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
    }
}
