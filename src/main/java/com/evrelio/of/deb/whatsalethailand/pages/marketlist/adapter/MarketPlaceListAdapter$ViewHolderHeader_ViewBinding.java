/*
 * Binds the header row's tv_charecter TextView from the inflated row and clears it on unbind; the
 * lookup throws at construction if that id is absent or not a TextView.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class MarketPlaceListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    private MarketPlaceListAdapter.ViewHolderHeader target;

    public MarketPlaceListAdapter$ViewHolderHeader_ViewBinding(MarketPlaceListAdapter.ViewHolderHeader target, View source) {
        this.target = target;

        target.tv_charecter = Utils.findRequiredViewAsType(source, R.id.tv_charecter, "field 'tv_charecter'", TextView.class);
    }

    @Override
    public void unbind() {
        MarketPlaceListAdapter.ViewHolderHeader target = this.target;
        // Only the first unbind succeeds; target is nulled right after this check, so a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_charecter = null;
    }
}
