/*
 * Shows the signed-in user's help-request thread as a paged list and lets them post a new request
 * with an optional photo. Loading starts in onRefreshData, which resets the paging state and calls
 * loadData; loadData fetches the page after the last loaded row key, and the scroll listener calls
 * it again near the end of the list until an empty page sets isEndSkip. Sending checks
 * connectivity and non-empty text, asks for phone-state permission, then POSTs a message built
 * from the promotion name, the typed text and a user/device footer, with an optional image part.
 * While the request runs, a placeholder item sits at the top of the list, and either callback
 * removes it. The add button opens a picker whose first two cells start the gallery or the camera,
 * and onActivityResult stores the chosen file path and previews it.
 */
package com.evrelio.of.deb.whatsalethailand.pages.request_help.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.RxPermissionUtils;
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
import com.evrelio.of.deb.whatsalethailand.control.FullyLinearLayoutManager;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentRequestHelpBinding;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.listener.OnTabItemListener;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.review.ReviewModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.reply.activity.ReplyActivity;
import com.evrelio.of.deb.whatsalethailand.pages.request_help.adapter.RequestHelpAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.adapter.ReviewPickAdapter;
import com.evrelio.of.deb.whatsalethailand.util.DeviceHelper;
import com.evrelio.of.deb.whatsalethailand.util.KeyboardStatus;
import com.pelleren.libs.utils.OutputMediaFile;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ValidateUtils;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * The fields below are shared between the load, scroll, send and activity-result callbacks, so
 * each reset in one path affects the others.
 */
public class RequestHelpFragment extends BaseFragment {
    /**
     * selectPick hides the keyboard for any value other than PICK_CANCEL; PICK_IMAGE is the value
     * passed when the picker opens.
     */
    private static final int PICK_CANCEL = 0;
    private static final int PICK_IMAGE = 1;
    /**
     * Set once a page comes back empty or a load fails with code 0. It blocks further scroll
     * paging until onRefreshData clears it.
     */
    private boolean isEndSkip = false;
    /**
     * Rows currently shown. It is replaced by new lists rather than only mutated, and each new
     * list reaches the adapter through setupWidget.
     */
    private ArrayList<ReviewModel> listReviewModels;
    private FullyLinearLayoutManager mLayoutManager;
    private RequestHelpAdapter requestHelpAdapter;
    /**
     * Gates scroll paging. It is set true after each successful page and set false when the scroll
     * listener fires, so scrolling triggers at most one load per page received.
     */
    private boolean isLoadMore = false;
    /**
     * Rewritten on every scroll event and used only for the end-of-list test.
     */
    private int visibleItemCount, pastVisiblesItems, totalItemCount;
    /**
     * Attachment state. A non-empty imagePath means a photo is attached, and empty is the value
     * these fields are reset to after a send or cancel.
     */
    private String imagePath = "", sticker = "", stickerSend = "", empty = "";
    /**
     * Recomputed at each send from the length of imagePath and cleared by both post callbacks.
     */
    private boolean isImage = false;
    /**
     * When non-empty, it is prefixed to every posted message.
     */
    String promotion_name = "";
    /**
     * Paging cursor. onRefreshData sets it to "", and loadData then sets it to the row key of the
     * last loaded item.
     */
    String rowKey = null;
    FragmentRequestHelpBinding binding;
    /**
     * Created up front so onDestroyView can disconnect it even if nothing was ever posted.
     */
    private HttpRequest.Builder httpRequestPost = new HttpRequest.Builder();

