/*
 * Feeds a RecyclerView with a page's Facebook posts under a single header row: position 0 shows
 * the page avatar and cover, and position n shows post n-1 of the feed model. Data enters through
 * addListAll, which replaces the model and triggers a full rebind; onBindViewHolder then gives
 * each row holder its post, and that holder's onBind fills in text, images and like and comment
 * counts and wires the click handlers. A like click changes the shared feed model in place,
 * redraws the row and sends a like or unlike Graph request. That request's callback rolls the
 * change back on error or reports success through OnCallbackActionServiceFacebook.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model._enum.StatusFacebook;
import com.evrelio.of.deb.whatsalethailand.model.facebook.feed.FeedFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.facebook.profile.ProfileFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.facebook.activity.FacebookPageActivity;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

public class FacebookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the activity in the constructor and reused for every row inflation.
     */
    private final LayoutInflater mLayoutInflater;
    private Activity activity;
    private OnTabItemListener onTabItemListener;
    /**
     * One flag per adapter position, with slot 0 for the header; true means the row's message was
     * expanded. It stays null until the one-argument addListAll runs, and while it is null no
     * see-more link is wired.
     */
    private Boolean[] seemore;
    private final String expandText = "See more";
    private FeedFacebookModel feedModel;
    private ProfileFacebookModel profileModel;
    /**
     * When false, rows whose post author id differs from the AppSetting page id are collapsed to
     * zero size. setShowAll does not rebind, so a change shows on the next bind.
     */
    private boolean showAll = false;
    /**
     * Called with the object id after a like or unlike request completes with a JSON body.
     */
    private OnCallbackActionServiceFacebook onCallbackActionServiceFacebook;

    private int selectPos = 0;

    /**
     * seemore is not allocated here, so rows built from this model alone show no see-more handling
     * until addListAll(datas) is called.
     */
    public FacebookAdapter(Activity activity, FeedFacebookModel feedModel) {
        this.activity = activity;
        this.feedModel = feedModel;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the feed and resets every see-more flag to false. The array is sized to the post
     * count plus one so adapter positions index it directly; for example, 4 posts give 5 slots. A
     * null argument leaves the previous flags in place and empties the list.
     */
    public void addListAll(FeedFacebookModel datas) {
        feedModel = datas;
        if (null != feedModel) {
            seemore = new Boolean[feedModel.getData().size() + 1];
            Arrays.fill(seemore, Boolean.FALSE);
        }
        notifyDataSetChanged();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Unlike the one-argument form, this keeps the existing see-more flags, whose size may then
     * differ from the new post count.
     */
    public void addListAll(FeedFacebookModel datas, ProfileFacebookModel profileModel) {
        feedModel = datas;
        this.profileModel = profileModel;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position, only position 0 gets the header layout;
        // every other type inflates a post row.
        if (viewType == 0) {
            return new ViewHolderHeader(mLayoutInflater.inflate(R.layout.activity_facebook_header_row, parent, false));
        } else {
            return new ViewHolderMenu(mLayoutInflater.inflate(R.layout.activity_facebook_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class: a row gets its post, found through getItem, and the header
        // gets the whole feed model.
        if (holder instanceof ViewHolderMenu) {
            ViewHolderMenu holderPaser = getHolder(holder);
            if (holderPaser != null) {
                holderPaser.onBind(position, getItem(position), onCallbackActionServiceFacebook);
            }
        } else if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader holderPaser = getHolderHeader(holder);
            if (holderPaser != null) {
                holderPaser.onBind(position, feedModel);
            }
        }
    }

    // Position 0 is the header, so feed items start at position 1.
    public FeedFacebookModel.DataEntity getItem(int position) {
        return feedModel.getData().get(position - 1);
    }

    private ViewHolderMenu getHolder(RecyclerView.ViewHolder holder) {
        return (ViewHolderMenu) holder;
    }

    private ViewHolderHeader getHolderHeader(RecyclerView.ViewHolder holder) {
        return (ViewHolderHeader) holder;
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so a non-null model with no posts still yields a single
        // header row.
        return (feedModel == null) ? 0 : feedModel.getData().size() + 1;
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public void setOnCallbackActionServiceFacebook(OnCallbackActionServiceFacebook onCallbackActionServiceFacebook) {
        this.onCallbackActionServiceFacebook = onCallbackActionServiceFacebook;
    }

    /**
     * Reads the timestamp as UTC and formats it as day, abbreviated month (in the default locale),
     * year and 24-hour time in GMT+07:00; for example, 20:30:00 UTC becomes 03:30 on the next day.
     * Parsing stops after the seconds, so a trailing offset such as +0000 is ignored.
     */
    public String convertDateStringUTCToLocal(String timeString) {
        // This is the result when the strict parse below throws: the string form of a parse in the
        // default zone, which is the text null if that parse also fails.
        String finalReturn = "" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(timeString, new ParsePosition(0));
        try {
            // The pattern has no zone field, so the text is read in UTC.
            SimpleDateFormat sdfUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdfUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdfUtc.parse(timeString);
            SimpleDateFormat sdfLocal = new SimpleDateFormat("dd MMM yyyy HH:mm");
            // The output zone is fixed rather than taken from the device, so every device shows
            // the same clock time.
            sdfLocal.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
            finalReturn = sdfLocal.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalReturn;
    }

    // Every position gets its own view type; type 0 is the header.
    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a holder is only ever rebound at its own
        // position, and state left on its views, such as a hidden see-more link, stays with that
        // post.
        return position;
    }

    /**
     * Implemented by the host to learn that a like or unlike call finished; the argument is the
     * post's object id.
     */
    public interface OnCallbackActionServiceFacebook {
        void onSuccess(String string);
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.imgFbCover)
        ImageView imgFbCover;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.btnBzbs)
        Button btnBzbs;
        @BindView(R.id.imgFbProfile)
        ImageView imgFbProfile;

        ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads the page avatar from a URL built from the AppSetting page id and the cover from
         * the feed's profile model, showing the loader drawable while each loads. The cover is
         * read through the profile, cover and source chain, so the feed must carry profile data
         * that has a cover.
         */
        public void onBind(int position, final FeedFacebookModel feedModel) {
            linearLayout.setVisibility(View.VISIBLE);
            Logger.i(UrlModel.getImageFacebook(AppSetting.PAGE_ID_BUZZEBEES));
            InitImage.withPicasso(activity, imgFbProfile, UrlModel.getImageFacebook(AppSetting.PAGE_ID_BUZZEBEES), R.drawable.bg_loader_square);
            InitImage.withPicasso(activity, imgFbCover, feedModel.getProfileFacebookModel().getCover().getSource(), R.drawable.bg_loader_square);
            btnBzbs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Row holder for one post. It reads adapter state directly (showAll, seemore, feedModel and
     * activity), so it only works inside this adapter.
     */
    class ViewHolderMenu extends RecyclerView.ViewHolder {
        @BindView(R.id.profilePic)
        ImageView profilePic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.timestamp)
        TextView timestamp;
        @BindView(R.id.txtStatusMsg)
        TextView txtStatusMsg;
        @BindView(R.id.textViewMore)
        TextView textViewMore;
        @BindView(R.id.feedImage1)
        ImageView feedImage1;
        @BindView(R.id.textLike)
        TextView textLike;
        @BindView(R.id.textComment)
        TextView textComment;
        @BindView(R.id.image_like)
        ImageView imageLike;
        @BindView(R.id.text_view_like)
        TextView textViewLike;
        @BindView(R.id.layout_like)
        LinearLayout layoutLike;
        @BindView(R.id.layout_root)
        LinearLayout layoutRoot;
        @BindView(R.id.text_view_comment)
        TextView textViewComment;
        @BindView(R.id.layout_comment)
        LinearLayout layoutComment;
        @BindView(R.id.layout_shared)
        LinearLayout layoutShared;

        ViewHolderMenu(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(final int position, final FeedFacebookModel.DataEntity item, final OnCallbackActionServiceFacebook onCallbackActionServiceFacebook) {

            // Both branches set visibility and layout params, so a rebind after showAll or the
            // data changes undoes an earlier collapse; a hidden row gets 0 by 0 params.
            if (!showAll) {
                if (!item.getFrom().getId().equals(AppSetting.PAGE_ID_BUZZEBEES)) {
                    layoutRoot.setVisibility(View.GONE);
                    layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                } else {
                    layoutRoot.setVisibility(View.VISIBLE);
                    layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else {
                layoutRoot.setVisibility(View.VISIBLE);
                layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }

            // A null message leaves the previous text in place; the see-more link is hidden for
            // such a post further down.
            if (null != item.getMessage())
                txtStatusMsg.setText(item.getMessage());


            // The singular label is made by deleting every letter s from the plural string
            // resource.
            textViewLike.setText(activity.getString(R.string.facebook_label_like).replace("s", ""));
            // The comment count uses the plural label only when it is above one: 3 gives "3" plus
            // the plural, while 0 and 1 both take the singular form.
            textComment.setText(item.getComments().getSummary().getTotal_count() + " " + ((item.getComments().getSummary().getTotal_count() > 1) ? activity.getString(R.string.facebook_label_comment) : activity.getString(R.string.facebook_label_comment).replace("s", "")));

            // Any failure, such as a null created time throwing on replace, falls back to showing
            // the raw value. Only a lowercase z is stripped.
            try {
                timestamp.setText("" + convertDateStringUTCToLocal(item.getCreated_time().replace("z", "")));
            } catch (Exception e) {
                timestamp.setText(item.getCreated_time());
            }


            // Expanded state is kept per position, so a rebind, for example after
            // notifyDataSetChanged, keeps an opened message open and its link hidden.
            if (null != seemore) {
                if (!seemore[position]) {
                    textViewMore.setText(activity.getString(R.string.wall_seemore));
                    textViewMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is recorded first so later binds of this position go
                            // straight to the hidden branch; 999 lines acts as no practical limit.
                            seemore[position] = true;
                            txtStatusMsg.setMaxLines(999);
                            txtStatusMsg.invalidate();
                            textViewMore.setVisibility(View.GONE);
                        }
                    });
                } else {
                    textViewMore.setVisibility(View.GONE);
                }
            }
            // Runs after the see-more branch, so a post without text never shows the link,
            // whatever its flag.
            if (item.getMessage() == null) {
                textViewMore.setVisibility(View.GONE);
            }

            // Loads the full picture with a full-size thumbnail, a cross-fade and disk caching of
            // both source and result; a null picture leaves the image view untouched.
            if (null != item.getFull_picture()) {
                Glide.with(activity).load(item.getFull_picture()).thumbnail(1.0f).crossFade().placeholder(R.drawable.bg_loader_square).diskCacheStrategy(DiskCacheStrategy.ALL).into(feedImage1);
            }

            name.setText(item.getFrom().getName());
            // The author's avatar URL is built from the author id, the same way the header builds
            // the page avatar.
            InitImage.withPicasso(activity, profilePic, UrlModel.getImageFacebook(item.getFrom().getId()), R.drawable.bg_loader_square);

            // The initial like icon and count come from the post's like summary.
            checkLike(false, item.getLikes().getSummary().isHas_liked(), item.getLikes().getSummary().getTotal_count());

            layoutLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts and state change locally before the request is sent, so the icon and
                    // number respond at once. A failed request undoes them.
                    int totalLike = item.getLikes().getSummary().getTotal_count();
                    if (item.getLikes().getSummary().isHas_liked()) {
                        item.getLikes().getSummary().setHas_liked(false);
                        totalLike--;
                        item.getLikes().getSummary().setTotal_count(totalLike);
                    } else {
                        item.getLikes().getSummary().setHas_liked(true);
                        totalLike++;
                        item.getLikes().getSummary().setTotal_count(totalLike);
                    }
                    // Writing the item back at position - 1 keeps the shared feed list in step.
                    // The request then picks LIKE or UNLIKE from the new state, so a click on an
                    // already liked post sends UNLIKE.
                    feedModel.getData().set(position - 1, item);
                    checkLike(true, item.getLikes().getSummary().isHas_liked(), item.getLikes().getSummary().getTotal_count());
                    if (item.getLikes().getSummary().isHas_liked()) {
                        sendStatus(feedModel.getData().get(position - 1).getObject_id(), StatusFacebook.LIKE, null);
                    } else {
                        sendStatus(feedModel.getData().get(position - 1).getObject_id(), StatusFacebook.UNLIKE, null);
                    }
                }
            });
            // Both the comment count and the comment area open the same dialog for the post id,
            // but only when hosted by FacebookPageActivity; elsewhere the tap does nothing.
            textComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity instanceof FacebookPageActivity) {
                        ((FacebookPageActivity) activity).openDialog(item.getId());
                    }
                }
            });
            layoutComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity instanceof FacebookPageActivity) {
                        ((FacebookPageActivity) activity).openDialog(item.getId());
                    }
                }
            });
            // Sharing passes the post's picture, link and message to the activity with false as
            // the last argument; outside FacebookPageActivity the tap is ignored.
            layoutShared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity instanceof FacebookPageActivity) {
                        ((FacebookPageActivity) activity).onShared(item.getFull_picture(), item.getLink(), item.getMessage(), false);
                    }
                }
            });
        }

        public void setOnTabItemListener(int pos, OnTabItemListener onTabItemListener) {
        }

        /**
         * Sets the like icon from hasLike and writes the count with the plural label only above
         * one: 2 gives "2" plus the plural, while 1 gets the label with its s letters removed.
         */
        public void checkLike(boolean isClick, boolean hasLike, int totalLike) {
            if (hasLike) {
                imageLike.setImageResource(R.drawable.ic_like_active);
            } else {
                imageLike.setImageResource(R.drawable.ic_like_inactive);
            }
            textLike.setText(totalLike + " " + ((totalLike > 1) ? activity.getString(R.string.facebook_label_like) : activity.getString(R.string.facebook_label_like).replace("s", "")));
        }

        /**
         * Maps the status to an HTTP method: COMMENT posts its message, LIKE posts and UNLIKE
         * deletes with no parameters, and SHARE_POST uses GET. The path comes from UrlModel for
         * the object id and status, and the call runs asynchronously with the current access
         * token.
         */
        private void sendStatus(final String objectId, final StatusFacebook status, String message) {
            HttpMethod httpMethod = null;
            if (status == StatusFacebook.COMMENT) {
                httpMethod = HttpMethod.POST;
            } else if (status == StatusFacebook.LIKE) {
                message = null;
                httpMethod = HttpMethod.POST;
            } else if (status == StatusFacebook.UNLIKE) {
                message = null;
                httpMethod = HttpMethod.DELETE;
            } else if (status == StatusFacebook.SHARE_POST) {
                message = null;
                httpMethod = HttpMethod.GET;
            }
            GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), UrlModel.getCommentGraphPath(objectId, status), message != null ? UrlModel.getCommentGraphParams(message) : null, httpMethod, new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse response) {
                    // On error, every post with this object id is set back to the opposite like
                    // state with its count moved back by one. For example, if an unlike took a
                    // post from 5 likes to 4, a failed DELETE restores liked and 5. A full rebind
                    // then redraws the rows.
                    if (response.getError() != null && (status == StatusFacebook.LIKE || status == StatusFacebook.UNLIKE)) {
                        for (FeedFacebookModel.DataEntity entity : feedModel.getData()) {
                            if (objectId.equals(entity.getObject_id())) {
                                entity.getLikes().getSummary().setHas_liked(status == StatusFacebook.UNLIKE);
                                entity.getLikes().getSummary().setTotal_count(entity.getLikes().getSummary().getTotal_count() + (status == StatusFacebook.UNLIKE ? 1 : -1));
                            }
                        }
                        notifyDataSetChanged();
                        return;
                    }
                    // A response with no error and no JSON body ends without calling the success
                    // listener.
                    if (response.getJSONObject() == null) return;
                    // The listener is read from the adapter field when the request completes, so
                    // one set after the click still gets the result.
                    if (null != onCallbackActionServiceFacebook) {
                        onCallbackActionServiceFacebook.onSuccess(objectId);
                    }
                    Logger.d(response.getJSONObject().toString());
                }
            });
            request.executeAsync();
        }
    }
}
