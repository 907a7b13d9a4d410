package com.pelleren.libs.v2.common;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the library's view holders.
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    /** Set by subclasses that need the hosting activity. */
    protected Activity activity;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
