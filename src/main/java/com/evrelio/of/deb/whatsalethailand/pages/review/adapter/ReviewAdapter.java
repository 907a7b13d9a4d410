/*
 * Shows a list of reviews in a RecyclerView, one row layout per item, and handles the row's
 * actions: liking, opening the attached image full screen, opening a review dialog and forwarding
 * comment taps. addListAll replaces the list as a whole. Each bind fills the holder from its item
 * and attaches fresh click listeners for that position. A like tap updates the item and icon at
 * once, then sends a POST or DELETE; success shows the points returned and posts a point event,
 * while failure restores the like flag and count. isClick is shared by all rows to debounce taps
 * on row content.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.control.GlideCircleTransform;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.review.LikeReviewModel;
import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.review.activity.ReviewActivity;
import com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.activity.ImageFullActivity;
import com.evrelio.of.deb.whatsalethailand.toast.PointsBlinkToast;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Headers;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int selectPos = 0;
    /**
     * Kept by reference, not copied, and clickLike writes updated items back into it. It stays
     * null until addListAll runs, and getItemCount treats null as an empty list.
     */
    private ArrayList<ReviewModel> listReviewModels;
    private OnTabItemListener onTabItemListener;
    private OnTabItemListener onLikeItemListener;
    private final LayoutInflater mLayoutInflater;
    private Activity activity;

    /**
     * Shared by every row, so a content tap on one row blocks content taps on all rows for the
     * next second.
     */
    private boolean isClick = false;

    public ReviewAdapter(Activity activity)
    {
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }



    /**
     * Stores the caller's list itself, so any later change the caller makes appears on the next
     * redraw; notifyDataSetChanged rebinds every row.
     */
    public void addListAll(ArrayList<ReviewModel> listReviewModels) {

        this.listReviewModels = listReviewModels;
        notifyDataSetChanged();

    }

    private Fragment putData(String key, String value, Fragment f) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        f.setArguments(bundle);
        return f;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type inflates the same row layout; the per-position types only keep holders
        // from being shared between positions.
        return new ViewHolderReview(mLayoutInflater.inflate(R.layout.fragment_review_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast throws for any other holder type; mHolder is null only when holder itself is
        // null.
        final ViewHolderReview mHolder = getHolder(holder);
        if (mHolder != null) {
            // runOnUiThread runs the Runnable immediately on the UI thread, where RecyclerView
            // binds; getItem(position) is read when the Runnable runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mHolder.onBind(position, getItem(position));
                }
            });
            // The comment listener is attached only when one was set; otherwise layoutComment
            // keeps whatever listener it already had.
            if (onTabItemListener != null) {
                mHolder.setOnTabItemListener(position, onTabItemListener);

            }

        }

}

    public ReviewModel getItem(int position) {
        return listReviewModels.get(position);
    }

    private ViewHolderReview getHolder(RecyclerView.ViewHolder holder) {
        return ((ViewHolderReview) holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so rows 0 to 9 use types 0 to 9
        // and a recycled holder only comes back for its own position.
        return position;
    }

    @Override
    public int getItemCount() {
        return listReviewModels == null ? 0 : listReviewModels.size();

    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener)
    {
        this.onTabItemListener = onTabItemListener;
    }



    public void setOnLikeItemListener(OnTabItemListener onLikeItemListener) {
        this.onLikeItemListener = onLikeItemListener;

    }

    class ViewHolderReview extends RecyclerView.ViewHolder
    {
        @BindView(R.id.imageProfile)
        ImageView imageProfile;


        @BindView(R.id.textDisplay)
        TextView textDisplay;

        @BindView(R.id.textPost)
        TextView textPost;

        @BindView(R.id.textCreateTime)
        TextView textCreateTime;

        @BindView(R.id.imagePost)
        ImageView imagePost;

        @BindView(R.id.text_view_like)
        TextView textViewLike;

        @BindView(R.id.text_view_comment)
        TextView textViewComment;

        @BindView(R.id.btnLike)
        ImageView btnLike;

        @BindView(R.id.imageHeader)
        ImageView imageHeader;


        @BindView(R.id.layout_comment)
        LinearLayout layoutComment;

        @BindView(R.id.content_view)
        LinearLayout contentView;



        ViewHolderReview(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBind(final int position, final ReviewModel item)
        {
            // Hidden first so that a row with neither an image URL nor a file does not keep a
            // picture from an earlier bind.
            imagePost.setVisibility(View.GONE);
            // The background is set in both branches so that a header color never carries over to
            // a non-header item bound into the same holder.
            if(item.isHeader()){
                imageHeader.setBackgroundColor(activity.getResources().getColor(R.color.image_header_wait_upload));
            }else{
                imageHeader.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            }
            textDisplay.setText(item.getName());
            textPost.setText(item.getMessage());
            textViewComment.setText(String.valueOf(item.getCommentCount()));
            textViewLike.setText(String.valueOf(item.getLikes()));
            // createdTime is converted to text before BBUtil formats it for display.
            textCreateTime.setText(BBUtil.setNotificationTime(activity , String.valueOf(item.getCreatedTime())));

            Glide.with(activity).load(UrlModel.getUrlImageProfile(item.getUserId())).crossFade().transform(new GlideCircleTransform(activity)).placeholder(R.drawable.bg_loader_square).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageProfile);

            // Picks the icon from the item's liked flag, using the same two drawables that
            // clickLike switches between.
            if (item.isLiked())
                Glide.with(activity).load(R.drawable.ic_like_active).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);
            else
                Glide.with(activity).load(R.drawable.ic_like_inactive).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);

            clickLike(btnLike, position);
            // A non-empty URL takes priority over a local file, so when both are set only the URL
            // is loaded and opened.
            if(item.getImageUrl() != null && !item.getImageUrl().equals("") ){
                imagePost.setVisibility(View.VISIBLE);
                InitImage.withPicasso(activity, imagePost, item.getImageUrl(), R.drawable.bg_loader_square);
                imagePost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickShowImage(position, item.getImageUrl(), null);
                    }
                });

            }else if(item.getFile() != null && !item.getFile().toString().equals("")){
                // Fallback for a file whose toString is non-empty; clickShowImage then receives
                // the file and a null URL.
                imagePost.setVisibility(View.VISIBLE);
                InitImage.withPicasso(activity, imagePost, item.getFile(), R.drawable.bg_loader_square);
                imagePost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickShowImage(position, null, item.getFile());
                    }
                });
            }

            // Opens the review dialog only when the buzz key is non-null and starts with neither
            // help prefix; the one-second lock is taken and released either way.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore repeated taps for one second
                    if(!isClick) {
                        isClick = true;
                        if (item.getBuzzKey() != null && !item.getBuzzKey().startsWith(ReviewActivity.KEY_CHECK_REQUEST_HELP) && !item.getBuzzKey().startsWith(ReviewActivity.KEY_CHECK_REQUEST_HELP_F)) {
                            DialogUtils.getDialogReview(activity, item.getMessage(), item.getBuzzKey(), item.getUserId(), false);
                        }
                        // The Handler binds to the looper of the thread that creates it, here the
                        // UI thread, so isClick is reset there 1000 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClick = false;
                            }
                        }, 1000);
                    }

                }
            });


        }

        /**
         * The item is read through getItem when the click happens, so the click acts on whatever
         * the current list holds at that position.
         */
        private void clickLike(ImageView btnLike, final int position){
            btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int likesNew = 0;
                    ReviewModel item = getItem(position);


                    // For a buzz key "abc" this builds API_URL_BUZZEBEES + "api/buzz/abc/like?",
                    // and "method=delete" is appended below when unliking.
                    String endPointAfterBuzz = "api/buzz/" + item.getBuzzKey() + "/like?";

                    String url = AppSetting.API_URL_BUZZEBEES + endPointAfterBuzz;

                    boolean isLiked;
                    // Toggles the flag and switches the icon before any request, so the tap shows
                    // at once whatever the server later answers.
                    if (item.isLiked())
                    {
                        isLiked = false;
                        url += "method=delete";
                        Glide.with(activity).load(R.drawable.ic_like_inactive).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);
                    } else {
                        isLiked = true;
                        Glide.with(activity).load(R.drawable.ic_like_active).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);
                    }

                    item.setIsLiked(isLiked);

                    // The count follows the new state: 5 likes becomes 6 on a like and 4 on an
                    // unlike.
                    if (isLiked)
                        likesNew = item.getLikes() + 1;
                    else
                        likesNew = item.getLikes() - 1;

                    item.setLikes(likesNew);
                    // item is already the list's own element, so this writes the same reference
                    // back to position.
                    listReviewModels.set(position, item);
                    sendServiceLike(activity, url, isLiked, item);

                    // Rebinds every row, so onBind sets this row's icon again from the updated
                    // flag.
                    notifyDataSetChanged();
                }
            });
        }

        private void sendServiceLike(final Activity activity, String url, final boolean isActive, final ReviewModel likedItem)
        {
            // isActive selects POST for a like and DELETE for an unlike, and the user's token from
            // UserLogin is sent as a header.
            new HttpRequest.Builder().with(activity).load(url).tokenHeader(UserLogin.GetTokenBuzzeBees(activity)).method(isActive ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE).callback(new ResponseListener() {
                @Override
                public void successfully(String url, int statusCode, Headers headers, String response) {
                    try {
                        // Any failure while parsing or reading the points, such as a null model or
                        // a response without buzzebees, is caught and printed, so neither the
                        // toast nor the event follows.
                        LikeReviewModel likeModel = new Gson().fromJson(response, LikeReviewModel.class);
                        PointsBlinkToast.showAnimation(activity, likeModel.getBuzzebees().getPoints());

                        // Posted only after the points toast, so it is skipped whenever parsing or
                        // the toast throws.
                        BusProvider.getInstance().post(new EventCallPoint(true));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String url, int statusCode, Headers headers, String response) {
                    super.failure(url, statusCode, headers, response);
                    // The server did not record it, so the like is undone.
                    if (likedItem.isLiked() == isActive) {
                        likedItem.setIsLiked(!isActive);
                        likedItem.setLikes(likedItem.getLikes() + (isActive ? -1 : 1));
                        notifyDataSetChanged();
                    }
                }
            }).build();
        }

        /**
         * isUrl tells ImageFullActivity how to read path; file is used only when urlImage is null,
         * so at least one of them must be non-null.
         */
        private void clickShowImage(int position, String urlImage, File file){
        Intent goIntent = new Intent(activity, ImageFullActivity.class);
        goIntent.putExtra("isUrl", urlImage != null);
        goIntent.putExtra("path", urlImage == null ?  file.toString() : urlImage);
        activity.startActivity(goIntent);
        // Passing 0 for both animations opens the full-screen image without a transition.
        activity.overridePendingTransition(0, 0);
    }

        /**
         * The position is captured at bind time, so a comment tap reports the index this holder
         * was bound with.
         */
        public void setOnTabItemListener(final int position, final OnTabItemListener itemListener)
        {
            layoutComment.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (itemListener != null)
                    {
                   itemListener.onTabItemListener(v, position);
                    }
                }
            });
        }

    }
    /**
     * Rounds to the nearest pixel: 10 dips at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to
     * 28.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }


}
