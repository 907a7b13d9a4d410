/*
 * Connects the ReplyFragment's view fields to the views found by id in the given root view, and
 * routes clicks on the post button to onClickPost. unbind reverses this, clearing each field and
 * the listener so the fragment no longer holds its views.
 */
package com.evrelio.of.deb.whatsalethailand.pages.reply.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  private View btnPostView;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type; the
   * quoted field names appear in that error.
   */
  public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", ImageView.class);
    target.contentCancel = Utils.findRequiredViewAsType(source, R.id.content_cancel, "field 'contentCancel'", LinearLayout.class);
    target.contentImagePost = Utils.findRequiredViewAsType(source, R.id.content_image_post, "field 'contentImagePost'", LinearLayout.class);
    target.edtTextComment = Utils.findRequiredViewAsType(source, R.id.edtTextComment, "field 'edtTextComment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClickPost'");
    target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", TextView.class);
    // The button view is kept separately so unbind can remove its click listener after the
    // fragment's field is cleared.
    btnPostView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap posts the comment
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPost(clickedView);
      }
    });
    target.contentPost = Utils.findRequiredViewAsType(source, R.id.content_post, "field 'contentPost'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imagePost = null;
    target.contentCancel = null;
    target.contentImagePost = null;
    target.edtTextComment = null;
    target.btnPost = null;
    target.contentPost = null;
    target.mSwipeRefreshLayout = null;

    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
