/*
 * Wires a dashboard pager holder to its view. The constructor looks up the ViewPager, the
 * PagerContainer and the CircleIndicator by id inside the source view and stores them in the
 * holder, which the adapter then fills with a page adapter and indicator. unbind clears the three
 * fields and the held target, and a second call throws because target is already null.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.viewpager.PagerContainer;

import me.relex.circleindicator.CircleIndicator;

public class DashboardAdapter$ViewHolderPager_ViewBinding implements Unbinder {
    private DashboardAdapter.ViewHolderPager target;

    @UiThread
    public DashboardAdapter$ViewHolderPager_ViewBinding(DashboardAdapter.ViewHolderPager target,
                                                        View source) {
        // The target is kept so that unbind can later reach the same holder and clear its fields.
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.view_pager,
                "field 'viewPager'",
                ViewPager.class);
        target.pagerContainer = Utils.findRequiredViewAsType(source,
                R.id.pager_container,
                "field 'pagerContainer'",
                PagerContainer.class);
        target.indicatorViewPager = Utils.findRequiredViewAsType(source,
                R.id.indicator_view_pager,
                "field 'indicatorViewPager'",
                CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardAdapter.ViewHolderPager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.pagerContainer = null;
        target.indicatorViewPager = null;
    }
}
