/*
 * Shows marketplace categories as rows with an icon and a localized name, with one row
 * highlighted. The highlighted index changes in three ways: a tap sets it directly, and
 * setDataList with a category string parks it at 999 until binding reaches a row whose id equals
 * that string in lowercase. The plain setDataList leaves it unchanged. Taps are also passed to an
 * OnTabItemListener that the host sets.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketlist.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.menu.MarketPlaceMenuModel;

import java.util.ArrayList;

public class MarketPlaceMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<MarketPlaceMenuModel> listMarketPlaceMenu;
    private final LayoutInflater mLayoutInflater;

    private OnTabItemListener onTabItemListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a
     * category match or a tap changes it.
     */
    private int selectPos = 0;
    /**
     * Category still waiting to be preselected; an empty string means none is pending.
     */
    private String cate="";

    public MarketPlaceMenuAdapter(Activity activity, ArrayList<MarketPlaceMenuModel> listMarketPlaceMenu) {
        this.activity = activity;
        this.listMarketPlaceMenu = listMarketPlaceMenu;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public void setDataList(ArrayList<MarketPlaceMenuModel> listMarketPlaceMenu) {
        this.listMarketPlaceMenu = listMarketPlaceMenu;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<MarketPlaceMenuModel> listMarketPlaceMenu,String cate) {
        this.listMarketPlaceMenu = listMarketPlaceMenu;
        this.cate = cate;
        // 999 is past every row index in a list shorter than 1000 items, so no row is highlighted
        // until onBindViewHolder finds the matching one.
        this.selectPos = 999;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.fragment_market_place_recycler_menu_row, parent, false);
        return new ViewHolderMenu(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderMenu viewHolder = getHolder(holder);
        if (viewHolder != null) {
            // The stored id is compared against the lowercased category, so only an all-lowercase
            // id can match. For example, with cate "Food" and row 3 having id "food", selectPos
            // becomes 3 and cate is cleared, so later binds keep row 3 highlighted. This row shows
            // as selected at once because onBind reads selectPos afterwards.
            if(!cate.equals("")&&listMarketPlaceMenu.get(position).getId()!=null&&cate.toLowerCase().equals(listMarketPlaceMenu.get(position).getId())){
                selectPos = position;
                cate = "";
            }
            viewHolder.onBind(position, listMarketPlaceMenu.get(position));
            viewHolder.setOnTabItemListener(position, onTabItemListener);
        }
    }

    private ViewHolderMenu getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolderMenu) holder;
    }

    @Override
    public int getItemCount() {
        // A null list, which MarketPlaceMenuFragment passes before its data arrives, shows no
        // rows.
        return listMarketPlaceMenu == null ? 0 : listMarketPlaceMenu.size();
    }


    public void setOnTabItemListener(OnTabItemListener onTabListener) {
        this.onTabItemListener = onTabListener;
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    class ViewHolderMenu extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_icon_menu)
        ImageView imageViewIconMenu;
        @BindView(R.id.text_view_icon_menu)
        TextView textViewIconMenu;
        @BindView(R.id.container_item)
        LinearLayout containerItem;

        ViewHolderMenu(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position, MarketPlaceMenuModel marketPlaceMenuModel) {
            if (position == selectPos) {
                containerItem.setSelected(true);
            } else {
                containerItem.setSelected(false);
            }

            Glide.with(activity).load(marketPlaceMenuModel.getImage_url()).crossFade().into(imageViewIconMenu);

            String lang = UserLogin.GetLocale(activity);
            // The name from getName_en is shown only when the stored locale string equals "1033";
            // any other value shows the name from getName_th.
            if (lang.equals("1033")) {
                textViewIconMenu.setText(marketPlaceMenuModel.getName_en());
            } else {
                textViewIconMenu.setText(marketPlaceMenuModel.getName_th());
            }
        }

        /**
         * The listener and position are captured when the row is bound, so a listener set later
         * reaches this row only after it is rebound.
         */
        public void setOnTabItemListener(final int position, final OnTabItemListener onTabItemListener) {
            containerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabItemListener != null) {onTabItemListener.onTabItemListener(v, position);}

                    // Clearing cate keeps a pending preselection from overriding the tap on the
                    // next bind. notifyDataSetChanged then rebinds every row, which removes the
                    // old highlight and shows the new one.
                    cate = "";
                    selectPos = position;
                    notifyDataSetChanged();
                }
            });
        }

    }
}
