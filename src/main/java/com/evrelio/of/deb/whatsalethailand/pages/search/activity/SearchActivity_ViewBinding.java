/*
 * Butter Knife binding for SearchActivity. The constructors look up each annotated view by id
 * under the given root and assign it to the matching activity field, and unbind sets those fields
 * back to null. The one-argument constructor uses the window's decor view as root, so the content
 * view must already be set. A missing view or a wrong type makes findRequiredViewAsType throw, and
 * the field description string is used in the message.
 */
package com.evrelio.of.deb.whatsalethailand.pages.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.CustomEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.contentSearchBar = Utils.findRequiredViewAsType(source, R.id.content_search_bar, "field 'contentSearchBar'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.text_view_cancel, "field 'textViewCancel'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // activity.
    this.target = null;

    target.contentSearchBar = null;
    target.btnSearch = null;
    target.textViewCancel = null;
    target.editSearch = null;
  }
}
