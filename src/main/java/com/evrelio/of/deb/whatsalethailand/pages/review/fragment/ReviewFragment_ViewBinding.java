/*
 * Wires a ReviewFragment to its layout. The constructor looks up fourteen views inside the given
 * root and stores twelve of them in the fragment's fields. It attaches click handlers to four
 * views, which call the fragment's onClickAdd, onClickCancel and onClickPost. Those four clicked
 * views are also kept in this object, so that unbind can remove their listeners after nulling the
 * fragment's fields. unbind may run only once per instance.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.rey.material.widget.ProgressView;

import it.sephiroth.android.library.widget.HListView;

public class ReviewFragment_ViewBinding implements Unbinder {
    private ReviewFragment target;

    /**
     * These clicked views are kept only so unbind can clear their listeners; content_cancel and
     * btnPost have no fragment field, so these references are the only handle to them.
     */
    private View view7f090071;
    private View view7f090072;
    private View view7f090107;
    private View view7f090080;

    public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, quoting the description string, if
        // the id is absent from source or the view is not of the requested type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Looked up untyped first, so the same view can be both cast into the field and given a
        // click listener.
        view = Utils.findRequiredView(source, R.id.btnAddPicture, "field 'btnAddPicture' and method 'onClickAdd'");
        target.btnAddPicture = Utils.castView(view, R.id.btnAddPicture, "field 'btnAddPicture'", ImageButton.class);
        view7f090071 = view;
        // The debouncing listener drops clicks that arrive before the previously handled click has
        // been reset, so a quick double tap reaches onClickAdd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAdd(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddSticker, "field 'btnAddSticker' and method 'onClickAdd'");
        target.btnAddSticker = Utils.castView(view, R.id.btnAddSticker, "field 'btnAddSticker'", ImageButton.class);
        view7f090072 = view;
        // Shares onClickAdd with the picture button, so the handler has to tell the two apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAdd(v);
            }
        });
        target.edtTextComment = Utils.findRequiredViewAsType(source, R.id.edtTextComment, "field 'edtTextComment'", EditText.class);
        target.recyclerItemBelow = Utils.findRequiredViewAsType(source, R.id.recycler_item_below, "field 'recyclerItemBelow'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.listViewHorizontal = Utils.findRequiredViewAsType(source, R.id.listViewHorizontal, "field 'listViewHorizontal'", HListView.class);
        target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", ImageView.class);
        target.contentImagePost = Utils.findRequiredViewAsType(source, R.id.content_image_post, "field 'contentImagePost'", LinearLayout.class);
        target.contentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'contentPager'", LinearLayout.class);
        target.pvLinearDeterminate = Utils.findRequiredViewAsType(source, R.id.progress_pv_linear_determinate, "field 'pvLinearDeterminate'", ProgressView.class);
        // Bound for its click only; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.content_cancel, "method 'onClickCancel'");
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPost, "method 'onClickPost'");
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPost(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReviewFragment target = this.target;
        // A second unbind on the same instance fails here instead of running on already cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.btnAddPicture = null;
        target.btnAddSticker = null;
        target.edtTextComment = null;
        target.recyclerItemBelow = null;
        target.viewPager = null;
        target.listViewHorizontal = null;
        target.imagePost = null;
        target.contentImagePost = null;
        target.contentPager = null;
        target.pvLinearDeterminate = null;

        // Removing the listeners drops the anonymous handlers that capture the fragment, so the
        // views no longer keep it reachable.
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
