/*
 * Click callback reporting the RecyclerView adapter and the clicked item position.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerItemClickListener {
    void onItemClick(RecyclerView.Adapter adapter, int position);
}
