/*
 * Shows one review followed by its reply comments in a swipe-to-refresh list, pages more replies
 * in from the server as the user scrolls, and posts new comments. The fragment starts either from
 * a ReviewModel passed in, or from a buzz key, in which case it first fetches the review with
 * loadDataUser. Both paths end in onRefreshData, which resets listReviewModel to just the review
 * and calls loadData. Each successful page is appended to that list and pushed to the adapter by
 * setupWidget. The scroll listener, the refresh gesture, a posted comment and an
 * EventDeleteReviewReload event all feed back into the same list.
 */
package com.evrelio.of.deb.whatsalethailand.pages.reply.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventDeleteReviewReload;
import com.evrelio.of.deb.whatsalethailand.control.FullyLinearLayoutManager;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.reply.adapter.ReplyAdapter;
import com.evrelio.of.deb.whatsalethailand.util.KeyboardStatus;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ValidateUtils;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.parceler.Parcels;

public class ReplyFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.imagePost)
    ImageView imagePost;
    @BindView(R.id.content_cancel)
    LinearLayout contentCancel;
    @BindView(R.id.content_image_post)
    LinearLayout contentImagePost;
    @BindView(R.id.edtTextComment)
    EditText edtTextComment;
    @BindView(R.id.btnPost)
    TextView btnPost;
    @BindView(R.id.content_post)
    LinearLayout contentPost;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String imagePath = "", sticker = "", stickerSend = "", message = "", empty = "";
    private ReplyAdapter replyAdapter;
    private ReviewModel reviewModel;
    /**
     * Starts as a builder rather than null so that onDestroyView can call disconnect on it even
     * when nothing was posted.
     */
    private HttpRequest.Builder httpRequestPost = new HttpRequest.Builder();
    /**
     * isOnce lets the first page in the fragment's lifetime through unconditionally, while
     * isEndSkip marks that the last page was reached so later pages are dropped.
     */
    private boolean isOnce = true, isEndSkip = false;
    private int limitPerRound = 25;
    /**
     * Set only by a successful page load and cleared by the scroll listener before it calls
     * loadData, so scrolling starts at most one page request per response.
     */
    private boolean isLoadMore = false;
    private FullyLinearLayoutManager mLayoutManager;
    private int visibleItemCount, pastVisiblesItems, totalItemCount;
    /**
     * Index 0 always holds reviewModel itself (see onRefreshData), followed by replies in load
     * order and then comments posted from this screen.
     */
    private ArrayList<ReviewModel> listReviewModel;

    public final static String
            KEY_DATA = "Reply@Data",
            KEY_NOTIFICATION = "Reply@Notification",
            KEY_BUZZ = "Reply@BuzzKey";

    /**
     * KEY_NOTIFICATION is left unset here, so createLayout reads false and unwraps the review
     * directly.
     */
    public static ReplyFragment newInstance(ReviewModel model) {
        ReplyFragment fragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, Parcels.wrap(model));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used when only the buzz key is known; createLayout sees the flag and loads the review from
     * the server first.
     */
    public static ReplyFragment newInstance(String buzzKey) {
        ReplyFragment fragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUZZ, buzzKey);
        bundle.putBoolean(KEY_NOTIFICATION, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides naming the layout, this sets the window to resize for the soft keyboard, so the
     * comment box stays visible, and to keep the keyboard hidden when the screen opens.
     */
    @Override
    protected int getLayoutResource() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.fragment_reply;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hideKeyboard();

        setupRecyclerView();

        boolean isNotification = getArguments().getBoolean(KEY_NOTIFICATION, false);
        if (isNotification) {
            loadDataUser(getArguments().getString(KEY_BUZZ));
        } else {
            reviewModel = Parcels.unwrap(getArguments().getParcelable(KEY_DATA));
            listReviewModel = new ArrayList<>();
            onRefreshData();
        }


    }

    private void setupRecyclerView() {
        mLayoutManager = new FullyLinearLayoutManager(mActivity);
        replyAdapter = new ReplyAdapter(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);// set LayoutManager to RecyclerView
        recyclerView.setAdapter(replyAdapter);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setColorSchemeResources(R.color.progress_main_color);

        // Loads the next page when the last item is on screen, e.g. 10 visible rows starting at
        // position 15 of 25 gives 10 + 15 >= 25.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // Pull-to-refresh is enabled only while the first row's top is at or below the
                // list's top edge, so an upward scroll inside the list is not taken as a refresh
                // gesture.
                int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : mLayoutManager.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                if (isLoadMore) {
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // Cleared before loadData so further scroll events during the request do
                        // not start more loads.
                        isLoadMore = false;
                        loadData();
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

    /**
     * Fetches the review for a buzz key, stores it as reviewModel and then runs the normal
     * refresh; on failure a non-null body is parsed as an ErrorDialogModel and shown.
     */
    private void loadDataUser(String buzzKey) {
        loadProgress(true);

        String url = UrlModel.getUrlReviewUser(buzzKey);
        Logger.i(url);

        httpRequest = new HttpRequest.Builder().with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String response) {
                        loadProgress(false);
                        reviewModel = new Gson().fromJson(response, ReviewModel.class);
                        onRefreshData();
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String response) {
                        super.failure(url, statusCode, headers, response);
                        loadProgress(false);
                        hideSwipeRefresh();

                        if (response != null) {
                            ErrorDialogModel errorDialog = new Gson().fromJson(response, ErrorDialogModel.class);
                            ErrorUtils.showErrorMessage(mActivity, errorDialog);
                            Logg.i(response);
                        }
                    }
                });
        httpRequest.build();
    }

    /**
     * Requests one page of replies, using the row key of the last loaded item as a cursor. With
     * only the review in the list (size 1), no cursor is sent. With the review plus 25 replies
     * (size 26), the 25th reply's row key is sent.
     */
    private void loadData() {
        loadProgress(true);
        String lashReviewId = null;
        if (listReviewModel.size() > 1) {
            lashReviewId = listReviewModel.get(listReviewModel.size() - 1).getRowKey();
        }

        // Without a buzz key no URL can be built, so the spinner is stopped and nothing is
        // requested.
        if (reviewModel.getBuzzKey() == null) {
            loadProgress(false);
            return;
        }

        String url = UrlModel.getUrlReply(reviewModel.getBuzzKey(), lashReviewId);
        Logg.d(url);

        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .method(HttpRequest.HttpMethod.GET)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String response) {
                        loadProgress(false);
                        // Re-arms the scroll trigger after every successful page, including an
                        // empty one.
                        isLoadMore = true;

                        Type listType = new TypeToken<List<ReviewModel>>() {
                        }.getType();
                        List<ReviewModel> listData = new Gson().fromJson(response, listType);

                        if (listData.size() == 0) {
                            isEndSkip = true;
                        }

                        hideSwipeRefresh();

                        // isOnce is never set back to true, so after the first page only the
                        // isEndSkip check decides. For example, a refresh clears isEndSkip, an
                        // empty page sets it again, and that page is dropped, leaving the list as
                        // just the review.
                        if (isOnce) {
                            isOnce = false;
                        } else {
                            if (isEndSkip) {
                                return;
                            }
                        }

                        listReviewModel.addAll(listData);
                        setupWidget();

                        // A page of fewer than limitPerRound (25) items also marks the end. Later
                        // pages are then dropped until onRefreshData clears the flag.
                        if (listData.size() < limitPerRound) {
                            isEndSkip = true;
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String response) {
                        super.failure(url, statusCode, headers, response);
                        loadProgress(false);
                        hideSwipeRefresh();
                    }
                })
                .build();
    }

    /**
     * Restarts paging from the beginning: clears the end flag and rebuilds the list with the
     * review alone, so loadData sends no cursor.
     */
    private void onRefreshData() {
        isEndSkip = false;
        listReviewModel = new ArrayList<>();
        listReviewModel.add(reviewModel);
        loadData();
    }

    /**
     * Sets the comment count on the adapter's first item to the number of replies held, list size
     * minus the review. For example, the review plus 25 replies gives 25. It then hands the whole
     * list to the adapter.
     */
    private void setupWidget() {
        if (replyAdapter != null) {
            if (replyAdapter.getItemCount() > 0) {
                replyAdapter.getItem(0).setCommentCount(listReviewModel.size() - 1);
            }
        }
        replyAdapter.addListAll(listReviewModel);
    }


    private void hideSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private ReviewModel addHolderItemHeader(boolean isHeader, String... params) {

        Long now = System.currentTimeMillis() / 1000;
        ReviewModel review = new ReviewModel();
        review.setUserId(UserLogin.GetUserId(mActivity));
        review.setName(UserLogin.GetDisplayName(mActivity));
        review.setMessage(params[0]);
        review.setCommentCount(0);
        review.setLikes(0);
        review.setCreatedTime(now);
        review.setSticker(params[2]);
        review.setImageUrl(empty);
        review.setHeader(isHeader);

        File file = new File(params[1]);
        review.setFile(file);

        return review;
    }

    /**
     * Checks in order: no review loaded does nothing, no connection shows a dialog, and blank text
     * after trimming shows a prompt. Only otherwise is the comment sent.
     */
    @OnClick(R.id.btnPost)
    public void onClickPost(View view) {

        if (reviewModel == null) {
            return;
        }

        String url = AppSetting.API_URL_BUZZEBEES + "api/buzz/" + reviewModel.getBuzzKey() + "/comments";

        HttpParams httpParams = new HttpParams();

        if (!ValidateUtils.isInternetConnect(mActivity)) {
            DialogUtils.getAlertBlurMessageDialog(mActivity, "", getString(R.string.txt_close), ""
                    , getString(R.string.message_error_connection), "");
            return;
        }


        if (edtTextComment.getText().toString().trim().length() < 1) {
            DialogUtils.getAlertBlurMessageDialog(mActivity, "", getString(R.string.txt_close), ""
                    , getString(R.string.post_label_textbox_post), "");
        } else if (edtTextComment.getText().toString().trim().length() > 0) {

            message = edtTextComment.getText().toString().trim();
            httpParams.addPart("message",message);

            // The input is cleared and the keyboard hidden straight away, before the server
            // answers.
            setupWidget();
            edtTextComment.setText(empty);
            hideKeyboard();

            httpRequestPost = new HttpRequest.Builder().with(mActivity).load
                    (url).tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))

                    .params(httpParams)
                    .method(HttpRequest.HttpMethod.POST)
                    .callback(new ResponseListener() {
                        @Override
                        public void successfully(String url, int statusCode, Headers headers, String response) {
                            Logger.json(response);

                            // The server's copy of the new comment is appended, so the next
                            // setupWidget raises the review's comment count by one.
                            ReviewModel review = new Gson().fromJson(response, ReviewModel.class);
                            listReviewModel.add(review);
                            setupWidget();
                        }

                        @Override
                        public void failure(String url, int statusCode, Headers headers, String response) {
                            super.failure(url, statusCode, headers, response);
                            // A null response shows no message; an empty one (the server was not
                            // reached) is reported as a connection error.
                            if (response != null) {
                                setupWidget();

                                Logg.json(response);

                                ErrorDialogModel errorDialogModel = new Gson().fromJson(response, ErrorDialogModel.class);
                                if (errorDialogModel != null && errorDialogModel.getError() != null)
                                    showToast(mActivity, errorDialogModel.getError().getMessage());
                                else
                                    showToast(mActivity, mActivity.getString(R.string.message_error_connection));
                            }
                        }
                    }).build();

        }
    }

    private void hideKeyboard() {
        View view = mActivity.getCurrentFocus();
        KeyboardStatus.hideKeyboard(view, mActivity);
    }

    /**
     * Refreshes the whole reply list only for events that ask for a reply reload; null events are
     * ignored.
     */
    @Subscribe
    public void onEventReloadDelete(EventDeleteReviewReload event) {
        if (event == null) {
            return;
        }

        if (!event.isReloadReply()) {
            return;
        }

        onRefreshData();
    }

    /**
     * Cancels the inherited httpRequest used by loadDataUser and the most recent comment post once
     * the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        httpRequest.disconnect();
        httpRequestPost.disconnect();
    }

    /**
     * Reuses the pull-to-refresh spinner as the loading indicator; it does nothing when the layout
     * has no such view.
     */
    private void loadProgress(boolean isVisibility) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(isVisibility);
    }
}
