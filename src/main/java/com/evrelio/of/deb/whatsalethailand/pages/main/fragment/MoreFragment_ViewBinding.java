/*
 * Connects the views of MoreFragment's layout to the fragment. The constructor looks up each
 * required view in the source view, stores most of them in fields of the target, and attaches
 * debounced click listeners that forward to the target's onClickList or onClick. The binding keeps
 * its own reference to every view that got a listener, so that unbind can later detach those
 * listeners. unbind runs at most once after the constructor and clears both the target's view
 * fields and the listeners, so the fragment and the views no longer refer to each other.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object ends the binding by calling
 * unbind.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose click methods are called; unbind sets it to null,
   * and a null value is how a second unbind call is detected.
   */
  private MoreFragment target;

  /**
   * Each of these fields keeps one view that received a click listener in the constructor, so
   * unbind can remove that listener later. Six of these views have no field on the target. Views
   * bound only as fields need no entry here.
   */
  private View view7f090112;

  private View view7f090123;

  private View view7f0900fe;

  private View view7f090109;

  private View view7f09010d;

  private View view7f09013a;

  private View view7f09012c;

  private View view7f090105;

  private View view7f09011c;

  private View view7f090089;

  private View view7f090079;

  private View view7f090130;

  private View view7f09010b;

  private View view7f090133;

  private View view7f090111;

  private View view7f09011b;

  private View view7f09013e;

  /**
   * Views are looked up in the order of the statements below. The first id that is missing or has
   * the wrong type stops binding with an exception, and any fields already assigned stay set on
   * the target.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message names both the
    // field and the method. castView then checks that the view is a LinearLayout before it is
    // stored.
    view = Utils.findRequiredView(source, R.id.content_history, "field 'contentHistory' and method 'onClickList'");
    target.contentHistory = Utils.castView(view, R.id.content_history, "field 'contentHistory'", LinearLayout.class);
    view7f090112 = view;
    // The anonymous listener captures the final target parameter rather than the field, so it
    // keeps calling the same fragment until unbind removes it. DebouncingOnClickListener ignores
    // repeated clicks in quick succession before handing the clicked view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen onClickList handlers receive only the clicked view, so the fragment has to
        // tell the rows apart from that view.
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_notification, "field 'contentNotification' and method 'onClickList'");
    target.contentNotification = Utils.castView(view, R.id.content_notification, "field 'contentNotification'", LinearLayout.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_about_us, "field 'contentAboutUs' and method 'onClickList'");
    target.contentAboutUs = Utils.castView(view, R.id.content_about_us, "field 'contentAboutUs'", LinearLayout.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_contact_us, "field 'contentContactUs' and method 'onClickList'");
    target.contentContactUs = Utils.castView(view, R.id.content_contact_us, "field 'contentContactUs'", LinearLayout.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_faq, "field 'contentFaq' and method 'onClickList'");
    target.contentFaq = Utils.castView(view, R.id.content_faq, "field 'contentFaq'", LinearLayout.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_terms, "field 'contentTerms' and method 'onClickList'");
    target.contentTerms = Utils.castView(view, R.id.content_terms, "field 'contentTerms'", LinearLayout.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_privacy, "field 'contentPrivacy' and method 'onClickList'");
    target.contentPrivacy = Utils.castView(view, R.id.content_privacy, "field 'contentPrivacy'", LinearLayout.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call and are not kept by
    // the binding. For these, unbind only has to null the target's field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", RoundedImageView.class);
    target.imgFacebookBadge = Utils.findRequiredViewAsType(source, R.id.imgFacebookBadge, "field 'imgFacebookBadge'", ImageView.class);
    target.textViewDisplayName = Utils.findRequiredViewAsType(source, R.id.text_view_display_name, "field 'textViewDisplayName'", TextView.class);
    target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.text_view_points, "field 'textViewPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_button_facebook, "field 'contentButtonFacebook' and method 'onClickList'");
    target.contentButtonFacebook = Utils.castView(view, R.id.content_button_facebook, "field 'contentButtonFacebook'", LinearLayout.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_logout, "field 'contentLogout' and method 'onClickList'");
    target.contentLogout = Utils.castView(view, R.id.content_logout, "field 'contentLogout'", LinearLayout.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    target.tvNewProfile = Utils.findRequiredViewAsType(source, R.id.tvNewProfile, "field 'tvNewProfile'", TextView.class);
    target.tvNewHistory = Utils.findRequiredViewAsType(source, R.id.tvNewHistory, "field 'tvNewHistory'", TextView.class);
    target.tvNewSaved = Utils.findRequiredViewAsType(source, R.id.tvNewSaved, "field 'tvNewSaved'", TextView.class);
    target.tvNewFollowing = Utils.findRequiredViewAsType(source, R.id.tvNewFollowing, "field 'tvNewFollowing'", TextView.class);
    target.tvNewNotification = Utils.findRequiredViewAsType(source, R.id.tvNewNotification, "field 'tvNewNotification'", TextView.class);
    target.tvNewLockScreen = Utils.findRequiredViewAsType(source, R.id.tvNewLockScreen, "field 'tvNewLockScreen'", TextView.class);
    // The two language buttons are the only views routed to onClick instead of onClickList, and
    // they are cast to TextView rather than LinearLayout.
    view = Utils.findRequiredView(source, R.id.btnThaiLanguage, "field 'btnThaiLanguage' and method 'onClick'");
    target.btnThaiLanguage = Utils.castView(view, R.id.btnThaiLanguage, "field 'btnThaiLanguage'", TextView.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnglishLanguage, "field 'btnEnglishLanguage' and method 'onClick'");
    target.btnEnglishLanguage = Utils.castView(view, R.id.btnEnglishLanguage, "field 'btnEnglishLanguage'", TextView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have a handler but no field on the target. The message therefore
    // names only the method, and the view reference lives only in the binding's own field.
    view = Utils.findRequiredView(source, R.id.content_request_help, "method 'onClickList'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_edit_profile, "method 'onClickList'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_saved, "method 'onClickList'");
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_following, "method 'onClickList'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_lockscreen, "method 'onClickList'");
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_whats_point, "method 'onClickList'");
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // Because target is cleared before any other work, a second call to unbind always fails here
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 22 view fields drops the fragment's references to the old view hierarchy, so
    // those views can be released while the fragment object itself lives on.
    target.contentHistory = null;
    target.contentNotification = null;
    target.contentAboutUs = null;
    target.contentContactUs = null;
    target.contentFaq = null;
    target.contentTerms = null;
    target.contentPrivacy = null;
    target.tvVersion = null;
    target.imgProfile = null;
    target.imgFacebookBadge = null;
    target.textViewDisplayName = null;
    target.textViewPoints = null;
    target.contentButtonFacebook = null;
    target.contentLogout = null;
    target.tvNewProfile = null;
    target.tvNewHistory = null;
    target.tvNewSaved = null;
    target.tvNewFollowing = null;
    target.tvNewNotification = null;
    target.tvNewLockScreen = null;
    target.btnThaiLanguage = null;
    target.btnEnglishLanguage = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target, and then the binding's own reference is dropped. These 17 pairs cover every
    // view that got a listener in the constructor.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
