/*
 * Connects a CommentDialog to its inflated layout by finding each of its 14 view fields by id and
 * sending clicks on the cancel area and the post button to onClickCancel and onClickComment.
 * CommentDialog.onCreateView calls ButterKnife.bind, which creates this binding. unbind later
 * clears every field and both listeners, and it can run only once per binding.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

import it.sephiroth.android.library.widget.HListView;

public class CommentDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are set. It is cleared by unbind, and a null here means the bindings are
   * already gone.
   */
  private CommentDialog target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View contentCancelView;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View btnPostView;

  /**
   * Each findRequired lookup throws if the id is missing from the layout, or if the view is not of
   * the expected class. The quoted text names the field, and the method for clickable views, in
   * that error.
   */
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    target.btnAddSticker = Utils.findRequiredViewAsType(source, R.id.btnAddSticker, "field 'btnAddSticker'", ImageButton.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", ImageView.class);
    View view;
    // The view is looked up once and used both as the field and as the click source. The error
    // text names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.content_cancel, "field 'contentCancel' and method 'onClickCancel'");
    target.contentCancel = Utils.castView(view, R.id.content_cancel, "field 'contentCancel'", LinearLayout.class);
    contentCancelView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling the dialog's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel(clicked);
      }
    });
    target.contentImagePost = Utils.findRequiredViewAsType(source, R.id.content_image_post, "field 'contentImagePost'", LinearLayout.class);
    target.edtTextComment = Utils.findRequiredViewAsType(source, R.id.edtTextComment, "field 'edtTextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClickComment'");
    target.btnPost = Utils.castView(view, R.id.btnPost, "field 'btnPost'", Button.class);
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComment(clicked);
      }
    });
    target.contentPost = Utils.findRequiredViewAsType(source, R.id.content_post, "field 'contentPost'", LinearLayout.class);
    target.listViewHorizontal = Utils.findRequiredViewAsType(source, R.id.listViewHorizontal, "field 'listViewHorizontal'", HListView.class);
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'contentPager'", LinearLayout.class);
    target.contentPick = Utils.findRequiredViewAsType(source, R.id.content_pick, "field 'contentPick'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewPagerSticker = Utils.findRequiredViewAsType(source, R.id.view_pager_sticker, "field 'viewPagerSticker'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // A second call fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddSticker = null;
    target.imagePost = null;
    target.contentCancel = null;
    target.contentImagePost = null;
    target.edtTextComment = null;
    target.btnPost = null;
    target.contentPost = null;
    target.listViewHorizontal = null;
    target.contentPager = null;
    target.contentPick = null;
    target.layoutMain = null;
    target.mSwipeRefreshLayout = null;
    target.viewPagerSticker = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners' hold on the dialog, so it can be
    // collected after its views are released.
    contentCancelView.setOnClickListener(null);
    contentCancelView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
