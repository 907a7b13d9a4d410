package com.pelleren.libs.v2.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the library's view holders.
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
