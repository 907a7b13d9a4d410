/*
 * Lists the comments of a Facebook post, one row per comment with author picture, name, message
 * and a like icon. Rows are bound in a task posted to a Handler. Tapping the like icon toggles the
 * comment's like state at once, then sends a Graph API POST for a like or DELETE for an unlike
 * through sendStatus. A failed request restores the earlier state with restoreLike, and a
 * successful one with a JSON body is passed to FacebookPageActivity.pointService when the adapter
 * runs inside that activity; the comment list itself is only ever replaced as a whole through
 * addListAll.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model._enum.StatusFacebook;
import com.evrelio.of.deb.whatsalethailand.model.facebook.feed.FeedFacebookCommentModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.facebook.activity.FacebookPageActivity;
import com.orhanobut.logger.Logger;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private FeedFacebookCommentModel commentModel;

    private int selectPos = 0;

    private OnTabItemListener onTabItemListener;

    public CommentListAdapter(Activity context, FeedFacebookCommentModel commentModel) {
        this.activity = context;
        this.commentModel = commentModel;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole comment model and redraws every row; passing null leaves the list empty
     * because getItemCount then returns 0.
     */
    public void addListAll(FeedFacebookCommentModel commentModel) {
        this.commentModel = commentModel;
        notifyDataSetChanged();
    }

    /**
     * Wraps one string in a new Bundle set as the fragment's arguments and returns the same
     * fragment.
     */
    private Fragment putData(String key, String value, Fragment fragment) {
        Bundle args = new Bundle();
        args.putString(key, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.dialog_facebook_comment_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        final ViewHolder mHolder = getHolder(vh);
        if (mHolder == null) return;
        // The bind is posted to a Handler on the calling thread's looper, so the position is
        // checked again when it runs in case the list shrank in the meantime.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                if (position >= getItemCount()) return;
                mHolder.onBind(position, getItem(position));
            }
        });
        if (onTabItemListener != null) {
            mHolder.setOnTabItemListener(position, onTabItemListener);
        }
    }

    /**
     * No bounds check; callers must keep position below getItemCount.
     */
    public FeedFacebookCommentModel.DataEntity getItem(int position) {
        return commentModel.getData().get(position);
    }

    private ViewHolder getHolder(RecyclerView.ViewHolder vh) {
        return (ViewHolder) vh;
    }

    @Override
    public int getItemCount() {
        if (commentModel == null) {
            return 0;
        }
        return commentModel.getData().size();
    }

    public void setOnTabItemListener(OnTabItemListener l) {
        onTabItemListener = l;
    }

    /**
     * Converts dp to pixels with rounding by adding 0.5 before the cast: 16 dp at density 2.0
     * gives 32.5, cast to 32; 10 dp at density 1.5 gives 15.5, cast to 15.
     */
    protected int GetPixelFromDips(float dips) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dips * scale + 0.5f);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row holder is only reused for the same
        // position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_profile)
        ImageView imgProfile;
        @BindView(R.id.txt_profile)
        TextView txtProfile;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        @BindView(R.id.img_sticker)
        ImageView imgSticker;
        @BindView(R.id.img_like)
        ImageView imgLike;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Images and message are set through runOnUiThread, while the name, like icon and click
         * handler are set directly in this call.
         */
        public void onBind(final int position, final FeedFacebookCommentModel.DataEntity item) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InitImage.withPicasso(activity, imgProfile, UrlModel.getImageFacebook(item.getFrom().getId()), R.drawable.bg_loader_square);
                    if (item.getUser_likes()) {
                        Glide.with(activity).load(R.drawable.ic_like_active).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgLike);
                    } else {
                        Glide.with(activity).load(R.drawable.ic_like_inactive).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgLike);
                    }
                    imgSticker.setVisibility(View.GONE);
                    txtComment.setText(item.getMessage());
                }
            });

            txtProfile.setText(item.getFrom().getName() + " : ");


            checkLike(item);

            imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like state is flipped locally and stored back before the request. The
                    // icon changes at once; a failed request flips it back.
                    boolean isSelect = !item.getUser_likes();
                    item.setUser_likes(isSelect);
                    // The changed entity is written back at its position so later binds see the
                    // new like state.
                    commentModel.getData().set(position, item);

                    // The id parts are only logged and do not affect the request.
                    String[] spListString = item.getId().split("_");
                    String spJSON = new Gson().toJson(spListString);
                    Logger.d(spJSON);

                    if (isSelect) {
                        sendStatus(item.getId(), StatusFacebook.LIKE, null);
                    } else {
                        sendStatus(item.getId(), StatusFacebook.UNLIKE, null);
                    }
                    checkLike(item);
                }
            });

        }

        /**
         * Maps the status to an HTTP method: COMMENT and LIKE post, UNLIKE deletes, SHARE_POST
         * gets. The message is kept only for COMMENT, so request parameters are built only for
         * comments; any other status leaves the method null.
         */
        private void sendStatus(final String objectId, final StatusFacebook status, String message) {
            HttpMethod httpMethod = null;
            Bundle params = null;
            if (status == StatusFacebook.COMMENT) {
                httpMethod = HttpMethod.POST;
            } else if (status == StatusFacebook.LIKE) {
                httpMethod = HttpMethod.POST;
                message = null;
            } else if (status == StatusFacebook.UNLIKE) {
                httpMethod = HttpMethod.DELETE;
                message = null;
            } else if (status == StatusFacebook.SHARE_POST) {
                httpMethod = HttpMethod.GET;
                message = null;
            }

            if (message != null) {
                params = UrlModel.getCommentGraphParams(message);
            }
            GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken()
                    , UrlModel.getCommentGraphPath(objectId, status)
                    , params
                    , httpMethod
                    , new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    if (response.getError() != null) {
                        // On error the like state is set back: a failed unlike restores liked =
                        // true, and a failed like restores liked = false.
                        if (status == StatusFacebook.LIKE || status == StatusFacebook.UNLIKE) {
                            restoreLike(objectId, status == StatusFacebook.UNLIKE);
                        }
                        return;
                    }
                    if (response.getJSONObject() == null) return;

                    // A successful response with a body is forwarded to pointService only when the
                    // adapter's activity is a FacebookPageActivity.
                    if (activity instanceof FacebookPageActivity) {
                        FacebookPageActivity directActivity = ((FacebookPageActivity) activity);
                        directActivity.pointService(objectId);
                    }
                    Logger.d(response.getJSONObject().toString());
                }
            });
            request.executeAsync();
        }

        /**
         * Sets the like flag on every comment whose id matches, then redraws all rows so the icon
         * follows.
         */
        private void restoreLike(String objectId, boolean liked) {
            if (commentModel == null) return;
            for (FeedFacebookCommentModel.DataEntity entity : commentModel.getData()) {
                if (objectId.equals(entity.getId())) {
                    entity.setUser_likes(liked);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Shows the active or inactive like drawable through Glide with a cross-fade, matching the
         * entity's current flag.
         */
        private void checkLike(FeedFacebookCommentModel.DataEntity entity) {
            if (entity.getUser_likes()) {
                Glide.with(activity).load(R.drawable.ic_like_active).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgLike);
            } else {
                Glide.with(activity).load(R.drawable.ic_like_inactive).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imgLike);
            }
        }


        public void setOnTabItemListener(int position, OnTabItemListener l) {
        }
    }
}
