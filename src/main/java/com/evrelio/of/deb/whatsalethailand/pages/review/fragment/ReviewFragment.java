/*
 * Shows a campaign's review feed and lets the user post a new review with text and an optional
 * photo or sticker. createLayout reads the campaign id and loads the first page; each page is
 * fetched by passing the row key of the last loaded review, and more pages load as the list
 * scrolls to its end. Posting shows a placeholder item at the top of the list, sends a multipart
 * POST, then swaps in the server's review or drops the placeholder. The picture picker, the camera
 * or gallery results and Otto events for stickers, back presses and deletions all share the same
 * fields: imagePath, sticker and the visibility of the pick panels.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventBackPressed;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventDeleteReviewReload;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventSticker;
import com.evrelio.of.deb.whatsalethailand.control.FullyLinearLayoutManager;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.reply.activity.ReplyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.review.activity.ReviewActivity;
import com.evrelio.of.deb.whatsalethailand.pages.review.adapter.ReviewAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.adapter.ReviewPickAdapter;
import com.evrelio.of.deb.whatsalethailand.util.KeyboardStatus;
import com.pelleren.libs.utils.OutputMediaFile;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.orhanobut.logger.Logger;
import com.rey.material.widget.ProgressView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Headers;

public class ReviewFragment extends BaseFragment {

    @BindView(R.id.edtTextComment)
    EditText edtTextComment;

    @BindView(R.id.listViewHorizontal)
    HListView listViewHorizontal;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress_pv_linear_determinate)
    ProgressView pvLinearDeterminate;

    @BindView(R.id.content_image_post)
    LinearLayout contentImagePost;

    @BindView(R.id.imagePost)
    ImageView imagePost;

    @BindView(R.id.recycler_item_below)
    RecyclerView recyclerItemBelow;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.content_pager)
    LinearLayout contentPager;

    @BindView(R.id.btnAddPicture)
    ImageButton btnAddPicture;

    @BindView(R.id.btnAddSticker)
    ImageButton btnAddSticker;

    private ReviewPickAdapter reviewPickAdapter;

    private FullyLinearLayoutManager mLayoutManager;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Filled on every scroll event and compared in onScrolled to decide whether the end of the
     * list is on screen.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Set once a page comes back empty; further successful loads then add nothing until
     * onRefreshData clears it.
     */
    private boolean isEndSkip = false;
    /**
     * Gates the scroll-triggered load so that only one page request runs at a time; it is set true
     * only when a load succeeds.
     */
    private boolean isLoadMore = false;

    /**
     * Campaign id taken from the fragment arguments; it is used both in the feed URL and in the
     * post URL.
     */
    private String id;
    private ReviewAdapter reviewAdapter;
    /**
     * Reviews in display order; the last item's row key is the paging cursor, and the list is
     * handed whole to the adapter in setupWidget.
     */
    private ArrayList<ReviewModel> listReviewModels;

    /**
     * imagePath holds a local file path for a photo, sticker holds the picture URL used for the
     * preview, and stickerSend holds the sticker text sent to the server.
     */
    private String imagePath = "";
    private String sticker = "";
    private String stickerSend = "";
    private String message = "";
    /**
     * Blank value used to reset imagePath, sticker, stickerSend and the comment box, and to test
     * whether a sticker is set.
     */
    private String empty = "";

    /**
     * Set by onClickPost when the post carries a photo; both callbacks set it back to false.
     */
    private boolean isImage = false;

    @Override
    protected int getLayoutResource() {
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the comment
        // box stays above the keyboard.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_review;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hideKeyboard();
        // The list must exist before loadReview, which reads its size, and the id must be read
        // before loadReview builds the URL.
        listReviewModels = new ArrayList<>();
        getDataBundle();
        setupRecyclerView();
        loadReview();
    }

    private void getDataBundle() {
        id = getArguments().getString("ReviewActivity::Data");
    }

    private void setupRecyclerView() {
        mLayoutManager = new FullyLinearLayoutManager(mActivity);
        reviewAdapter = new ReviewAdapter(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(reviewAdapter);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.progress_main_color);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Example: 5 rows on screen, first visible position 15 and 20 items in total gives
                // 5 + 15 = 20, which is at least 20, so the next page loads.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // Pull-to-refresh is enabled only while the first child's top is at or below the
                // list's top, so a swipe down mid-list scrolls the list instead of refreshing it.
                int topRowVerticalPosition = (recyclerView.getChildCount() == 0) ? 0 : mLayoutManager.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                // isLoadMore is cleared before the request starts, so further scroll events cannot
                // start a second request before this one succeeds.
                if (isLoadMore) {
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isLoadMore = false;
                        loadReview();
                    }
                }
            }
        });

        reviewAdapter.setOnTabItemListener(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int position) {
                // Tapping a review opens its reply screen for that review.
                ReviewModel tagModel = reviewAdapter.getItem(position);
                ReplyActivity.newInstance(mActivity, tagModel, false);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    private void loadReview() {
        loadProgress(true);
        // A null skip asks for the first page; otherwise the row key of the last loaded review is
        // sent as the cursor for the next one.
        String skip = null;
        if (listReviewModels.size() > 0) {
            skip = listReviewModels.get(listReviewModels.size() - 1).getRowKey();
        }

        final String url = UrlModel.getUrlReview(id, skip);
        Logg.d(url);

        // The request is kept in httpRequest so that onDestroyView can disconnect it.
        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int reqCode, Headers headers, String response) {
                        // This local list shadows the field; the field is reached through
                        // ReviewFragment.this below.
                        ArrayList<ReviewModel> listReviewModels = new Gson().fromJson(response,
                                new TypeToken<List<ReviewModel>>() {
                                }.getType());

                        loadProgress(false);

                        // Re-arms scroll loading after every successful page, including an empty
                        // one.
                        isLoadMore = true;

                        if (listReviewModels.size() == 0)
                            isEndSkip = true;

                        hideSwipeRefresh();

                        // An empty page stops here after hiding the indicators, so nothing is
                        // appended and the adapter is not updated.
                        if (isEndSkip) return;
                        ReviewFragment.this.listReviewModels.addAll(listReviewModels);
                        setupWidget();
                    }

                    @Override
                    public void failure(String url, int reqCode, Headers headers, String response) {
                        super.failure(url, reqCode, headers, response);
                        loadProgress(false);
                        hideSwipeRefresh();
                        if (response != null) {
                            // Only a non-null failure body is parsed and shown as an error dialog;
                            // a null body just hides the progress and refresh indicators.
                            ErrorDialogModel errorDialogModel = new Gson().fromJson(response, ErrorDialogModel.class);
                            ErrorUtils.showErrorMessage(mActivity, errorDialogModel);
                            Logg.i(response);
                        }
                    }
                });
        httpRequest.build();
    }

    private void onRefreshData() {
        // Clearing isEndSkip and starting a new list makes loadReview fetch the first page again
        // with a null skip.
        isEndSkip = false;
        listReviewModels = new ArrayList<>();
        loadReview();
    }

    private void setupWidget() {
        // Passes the whole current list every time, which includes any placeholder or newly posted
        // review at its head.
        reviewAdapter.addListAll(listReviewModels);
        if (edtTextComment == null)
            return;

        // Tapping the comment box closes any open pick panel and resets the pick buttons through
        // hidePick.
        edtTextComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hidePick();
            }
        });
    }

    /**
     * Request codes used to tell gallery results from camera results in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 9998;
    private static final int PICK_REQUEST = 9999;

    private Uri imageUri;
    private boolean isPickImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PICK_REQUEST: {

                if (resultCode == Activity.RESULT_OK) {
                    // The gallery result's content URI is turned into a file path so that Picasso
                    // can load it as a File and the upload can send it.
                    Uri uri = data.getData();
                    imagePath = OutputMediaFile.getRealPathFromURI(uri, mActivity);
                    showImageFromResources(true, true);
                }

            }
            break;
            case CAMERA_REQUEST: {
                // A camera result with no stored output URI returns at once, before resultCode is
                // checked.
                if (imageUri == null)
                    return;

                if (resultCode == Activity.RESULT_OK) {
                    // The captured photo is resized first, and the string form of the resize
                    // result becomes imagePath for the preview and upload.
                    imagePath = BitmapUtils.resizeImage(OutputMediaFile.getRealPathFromURI(imageUri, mActivity)).toString();
                    showImageFromResources(true, true);
                }
            }
            break;
        }
    }

    private void showImageFromResources(boolean isShow, boolean isImage) {
        if (!isShow) {
            // Hiding the preview also clears the photo and both sticker fields, so the next post
            // is text-only unless a new attachment is picked.
            sticker = stickerSend = imagePath = empty;
            contentImagePost.setVisibility(View.GONE);
            KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
            return;
        }

        contentImagePost.setVisibility(View.VISIBLE);
        // Photos load from the local file with memory and network caching turned off, so a newly
        // written file at the same path is read again; stickers load from their URL.
        if (isImage) {
            Picasso.with(mActivity).load(new File(imagePath)).
                    memoryPolicy(MemoryPolicy.NO_CACHE).
                    networkPolicy(NetworkPolicy.NO_CACHE).
                    into(imagePost);
        } else {
            Picasso.with(mActivity).load(sticker).into(imagePost);
        }
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel(View v) {
        // Cancel drops the attachment and hides the preview; the isImage argument has no effect
        // when isShow is false.
        showImageFromResources(false, true);
    }

    /**
     * Hides the SwipeRefreshLayout's refreshing indicator.
     */
    private void hideSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private static final int PICK_IMAGE = 1;
    private static final int PICK_STICKER = 2;
    private static final int PICK_CANCEL = 0;

    /**
     * Starts as an empty builder so that onDestroyView can call disconnect even when nothing has
     * been posted.
     */
    private HttpRequest.Builder httpRequestPost = new HttpRequest.Builder();

    @OnClick(R.id.btnPost)
    public void onClickPost(View view) {
        // The review is posted to the campaign's buzz endpoint built from the same id the feed
        // uses.
        final String url = AppSetting.API_URL_BUZZEBEES + "api/campaign/" + id + "/buzz";

        final HttpParams httpParams = new HttpParams();

        // A blank or whitespace-only comment shows a toast and stops; a message is required even
        // when a photo or sticker is attached.
        if (edtTextComment.getText().toString().trim().length() > 0) {
            message = edtTextComment.getText().toString().trim();
            httpParams.addPart("message", message);
        } else {
            showToast(mActivity, getString(R.string.toast_alert_comment));
            return;
        }

        isImage = false;

        // An imagePath longer than 10 characters counts as a photo and is attached as a file
        // below. Otherwise a set sticker adds its text part. For example, after a sticker event
        // imagePath is empty, its length 0 fails the test, and stickerSend is sent.
        if (imagePath.length() > 10) {
            isImage = true;
        } else if (!sticker.equals(empty)) {
            httpParams.addPart("sticker", stickerSend);
        }

        // The placeholder is built before the request so that both callbacks can remove this same
        // object from the list.
        final ReviewModel holderItem = addHolderItemHeader(true, message, imagePath, stickerSend);

        Logg.i(url);
        httpRequestPost = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .params(httpParams)
                .method(HttpRequest.HttpMethod.POST)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int reqCode, Headers headers, String response) {

                        Logg.json(response);
                        // The upload bar is hidden before the list is rebuilt, whether the post
                        // succeeds or fails.
                        initProgress(false);

                        isImage = false;

                        // holderItem is the pending placeholder inserted below. On success it is
                        // replaced by the review the server returns.
                        listReviewModels.remove(holderItem);
                        // The created review from the response is put first, ahead of the
                        // remaining reviews, so it takes the placeholder's place at the top.
                        ReviewModel reviewModel = new Gson().fromJson(response, ReviewModel.class);

                        ArrayList<ReviewModel> arrayList = new ArrayList<>();
                        arrayList.add(reviewModel);
                        arrayList.addAll(listReviewModels);
                        listReviewModels = arrayList;
                        setupWidget();
                    }

                    @Override
                    public void failure(String url, int reqCode, Headers headers, String response) {
                        super.failure(url, reqCode, headers, response);

                        initProgress(false);
                        isImage = false;
                        // Removes the placeholder again, whether or not the failure carries a
                        // body.
                        listReviewModels.remove(holderItem);
                        setupWidget();
                        if (response != null) {
                            ErrorDialogModel errorDialogModel = new Gson().fromJson(response, ErrorDialogModel.class);
                            Logger.json(response);
                            if (errorDialogModel != null && errorDialogModel.getError() != null)
                                showToast(mActivity, ValidateUtils.autoValue(errorDialogModel.getError().getMessage()));
                            else
                                // No error body: the server was not reached.
                                showToast(mActivity, mActivity.getString(R.string.message_error_connection));
                        }
                    }

                    @Override
                    public void progress(long byteCount, long totalSize, float progress) {
                        super.progress(byteCount, totalSize, progress);
                        // Once the bar's progress is above 1.0 it is stopped; otherwise the upload
                        // fraction from the callback is shown.
                        if (pvLinearDeterminate.getProgress() > 1.0f)
                            pvLinearDeterminate.stop();
                        else
                            pvLinearDeterminate.setProgress(progress);
                    }
                });

        // The photo file is added as the source part only when the path test above chose a photo.
        if (isImage) {
            httpRequestPost.postImage("source", new File(imagePath));
        }

        httpRequestPost.build();

        // After the request starts, the input is cleared, the placeholder is put at the head of
        // the list, the attachment is reset and the upload bar is shown.
        edtTextComment.setText(empty);
        recyclerView.setVerticalScrollbarPosition(0);
        // show the pending post at the top until the server responds
        ArrayList<ReviewModel> arrayList = new ArrayList<>();
        arrayList.add(holderItem);
        arrayList.addAll(listReviewModels);
        listReviewModels = arrayList;
        // Clears imagePath and the sticker fields only after the request has been built with them.
        showImageFromResources(false, true);
        setupWidget();
        initProgress(true);
        hideKeyboard();
    }

    private ReviewModel addHolderItemHeader(boolean isUploadMode, String message, String pathImage, String stickerSend) {
        ReviewModel data = new ReviewModel();
        data.setUserId(UserLogin.GetUserId(mActivity));
        data.setName(UserLogin.GetDisplayName(mActivity));
        data.setMessage(message);
        data.setCommentCount(0);
        data.setLikes(0);
        // Current time in whole seconds since the epoch, cast to int for the created time.
        data.setCreatedTime((int) (Calendar.getInstance().getTimeInMillis() / 1000));
        data.setSticker(stickerSend);
        data.setImageUrl(empty);
        data.setHeader(isUploadMode);
        // The local photo file goes on the placeholder; with no photo, pathImage is empty and a
        // File for that empty path is still set.
        data.setFile(new File(pathImage));
        return data;
    }

    private void initProgress(boolean show) {
        if (show) {
            pvLinearDeterminate.setVisibility(View.VISIBLE);
            pvLinearDeterminate.setProgress(0);
            pvLinearDeterminate.start();
        } else {
            pvLinearDeterminate.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnAddPicture, R.id.btnAddSticker})
    public void onClickAdd(View view) {

        // Pull-to-refresh stays off while a pick panel is open; hidePick turns it back on.
        mSwipeRefreshLayout.setEnabled(false);

        switch (view.getId()) {

            // Only the picture button has a case; a sticker button click only disables
            // pull-to-refresh.
            case R.id.btnAddPicture: {
                isPickImage = true;
                showPickPicture();
                selectPick(PICK_IMAGE);

            }
            break;
        }
    }

    private void selectPick(int itemPick) {
        // Both icons are reset to inactive first, so at most one shows as active.
        btnAddPicture.setImageResource(R.drawable.ic_add_photo);
        btnAddSticker.setImageResource(R.drawable.ic_add_sticker);

        switch (itemPick) {

            case PICK_IMAGE: {
                btnAddPicture.setImageResource(R.drawable.ic_add_photo_active);
            }
            break;

            case PICK_STICKER: {
                btnAddSticker.setImageResource(R.drawable.ic_add_sticker_active);
            }
            break;
        }

        // Choosing a panel hides the keyboard; PICK_CANCEL leaves the keyboard as it is.
        if (itemPick != PICK_CANCEL)
            KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
    }

    private void showPickPicture() {
        contentPager.setVisibility(View.GONE);
        recyclerItemBelow.setVisibility(View.VISIBLE);

        reviewPickAdapter = new ReviewPickAdapter(mActivity);
        // The pick options sit in a five-column grid; position 0 opens the gallery and position 1
        // opens the camera.
        recyclerItemBelow.setLayoutManager(new GridLayoutManager(mActivity, 5));
        recyclerItemBelow.setAdapter(reviewPickAdapter);

        reviewPickAdapter.setOnTabItemListener(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int position) {

                switch (position) {


                    case 0: {
                        //gallery
                        new RxPermissionUtils.Builder()
                                .denyPermission("Please allow permission -> [Setting]")
                                .with(mActivity)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(new AddOnPermissions() {
                                    @Override
                                    public void isGranted(boolean granted) {
                                        super.isGranted(granted);
                                        if (granted) {
                                            // Runs only after the storage permission is granted;
                                            // the result comes back to onActivityResult under
                                            // PICK_REQUEST.
                                            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                                            galleryIntent.setType("image/*");
                                            startActivityForResult(galleryIntent, PICK_REQUEST);
                                        }
                                    }
                                }).build();


                    }
                    break;

                    case 1: {
                        //camera
                        new RxPermissionUtils.Builder()
                                .with(mActivity)
                                .denyPermission("Please allow permission -> [Setting]")
                                .permissions(Manifest.permission.CAMERA)
                                .callback(new AddOnPermissions() {
                                    @Override
                                    public void isGranted(boolean granted) {
                                        super.isGranted(granted);
                                        if (granted) {
                                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            // The output URI is stored before the camera starts
                                            // because onActivityResult needs it to find the photo
                                            // and returns early when it is null.
                                            imageUri = OutputMediaFile.getOutputMediaFileUri(OutputMediaFile.MEDIA_TYPE_IMAGE);
                                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                    imageUri);
                                            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                            startActivityForResult(cameraIntent, CAMERA_REQUEST);
                                        }
                                    }
                                }).build();

                    }
                    break;


                }
                // The panel closes right after any tap, while the permission request and the
                // picker or camera run on their own.
                hidePick();
            }
        });

    }

    private boolean hidePick() {
        // Returns false when a pick panel was open and has now been closed, or true when nothing
        // was open.
        if (recyclerItemBelow.getVisibility() == View.VISIBLE || contentPager.getVisibility() == View.VISIBLE) {
            recyclerItemBelow.setVisibility(View.GONE);
            contentPager.setVisibility(View.GONE);
            selectPick(PICK_CANCEL);
            mSwipeRefreshLayout.setEnabled(true);
            return false;
        }

        return true;
    }

    private void hideKeyboard() {
        //hide keyboard
        KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
    }

    @Subscribe
    public void onEventBackPress(EventBackPressed eventBackPressed) {
        if (eventBackPressed != null) {
            if (eventBackPressed.isBackPressed()) {
                // A back press first closes an open pick panel; the activity finishes only when no
                // panel was open.
                if (hidePick()) {
                    mActivity.finish();
                }
            }
        }
    }

    @Subscribe
    public void onEventSticker(EventSticker eventSticker) {
        if (eventSticker != null) {
            // Shows the sticker picture and keeps its text for sending. Any earlier imagePath
            // is cleared, so the sticker is what gets posted.
            imagePath = empty;
            // The picture URL drives the preview, while the sticker text is what onClickPost
            // sends.
            sticker = eventSticker.getModel().getPictureUrl();
            stickerSend = eventSticker.getModel().getText();
            showImageFromResources(true, false);
        }
    }

    @Subscribe
    public void onEventReloadDelete(EventDeleteReviewReload eventDeleteReviewReload) {
        if (eventDeleteReviewReload != null) {
            // Reloads from the first page only when the event's reload flag is set.
            if (eventDeleteReviewReload.isReloadReply())
                onRefreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the post and the feed requests are disconnected when the view goes away.
        httpRequestPost.disconnect();
        httpRequest.disconnect();
    }

    private void loadProgress(boolean show) {
        // The page-level progress is shown only when the host is a ReviewActivity; other hosts
        // show none.
        if (mActivity instanceof ReviewActivity) {
            ((ReviewActivity) mActivity).setProgressVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
