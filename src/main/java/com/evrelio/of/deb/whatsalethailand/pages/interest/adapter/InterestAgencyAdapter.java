/*
 * Shows agencies in a RecyclerView, each row with a name, an image and a follow toggle. Follow
 * state lives in three places: the isFavourite flag on each model, a JSON list of tags stored
 * through UserLogin, and the remote follow service. A tap flips the model flag and, 500 ms later,
 * calls the service with POST or DELETE. Success updates the stored list and the optional count
 * label; failure sets the flag and the button back. A limit of 50, read from the stored list, is
 * checked before any change.
 */
package com.evrelio.of.deb.whatsalethailand.pages.interest.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.ClickUtil;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.model.whatsale.WhatSaleAgencyModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Implements SectionedAdapter so the fast-scroll bar can show a letter for each position.
 */
public class InterestAgencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private final LayoutInflater mLayoutInflater;
    private OnTabItemListener onTabItemListener;
    /**
     * Row position equals index in this list; every method below changes it in place and reports
     * the change with notify calls.
     */
    private ArrayList<WhatSaleAgencyModel> listInterestedModel;
    private Activity activity;
    /**
     * Null with the one-argument constructor, in which case count updates are skipped.
     */
    private TextView tvBrandsCount;

    public InterestAgencyAdapter(Activity activity) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        listInterestedModel = new ArrayList<>();
    }

    public InterestAgencyAdapter(Activity activity, TextView tvBrandsCount) {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        listInterestedModel = new ArrayList<>();
        this.tvBrandsCount = tvBrandsCount;
    }

    /**
     * Replaces the whole list: it clears and notifies, then copies each given model and notifies
     * its insert one at a time. Later changes to the argument list are not seen, but the model
     * objects are shared.
     */
    public void addItem(ArrayList<WhatSaleAgencyModel> listInterestedModel) {
        this.listInterestedModel.clear();
        notifyDataSetChanged();
        for (int i = 0; i < listInterestedModel.size(); i++) {
            this.listInterestedModel.add(listInterestedModel.get(i));
            notifyItemInserted(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout; the type only separates holders per
        // position.
        return new ViewHolderList(mLayoutInflater.inflate(R.layout.fragment_interest_agency_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderList holderList = getHolder(holder);
        if (holderList != null) {
            holderList.onBind(listInterestedModel.get(position));
            // Without a listener, no follow logic is attached to the row's button.
            if (onTabItemListener != null) {
                holderList.setOnTabItemListener(position, onTabItemListener);
            }
        }
    }

    /**
     * OnTabItemListener
     *
     * @param onTabItemListener ClickListener
     */
    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    /**
     * Returns null for a holder of any other class, and onBindViewHolder then skips that row.
     */
    private ViewHolderList getHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderList) {
            return (ViewHolderList) holder;
        }
        return null;
    }

    /**
     * Changes only the model flags and redraws; the stored list and the service are not touched.
     */
    public void onSelectUnSelectAll(boolean isFollow) {
        for (int i = 0; i < listInterestedModel.size(); i++) {
            listInterestedModel.get(i).setIsFavourite(isFollow);
        }
        notifyDataSetChanged();
    }

    class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.contentList)
        LinearLayout contentList;
        @BindView(R.id.itemAgency)
        TextView itemAgency;
        @BindView(R.id.image_view)
        ImageView ImageView;
        @BindView(R.id.image_follow_status)
        SparkButton imageFollowStatus;

        ViewHolderList(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBind(WhatSaleAgencyModel agencyModel) {
            // Every { and } is removed from the name, so "{Abc}" shows as "Abc".
            itemAgency.setText(ValidateUtils.value(agencyModel.getAgencyName(), "").replace("{", "").replace("}", ""));
            String urlIcon = agencyModel.getAgencyImageUrl();
            // The image is cached on disk and a square placeholder shows while it loads.
            Glide.with(activity).load(urlIcon).crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.bg_loader_square)
                    .into(ImageView);

            // The button is set from the flag on every bind, so a rebind after
            // notifyDataSetChanged shows the current state.
            if (agencyModel.getIsFavourite()) {
                imageFollowStatus.setChecked(true);
            } else {
                imageFollowStatus.setChecked(false);
            }
        }

        public void setOnTabItemListener(final int position, final OnTabItemListener onTabItemListener) {
            // The position is captured at bind time, and the listener keeps using it until the row
            // is bound again.
            imageFollowStatus.setEventListener((button, boolean1) -> {

                if (listInterestedModel == null) return;
                Logg.d("setSaveAgencyList():= " + getCountFollow() + ", isFav:= " + listInterestedModel.get(position).getIsFavourite());
                // At most 50 brands may be followed; unchecking is always allowed
                if (getCountFollow() >= 50 && !listInterestedModel.get(position).getIsFavourite()) {
                    // The dialog is shown only when ClickUtil.isFastDoubleClick(3000L) returns
                    // false, which keeps repeated taps from stacking dialogs.
                    if (!ClickUtil.isFastDoubleClick(3000L)) {
                        DialogUtils.getAlertBlurDialog(activity, "",
                                activity.getString(R.string.txt_close),
                                "", activity.getString(R.string.please_select_one_interested), "");
                    }
                    // Unchecks the button after 500 ms so it ends unchecked; the model flag was
                    // never changed on this path.
                    new Handler().postDelayed(() -> imageFollowStatus.setChecked(false), 500);
                    return;
                }

                // The flag flips at once, and only a new follow plays the animation.
                if (listInterestedModel.get(position).getIsFavourite()) {
                    listInterestedModel.get(position).setIsFavourite(false);
                } else {
                    listInterestedModel.get(position).setIsFavourite(true);
                    imageFollowStatus.playAnimation();
                }

                // The service call waits 500 ms. The list may shrink during that wait, hence
                // the size check. The flag sent is the one read when the delay ends.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (position < listInterestedModel.size()) {
                        callFollowService(activity, listInterestedModel.get(position).getIsFavourite(), listInterestedModel.get(position).getTag(), listInterestedModel.get(position).getAgencyName(), imageFollowStatus);
                        // Redraws all rows so that each button matches its flag.
                        notifyDataSetChanged();
                    }
                }, 500);
            });
        }
    }

    /**
     * Parses the stored JSON on each call and returns its size. Model flags are not read, so
     * follows still waiting on the service are not counted toward the limit of 50.
     */
    public int getCountFollow() {
        Gson gson = new Gson();
        ArrayList<String> listAgencyEng;
        final String jsonFavorite = UserLogin.GetFollowing(activity);
        listAgencyEng = gson.fromJson(jsonFavorite, new TypeToken<ArrayList<String>>() {
        }.getType());
        return listAgencyEng.size();
    }

    /**
     * Updates the stored follow list and returns its new size. Additions store the brand as given
     * and do not check for duplicates. A removal matches the brand ignoring case and drops
     * only the first match. For example, stored ["abc"] with "ABC" unfollowed gives [] and returns
     * 0.
     */
    public int setSaveAgencyList(String brand, boolean isFollow) {
        final ArrayList<String> listBrand = new ArrayList<>();
        listBrand.clear();

        Gson gson = new Gson();
        ArrayList<String> listAgencyEng;
        final String jsonFavorite = UserLogin.GetFollowing(activity);
        listAgencyEng = gson.fromJson(jsonFavorite, new TypeToken<ArrayList<String>>() {
        }.getType());

        if (!isFollow) {
            for (int i = 0; i < listAgencyEng.size(); i++) {
                if (brand.equalsIgnoreCase(listAgencyEng.get(i))) {
                    listAgencyEng.remove(i);
                    // Saves only when a match is found; with no match, the stored JSON is left as
                    // it was.
                    UserLogin.SetFollowing(activity, new Gson().toJson(listAgencyEng));
                    break;
                }
            }
        } else {
            listAgencyEng.add(brand);
            UserLogin.SetFollowing(activity, new Gson().toJson(listAgencyEng));
        }

        return listAgencyEng != null ? listAgencyEng.size() : 0;
    }


    @Override
    public String getSectionName(int position) {
        String name = ValidateUtils.value(listInterestedModel.get(position).getAgencyName(), "").replace("{", "").replace("}", "");
        // Returns the upper-cased first letter of the name with braces removed, or an empty string
        // for an empty name. For example, "{abc}" gives "A".
        return name.isEmpty() ? "" : "" + name.toUpperCase().charAt(0);
    }

    @Override
    public int getItemCount() {
        return listInterestedModel == null ? 0 : listInterestedModel.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a pooled holder is reused only for the same
        // position.
        return position;
    }

    /**
     * Brings the list to the order of models in three passes, matching by equals through contains
     * and indexOf. Removals run first so the additions insert at indices of the new list, and then
     * the moves fix the order. For example, [A,B,C] to [C,A] removes B to give [A,C], adds
     * nothing, then moves A from 0 to 1 to give [C,A].
     */
    public void animateTo(ArrayList<WhatSaleAgencyModel> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(ArrayList<WhatSaleAgencyModel> newModels) {
        // Walks backwards so that a removal doesn't shift indices that are still to be checked.
        for (int i = listInterestedModel.size() - 1; i >= 0; i--) {
            final WhatSaleAgencyModel model = listInterestedModel.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(ArrayList<WhatSaleAgencyModel> newModels) {
        // Each missing model is inserted at its index in the new list; going in ascending order
        // keeps earlier inserts in place.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final WhatSaleAgencyModel model = newModels.get(i);
            if (!listInterestedModel.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(ArrayList<WhatSaleAgencyModel> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final WhatSaleAgencyModel model = newModels.get(toPosition);
            final int fromPosition = listInterestedModel.indexOf(model);
            // Models absent from the current list (-1) and models already in place are skipped.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public WhatSaleAgencyModel removeItem(int position) {
        final WhatSaleAgencyModel model = listInterestedModel.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, WhatSaleAgencyModel model) {
        listInterestedModel.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final WhatSaleAgencyModel model = listInterestedModel.remove(fromPosition);
        listInterestedModel.add(toPosition, model);
        // The remove and add are reported as one move so the row animates to its new place.
        notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * Sends the tag as the "tags[]" part, using POST to follow and DELETE to unfollow, with the
     * UserLogin token as the header. The listener below handles the result.
     */
    private void callFollowService(Context context, boolean isFollow, String tag, String brandName, SparkButton imageFollowStatus) {
        final String URL_FOLLOW = UrlModel.getUrlFollowTag();
        ValidateUtils.value(brandName, "").replace("{", "").replace("}", "");
        HttpParams httpParams = new HttpParams();
        httpParams.addPart("tags[]", tag);
        new HttpRequest.Builder().with(context)
                .load(URL_FOLLOW)
                .params(httpParams)
                .method(isFollow ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(context))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int code, Headers headers, String result) {
                        try {
                            Logg.i("Success ResultFollow:= " + code + ", result:= " + result);

                            // The tag, not the brand name, is stored, so the stored list and the
                            // count track tags.
                            int countFollow = setSaveAgencyList(tag, isFollow);

                            Handler handler = new Handler();
                            // The label shows the prefix string and then the count over the limit,
                            // such as "(12/50)". It is updated 500 ms later, and only when a label
                            // was given.
                            handler.postDelayed(() -> {
                                if (tvBrandsCount != null) {
                                    tvBrandsCount.setText(activity.getString(R.string.follow_brands) + " (" + countFollow + "/50" + ")");
                                }
                            }, 500);
                        } catch (Exception ex) {
                            // Any exception here is printed, and the label is then left unchanged.
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String url, int code, Headers headers, String result) {
                        super.failure(url, code, headers, result);
                        Logg.w("Fail ResultFollow:= " + code + ", result:= " + result);
                        // The model flag and the button are set back; the stored list stays as
                        // it is.
                        for (WhatSaleAgencyModel model : listInterestedModel) {
                            // Matches by tag, so every row with that tag is set back, not only the
                            // row that was tapped.
                            if (TextUtils.equals(model.getTag(), tag)) {
                                model.setIsFavourite(!isFollow);
                            }
                        }
                        imageFollowStatus.setChecked(!isFollow);
                    }
                })
                .build();
    }
}
