package com.pelleren.libs.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * Asks for runtime permissions through RxPermissions and reports one flag for all of them to an
 * AddOnPermissions callback. build() starts the request; an enter message is shown first (and
 * the request made on OK) when the context is an activity, and a deny message is toasted when
 * any permission is refused.
 */
public class RxPermissionUtils {

    private final Context mContext;
    private final String[] permission;
    private final AddOnPermissions onPermissions;
    private final String enterPermission;
    private final String denyPermission;

    public static final class Builder {
        private Context mContext;
        private String[] permission;
        private AddOnPermissions onPermissions;
        private String enterPermission;
        private String denyPermission;
        private int resDenyId;

        public Builder with(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder permissions(String... permissions) {
            this.permission = permissions;
            return this;
        }

        public Builder enterPermission(String message) {
            this.enterPermission = message;
            return this;
        }

        public Builder denyPermission(String message) {
            this.denyPermission = message;
            return this;
        }

        /**
         * A non-zero resource id wins over a string given to the other overload.
         */
        public Builder denyPermission(int resId) {
            this.resDenyId = resId;
            return this;
        }

        public Builder callback(AddOnPermissions listener) {
            this.onPermissions = listener;
            return this;
        }

        public RxPermissionUtils build() {
            return new RxPermissionUtils(this);
        }
    }

    private RxPermissionUtils(Builder builder) {
        this.mContext = builder.mContext;
        this.permission = builder.permission == null ? new String[0] : builder.permission;
        this.onPermissions = builder.onPermissions;
        this.enterPermission = builder.enterPermission;
        this.denyPermission = builder.resDenyId != 0 ? mContext.getString(builder.resDenyId) : builder.denyPermission;
        start();
    }

    /**
     * Requests the permissions with no messages and reports the result to listener.
     */
    public static void request(Context context, AddOnPermissions listener, String... permissions) {
        new Builder().with(context).permissions(permissions).callback(listener).build();
    }

    private void start() {
        if (enterPermission != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            new AlertDialog.Builder(mContext)
                    .setMessage(enterPermission)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> request())
                    .setCancelable(false)
                    .show();
        } else {
            request();
        }
    }

    private void request() {
        RxPermissions.getInstance(mContext).request(permission).subscribe(granted -> {
            if (!granted && denyPermission != null) {
                Toast.makeText(mContext, denyPermission, Toast.LENGTH_SHORT).show();
            }
            if (onPermissions != null) onPermissions.isGranted(granted);
        }, throwable -> {
            Log.e("RxPermissionUtils", String.valueOf(throwable.getMessage()));
            if (onPermissions != null) onPermissions.Error();
        });
    }
}
