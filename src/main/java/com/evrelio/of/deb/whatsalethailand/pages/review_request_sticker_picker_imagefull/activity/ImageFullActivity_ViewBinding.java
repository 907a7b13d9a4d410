/*
 * Fills the three view fields of an ImageFullActivity from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the root, so the
 * content view must already be set. Every lookup is required and throws IllegalStateException if
 * the id is missing or the view has the wrong type.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.evrelio.of.deb.whatsalethailand.R;

public class ImageFullActivity_ViewBinding implements Unbinder {
    private ImageFullActivity target;

    public ImageFullActivity_ViewBinding(ImageFullActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageFullActivity_ViewBinding(ImageFullActivity target, View source) {
        this.target = target;

        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
        target.imageFull = Utils.findRequiredViewAsType(source, R.id.imageFull, "field 'imageFull'", ImageView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeBackLayout.class);
    }

    @Override
    public void unbind() {
        ImageFullActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShadow = null;
        target.imageFull = null;
        target.swipeLayout = null;
    }
}
