/*
 * Binds the seven view fields of the mall-list row holder to views in an inflated row, looked up
 * by resource id, and clears them again on unbind. The holder's ButterKnife.bind call creates this
 * binding. Each lookup uses findRequiredViewAsType, which fails with an error naming the field if
 * the id is absent or the view has another type.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MallListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. It is set to null by unbind, which marks the binding as cleared.
     */
    private MallListAdapter.ViewHolder target;

    public MallListAdapter$ViewHolder_ViewBinding(MallListAdapter.ViewHolder target, View view) {
        this.target = target;

        target.layoutItem = Utils.findRequiredViewAsType(view, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
        target.imgMall = Utils.findRequiredViewAsType(view, R.id.img_mall, "field 'imgMall'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.contentFloor = Utils.findRequiredViewAsType(view, R.id.content_floor, "field 'contentFloor'", LinearLayout.class);
        target.contentArea = Utils.findRequiredViewAsType(view, R.id.content_area, "field 'contentArea'", LinearLayout.class);
        target.tvDetailNearby = Utils.findRequiredViewAsType(view, R.id.tv_detail_nearby, "field 'tvDetailNearby'", TextView.class);
    }

    @Override
    public void unbind() {
        MallListAdapter.ViewHolder target = this.target;
        // unbind may run only once. A second call finds target already null and throws rather than
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutItem = null;
        target.imgMall = null;
        target.tvTitle = null;
        target.tv_detail = null;
        target.contentFloor = null;
        target.contentArea = null;
        target.tvDetailNearby = null;
    }
}
