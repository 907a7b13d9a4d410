/*
 * Shows a full-screen dialog that lists the comments on one Graph API object and lets the user
 * post a text or sticker comment to it. Comments load through loadDataComment: the first page on
 * open or pull-to-refresh, and later pages when the list is scrolled to its end, using the paging
 * cursor held in the accumulated commentModel. Posting goes through sendStatus, and a successful
 * comment reloads the first page. Stickers arrive as EventSticker messages on the Otto bus, which
 * is joined in the constructor and left in onDestroyView. A chosen sticker replaces the text box
 * with a preview until it is posted or cancelled.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventSticker;
import com.evrelio.of.deb.whatsalethailand.model._enum.StatusFacebook;
import com.evrelio.of.deb.whatsalethailand.model.facebook.feed.FeedFacebookCommentModel;
import com.evrelio.of.deb.whatsalethailand.model.sticker.StickerModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.facebook.activity.FacebookPageActivity;
import com.evrelio.of.deb.whatsalethailand.pages.facebook.adapter.CommentListAdapter;
import com.evrelio.of.deb.whatsalethailand.util.KeyboardStatus;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

public class CommentDialog extends DialogFragment {

    @BindView(R.id.content_cancel)
    LinearLayout contentCancel;
    @BindView(R.id.edtTextComment)
    EditText edtTextComment;
    @BindView(R.id.btnPost)
    Button btnPost;
    @BindView(R.id.content_post)
    LinearLayout contentPost;
    @BindView(R.id.content_image_post)
    LinearLayout contentImagePost;
    @BindView(R.id.content_pager)
    LinearLayout contentPager;
    @BindView(R.id.content_pick)
    LinearLayout contentPick;
    @BindView(R.id.imagePost)
    ImageView imagePost;
    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.view_pager_sticker)
    ViewPager viewPagerSticker;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btnAddSticker)
    ImageButton btnAddSticker;
    @BindView(R.id.listViewHorizontal)
    HListView listViewHorizontal;

    private boolean hide = false;
    /**
     * URL of the chosen sticker's picture, used only to draw the preview.
     */
    private String sticker = "";
    /**
     * Text of the chosen sticker, which is what actually gets posted as the comment body.
     */
    private String stickerSend = "";
    private boolean isOnce = true;
    private boolean isEndSkip = false;

    private Activity mActivity;
    private String object_id;
    private LinearLayoutManager mLayoutManager;
    private CommentListAdapter commentListAdapter;
    private FeedFacebookCommentModel commentModel;

    private int limitPerRound = 25;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;

    /**
     * Gate for paging: true only after a page has arrived, and cleared as soon as a next-page
     * request starts, so repeated scroll callbacks send one request per page.
     */
    private boolean isLoadMore = false;
    private ArrayList<StickerModel> listSticker;

    private static final String KEY_OBJECT_ID = "object_id";

    /** Used by the system to re-create the dialog; the object id comes back from the arguments. */
    public CommentDialog() {
        BusProvider.getInstance().register(this);
    }

    public CommentDialog(Activity activity, String object_id) {
        this();
        this.mActivity = activity;
        this.object_id = object_id;
        // The object id is also kept in the arguments because onCreateDialog reads it from there,
        // so a dialog rebuilt by the system still knows which object it shows.
        Bundle args = new Bundle();
        args.putString(KEY_OBJECT_ID, object_id);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both fields are taken again from the host and the arguments, so they are set even when
        // the no-argument constructor was used.
        mActivity = getActivity();
        object_id = getArguments().getString(KEY_OBJECT_ID);
        Dialog dialog = new Dialog(mActivity, R.style.Dialog_No_Border);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stretches the window to full screen; R.style.Dialog_No_Border and the missing title bar
        // leave the layout filling it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_facebook_comment, container);
        // Views must be bound before setupWidget and onRefreshData touch recyclerView and
        // mSwipeRefreshLayout.
        ButterKnife.bind(this, rootView);
        setupWidget();
        onRefreshData();

        return rootView;
    }

    /**
     * Builds a new layout manager and an empty adapter each time it runs, so any list shown before
     * is dropped.
     */
    private void setupWidget() {
        mLayoutManager = new LinearLayoutManager(mActivity);
        commentListAdapter = new CommentListAdapter(mActivity, null);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(commentListAdapter);

        setupSwipeRefresh();
    }

    private void loadDataComment(final String after) {
        // A null after cursor asks for the first page; otherwise the request continues from that
        // cursor.
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), UrlModel.getCommentGraphPath(object_id, StatusFacebook.COMMENT), UrlModel.getFeedGraphCommentParams(object_id, StatusFacebook.COMMENT.toString(), after), HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                // On an empty response nothing changes: isLoadMore keeps its value and the refresh
                // spinner is not stopped.
                if (response.getJSONObject() == null) {
                    return;
                }
                // A first-page load, or a load with no model yet, replaces the whole model. Any
                // later page is appended to it and takes over the newer paging, so the next cursor
                // always comes from the latest page.
                if (commentModel == null || after == null) {
                    commentModel = new Gson().fromJson(response.getJSONObject().toString(), FeedFacebookCommentModel.class);
                } else {
                    FeedFacebookCommentModel model = new Gson().fromJson(response.getJSONObject().toString(), FeedFacebookCommentModel.class);
                    commentModel.getData().addAll(model.getData());
                    commentModel.setPaging(model.getPaging());
                }

                // The adapter gets the full accumulated model each time, not just the new page.
                commentListAdapter.addListAll(commentModel);
                isLoadMore = true;
                hideSwipeRefresh();
            }
        });
        request.executeAsync();
    }

    private void setupSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.progress_main_color);
        }

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Pull-to-refresh is enabled only while the first laid-out child's top edge is not
                // above the list's top. An empty list counts as top 0, so it stays enabled.
                int topPosition = (recyclerView.getChildCount() == 0 ? 0 : mLayoutManager.getChildAt(0).getTop());
                mSwipeRefreshLayout.setEnabled(topPosition >= 0);

                if (isLoadMore) {
                    // Fires at the end of the list. For example, with 25 items, the first visible
                    // at position 18 and 7 children shown, 7 + 18 = 25 >= 25, so the next page is
                    // requested.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        isLoadMore = false;
                        try {
                            // Without cursors no further page is fetched. A missing model or
                            // paging lands in the catch, and isLoadMore stays false.
                            if (commentModel.getPaging().getCursors() != null) {
                                loadDataComment(commentModel.getPaging().getCursors().getAfter());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    @OnClick(R.id.btnPost)
    public void onClickComment(View view) {
        // Typed text takes priority. A sticker is posted only when the box is empty and the
        // sticker preview is showing; with neither, the user is warned.
        if (edtTextComment.getText().toString().length() > 0) {
            sendStatus(object_id, StatusFacebook.COMMENT, edtTextComment.getText().toString());
            edtTextComment.setText("");
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtTextComment.getWindowToken(), 0);
        } else if (contentImagePost.getVisibility()==View.VISIBLE) {
                // Posts the sticker's text, then resets both sticker fields and brings the text
                // box back for the next comment.
                sendStatus(object_id, StatusFacebook.COMMENT, stickerSend);
            stickerSend = "";
            sticker = "";
            contentImagePost.setVisibility(View.GONE);
            edtTextComment.setVisibility(View.VISIBLE);
            edtTextComment.setText("");
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtTextComment.getWindowToken(), 0);
        }else {
            Toast.makeText(mActivity, mActivity.getString(R.string.toast_alert_comment), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the HTTP method from the status. LIKE, UNLIKE and SHARE_POST drop the text, so they
     * send no parameters. Any other status leaves the method null.
     */
    private void sendStatus(final String objectId, final StatusFacebook status, String statusString) {
        GraphRequest request;
        HttpMethod method = null;
        if (status == StatusFacebook.COMMENT) {
            method = HttpMethod.POST;
        } else if (status == StatusFacebook.LIKE) {
            method = HttpMethod.POST;
            statusString = null;
        } else if (status == StatusFacebook.UNLIKE) {
            method = HttpMethod.DELETE;
            statusString = null;
        } else if (status == StatusFacebook.SHARE_POST) {
            method = HttpMethod.GET;
            statusString = null;
        }
        Bundle parameters = statusString != null ? UrlModel.getCommentGraphParams(statusString) : null;
        request = new GraphRequest(AccessToken.getCurrentAccessToken(), UrlModel.getCommentGraphPath(objectId, status), parameters, method, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                // A refused or failed post is reported; the typed text was already cleared.
                if (response.getJSONObject() == null) {
                    if (response.getError() != null) {
                        Toast.makeText(mActivity, response.getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Only a successful COMMENT scrolls the list to the top, tells a
                // FacebookPageActivity host about the object, and reloads the first page so the
                // new comment appears.
                if (status == StatusFacebook.COMMENT) {
                    recyclerView.smoothScrollToPosition(0);

                    if (mActivity instanceof FacebookPageActivity) {
                        ((FacebookPageActivity) mActivity).onSharedSuccess(objectId);
                    }

                    loadDataComment(null);
                }
                Logger.d(response.getJSONObject().toString());
            }
        });
        request.executeAsync();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private static Animation inFromBottomAnimation() {
        Animation inFromBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromBottom.setDuration(1000);
        inFromBottom.setInterpolator(new AccelerateInterpolator());
        return inFromBottom;
    }

    private static Animation outFromTopAnimation() {
        Animation outtoTop = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        outtoTop.setDuration(1000);
        outtoTop.setInterpolator(new AccelerateInterpolator());
        return outtoTop;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the bus that the constructor joined, so sticker events stop reaching a dialog
        // whose views are gone.
        BusProvider.getInstance().unregister(this);
    }

    private void onRefreshData() {
        // Starts from the first page with a fresh adapter; onCreateView reaches here too, right
        // after its own setupWidget call.
        isEndSkip = false;
        setupWidget();
        loadDataComment(null);
    }

    private void hideSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Subscribe
    public void onEventSticker(EventSticker event) {
        if (event != null) {
            sticker = event.getModel().getPictureUrl();
            stickerSend = event.getModel().getText();
            showImageFromResources();
        }
    }

    private void showImageFromResources(){
        // The keyboard is hidden before the text box is replaced by the preview.
        KeyboardStatus.hideKeyboard(edtTextComment,mActivity);
        contentImagePost.setVisibility(View.VISIBLE);
        edtTextComment.setVisibility(View.GONE);


        // Glide loads the sticker URL into the preview, caching on disk with DiskCacheStrategy.ALL
        // and cross-fading in.
        Glide.with(mActivity).load(sticker)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imagePost);
    }

    @OnClick(R.id.content_cancel)
    public void onClickCancel(View view){
        // Undoes a sticker choice: the text box returns and both sticker fields are emptied, so
        // the next post falls back to text.
        contentImagePost.setVisibility(View.GONE);
        edtTextComment.setVisibility(View.VISIBLE);
        sticker = "";
        stickerSend = "";
        KeyboardStatus.hideKeyboard(edtTextComment,mActivity);
    }



}
