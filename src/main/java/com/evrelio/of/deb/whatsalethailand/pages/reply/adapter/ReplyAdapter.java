/*
 * Shows a list of ReviewModel items in a RecyclerView, drawing position 0 as a review row and
 * every later position as a reply row. addListAll swaps in a new backing list and redraws. Each
 * bind fills a holder from getItem. A like tap on the review row changes the model and icon first,
 * then sendServiceLike sends a POST or DELETE. Success posts an EventCallPoint on the bus, and
 * failure flips the model back and redraws. The isClick flag is shared by every reply row and
 * debounces content taps.
 */
package com.evrelio.of.deb.whatsalethailand.pages.reply.adapter;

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
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventCallPoint;
import com.evrelio.of.deb.whatsalethailand.control.CircularImageView;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.activity.ImageFullActivity;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Headers;

public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; it stays null until addListAll runs, and getItemCount treats null as empty.
     */
    private ArrayList<ReviewModel> listReviewModels;
    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private OnTabItemListener onTabItemListener;

    private int selectPos = 0;
    /**
     * Debounce flag shared by all reply rows, so a content tap on any row blocks taps on every row
     * for one second.
     */
    private boolean isClick = false;
    private boolean isRequestHelp = false;

    public ReplyAdapter(Activity activity) {
        this.activity = activity;
        this.mLayoutInflater = LayoutInflater.from(this.activity);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made by the caller
     * show up on the next redraw.
     */
    public void addListAll(ArrayList<ReviewModel> listReviewModels){
        this.listReviewModels = listReviewModels;
        this.notifyDataSetChanged();
    }

    /**
     * Wraps one string in a new Bundle and sets it as the fragment's arguments, replacing any it
     * had.
     */
    private Fragment putData(String key, String val, Fragment fragment){
        Bundle bundle = new Bundle();
        bundle.putString(key, val);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the position, so viewType 0 means position 0 (the review) and
        // any other value means a reply row.
        if(viewType == 0)
            return new ViewHolderReview(this.mLayoutInflater.inflate(R.layout.fragment_review_row, parent, false));
        else
            return new ViewHolderReply(this.mLayoutInflater.inflate(R.layout.fragment_reply_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //review
        if(position == 0) {
            // The cast holds because position 0 always gets view type 0, which creates a
            // ViewHolderReview.
            final ViewHolderReview mHolder = getHolder(holder);
            if(mHolder != null) {
                // onBindViewHolder runs on the main thread, and runOnUiThread runs the task at
                // once on that thread, so binding happens before this method returns.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHolder.onBind(position, getItem(position));
                    }
                });

                // The comment-tab listener is attached only to the review row and only when one
                // has been set.
                if(onTabItemListener != null)
                    mHolder.setOnTabItemListener(position, onTabItemListener);
            }
        }else{
            final ViewHolderReply mHolder = getHolderReply(holder);
            if(mHolder != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mHolder.onBind(position, getItem(position));
                    }
                });
            }
        }
    }

    /**
     * Throws if the list is null or the position is out of range; RecyclerView only asks for
     * positions below getItemCount.
     */
    public ReviewModel getItem(int position){
        return listReviewModels.get(position);
    }

    private ViewHolderReview getHolder(RecyclerView.ViewHolder holder){
        return ((ViewHolderReview)holder);
    }

    private ViewHolderReply getHolderReply(RecyclerView.ViewHolder holder){
        return ((ViewHolderReply)holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing binds before addListAll.
        return this.listReviewModels == null ? 0 : this.listReviewModels.size();
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener){
        this.onTabItemListener = onTabItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a pooled holder is reused only at the same
        // position and review and reply layouts never mix.
        return position;
    }

    /**
     * Converts dp to pixels and rounds half up: 16 dips at density 2.0 gives 32.5 and then 32; 10
     * dips at density 1.5 gives 15.5 and then 15.
     */
    protected int GetPixelFromDips(float dips) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dips * scale + 0.5f);
    }

    private void sendServiceLike(Activity activity, String url, boolean isActive, ReviewModel reviewModel) {
        Logger.i(url);

        // isActive selects the verb: POST to like, DELETE to unlike. The logged-in token goes in
        // the header.
        new HttpRequest.Builder()
                .with(activity).load(url).tokenHeader(UserLogin.GetTokenBuzzeBees(activity)).method(isActive ? HttpRequest.HttpMethod.POST : HttpRequest.HttpMethod.DELETE).
                                callback(new ResponseListener() {
                                    @Override
                                    public void successfully(String url, int responseCode, Headers headers, String response) {
                                        // Success only announces the change on the bus; the model
                                        // was already updated before the request.
                                        BusProvider.getInstance().post(new EventCallPoint(true));
                                    }

                                    @Override
                                    public void failure(String url, int responseCode, Headers headers, String response) {
                                        super.failure(url, responseCode, headers, response);
                                        // The server did not record it, so the like is undone.
                                        if (reviewModel.isLiked() == isActive) {
                                            reviewModel.setIsLiked(!isActive);
                                            reviewModel.setLikes(reviewModel.getLikes() + (isActive ? -1 : 1));
                                            notifyDataSetChanged();
                                        }
                                    }
                                }).build();
    }

    /**
     * Holder for the review row at position 0, with the like button, the comment counter and the
     * comment tab.
     */
    class ViewHolderReview extends RecyclerView.ViewHolder{
        @BindView(R.id.imageProfile)
        CircularImageView imageProfile;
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
        @BindView(R.id.layout_like)
        LinearLayout layoutLike;

        @BindView(R.id.content_view)
        LinearLayout contentView;

        ViewHolderReview(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(final int position, final ReviewModel reviewModel){
            // Hides the post image first so a reused holder shows it only when this item has an
            // image URL or file.
            imagePost.setVisibility(View.GONE);
            if(reviewModel.isHeader()) {
                imageHeader.setBackgroundColor(activity.getResources().getColor(R.color.image_header_wait_upload));
            }else
                imageHeader.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));

            // Keeps only the text before the separator line, plus a newline. For example,
            // "Hi\n\n\n------------------------more" shows "Hi\n", and a null message shows "".
            String[] message = null;
            if(reviewModel.getMessage() != null)
                message = reviewModel.getMessage().split("\n\n\n------------------------");

            String mess = (message != null && message.length > 0 ? String.valueOf(message[0]) + "\n" : "");

            // A null or empty name falls back to the generic user label.
            textDisplay.setText(reviewModel.getName() != null && !reviewModel.getName().equals("") ? reviewModel.getName() : activity.getString(R.string.requesthelp_user));
            textPost.setText(mess);

            // Label followed by the count in brackets, for example the label then "(3)" for three
            // comments.
            String text_comment = activity.getString(R.string.requesthelp_comment) + "(" + String.valueOf(reviewModel.getCommentCount()) + ")";

            textViewComment.setText(text_comment);
            textViewLike.setText(String.valueOf(reviewModel.getLikes()));
            textCreateTime.setText(BBUtil.setNotificationTime(activity, String.valueOf(reviewModel.getCreatedTime())));

            // In login mode 0 the picture comes from the logged-in user's Facebook id, not the
            // author's; other modes load the author's profile image by user id.
            if(UserLogin.GetModeLogin(activity) == 0)
                Picasso.with(activity).load(UrlModel.getImageFacebook(UserLogin.GetFacebookUID(activity))).placeholder(R.drawable.bg_loader_square).into(imageProfile);
            else
                Picasso.with(activity).load(UrlModel.getUrlImageProfile(reviewModel.getUserId())).placeholder(R.drawable.bg_loader_square).into(imageProfile);

            if(reviewModel.isLiked())
                Glide.with(activity).load(R.drawable.ic_like_active).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);
            else
                Glide.with(activity).load(R.drawable.ic_like_inactive).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);
            // The handler reads the item again at tap time, so it acts on the list's current
            // model.
            clickLike(btnLike, position);

            // Keys starting with "cf-" or "f-" hide likes. A null key leaves the visibility from
            // the holder's previous bind.
            if(reviewModel.getBuzzKey() != null) {
                if (reviewModel.getBuzzKey().startsWith("cf-") || reviewModel.getBuzzKey().startsWith("f-"))
                    layoutLike.setVisibility(View.GONE);
                else
                    layoutLike.setVisibility(View.VISIBLE);
            }

            // An image URL wins over a local file; with neither, the image stays hidden from the
            // first step.
            if(reviewModel.getImageUrl() != null && !reviewModel.getImageUrl().equals("")) {
                imagePost.setVisibility(View.VISIBLE);

                InitImage.withPicasso(activity, imagePost, reviewModel.getImageUrl(), R.drawable.bg_loader_square);
                imagePost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickShowImage(position, reviewModel.getImageUrl(), null);
                    }
                });
            }else {
                if(reviewModel.getFile() != null && !reviewModel.getFile().toString().equals("")) {
                    imagePost.setVisibility(View.VISIBLE);

                    InitImage.withPicasso(activity, imagePost, reviewModel.getFile(), R.drawable.bg_loader_square);
                    imagePost.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickShowImage(position, null, reviewModel.getFile());
                        }
                    });
                }
            }
        }

        private void clickLike(ImageView btnLike, final int position){
            btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like state is toggled from the model at tap time, not from the state
                    // seen at bind time.
                    ReviewModel reviewModel = getItem(position);

                    // The query always ends with "?"; "method=delete" is appended only when
                    // unliking.
                    String url = AppSetting.API_URL_BUZZEBEES + "api/buzz/" + reviewModel.getBuzzKey() + "/like?";

                    boolean isLike = (reviewModel.isLiked() ? false : true);
                    if(reviewModel.isLiked()) {
                        url += "method=delete";
                        Glide.with(activity).load(R.drawable.ic_like_inactive).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);
                    }else
                        Glide.with(activity).load(R.drawable.ic_like_active).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(btnLike);

                    // The model and icon change before the request is sent, and a failed request
                    // undoes them.
                    reviewModel.setIsLiked(isLike);
                    // Example: 4 likes and not liked becomes 5 and liked, then a POST is sent;
                    // tapping again gives 4 and a DELETE.
                    reviewModel.setLikes(reviewModel.getLikes() + (isLike ? 1 : -1));

                    listReviewModels.set(position, reviewModel);

                    sendServiceLike(activity, url, isLike, reviewModel);
                    // Redraws every row so the count text matches the changed model.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * isUrl tells the viewer which kind of path it gets. When url is null, file must be
         * non-null, or toString throws.
         */
        private void clickShowImage(int postion, String url, File file){
            Intent it = new Intent(activity, ImageFullActivity.class);
            it.putExtra("isUrl", (url != null ? true : false));
            it.putExtra("path", (url != null ? url : file.toString()));
            activity.startActivity(it);
            // Zero resources turn off the open animation.
            activity.overridePendingTransition(0, 0);
        }

        /**
         * Only taps on the comment layout reach the listener, along with the position given at
         * bind time.
         */
        public void setOnTabItemListener(final int position, final OnTabItemListener itemListener) {
            layoutComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.onTabItemListener(v, position);
                }
            });
        }
    }

    /**
     * Holder for every reply row after position 0; only content taps by the row's author open a
     * dialog.
     */
    class ViewHolderReply extends RecyclerView.ViewHolder{
        @BindView(R.id.imageProfile)
        CircularImageView imageProfile;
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

        @BindView(R.id.btnLike)
        ImageView btnLike;
        @BindView(R.id.imageHeader)
        ImageView imageHeader;

        @BindView(R.id.layout_like)
        LinearLayout layoutLike;

        @BindView(R.id.content_view)
        LinearLayout contentView;

        ViewHolderReply(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(final int position, final ReviewModel reviewModel){
            textDisplay.setText(reviewModel.getName() != null && !reviewModel.getName().equals("") ? reviewModel.getName() : activity.getString(R.string.requesthelp_user));
            // Replies show the whole message, without the separator split used by the review row.
            textPost.setText(reviewModel.getMessage());

            textViewLike.setText(String.valueOf(reviewModel.getLikes()));
            textCreateTime.setText(BBUtil.setNotificationTime(activity, String.valueOf(reviewModel.getCreatedTime())));

            String url = "";

            // getUserId must be non-null here. The logged-in user's own row uses their Facebook
            // image in mode 0, or the token-based profile image otherwise; other users' rows use
            // the author's id.
            if(reviewModel.getUserId().equals(UserLogin.GetUserId(activity)))
                url = (UserLogin.GetModeLogin(activity) == 0 ? UrlModel.getImageFacebook(UserLogin.GetFacebookUID(activity)) : UrlModel.getImageProfile(UserLogin.GetTokenBuzzeBees(activity)));
            else
                url = UrlModel.getUrlImageProfile(reviewModel.getUserId());

            Picasso.with(activity).load(url).placeholder(R.drawable.bg_loader_square).into(imageProfile);

            clickLike(btnLike, position, reviewModel);

            // The header image is hidden on the logged-in user's own replies and shown on everyone
            // else's.
            if(reviewModel.getUserId().equals(UserLogin.GetUserId(activity))){
                imageHeader.setVisibility(View.GONE);
            }else
                imageHeader.setVisibility(View.VISIBLE);

            // Null and empty URLs both hide the image, so a reused holder never keeps an old
            // picture visible.
            if(reviewModel.getImageUrl() != null) {
                if (!reviewModel.getImageUrl().equals("")) {
                    imagePost.setVisibility(View.VISIBLE);

                    InitImage.withPicasso(activity, imagePost, reviewModel.getImageUrl(), R.drawable.bg_loader_square);
                    imagePost.setOnClickListener(view -> clickShowImage(position, reviewModel.getImageUrl(), null));
                } else
                    imagePost.setVisibility(View.GONE);
            }else
                imagePost.setVisibility(View.GONE);

            contentView.setOnClickListener(view -> {
                // Taps during the one-second window after any reply tap are ignored.
                if(!isClick) {
                    isClick = true;

                    // The review dialog opens only for the author's own reply, and only when the
                    // key is present and does not start with "cf-" or "f-".
                    if (reviewModel.getBuzzKey() != null) {
                        if (!reviewModel.getBuzzKey().startsWith("cf-") && !reviewModel.getBuzzKey().startsWith("f-")) {
                            if (reviewModel.getUserId().equals(UserLogin.GetUserId(activity)))
                                DialogUtils.getDialogReview(activity, reviewModel.getMessage(), reviewModel.getBuzzKey(), reviewModel.getUserId(), true);
                        }
                    }

                    // A Handler on the main thread clears the flag after 1000 ms, whether or not a
                    // dialog opened.
                    new Handler().postDelayed(() -> isClick = false, 1000);
                }

            });
        }

        private void clickLike(ImageView btnLike, final int position, ReviewModel reviewModel){
        }

        /**
         * Same viewer launch as the review row; a null url needs a non-null file.
         */
        private void clickShowImage(int postion, String url, File file){
            Intent it = new Intent(activity, ImageFullActivity.class);
            it.putExtra("isUrl", (url != null ? true : false));
            it.putExtra("path", (url != null ? url : file.toString()));
            activity.startActivity(it);
            activity.overridePendingTransition(0, 0);
        }
    }
}
