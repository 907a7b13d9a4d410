/*
 * Binds the three views of a DashboardImagePagerAdapter.ViewHolder by id from a source view and
 * clears them again on unbind. The constructor fills the holder's fields at once. The stored
 * target is what lets unbind run a single time, after which it is null.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.pager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class DashboardImagePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DashboardImagePagerAdapter.ViewHolder target;

    public DashboardImagePagerAdapter$ViewHolder_ViewBinding(DashboardImagePagerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the source or the view has another class,
        // naming the quoted field in the message.
        target.imageViewCover = Utils.findRequiredViewAsType(source, R.id.imageViewCover, "field 'imageViewCover'", ImageView.class);
        target.textViewLine = Utils.findRequiredViewAsType(source, R.id.textViewLine, "field 'textViewLine'", TextView.class);
        target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.contentViewpager, "field 'contentViewpager'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DashboardImagePagerAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCover = null;
        target.textViewLine = null;
        target.contentViewpager = null;
    }
}
