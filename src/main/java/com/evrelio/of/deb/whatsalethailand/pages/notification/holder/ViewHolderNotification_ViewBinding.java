/*
 * Connects ViewHolderNotification to its layout, so ButterKnife.bind can fill the holder's
 * package-private view fields. The constructor looks up each of the nine views by id in the given
 * root view and casts it to its field type. ButterKnife's lookup throws if a required view is
 * missing or has the wrong type. unbind clears those fields and may run only once.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ViewHolderNotification_ViewBinding implements Unbinder {
    private ViewHolderNotification target;

    public ViewHolderNotification_ViewBinding(ViewHolderNotification target, View source) {
        this.target = target;

        // Each lookup passes a field description that ButterKnife's error message uses to name the
        // field when the view is absent or has the wrong type.
        target.contentRoot = Utils.findRequiredViewAsType(source, R.id.content_root, "field 'contentRoot'", RelativeLayout.class);
        target.textHeaderNotification = Utils.findRequiredViewAsType(source, R.id.textHeaderNotification, "field 'textHeaderNotification'", TextView.class);
        target.textSettingNotification = Utils.findRequiredViewAsType(source, R.id.textSettingNotification, "field 'textSettingNotification'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.resultContain = Utils.findRequiredViewAsType(source, R.id.inc_result_contain, "field 'resultContain'", LinearLayout.class);
        target.imageViewResult = Utils.findRequiredViewAsType(source, R.id.imageViewResult, "field 'imageViewResult'", ImageView.class);
        target.textViewHeaderResult = Utils.findRequiredViewAsType(source, R.id.textViewHeaderResult, "field 'textViewHeaderResult'", TextView.class);
        target.textViewMessageResult = Utils.findRequiredViewAsType(source, R.id.textViewMessageResult, "field 'textViewMessageResult'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderNotification target = this.target;
        // A second call finds target already null and throws, which makes unbinding a one-time
        // step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the views. After this, the holder's
        // null-checked helpers such as hideSwipeRefresh and hideResultMessage do nothing.
        target.contentRoot = null;
        target.textHeaderNotification = null;
        target.textSettingNotification = null;
        target.recyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.resultContain = null;
        target.imageViewResult = null;
        target.textViewHeaderResult = null;
        target.textViewMessageResult = null;
    }
}
