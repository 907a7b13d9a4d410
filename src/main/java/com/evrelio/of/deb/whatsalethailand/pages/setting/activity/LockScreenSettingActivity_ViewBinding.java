/*
 * Looks up LockScreenSettingActivity's two switches under a root view, by default the window's
 * decor view, and assigns them to the activity's fields. A missing id or a view of another type
 * throws during construction. unbind nulls both fields and throws if called a second time.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrelio.of.deb.whatsalethailand.R;

public class LockScreenSettingActivity_ViewBinding implements Unbinder {
    private LockScreenSettingActivity target;

    public LockScreenSettingActivity_ViewBinding(LockScreenSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LockScreenSettingActivity_ViewBinding(LockScreenSettingActivity target, View source) {
        this.target = target;

        target.switchLockscreen = Utils.findRequiredViewAsType(source, R.id.switch_lockscreen, "field 'switchLockscreen'", SwitchCompat.class);
        target.switchLockscreenSmall = Utils.findRequiredViewAsType(source, R.id.switch_lockscreen_small, "field 'switchLockscreenSmall'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        LockScreenSettingActivity target = this.target;
        // A null target marks an unbind already done, which is why a repeat call throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchLockscreen = null;
        target.switchLockscreenSmall = null;
    }
}