    /**
     * The bundle is empty, so getArguments is non-null in createLayout and promotion_name stays ""
     * unless a caller adds the key later.
     */
    public static RequestHelpFragment newInstance() {
        RequestHelpFragment fragment = new RequestHelpFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        // Keeps the keyboard hidden on entry and resizes the window when it shows, so the comment
        // box stays above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return R.layout.fragment_request_help;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the already-inflated root view to the generated binding. Every later view access
        // goes through binding.
        binding = DataBindingUtil.bind(rootView);

        // The flow layout hosts the empty-state and error messages. It starts hidden and only load
        // or post results show it.
        flowLayoutUtil.init(mActivity, binding.flowLayout);
        flowLayoutUtil.hideResultMessage();
        hideKeyboard();

        if (getArguments() != null) {
            promotion_name = getArguments().getString("promotopn_name", "");
        }

        listReviewModels = new ArrayList<>();
        // The determinate bar is only for posting, so it starts hidden. Page loads use the
        // swipe-refresh spinner instead.
        initProgress(false);

        setupRecyclerView();
        // The first page goes through the same reset-and-load path as pull-to-refresh.
        onRefreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        loadProgress(true);
        // On the first load the list is empty, so rowKey keeps the "" set by onRefreshData. Later
        // loads ask for items after the last one already shown.
        if (listReviewModels.size() > 0) {
            rowKey = listReviewModels.get(listReviewModels.size() - 1).getRowKey();
        }

        // The URL carries the user id and the cursor.
        String url = UrlModel.getUrlRequestHelp(UserLogin.GetUserId(mActivity), rowKey);
        Logg.d(url);
        // Kept in httpRequest so onDestroyView can disconnect the running load.
        httpRequest = new HttpRequest.Builder().with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int code, Headers headers, String response) {
                        // Gson reads the body as a JSON array of ReviewModel. It yields null for
                        // an empty body, and that is why the null checks below exist.
                        ArrayList<ReviewModel> item = new Gson().fromJson(response, new TypeToken<List<ReviewModel>>() {
                        }.getType());
                        loadProgress(false);
                        // Re-arms scroll paging now that a page has arrived.
                        isLoadMore = true;

                        // The empty-state message needs both an empty page and a null or empty
                        // (first-page) row key. Any other result hides it.
                        if ((item == null || item.size() == 0) && (rowKey == null || rowKey.equals(""))) {
                            flowLayoutUtil.getResultMessage(
                                    mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                    mActivity.getString(R.string.msg_result), "");
                            isEndSkip = true;
                        } else {
                            flowLayoutUtil.hideResultMessage();
                        }

                        // An empty page after the first one marks the end of the list without
                        // showing the empty-state message.
                        if (item == null || item.size() == 0) {
                            isEndSkip = true;
                        }

                        hideSwipeRefresh();

                        // Returning here means a null or empty page is never added to the list.
                        if (isEndSkip) {
                            return;
                        }

                        // The new page is appended, and then the whole list is handed to the
                        // adapter.
                        listReviewModels.addAll(item);
                        setupWidget();
                    }

