/*
 * Collects the settings for a permission request through a chained Builder: the context, the
 * permission names, a callback, the enter and deny messages, and a compat flag. build copies these
 * values into an immutable instance. Any non-zero string resource id is turned into message text
 * through the context at that point.
 */
package com.pelleren.libs.utils;

import android.content.Context;

import com.pelleren.libs.v2.listener.AddOnPermissions;

public class TedPermissionUtils {

    private AddOnPermissions onPermissions;
    private boolean compat = true;
    private String enterPermission;
    private String denyPermission;
    private String[] permission;
    private Context mContext;

    /**
     * Each setter returns this so calls can be chained; compat starts as true and changes only
     * through with(Context, boolean).
     */
    public static final class Builder {
        //Listener
        private AddOnPermissions onPermissions;
        private String enterPermission;
        private String denyPermission;
        private String[] permission;
        private Context mContext;
        private int resEnterId;
        private int resDenyId;


        private boolean compat = true;

        public Builder enterPermission(String message) {
            this.enterPermission = message;
            return this;
        }

        public Builder denyPermission(String message) {
            this.denyPermission = message;
            return this;
        }

        /**
         * A non-zero resource id wins over a plain message, whichever setter was called last.
         */
        public Builder denyPermission(int resId) {
            this.resDenyId = resId;
            return this;
        }

        public Builder enterPermission(int resId) {
            this.resEnterId = resId;
            return this;
        }

        public Builder with(Context context, boolean compat) {
            this.mContext = context;
            this.compat = compat;
            return this;
        }

        /**
         * Leaves compat at its current value, which is true unless set earlier.
         */
        public Builder with(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder permissions(String... permissions) {
            this.permission = permissions;
            return this;
        }

        public Builder callback(AddOnPermissions listener) {
            this.onPermissions = listener;
            return this;
        }

        public TedPermissionUtils build() {
            return new TedPermissionUtils(this);
        }
    }

    private TedPermissionUtils(Builder builder) {
        this.enterPermission = builder.enterPermission;
        this.denyPermission = builder.denyPermission;
        this.mContext = builder.mContext;
        this.permission = builder.permission;
        this.onPermissions = builder.onPermissions;
        this.compat = builder.compat;

        int reDeny = builder.resDenyId;
        int resEnter = builder.resEnterId;

        // Resolving an id needs mContext, so with must be called before build whenever a resource
        // id is set, or getString fails on a null context.
        if (reDeny != 0) {
            this.denyPermission = this.mContext.getString(reDeny);
        }
        if (resEnter != 0) {
            this.enterPermission = this.mContext.getString(resEnter);
        }

        this.buildTed();
    }

    private void buildTed() {

    }
}
