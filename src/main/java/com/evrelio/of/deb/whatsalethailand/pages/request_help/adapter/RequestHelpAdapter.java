/*
 * Shows a list of help requests as cards in a RecyclerView. addListAll hands the list over whole;
 * each row is inflated as a ViewHolderReview, and onBind fills it from the ReviewModel at its
 * position. Tapping a row's comment area reports the position to the listener set on the adapter,
 * and tapping an attached picture opens it full screen. Until addListAll runs, the adapter reports
 * no rows.
 */
package com.evrelio.of.deb.whatsalethailand.pages.request_help.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.control.CircularImageView;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.activity.ImageFullActivity;
import com.evrelio.of.deb.whatsalethailand.util.BBUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class RequestHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private ArrayList<ReviewModel> listReviewModels;
    private OnTabItemListener onTabItemListener;
    private int selectPos = 0;

    public RequestHelpAdapter(Activity activity) {
        this.activity = activity;
        this.mLayoutInflater = LayoutInflater.from(activity);
    }

    public void addListAll(ArrayList<ReviewModel> listReviewModels) {
        // The list is kept as given, not copied, so later changes by the caller show up on the
        // next notify; null is allowed and counts as zero rows.
        this.listReviewModels = listReviewModels;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderReview(mLayoutInflater.inflate(R.layout.fragment_request_help_row, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolderReview mHolder = getHolder(holder);

        if (mHolder != null) {
            // runOnUiThread runs the bind at once when already on the main thread, and otherwise
            // posts it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHolder.onBind(position, getItem(position));
                }
            });
            // Without a listener, no click handler is set on the comment area.
            if (onTabItemListener != null) {
                mHolder.setOnTabItemListener( position, onTabItemListener);
            }
        }

    }

    public ReviewModel getItem(int pos) {
        return listReviewModels.get(pos);
    }

    private ViewHolderReview getHolder(RecyclerView.ViewHolder view) {
        // Every holder comes from onCreateViewHolder, so this cast always matches.
        return (ViewHolderReview) view;
    }

    @Override
    public int getItemCount() {
        return listReviewModels != null ? listReviewModels.size() : 0;
    }

    /**
     * ประกาศ Class ViewHolder * *
     */

    class ViewHolderReview extends RecyclerView.ViewHolder {
        @BindView(R.id.imageProfile) CircularImageView imageProfile;
        @BindView(R.id.imageHeader) ImageView imageHeader;
        @BindView(R.id.textDisplay) TextView textDisplay;
        @BindView(R.id.textPost) TextView textPost;
        @BindView(R.id.textCreateTime) TextView textCreateTime;
        @BindView(R.id.imagePost) ImageView imagePost;
        @BindView(R.id.text_view_comment) TextView textViewComment;
        @BindView(R.id.layout_comment) LinearLayout layoutComment;

        ViewHolderReview(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void onBind(final int position, ReviewModel model) {
            // Reset first so that a row without a picture stays hidden; the branches below make it
            // visible again.
            imagePost.setVisibility(View.GONE);
            // Header rows get the waiting-upload colour; all other rows are transparent.
            if (model.isHeader()){
                imageHeader.setBackgroundColor(activity.getResources().getColor(R.color.image_header_wait_upload));
            }else{
                imageHeader.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            }


            /*Layout string*/
            String message;
            // Only the text before the separator is shown, followed by a newline:
            // "Help\n\n\n------------------------\nsent from" gives "Help\n". A message without
            // the separator is shown whole, and a null message shows an empty string.
            String[] messageCut = model.getMessage()!=null?model.getMessage().split("\n\n\n------------------------"):null;
            /*Keep only the text before the separator line*/
            message = messageCut!=null && messageCut.length>0?messageCut[0]+"\n":"";
            // A null or empty name falls back to the generic requester label.
            String display = model.getName()!=null && !model.getName().equals("")?model.getName():activity.getString(R.string.requesthelp_user);
            /*Set layout value*/
            textDisplay.setText(display);
            textPost.setText(message);
            // The comment label is followed by the count in brackets; for example, a count of 3
            // ends in "(3)".
            textViewComment.setText(activity.getString(R.string.requesthelp_comment)+"("+String.valueOf(model.getCommentCount())+")");
            textCreateTime.setText(BBUtil.setNotificationTime(activity,String.valueOf(model.getCreatedTime())));
            layoutComment.setClickable(model.getIsNew());
        /*- Set Image Profile*/
            if(UserLogin.GetModeLogin(activity)==0){
                Picasso.with(activity)
                        .load(UrlModel.getImageFacebook(UserLogin.GetFacebookUID(activity)))
                        .placeholder(R.drawable.bg_loader_square)
                        .into(imageProfile);

            }else{
                Picasso.with(activity)
                        .load(UrlModel.getImageProfile(UserLogin.GetTokenBuzzeBees(activity)))
                        .placeholder(R.drawable.bg_loader_square)
                        .into(imageProfile);
            }
            /*Set Image if this have image*/
            if(model.getImageUrl()!=null && !model.getImageUrl().equals("")){
                imagePost.setVisibility(View.VISIBLE);
                InitImage.withPicasso(activity,imagePost,model.getImageUrl(), R.drawable.bg_loader_square);
                imagePost.setOnClickListener(view -> {
                    clickShowImage(position,model.getImageUrl(),null);
                });
            }else if(model.getFile()!=null && !model.getFile().toString().equals("")){
                imagePost.setVisibility(View.VISIBLE);
                InitImage.withGlide(activity, imagePost, model.getFile(), R.drawable.bg_loader_square);
                imagePost.setOnClickListener(view -> {
                    clickShowImage(position,null,model.getFile());
                });
            }

        }

        /**
         * At each call site exactly one of url and file is non-null; isUrl tells ImageFullActivity
         * how to read path, and the zero transitions open it without animation.
         */
        private void clickShowImage(int position,String url,File file){
            Intent intent = new Intent(activity, ImageFullActivity.class);
            intent.putExtra("isUrl",url!=null);
            intent.putExtra("path",url==null?file.toString():url);
            activity.startActivity(intent);
            activity.overridePendingTransition(0,0);
        }

        /**
         * position is captured at bind time, so the listener receives the row index as it was when
         * this row was bound.
         */
        public void setOnTabItemListener(int position, OnTabItemListener itemListener) {
            // after create -> set click
            layoutComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemListener!=null){
                        itemListener.onTabItemListener(view,position);
                    }
                }
            });

        }
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 10 dips gives 10*2+0.5 = 20.5, cast to 20; at
     * density 1.5, 15 dips gives 22.5+0.5 = 23.
     */
    protected int GetPixelFromDips(float dips) {
        final float scale = activity.getResources().getDisplayMetrics().density;// Get the screen's density scale
        return (int) (dips * scale + 0.5f);// Convert the dps to pixels, based on density scale
    }
}
