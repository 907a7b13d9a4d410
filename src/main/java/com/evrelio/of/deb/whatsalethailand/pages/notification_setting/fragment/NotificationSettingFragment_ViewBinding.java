/*
 * Binds the fragment's three switches, sound spinner and two content sections to its fields by
 * view id, and unbind nulls the same six fields.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification_setting.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class NotificationSettingFragment_ViewBinding implements Unbinder {
  private NotificationSettingFragment target;

  @UiThread
  public NotificationSettingFragment_ViewBinding(NotificationSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type. The quoted field name only labels that error.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    target.switchVibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switchVibrate'", SwitchCompat.class);
    target.switchBadge = Utils.findRequiredViewAsType(source, R.id.switch_badge, "field 'switchBadge'", SwitchCompat.class);
    target.soundSpinner = Utils.findRequiredViewAsType(source, R.id.soundSpinner, "field 'soundSpinner'", Spinner.class);
    target.contentNotificationDiaplay = Utils.findRequiredViewAsType(source, R.id.content_notification_diaplay, "field 'contentNotificationDiaplay'", LinearLayout.class);
    target.contentFollowing = Utils.findRequiredViewAsType(source, R.id.content_following, "field 'contentFollowing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingFragment target = this.target;
    // A binding can be cleared only once. The first unbind nulls target, and any second call
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchNotification = null;
    target.switchVibrate = null;
    target.switchBadge = null;
    target.soundSpinner = null;
    target.contentNotificationDiaplay = null;
    target.contentFollowing = null;
  }
}
