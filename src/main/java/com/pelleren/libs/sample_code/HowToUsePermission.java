/*
 * Requests runtime permissions through RxPermissionUtils' builder in three forms: plain, with a
 * deny message, and with a message shown before asking plus a deny message. Each chain takes the
 * activity and one or more Manifest permissions. Each ends in an AddOnPermissions callback that
 * receives a single boolean.
 */
package com.pelleren.libs.sample_code;

import android.Manifest;
import android.app.Activity;

import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.listener.AddOnPermissions;

public class HowToUsePermission {

    /**
     * The three builders are built one after another in the same call, with nothing waiting for an
     * earlier result, and CAMERA appears in all of them.
     */
    public void test(Activity mActivity) {
        /*
        * 1. default
        * */
        new RxPermissionUtils.Builder()
                .with(mActivity)
                .permissions(Manifest.permission.CAMERA)
                .callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        // Each override only delegates to super, so branching on the granted flag
                        // would go here.
                        super.isGranted(isGranted);
                    }
                })
                .build();

        /*
        * 2. denyPermission
        * */
        new RxPermissionUtils.Builder()
                .with(mActivity)
                .denyPermission(R.string.txt_permission_deny)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.GET_ACCOUNTS)
                .callback(new AddOnPermissions() {
                    // With two permissions the callback still gets one boolean, so it cannot say
                    // which of CAMERA or GET_ACCOUNTS was refused. denyPermission takes a string
                    // resource id.
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                    }
                })
                .build();

        /*
        * 3. enterPermission
        * */
        new RxPermissionUtils.Builder()
                .with(mActivity)
                .enterPermission("Before get permission show dialog alert")
                .denyPermission(R.string.txt_permission_deny)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.GET_ACCOUNTS)
                .callback(new AddOnPermissions() {
                    // enterPermission takes a literal text, while denyPermission in the same chain
                    // takes a resource id.
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                    }
                })
                .build();
    }

}
