/*
 * A base activity that sends chat, review and request-help calls through one presenter and image,
 * camera and scan actions through a second presenter, then hands each result to the callback the
 * caller supplied. Loaded and posted reviews collect in mReviews. A refresh replaces the list,
 * while a load-more or a successful post adds to it and then runs it through FilterReviewUtils.
 * Each action method sets a flag so that the next onActivityResult goes to the action presenter,
 * which reports back through the lambda registered in setupBase. setupAppId, then initialBase,
 * then setupBase must run in that order before any load, post or action call.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Intent;

import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.card.create_card.ChatPresenter;
import com.pelleren.libs.kt_lang.utils.FilterReviewUtils;
import com.pelleren.libs.listener.ActionImageListener;
import com.pelleren.libs.listener.ChatPostType;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.OnGetCodeCallback;
import com.pelleren.libs.listener.OnLoadReviewCallback;
import com.pelleren.libs.listener.OnPointCallback;
import com.pelleren.libs.listener.OnPostCallback;
import com.pelleren.libs.listener.ScannerListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.chat.RequestHelpCodeModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class BzbsBaseRequestHelpActivity extends BzbsBase {
    /**
     * Shared by loading, paging and posting. Refreshes and filter results reassign this field
     * rather than clearing it, so a list passed to a callback earlier may not be the one held here
     * later.
     */
    private ArrayList<ReviewModel> mReviews = new ArrayList<>();
    /**
     * Used once: both review-list handlers call it and then set it to null, so each load must pass
     * a new callback.
     */
    private OnLoadReviewCallback onLoadReviewCallback;
    private ChatPostType postType = ChatPostType.NONE;
    private ChatMVP.ActionType actionType = ChatMVP.ActionType.NONE;

    private ChatMVP.Presenter presenter;
    private String deviceAppId;
    /**
     * Chooses how successChatReviewList merges data. While it is still None, the list is left
     * unchanged but the callback is still called.
     */
    private LoadingType.enumLoading loadingType = LoadingType.enumLoading.None;

    /**
     * Set by every action method and cleared by the next onActivityResult, which then goes to the
     * action presenter instead of the generic result listener.
     */
    private boolean action;
    private ChatMVP.ActionPresenter actionPresenter;

    private OnPostCallback onPostCallback;
    private OnGetCodeCallback onGetCodeCallback;
    private OnPointCallback onPointCallback;

    /**
     * Set only by the crop variants. It is reset after every action result, so each crop action
     * has to set it again.
     */
    private boolean crop;
    /**
     * Not reset between calls. Crop variants without a mode keep the previous mode, and a null
     * value becomes CIRCLE_SQUARE when it is used.
     */
    private CropImageView.CropMode cropMode;

    //Listener
    OnActionCallbackListener onActionCallbackListener;
    private ScannerListener scannerListener;
    ActionImageListener actionImageListener;


    /**
     * Saved by the load methods so loadMore can repeat the same request. A non-null campaignId
     * sends paging to the review endpoint.
     */
    private String baseBzbsUrl, campaignId, buzzKey;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass still sees every result first. After that the result goes to exactly one
        // target.
        super.onActivityResult(requestCode, resultCode, data);
        if (this.action) {
            // The flag is cleared before delegating, so a later result that no action started
            // falls through to onResultCallbackListener.
            this.action = false;
            this.actionPresenter.onActivityResult(this, requestCode, resultCode, data);
        } else if (onResultCallbackListener != null) {
            onResultCallbackListener.onResult(requestCode, resultCode, data);
        }
    }

    protected void initialBase() {
        // Both presenters are built here with the current deviceAppId. setupAppId has to run
        // first, or they get null.
        this.presenter = new ChatPresenter(this);
        // Progress display is turned off on the presenter. The showProgress and hideProgress
        // handlers below are left empty to match.
        this.presenter.disableProgress();
        this.presenter.deviceAppId(deviceAppId);

        this.actionPresenter = new ChatActionPresenter(getApplication());
        this.actionPresenter.init(this);
        this.actionPresenter.deviceAppId(deviceAppId);
    }

    protected void setupBase() {

        this.presenter.initView(new ChatMVP.View() {
            @Override
            public void successChatCode(ResponseModel response,
                                        RequestHelpCodeModel data) {
                if (onGetCodeCallback != null)
                    onGetCodeCallback.result(true, data.getCode());
            }

            @Override
            public void failureChatCode(ResponseModel response) {
                if (onGetCodeCallback != null)
                    onGetCodeCallback.result(false, null);
            }

            @Override
            public void alertInternet() {

            }

            @Override
            public void successChatReviewList(ResponseModel response, ArrayList<ReviewModel> data) {
                // Refresh takes the server's list as it is. LoadMore appends the new page and
                // filters the result. For example, 20 held items plus 10 new ones makes 30 before
                // filtering.
                switch (loadingType) {
                    case Refresh:
                        mReviews = data;
                        break;
                    case LoadMore:
                        mReviews.addAll(data);
                        mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);
                        break;
                }

                if (onLoadReviewCallback != null)
                    onLoadReviewCallback.result
                            (loadingType, true, mReviews);

                // Clearing the callback stops a late or repeated response from calling a caller
                // that has already been answered.
                onLoadReviewCallback = null;//clear callback
            }

            @Override
            public void successLike(ResponseModel response, BuzzeBeesPointModel data) {

            }

            @Override
            public void successUnLike(ResponseModel response, BuzzeBeesPointModel data) {

            }

            @Override
            public void failureChatReviewList(ResponseModel response) {
                if (onLoadReviewCallback != null)
                    onLoadReviewCallback.result(loadingType, false, mReviews);

                onLoadReviewCallback = null;//clear callback
            }

            @Override
            public void successPost(ResponseModel response, ReviewModel data) {
                // The server's review is added after any placeholder put in by
                // callbackMockDataReview, and the filtered list is what the caller receives.
                mReviews.add(data);
                mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);
                if (onPostCallback != null)
                    onPostCallback.result(true, response, mReviews);
                onPostCallback = null;
            }

            @Override
            public void failurePost(ResponseModel response) {
                if (onPostCallback != null)
                    onPostCallback.result(false, response, null);
                onPostCallback = null;
            }

            @Override
            public void showProgress() {

            }

            @Override
            public void progressPost(long bytesWritten, long contentLength, float progress) {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void successReplyByUserNotification(ResponseModel response, ReviewModel data) {

            }

            @Override
            public void failureReplyByUserNotification(ResponseModel response) {

            }

            @Override
            public void failureLike(ResponseModel response) {

            }
        });

        // Called by the action presenter with the action type, status and result model. Crop mode
        // runs the picked file through CropDialog; otherwise the raw source path is passed on.
        this.actionPresenter.initView((type, status, model) -> {
            if (crop) {
                // A null result or source means nothing was picked or captured, so the image
                // listener is told it failed.
                if (model != null && model.getSource() != null) {

                    if (cropMode == null)
                        cropMode = CropImageView.CropMode.CIRCLE_SQUARE;

                    new CropDialog(BzbsBaseRequestHelpActivity.this, cropMode)
                            .showAlertFullDialog(new File(model.getSource()), new CropDialog.InterfaceCropCallback() {
                                @Override
                                public void onSuccess(File file) {
                                    // If the crop succeeds but returns no file, nothing is
                                    // reported and the image listener is kept.
                                    if (file == null)
                                        return;

                                    // A one-shot image listener takes priority. The general action
                                    // callback is called only when no image listener is set.
                                    if (actionImageListener != null) {
                                        actionImageListener.result(true, file.toString());
                                        actionImageListener = null;
                                    } else if (onActionCallbackListener != null)
                                        onActionCallbackListener.result(type, file.toString());
                                }

                                @Override
                                public void onFailure() {
                                    if (actionImageListener != null)
                                        actionImageListener.result(false, null);

                                    actionImageListener = null;
                                }
                            });
                } else {

                    if (actionImageListener != null)
                        actionImageListener.result(false, null);

                    actionImageListener = null;
                }
            } else {
                // If the model is null, no callback is made at all.
                if (model != null) {
                    // A scan reports to scannerListener and then also to onActionCallbackListener.
                    // The scanner listener is not cleared, so it stays for later scans.
                    if (type == ChatMVP.ActionType.Scan && scannerListener != null) {
                        if (model.getSource() == null)
                            scannerListener.result(false, null);
                        else
                            scannerListener.result(true, model.getSource());
                    }

                    if (onActionCallbackListener != null)
                        onActionCallbackListener.result(type, model.getSource());
                }
                actionImageListener = null;
            }
            // Reset after every result, whichever branch ran.
            crop = false;
        });
    }

    protected void setupAppId(String deviceAppId) {
        this.deviceAppId = deviceAppId;
    }

    //method private
    private void loadReview(String baseUrl, String campaignId,
                            OnLoadReviewCallback onLoadReviewCallback) {
        // The list is emptied first, so the size check below always finds no items and rowKey
        // stays null. The request is therefore for the first page.
        mReviews = new ArrayList<>();

        this.baseBzbsUrl = baseUrl;
        this.campaignId = campaignId;
        // The callback and Refresh mode are stored before the call, because the view handlers read
        // both when the response comes back.
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;

        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 0)
            rowKey = mReviews.get(mReviews.size() - 1).getRowKey();

        presenter.callServiceReview(baseUrl, UserPref.Get.tokenBuzz(), campaignId, rowKey);
    }

    private void loadRequestHelp(String baseUrl, OnLoadReviewCallback onLoadReviewCallback) {
        // Same refresh pattern as loadReview, for the logged-in user's request-help list.
        // campaignId is left alone, so a value from an earlier loadReview still applies to paging.
        mReviews = new ArrayList<>();

        this.baseBzbsUrl = baseUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;

        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 0)
            rowKey = mReviews.get(mReviews.size() - 1).getRowKey();

        presenter.callServiceRequestHelp(baseUrl, UserPref.Get.tokenBuzz()
                , UserPref.Get.login().getUserId(), rowKey, null, null);
    }

    private void loadReply(String baseUrl, String buzzKey, OnLoadReviewCallback onLoadReviewCallback) {
        mReviews = new ArrayList<>();

        // buzzKey is saved so that loadMore(true) can request further replies for the same thread.
        this.buzzKey = buzzKey;
        this.baseBzbsUrl = baseUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;

        presenter.callServiceReplyByUserNotification(baseUrl, UserPref.Get.tokenBuzz(),
                buzzKey,
                null, null);

    }

    /**
     * Branches are checked in order: reply first, then review if campaignId is set, then request
     * help. Mode is switched to LoadMore so the response is appended.
     */
    private void loadMore(boolean isReply, OnLoadReviewCallback onLoadReviewCallback) {
        this.onLoadReviewCallback = onLoadReviewCallback;

        loadingType = LoadingType.enumLoading.LoadMore;

        String rowKey = null;
        // The last item's rowKey is the paging cursor. With no items, rowKey stays null
        // and the first page is requested again.
        if (mReviews.size() > 0)
            rowKey = mReviews.get(mReviews.size() - 1).getRowKey();

        if (isReply) {
            presenter.callServiceReply(baseBzbsUrl, UserPref.Get.tokenBuzz()
                    , buzzKey
                    , rowKey
                    , null);
        } else if (campaignId != null) {
            presenter.callServiceReview(baseBzbsUrl, UserPref.Get.tokenBuzz(), campaignId, rowKey);
        } else {
            presenter.callServiceRequestHelp(baseBzbsUrl, UserPref.Get.tokenBuzz()
                    , UserPref.Get.login().getUserId()
                    , rowKey
                    , null
                    , null);
        }
    }

    //method action
    public void actionPickImage() {
        // Each action method sets actionType and the action flag before launching, so that the
        // result comes back through onActivityResult.
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        this.actionPresenter.pickImage(this);
    }

    public void actionCaptureImage() {
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.actionPresenter.openCamera(this);
    }

    public void actionCaptureImage(ActionImageListener listener) {
        // The listener gets the image result in the crop path. Outside crop mode it is only
        // cleared.
        this.actionImageListener = listener;
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.actionPresenter.openCamera(this);
    }

    /**
     * No mode is passed here, so the last mode set, or the CIRCLE_SQUARE default, is used.
     */
    public void actionPickImageWithCrop() {
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        this.crop = true;
        this.actionPresenter.pickImage(this);
    }

    public void actionPickImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        this.crop = true;
        this.actionPresenter.pickImage(this);
    }

    public void actionPickImageWithCrop(ActionImageListener listener, CropImageView.CropMode cropMode) {
        // The listener receives the cropped file path, or false with null if nothing was picked or
        // the crop fails.
        this.actionImageListener = listener;
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        this.crop = true;
        this.actionPresenter.pickImage(this);
    }


    /**
     * The camera counterpart of the crop pick methods, with the same cropMode rules.
     */
    public void actionCaptureImageWithCrop() {
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.crop = true;
        this.actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.crop = true;
        this.actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(ActionImageListener listener, CropImageView.CropMode cropMode) {
        this.actionImageListener = listener;
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.crop = true;
        this.actionPresenter.openCamera(this);
    }

    public void actionScan() {
        this.actionType = ChatMVP.ActionType.Scan;
        this.action = true;
        this.actionPresenter.scan(this);
    }

    public void actionScan(ScannerListener listener) {
        // Replaces any earlier scanner listener. Scans started without a listener still report to
        // it.
        this.scannerListener = listener;
        this.actionType = ChatMVP.ActionType.Scan;
        this.action = true;
        this.actionPresenter.scan(this);
    }

    //method publish
    public void getCode(String url, String token, String view, OnGetCodeCallback onGetCodeCallback) {
        // This callback is not cleared after a result, so later code responses reach it until
        // getCode is called again.
        this.onGetCodeCallback = onGetCodeCallback;
        presenter.callServiceCode(url, token, view);
    }

    private void postMessageRequestHelp(String url, String token, String message, String userId,
                                        File file,
                                        ReviewModel tempReview,
                                        OnPostCallback onPostCallback) {
        this.postType = ChatPostType.RequestHelp;
        // The callback has to be set before callbackMockDataReview, which adds the placeholder
        // only when a post callback exists.
        setOnPostCallback(onPostCallback);
        callbackMockDataReview(tempReview);
        presenter.callServicePostRequestHelp(url, token, message, userId, file, null, null);
    }

    private void postMessageReply(String url, String token, String buzzKey,
                                  String message,
                                  ReviewModel tempReview,
                                  OnPostCallback onPostCallback) {
        this.postType = ChatPostType.Reply;

        setOnPostCallback(onPostCallback);
        // Same order as the other posts, with a placeholder added before the reply request is
        // sent.
        callbackMockDataReview(tempReview);
        presenter.callServicePostReply(url, token, buzzKey, message, null, null);
    }

    private void postMessageCampaign(String url, String token, String buzzKey, String message,
                                     File file,
                                     String categoryId,
                                     ReviewModel tempReview,
                                     OnPostCallback onPostCallback) {
        this.postType = ChatPostType.Campaign;
        setOnPostCallback(onPostCallback);
        callbackMockDataReview(tempReview);
        // A campaign post can also carry a file and a category id.
        presenter.callServicePost(url, token, buzzKey, message, file, categoryId);
    }

    private void callbackMockDataReview(ReviewModel tempReview) {
        // A placeholder is added only when a callback exists and a temporary review is given. It
        // is marked as not real so that the filter in successPost can handle it.
        if (onPostCallback != null && tempReview != null) {
            tempReview.setRealData(false);
            mReviews.add(tempReview);
        }
    }

    protected void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        // This listener receives activity results only when no action is pending.
        this.onResultCallbackListener = onResultCallbackListener;
    }

    private void setOnPostCallback(OnPostCallback postCallback) {
        // Each post replaces the previous callback, and it is cleared after the post succeeds or
        // fails.
        this.onPostCallback = postCallback;
    }

    protected void setActionCallbackListener(OnActionCallbackListener listener) {
        // Receives action results, either uncropped or cropped when no image listener is set.
        this.onActionCallbackListener = listener;
    }
}
