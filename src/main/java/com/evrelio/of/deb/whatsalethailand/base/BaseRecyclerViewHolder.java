/*
 * Abstract RecyclerView holder that keeps the hosting activity and forwards activity starts,
 * string lookups and resource lookups to it. It also stores an OnTabItemListener that the holder
 * itself never calls.
 */
package com.evrelio.of.deb.whatsalethailand.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.v2.listener.OnTabItemListener;

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public Activity mActivity;
    /**
     * Stays null until setOnTabItemListener is called.
     */
    public OnTabItemListener onTabItemListener;

    public BaseRecyclerViewHolder(Activity activity, View view) {
        super(view);
        // Every helper below except getString(Activity, int) uses this activity, so it must not be
        // null.
        this.mActivity = activity;
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    public Resources getResource() {
        return mActivity.getResources();
    }

    public String getString(int resId) {
        return mActivity.getString(resId);
    }

    /**
     * Resolves the string against the activity given as the argument, not against mActivity.
     */
    public String getString(Activity activity, int resId) {
        return activity.getString(resId);
    }

    public int getColor(int colorId) {
        return mActivity.getResources().getColor(colorId);
    }

}