                    @Override
                    public void failure(String tag, int code, Headers headers, String response) {
                        super.failure(tag, code, headers, response);
                        loadProgress(false);
                        hideSwipeRefresh();

                        // A code of 0 is treated as end of data. Paging stops, the list is
                        // replaced by an empty one and pushed to the adapter, and pull-to-refresh
                        // is turned off.
                        if (code == 0) {
                            isEndSkip = true;
                            listReviewModels = new ArrayList<>();
                            setupWidget();

                            if (binding.mSwipeRefreshLayout == null) {
                                return;
                            }

                            binding.mSwipeRefreshLayout.setEnabled(false);
                            binding.mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            // Any other failure first hides the message, so an earlier empty state
                            // does not linger.
                            flowLayoutUtil.hideResultMessage();

                            // With no body there is nothing to parse, and the message stays
                            // hidden.
                            if (response == null || response.equals("")) {
                                return;
                            }

                            // If the body does not parse as an ErrorDialogModel, the exception is
                            // caught and no message is shown.
                            try {
                                ErrorDialogModel errorDialog = new Gson().fromJson(response, ErrorDialogModel.class);
                                flowLayoutUtil.getResultMessage(
                                        mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                        mActivity.getString(R.string.result_error_header), ErrorUtils.getErrorMessage(mActivity, errorDialog));
                            } catch (Exception e) {

                            }
                        }
                    }
                });
        httpRequest.build();
    }

    private void setupRecyclerView() {
        // The scroll listener reads item counts and the first visible position from this manager.
        mLayoutManager = new FullyLinearLayoutManager(mActivity);
        requestHelpAdapter = new RequestHelpAdapter(mActivity);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(requestHelpAdapter);

        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
            binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.primary));
        }

        // Pagination and the swipe-refresh toggle are both driven from scroll events.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // The top of the first attached child decides the value. With no children it
                // counts as 0, so the top is treated as reached.
                int topRowVerticalPosition = (recyclerView.getChildCount() == 0) ? 0 : mLayoutManager.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only while the first attached row is not scrolled up
                // past the top edge.
                binding.mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                // Example: 5 children visible, first visible at 15, total 20 gives 20 >= 20, so
                // the next page is requested once, provided a page has arrived since the last
                // request.
                if (isLoadMore && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // Do pagination.. i.e. fetch new data
                    isLoadMore = false;
                    if (!isEndSkip) {
                        loadData();
                    }
                }
            }
        });

        // Tapping a row opens ReplyActivity, except on a placeholder (isNew true) that is still
        // being posted.
        requestHelpAdapter.setOnTabItemListener(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int position) {
                ReviewModel mData = requestHelpAdapter.getItem(position);
                if (!mData.getIsNew()) {
                    ReplyActivity.newInstance(mActivity, mData, true);
                }
            }
        });

        // Pull-to-refresh reloads from the first page.
        binding.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    /**
     * isEndSkip is cleared before loading so that the fresh first page can re-enable paging.
     */
    private void onRefreshData() {
        isEndSkip = false;
        listReviewModels = new ArrayList<>();
        listReviewModels.clear();
        // An empty string counts as the first page in the empty-state test in loadData.
        rowKey = "";
        loadData();
    }

    private void hideSwipeRefresh() {
        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called after every list change. It passes the current list to the adapter and attaches a
     * click listener on the comment box that closes the picker.
     */
    private void setupWidget() {
        if (requestHelpAdapter != null) {
            requestHelpAdapter.addListAll(listReviewModels);
        }

        if (binding.edtTextComment != null) {
            binding.edtTextComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePick();
                }
            });
        }
    }


    /**
     * Returns false when it actually closed an open picker, and true otherwise, including when
     * either view is missing. The back-press handler finishes the activity only on true.
     */
    private boolean hidePick() {
        if (binding.recyclerItemBelow == null || binding.mSwipeRefreshLayout == null) {
            return true;
        }

        if (binding.recyclerItemBelow.getVisibility() == View.VISIBLE) {
            binding.recyclerItemBelow.setVisibility(View.GONE);
            selectPick(PICK_CANCEL);
            // The add button disabled pull-to-refresh while the picker was open, so closing it
            // enables it again.
            binding.mSwipeRefreshLayout.setEnabled(true);
            return false;
        }

        return true;
    }

    /**
     * Only a non-cancel selection hides the keyboard, so the picker is not covered by it.
     */
    private void selectPick(int selectTab) {
        if (selectTab != PICK_CANCEL) {
            KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
        }
    }

    /**
     * With show false, clears every attachment field and hides the preview. With show true, loads
     * the preview from the imagePath file when isImageFile is set, otherwise from the sticker
     * value.
     */
    private void showImageFromResources(boolean show, boolean isImageFile) {
        if (!show) {
            // The chained assignment sets all three fields to empty.
            stickerSend = sticker = imagePath = empty;
            binding.contentImagePost.setVisibility(View.GONE);
            KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
            return;
        }
        binding.contentImagePost.setVisibility(View.VISIBLE);

        if (isImageFile) {
            // File previews skip Glide's disk cache.
            Glide.with(mActivity).load(new File(imagePath)).
                    crossFade().
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(binding.imagePost);
        } else {
            Glide.with(mActivity).load(sticker).
                    crossFade().
                    into(binding.imagePost);
        }
    }

    /**
     * Builds the picker grid with five columns. Cell 0 opens the gallery and cell 1 the camera;
     * any other cell only closes the picker.
     */
    private void showPickPicture() {
        binding.recyclerItemBelow.setVisibility(View.VISIBLE);
        ReviewPickAdapter mAdapter = new ReviewPickAdapter(mActivity);
        binding.recyclerItemBelow.setLayoutManager(new GridLayoutManager(mActivity, 5));
        binding.recyclerItemBelow.setAdapter(mAdapter);

        mAdapter.setOnTabItemListener(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int position) {
                switch (position) {
                    case 0:
                        // The gallery needs storage permission, and its result returns to
                        // onActivityResult under PICK_REQUEST.
                        new RxPermissionUtils.Builder().with(mActivity)
                                .denyPermission("Please allow permission -> [Setting]")
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(new AddOnPermissions() {
                                    @Override
                                    public void isGranted(boolean isGranted) {
                                        super.isGranted(isGranted);
                                        if (isGranted) {
                                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                                            photoPickerIntent.setType("image/*");
                                            startActivityForResult(photoPickerIntent, PICK_REQUEST);
                                        }
                                    }
                                })
                                .build();


                        break;
                    case 1:
                        new RxPermissionUtils.Builder().with(mActivity)
                                .denyPermission("Please allow permission -> [Setting]")
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .callback(new AddOnPermissions() {
                                    @Override
                                    public void isGranted(boolean isGranted) {
                                        super.isGranted(isGranted);
                                        if (isGranted) {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            // The capture target is kept in the imageUri field
                                            // because onActivityResult reads the photo from there,
                                            // not from the returned intent.
                                            imageUri = OutputMediaFile.getOutputMediaFileUri(OutputMediaFile.MEDIA_TYPE_IMAGE);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                            startActivityForResult(intent, CAMERA_REQUEST);
                                        }
                                    }
                                })
                                .build();

                        break;
                }
                // The picker closes right after any tap, before the permission answer arrives.
                hidePick();
            }
        });
    }

    /**
     * Camera output location, set only when camera permission is granted. It stays null until
     * then.
     */
    private Uri imageUri;

    /**
     * These request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST = 9998;
    private static final int PICK_REQUEST = 9999;

    /**
     * Hides the keyboard, locks pull-to-refresh while the picker is open, then shows the picker.
     */
    @OnClick(R.id.btnAdd)
    public void onClickAdd(View v) {
        KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
        binding.mSwipeRefreshLayout.setEnabled(false);
        showPickPicture();
        selectPick(PICK_IMAGE);
    }

    /**
     * content_cancel discards the current attachment, and imageView6 sends the post.
     */
    @OnClick({R.id.imageView6, R.id.content_cancel})
    public void onClickCancel(View v) {
        if (v.getId() == R.id.content_cancel) {
            showImageFromResources(false, true);
        } else {
            // No connection shows a dialog and sends nothing.
            if (!ValidateUtils.isInternetConnect(mActivity)) {
                DialogUtils.getAlertBlurMessageDialog(mActivity, "", getString(R.string.txt_close), "", getString(R.string.message_error_connection), "");
                return;
            }

            // Text that is empty after trimming shows a prompt and sends nothing.
            if (binding.edtTextComment.getText().toString().trim().length() < 1) {

                DialogUtils.getAlertBlurMessageDialog(mActivity, "", getString(R.string.txt_close), "", getString(R.string.post_label_textbox_post), "");
                return;
            }

            // The whole send path runs only after READ_PHONE_STATE is granted. A denial sends
            // nothing.
            new RxPermissionUtils.Builder().with(mActivity)
                    .denyPermission("Please allow permission -> [Setting]")
                    .permissions(Manifest.permission.READ_PHONE_STATE)
                    .callback(new AddOnPermissions() {
                        @Override
                        public void isGranted(boolean isGranted) {
                            super.isGranted(isGranted);
                            if (isGranted) {
                                // The value labelled IMEI= in the footer is whatever
                                // DeviceHelper.getAndroidID returns.
                                String regid = new DeviceHelper(mActivity).getAndroidID();
                                String osVersion = Build.VERSION.RELEASE;
                                String platform = Build.MANUFACTURER + " " + Build.MODEL;
                                // This footer of user and device details is appended below every
                                // posted message.
                                String message = "UserId= " + UserLogin.GetUserId(mActivity) + "\n" +
                                        "Name= " + UserLogin.GetFirstName(mActivity) + "\n" +
                                        "Surname= " + UserLogin.GetLastName(mActivity) + "\n" +
                                        "IMEI= " + regid + "\n" +
                                        "osVersion= " + osVersion + "\n" +
                                        "Platform= " + platform;
                                String status = binding.edtTextComment.getText().toString().trim();
                                String url = AppSetting.API_URL_BUZZEBEES + "api/buzz/f-" + UserLogin.GetUserId(mActivity) + "/buzz";
                                HttpParams httpParams = new HttpParams();
                                // When the promotion name is non-empty, the separator is appended
                                // to the field itself, not to a local copy.
                                if (!promotion_name.equals("")) {
                                    promotion_name += "\n\n";
                                }
                                // Example: promotion "Sale" and text "Help" give
                                // "Sale\n\nHelp\n\n\n------------------------\nUserId= …",
                                // followed by the footer lines.
                                String messageSend = promotion_name + status + "\n\n\n------------------------\n" + message;

                                httpParams.addPart("message", messageSend);
                                // A path longer than 10 characters counts as an attached image. An
                                // empty path is length 0, so no image part is added.
                                isImage = (imagePath.length() > 10);

                                httpRequestPost = new HttpRequest.Builder().with(mActivity)
                                        .load(url)
                                        .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                                        .params(httpParams)
                                        .method(HttpRequest.HttpMethod.POST)
                                        .callback(new ResponseListener() {
                                            @Override
                                            public void successfully(String tag, int code, Headers headers, String response) {
                                                // Success hides the bar, clears the attachment
                                                // fields, and swaps the placeholder for the server's
                                                // item.
                                                initProgress(false);
                                                isImage = false;
                                                stickerSend = empty;
                                                sticker = empty;
                                                imagePath = empty;

                                                // The placeholder was prepended at send time, so
                                                // index 0 is removed before the parsed response is
                                                // put first.
                                                if (listReviewModels.size() > 0) {
                                                    listReviewModels.remove(0);
                                                }

                                                // The response is read as one ReviewModel, the newly
                                                // created post.
                                                ReviewModel responReviewModels = new Gson().fromJson(response, ReviewModel.class);
                                                ArrayList<ReviewModel> listDATA = new ArrayList<ReviewModel>();
                                                listDATA.add(responReviewModels);
                                                listDATA.addAll(listReviewModels);

                                                listReviewModels = listDATA;
                                                setupWidget();
                                            }

                                            @Override
                                            public void failure(String tag, int code, Headers headers, String response) {
                                                super.failure(tag, code, headers, response);

                                                // Failure also removes the placeholder, so the list
                                                // returns to its state before the send.
                                                initProgress(false);
                                                isImage = false;

                                                // Drop the placeholder item added at the top before posting
                                                if (listReviewModels.size() > 0) {
                                                    listReviewModels.remove(0);
                                                }

                                                setupWidget();

                                                // A null body gets no message; only the list update
                                                // above happens.
                                                if (response == null) {
                                                    return;
                                                }

                                                ErrorDialogModel errorDialogModel = null;
                                                try {
                                                    errorDialogModel = new Gson().fromJson(response, ErrorDialogModel.class);
                                                } catch (Exception e) {

                                                }

                                                Logger.json(response);
                                                // A parsed error body shows its message in the flow
                                                // layout. A null parse result shows the connection
                                                // dialog instead.
                                                if (errorDialogModel != null) {
                                                    flowLayoutUtil.getResultMessage(
                                                            mActivity.getResources().getDrawable(R.drawable.ic_empty_error_state),
                                                            mActivity.getString(R.string.result_error_header), ErrorUtils.getErrorMessage(mActivity, errorDialogModel));
                                                } else {
                                                    // No error body: the server was not reached.
                                                    DialogUtils.getAlertBlurMessageDialog(mActivity, "", mActivity.getString(R.string.txt_close), "", mActivity.getString(R.string.message_error_connection), "");
                                                }
                                            }

                                            @Override
                                            public void progress(long bytesRead, long contentLength, float percent) {
                                                super.progress(bytesRead, contentLength, percent);

                                                if (binding.progressPvLinearDeterminate != null) {

                                                    if (binding.progressPvLinearDeterminate.getProgress() > 1F) {
                                                        binding.progressPvLinearDeterminate.stop();
                                                    } else {
                                                        binding.progressPvLinearDeterminate.setProgress(percent);
                                                    }
                                                }

                                            }
                                        });

                                // The image is attached as the "source" part before build starts
                                // the request.
                                if (isImage) {
                                    httpRequestPost.postImage("source", new File(imagePath));
                                }

                                httpRequestPost.build();


                                // The placeholder is prepended after the request starts. Both
                                // callbacks remove index 0 on the assumption that it is still
                                // first.
                                ArrayList<ReviewModel> listDATA = new ArrayList<ReviewModel>();

                                listDATA.add(addHolderItemHeader(true, messageSend, imagePath, stickerSend));
                                listDATA.addAll(listReviewModels);
                                listReviewModels = listDATA;

                                // The attachment is cleared only after imagePath has been used by
                                // both the request and the placeholder. Clearing it earlier would
                                // send and show no image.
                                showImageFromResources(false, true);
                                setupWidget();
                                // The bar stays visible until the post's success or failure hides
                                // it again.
                                initProgress(true);

                                binding.edtTextComment.setText(empty);
                                hideKeyboard();
                                flowLayoutUtil.hideResultMessage();
                            }
                        }
                    })
                    .build();
        }
    }

    /**
     * With init true, shows the bar, resets it to 0 and starts it. With init false, hides it.
     */
    private void initProgress(boolean init) {
        if (binding.progressPvLinearDeterminate != null) {
            if (init) {
                binding.progressPvLinearDeterminate.setVisibility(View.VISIBLE);
                binding.progressPvLinearDeterminate.setProgress(0);
                binding.progressPvLinearDeterminate.start();
            } else {
                binding.progressPvLinearDeterminate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the local placeholder shown while a post uploads, with zero counts and no image URL.
     */
    private ReviewModel addHolderItemHeader(boolean header, String message, String imagePath, String sticker) {
        // The creation time is stored in seconds, for example 12,345 ms becomes 12.
        Long tsLong = System.currentTimeMillis() / 1000;
        ReviewModel review = new ReviewModel();
        review.setUserId(UserLogin.GetUserId(mActivity));
        review.setName(UserLogin.GetDisplayName(mActivity));
        review.setMessage(message);
        review.setCommentCount(0);
        review.setLikes(0);
        review.setCreatedTime(tsLong);
        review.setSticker(sticker);
        review.setImageUrl(empty);
        review.setHeader(header);
        // With no attachment the path is empty, so the file has an empty path.
        review.setFile(new File(imagePath));
        // isNew marks the item as local, so row taps ignore it.
        review.setIsNew(true);
        return review;
    }


    /**
     * Handles back presses delivered through the event bus. An open picker is closed first, and
     * the activity finishes only when no picker was open.
     */
    @Subscribe
    public void onEventBackPress(EventBackPressed eventBackPressed) {
        if (eventBackPressed != null) {
            if (eventBackPressed.isBackPressed()) {
                if (hidePick()) {
                    mActivity.finish();
                }
            }
        }
    }

    /**
     * Results are handled only after both storage permissions are granted. The request code picks
     * the gallery or camera branch.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        new RxPermissionUtils.Builder().with(mActivity)
                .denyPermission("Please allow permission -> [Setting]")
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        if (isGranted) {
                            switch (requestCode) {
                                case PICK_REQUEST:
                                    // A cancelled pick leaves the current attachment unchanged.
                                    if (resultCode == Activity.RESULT_OK) {
                                        // The gallery returns the chosen image's URI in the
                                        // intent. It is turned into a file path for the upload and
                                        // the preview.
                                        Uri imageUri = data.getData();
                                        imagePath = OutputMediaFile.getRealPathFromURI(imageUri, mActivity);
                                        showImageFromResources(true, true);
                                    }
                                    break;
                                case CAMERA_REQUEST:
                                    // The field is null when no capture file could be made.
                                    if (resultCode == Activity.RESULT_OK && imageUri != null) {
                                        imagePath = OutputMediaFile.getRealPathFromURI(imageUri, mActivity);
                                        showImageFromResources(true, true);
                                    }
                                    break;
                            }

                        }
                    }
                })
                .build();
    }

    /**
     * Hides the keyboard for whichever view currently has focus in the host activity.
     */
    private void hideKeyboard() {
        KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
    }

    /**
     * Cancels both the page load and any post that is still uploading when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        httpRequestPost.disconnect();
        httpRequest.disconnect();
    }

    /**
     * Page loads use the swipe-refresh spinner as their busy indicator, whether the load came from
     * a pull or from scrolling.
     */
    private void loadProgress(boolean enabled) {
        if (binding.mSwipeRefreshLayout != null) {
            binding.mSwipeRefreshLayout.setRefreshing(enabled);
        }
    }
}
