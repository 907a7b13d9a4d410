package com.evrelio.of.deb.whatsalethailand.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evrelio.of.deb.whatsalethailand.R;
import com.pelleren.libs.v2.databinding.DialogFullImageBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Layouts inflated through DataBindingUtil come back with their binding class and views bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void inflateAndBindGiveTheLayoutsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // App layout: the merged mapper finds the app's mapper, which checks the root tag.
        FragmentWhatSaleRecyclerListRow2Binding row = DataBindingUtil.inflate(inflater, R.layout.fragment_what_sale_recycler_list_row2, null, false);
        assertTrue(row instanceof FragmentWhatSaleRecyclerListRow2BindingImpl);
        assertEquals(R.id.text_view_title, row.textViewTitle.getId());
        assertEquals(R.id.itemListContain, row.itemListContain.getId());
        assertSame(row.imgBrand, row.getRoot().findViewById(R.id.img_brand));
        // The tag is consumed once mapped; bind on the same root returns the same binding.
        assertNull(row.getRoot().getTag());
        assertSame(row, DataBindingUtil.bind(row.getRoot()));

        // A plain inflate then bind, as the adapters do, resolves the layout from the root tag.
        View itemView = inflater.inflate(R.layout.fragment_store_cateogory_row, null, false);
        FragmentStoreCateogoryRowBinding category = DataBindingUtil.bind(itemView);
        assertSame(itemView.findViewById(R.id.tv_category), category.tvCategory);
        assertSame(itemView.findViewById(R.id.btn_favourite), category.btnFavourite);

        // A view found by its binding_N tag rather than its id, under a DrawerLayout root.
        FragmentStore2Binding store = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_store2, null, false));
        assertSame(store.getRoot(), store.drawerLayout2);
        assertEquals(R.id.menu_store, store.menuStore.getId());
        assertSame(store.flowLayout, store.getRoot().findViewById(R.id.flow_layout));
        assertSame(store.recyclerView, store.flowLayout.findViewById(R.id.recycler_view));

        // The layout-xhdpi pair: the include is bound as its own binding, with the include's id.
        ActivityTestBinding test = DataBindingUtil.inflate(inflater, R.layout.activity_test, null, false);
        assertTrue(test.icn instanceof IncludeListViewpagerBindingImpl);
        assertEquals(R.id.icn, test.icn.getRoot().getId());

        // Library layout: reached through the library's mapper in the merged one.
        assertTrue(DataBindingUtil.inflate(inflater, com.pelleren.libs.v2.R.layout.dialog_full_image, null, false) instanceof DialogFullImageBindingImpl);
    }
}
