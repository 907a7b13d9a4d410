/*
 * Stores the activity passed to the constructor in a protected field, without a null check, for
 * subclasses to use when binding rows.
 */
package com.pelleren.libs.v2.common;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that keeps the hosting activity.
 */
public abstract class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    protected Activity mActivity;

    public BaseRecyclerHolder(View itemView, Activity activity) {
        super(itemView);
        this.mActivity = activity;
    }
}
