/*
 * Fills the view fields of ProfileActivity by id and attaches click listeners. The photo area, sex
 * row and birthday row all call onClickEdit with the clicked view, and the submit button calls
 * onClickUpdate. Each view that gets a listener is also kept in a private field, so unbind can
 * remove the listeners after nulling the activity's fields.
 */
package com.evrelio.of.deb.whatsalethailand.pages.profile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.RoundedImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View contentImageProfileClick;

  private View vSexClick;

  private View vBirthDayClick;

  /**
   * The submit button has no field on the activity, so this is its only stored reference.
   */
  private View btnSubmitClick;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtSex = Utils.findRequiredViewAsType(source, R.id.edtSex, "field 'edtSex'", EditText.class);
    target.edtBirthDay = Utils.findRequiredViewAsType(source, R.id.edtBirthDay, "field 'edtBirthDay'", EditText.class);
    target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", RoundedImageView.class);
    target.textViewDisplay = Utils.findRequiredViewAsType(source, R.id.textViewDisplay, "field 'textViewDisplay'", TextView.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.actionBarLayout, "field 'actionBarLayout'", AppBarLayout.class);
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layout_profile, "field 'layoutProfile'", LinearLayout.class);
    // Looked up untyped first, so the same view can be cast into the field and also receive a
    // listener; the failure message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.content_image_profile, "field 'contentImageProfile' and method 'onClickEdit'");
    target.contentImageProfile = Utils.castView(view, R.id.content_image_profile, "field 'contentImageProfile'", LinearLayout.class);
    contentImageProfileClick = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap runs onClickEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSex, "field 'vSex' and method 'onClickEdit'");
    // vSex and vBirthDay are plain View fields, so no cast is needed.
    target.vSex = view;
    vSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vBirthday, "field 'vBirthDay' and method 'onClickEdit'");
    target.vBirthDay = view;
    vBirthDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
    target.imgArrowImageProfile = Utils.findRequiredViewAsType(source, R.id.imgArrowImageProfile, "field 'imgArrowImageProfile'", ImageView.class);
    target.imgArrowSex = Utils.findRequiredViewAsType(source, R.id.imgArrowSex, "field 'imgArrowSex'", ImageView.class);
    target.imgArrowBirthday = Utils.findRequiredViewAsType(source, R.id.imgArrowBirthday, "field 'imgArrowBirthday'", ImageView.class);
    // Only a listener is bound; no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.btnNotificationSubmit, "method 'onClickUpdate'");
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collapsingToolbarLayout = null;
    target.rootLayout = null;
    target.layoutMain = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.edtSex = null;
    target.edtBirthDay = null;
    target.imageProfile = null;
    target.textViewDisplay = null;
    target.actionBarLayout = null;
    target.layoutProfile = null;
    target.contentImageProfile = null;
    target.vSex = null;
    target.vBirthDay = null;
    target.imgArrowImageProfile = null;
    target.imgArrowSex = null;
    target.imgArrowBirthday = null;

    // The listeners capture the activity, so clearing them stops the views from holding it; the
    // stored click views are then dropped.
    contentImageProfileClick.setOnClickListener(null);
    contentImageProfileClick = null;
    vSexClick.setOnClickListener(null);
    vSexClick = null;
    vBirthDayClick.setOnClickListener(null);
    vBirthDayClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
