/*
 * Binds the single ImageView itemPick of a ReviewPickAdapter row holder from the row's root view,
 * and nulls it on unbind. unbind may be called only once per instance, because a second call
 * throws IllegalStateException.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ReviewPickAdapter$ViewHolderReviewPick_ViewBinding implements Unbinder {
    private ReviewPickAdapter.ViewHolderReviewPick target;

    public ReviewPickAdapter$ViewHolderReviewPick_ViewBinding(ReviewPickAdapter.ViewHolderReviewPick target, View source) {
        this.target = target;

        // Throws IllegalStateException if the row layout lacks itemPick or it is not an ImageView.
        target.itemPick = Utils.findRequiredViewAsType(source, R.id.itemPick, "field 'itemPick'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReviewPickAdapter.ViewHolderReviewPick target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemPick = null;
    }
}
