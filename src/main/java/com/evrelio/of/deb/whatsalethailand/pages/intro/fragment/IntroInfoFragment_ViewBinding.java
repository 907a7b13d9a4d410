/*
 * Connects IntroInfoFragment to its inflated layout: the constructor looks up each required view
 * in source, stores five of them in the fragment's fields and attaches click listeners that
 * forward to the fragment's onSelectGender, onClickTerms and onClickBirthday methods. The binder
 * keeps its own references to the five clickable views so that unbind can detach their listeners
 * later. The constructor must run on the UI thread after the layout exists. unbind may run only
 * once, and after it the fragment's bound fields are null.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.libs.widget.text.UnderlineTextView;
import com.evrelio.of.deb.whatsalethailand.R;

public class IntroInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private IntroInfoFragment target;

  /**
   * Kept apart from the fragment's fields because the birthday and policy rows are clickable but
   * never stored on the fragment, and unbind needs all five views to remove their listeners.
   */
  private View contentMaleView;
  private View contentFemaleView;
  private View termsView;
  private View birthdayView;
  private View policyView;

  @UiThread
  public IntroInfoFragment_ViewBinding(final IntroInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with this description in the message, if the layout has no view with this id. A
    // layout change that drops the view therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.content_male, "field 'contentMale' and method 'onSelectGender'");
    target.contentMale = Utils.castView(view, R.id.content_male, "field 'contentMale'", LinearLayout.class);
    contentMaleView = view;
    // The debouncing listener drops any click that follows before the main thread re-enables it,
    // so a fast double tap reaches onSelectGender once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectGender(p0);
      }
    });
    // Both gender rows call the same onSelectGender, and the clicked view passed in is the only
    // thing in the call that tells them apart.
    view = Utils.findRequiredView(source, R.id.content_female, "field 'contentFemale' and method 'onSelectGender'");
    target.contentFemale = Utils.castView(view, R.id.content_female, "field 'contentFemale'", LinearLayout.class);
    contentFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectGender(p0);
      }
    });
    target.textViewBirthdate = Utils.findRequiredViewAsType(source, R.id.text_view_birthdate, "field 'textViewBirthdate'", TextView.class);
    target.imgChkbox = Utils.findRequiredViewAsType(source, R.id.img_chkbox, "field 'imgChkbox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvTerms, "field 'tvTerms' and method 'onClickTerms'");
    target.tvTerms = Utils.castView(view, R.id.tvTerms, "field 'tvTerms'", UnderlineTextView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_birthday, "method 'onClickBirthday'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday(p0);
      }
    });
    // The policy link also calls onClickTerms, so terms and policy clicks reach one handler with
    // different views.
    view = Utils.findRequiredView(source, R.id.tvPolicy, "method 'onClickTerms'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment object itself lives on.
    target.contentMale = null;
    target.contentFemale = null;
    target.textViewBirthdate = null;
    target.imgChkbox = null;
    target.tvTerms = null;

    contentMaleView.setOnClickListener(null);
    contentMaleView = null;
    contentFemaleView.setOnClickListener(null);
    contentFemaleView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
