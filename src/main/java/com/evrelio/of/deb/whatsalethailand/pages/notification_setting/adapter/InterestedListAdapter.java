/*
 * Shows a RecyclerView list of WhatsaleInterestedModel rows, each with a name and a checkbox that
 * mirrors isFavourite. onCreateViewHolder inflates each row, and onBindViewHolder fills it and, if
 * setOnTabItemListener was called earlier, wires its click handler. A click toggles favourites
 * directly in the shared list, with row 0 working as a select-all entry, then redraws every row.
 */
package com.evrelio.of.deb.whatsalethailand.pages.notification_setting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatsaleInterestedModel;

import java.util.ArrayList;

public class InterestedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<WhatsaleInterestedModel> listInterestedModel;
    private OnTabItemListener onTabItemListener;

    public InterestedListAdapter(Activity activity, ArrayList<WhatsaleInterestedModel> listInterestedModel) {
        this.activity = activity;
        this.listInterestedModel = listInterestedModel;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Stores the caller's list reference itself, then redraws all rows. The click handlers change
     * this same list, so the caller sees those changes.
     */
    public void setDataList(ArrayList<WhatsaleInterestedModel> listInterestedModel) {
        Logg.i("listInterestedModel ");
        this.listInterestedModel = listInterestedModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InterestedListAdapter.ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_interested_recycler_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InterestedListAdapter.ViewHolderList viewHolderList = getHolder(holder);
        if (viewHolderList != null) {
            viewHolderList.onBind(listInterestedModel.get(position));
            // The click handler is attached only when a listener was already set at bind time. A
            // listener set later takes effect the next time each row is bound.
            if (onTabItemListener != null) viewHolderList.setOnTabItemListener(position, onTabItemListener);
        }
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    private ViewHolderList getHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof InterestedListAdapter.ViewHolderList) return (ViewHolderList) holder;
        return null;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return listInterestedModel == null ? 0 : listInterestedModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView reuses a holder only for the same
        // type, so a row's holder never serves another position. onCreateViewHolder ignores the
        // type, so every row has the same layout.
        return position;
    }

    class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.contentList)
        LinearLayout contentList;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.cb_button)
        AppCompatCheckBox cbButton;

        ViewHolderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(WhatsaleInterestedModel model) {
            // A null name is shown as an empty string.
            itemName.setText(ValidateUtils.value(model.getName(), ""));
            cbButton.setChecked(model.isFavourite());
        }

        public void setOnTabItemListener(int position, final OnTabItemListener listener) {
            // The position used here is the one captured when the row was bound.
            contentList.setOnClickListener(v -> {
                if (listInterestedModel == null) return;
                // Row 0 is the select-all entry. If it is already a favourite, every row including
                // row 0 is cleared; otherwise every row is set. For example, [false, true, false]
                // becomes [true, true, true] after one click, and [false, false, false] after a
                // second.
                if (position == 0) {
                    if (listInterestedModel.get(0).isFavourite()) {
                        for (int index = 0; index < listInterestedModel.size(); index++)
                            listInterestedModel.get(index).setFavourite(false);
                    } else {
                        for (int index = 0; index < listInterestedModel.size(); index++)
                            listInterestedModel.get(index).setFavourite(true);
                    }
                } else {
                    // Unchecking any other row also clears row 0, so select-all no longer shows as
                    // checked. Checking a row leaves row 0 unchanged, even when every row ends up
                    // checked.
                    if (listInterestedModel.get(position).isFavourite()) {
                        listInterestedModel.get(0).setFavourite(false);
                        listInterestedModel.get(position).setFavourite(false);
                    } else
                        listInterestedModel.get(position).setFavourite(true);
                }
                // Redraws the whole list because one click can change several models.
                notifyDataSetChanged();
            });
        }
    }

}
