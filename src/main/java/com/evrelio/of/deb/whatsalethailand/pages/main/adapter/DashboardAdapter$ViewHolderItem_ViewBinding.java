/*
 * Attaches a dashboard row holder to its row view. The constructor finds the cover image, the
 * clickable RelativeLayout container and the caption text by id in the source view and assigns
 * them to the holder's fields. unbind nulls all three fields and drops the holder reference.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class DashboardAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    private DashboardAdapter.ViewHolderItem target;

    @UiThread
    public DashboardAdapter$ViewHolderItem_ViewBinding(DashboardAdapter.ViewHolderItem target,
                                                       View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout without these ids fails at bind time.
        target.imageViewCover = Utils.findRequiredViewAsType(source,
                R.id.imageViewCover,
                "field 'imageViewCover'",
                ImageView.class);
        target.contentViewpager = Utils.findRequiredViewAsType(source,
                R.id.contentViewpager,
                "field 'contentViewpager'",
                RelativeLayout.class);
        target.textViewLine = Utils.findRequiredViewAsType(source,
                R.id.textViewLine,
                "field 'textViewLine'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardAdapter.ViewHolderItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCover = null;
        target.contentViewpager = null;
        target.textViewLine = null;
    }
}
