/*
 * Supplies the rows of a settings list to a RecyclerView. The constructor builds a fixed list of
 * seven SettingModel entries from string resources. Each row shows its title and a next-arrow, and
 * taps on a row are passed to an OnTabItemListener. onCreateViewHolder inflates
 * fragment_setting_row, onBindViewHolder fills it from getItem, and the listener is wired only
 * when one has been set before binding.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.SettingModel;
import com.evrelio.of.deb.whatsalethailand.pages.setting.fragment.AboutUsFragment;
import com.evrelio.of.deb.whatsalethailand.pages.setting.fragment.PrivacyTermsFragment;

import java.util.ArrayList;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private ArrayList<SettingModel> listSetting;
    /**
     * Written when a row is tapped. No other code in this class reads it.
     */
    private int selectPos = 0;
    private OnTabItemListener onTabItemListener;
    private Activity activity;

    public SettingAdapter(Activity activity) {
        this.activity = activity;
        this.mLayoutInflater = LayoutInflater.from(activity);
        setupDrawerMenu();
    }

    /**
     * The first five rows set the arrow flag to true and carry a fragment whose "type" argument is
     * the row's own title. The first row uses AboutUsFragment and the next four use
     * PrivacyTermsFragment.
     */
    private void setupDrawerMenu() {
        listSetting = new ArrayList<>();
        listSetting.add(new SettingModel(activity.getString(R.string.menu_settings_item_3), true,
                putData("type",
                        activity.getString(R.string.menu_settings_item_3),
                        new AboutUsFragment())));
        listSetting.add(new SettingModel(activity.getString(R.string.menu_settings_item_4), true,
                putData("type",
                        activity.getString(R.string.menu_settings_item_4),
                        new PrivacyTermsFragment())));
        listSetting.add(new SettingModel(activity.getString(R.string.menu_settings_item_5), true,
                putData("type",
                        activity.getString(R.string.menu_settings_item_5),
                        new PrivacyTermsFragment())));
        listSetting.add(new SettingModel(activity.getString(R.string.menu_settings_item_6), true,
                putData("type",
                        activity.getString(R.string.menu_settings_item_6),
                        new PrivacyTermsFragment())));
        listSetting.add(new SettingModel(activity.getString(R.string.menu_settings_item_faq), true,
                putData("type",
                        activity.getString(R.string.menu_settings_item_faq),
                        new PrivacyTermsFragment())));
        // The last two rows set the arrow flag to false and carry no fragment, so onBind hides
        // their arrow.
        listSetting.add(new SettingModel(activity.getString(R.string.menu_settings_item_9),
                false, null));
        listSetting.add(new SettingModel(activity.getString(R.string.menu_settings_item_joinbz),
                false, null));


    }

    /**
     * Attaches the key and value as the fragment's arguments and returns the same instance for
     * inline use in the list setup.
     */
    private Fragment putData(String key, String data, Fragment callbackFragment) {
        Bundle original = new Bundle();
        original.putString(key, data);
        callbackFragment.setArguments(original);
        return callbackFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderMenu(mLayoutInflater.inflate(R.layout.fragment_setting_row, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getHolder casts directly. This works because onCreateViewHolder only ever returns
        // ViewHolderMenu.
        ViewHolderMenu viewHolder = getHolder(holder);
        if (viewHolder != null) {
            viewHolder.onBind(position, getItem(position));
            // Click handling is attached during binding. A listener set after rows are bound only
            // reaches them when they are bound again.
            if (onTabItemListener != null) {
                viewHolder.setOnTabItemListener(position, onTabItemListener);
            }
        }
    }

    public SettingModel getItem(int position) {
        return listSetting.get(position);
    }

    private ViewHolderMenu getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolderMenu) holder;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the list is null. Otherwise it returns the list size, which is seven
        // after setupDrawerMenu.
        return listSetting == null ? 0 : listSetting.size();
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder is only
        // reused for the same position.
        return position;
    }

    class ViewHolderMenu extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewItem)
        TextView textViewItem;
        @BindView(R.id.imageViewIconNext)
        ImageView imageViewIconNext;
        @BindView(R.id.contentSetting)
        LinearLayout contentSetting;

        ViewHolderMenu(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position, SettingModel data) {
            textViewItem.setText(data.getTitle());
            if (data.isIconNavi()) {
                imageViewIconNext.setVisibility(View.VISIBLE);
            } else {
                imageViewIconNext.setVisibility(View.GONE);
            }
        }

        /**
         * The click handler captures the position passed in at bind time. It reports that index to
         * the listener, then notifyDataSetChanged rebinds every row.
         */
        public void setOnTabItemListener(int position, final OnTabItemListener onTabItemListener) {
            contentSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTabItemListener != null) {
                        onTabItemListener.onTabItemListener(view, position);
                    }
                    selectPos = position;
                    notifyDataSetChanged();
                }
            });

        }
    }
}
