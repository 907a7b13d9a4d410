/*
 * Drives a chat-style list of reviews, help requests and replies for a fragment. Public load,
 * post, like and code methods store the request's URL, token, keys and callback in fields, then
 * call a ChatMVP presenter. The view callbacks registered in setupBase merge the presenter's
 * results into the shared mReviews list and hand that list to the stored callback. Image picking,
 * camera capture and scanning go through a second action presenter; while the action flag is set,
 * onActivityResult forwards to it, and its result may pass through a crop dialog first. setupAppId
 * must run before initialBase, which must run before setupBase and any other call, because each
 * one reads what the previous one created.
 */
package com.pelleren.libs.base_bzbs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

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

/**
 * Holds the state of one conversation at a time: each load method overwrites the URL, token and
 * keys, and the paging and post handlers read those same fields, so loading a different thread
 * replaces the earlier one.
 */
public class BzbsBaseRequestHelpFragment extends BzbsBaseFragment {
    /**
     * Header item of a reply thread. Once it is set, Refresh results are placed after it, and
     * loadReply fetches replies by its row key instead of looking the header up first.
     */
    private ReviewModel reviewHeader;
    private ChatMVP.Presenter presenter;
    /**
     * Callbacks here hold one listener each: a new request replaces the previous listener, and
     * several view handlers set them to null after one delivery.
     */
    private OnPostCallback onPostCallback;
    private CropImageView.CropMode cropMode;
    private OnGetCodeCallback onGetCodeCallback;
    private OnPointCallback onPointCallback;
    OnActionCallbackListener onActionCallbackListener;
    private OnLoadReviewCallback onLoadReviewCallback;
    private String baseBzbsUrl;
    private String buzzKey;
    private ChatMVP.ActionPresenter actionPresenter;
    /**
     * List handed to every callback. Load methods replace it with a new list, while posts and
     * LoadMore results add to it.
     */
    private ArrayList<ReviewModel> mReviews = new ArrayList<>();
    private ChatMVP.ActionType actionType = ChatMVP.ActionType.NONE;
    private ChatPostType postType = ChatPostType.NONE;
    private String campaignId;
    private String rowkey;
    private String tokenBzbs;
    private String deviceAppId;
    /**
     * Tells successChatReviewList whether to rebuild the list (Refresh) or append to it
     * (LoadMore); any other value leaves the list untouched but still reports it.
     */
    private LoadingType.enumLoading loadingType = LoadingType.enumLoading.None;
    /**
     * Each post method sets this from its toTop argument. It is read both when the placeholder is
     * inserted and when the confirmed post arrives, so both land at the same end of the list.
     */
    private boolean orderPostToTop = false;
    private Activity mActivity;
    private Application app;
    /**
     * True while an image, camera or scan screen opened by an action method is pending;
     * onActivityResult uses it to choose who receives the result.
     */
    private boolean action;
    /**
     * When true, the next action result goes through CropDialog before it is delivered; the action
     * view callback resets the flag after each result.
     */
    private boolean crop;
    /**
     * When paging a non-reply list that has no campaign id, this chooses module-based help
     * requests over user-based ones.
     */
    private boolean isModule = false;
    private String module;
    ActionImageListener actionImageListener;
    private ScannerListener scannerListener;
    private String userId;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending-action flag, so a result that returns after the fragment is recreated
        // while the camera or picker is open still goes to the action presenter.
        outState.putBoolean("action", action);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the flag saved above; without it, that result would fall through to
            // onResultCallbackListener.
            action = savedInstanceState.getBoolean("action", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The flag is cleared before forwarding, so only the one result that follows an action
        // method goes to actionPresenter. Every other result goes to onResultCallbackListener when
        // one is set.
        if (action) {
            action = false;
            actionPresenter.onActivityResult(mActivity, requestCode, resultCode, data);
        } else if (onResultCallbackListener != null) {
            onResultCallbackListener.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates both presenters bound to the given activity. deviceAppId is read here, so setupAppId
     * must be called first or the presenters receive null.
     */
    protected void initialBase(Application app, Activity mActivity) {
        this.app = app;
        this.mActivity = mActivity;
        presenter = new ChatPresenter(mActivity);
        presenter.deviceAppId(deviceAppId);
        presenter.disableProgress();
        actionPresenter = new ChatActionPresenter(app);
        actionPresenter.init(mActivity);
        actionPresenter.deviceAppId(deviceAppId);
    }

    /**
     * Only stores the id; it takes effect when initialBase next builds the presenters.
     */
    protected void setupAppId(String deviceAppId) {
        this.deviceAppId = deviceAppId;
    }

    /**
     * Wires presenter results back into this fragment. presenter and actionPresenter must already
     * exist, so initialBase has to run first or this throws a NullPointerException.
     */
    protected void setupBase() {
        presenter.initView(new ChatMVP.View() {
            @Override
            public void failureLike(ResponseModel model) {
                // Like, unlike and like failure each report through onPointCallback once and then
                // drop it, so a second result is ignored unless likeComment is called again.
                if (onPointCallback != null) {
                    onPointCallback.result(false, model, new BuzzeBeesPointModel());
                }
                onPointCallback = null;
            }

            @Override
            public void successUnLike(ResponseModel model, BuzzeBeesPointModel buzzeBeesPointModel) {
                if (onPointCallback != null) {
                    onPointCallback.result(true, model, buzzeBeesPointModel);
                }
                onPointCallback = null;
            }

            @Override
            public void successLike(ResponseModel model, BuzzeBeesPointModel buzzeBeesPointModel) {
                if (onPointCallback != null) {
                    onPointCallback.result(true, model, buzzeBeesPointModel);
                }
                onPointCallback = null;
            }

            @Override
            public void progressPost(long bytesWritten, long totalSize, float progress) {

            }

            @Override
            public void successReplyByUserNotification(ResponseModel model, ReviewModel reviewModel) {
                // Second step of loading a thread whose header is not yet known. The fetched
                // header is stored and the same load is repeated; because reviewHeader is now set,
                // loadReply or loadReplyModule asks for replies after the header's row key. A
                // non-empty module selects the module variant with the saved rowkey; otherwise the
                // saved buzzKey is used.
                reviewHeader = reviewModel;
                if (ValidateUtils.notEmptyOrNull(module)) {
                    loadReplyModule(baseBzbsUrl, tokenBzbs, module, rowkey, onLoadReviewCallback);
                } else {
                    loadReply(baseBzbsUrl, tokenBzbs, buzzKey, onLoadReviewCallback);
                }
            }

            @Override
            public void failureReplyByUserNotification(ResponseModel model) {
            }

            @Override
            public void successChatCode(ResponseModel model, RequestHelpCodeModel requestHelpCodeModel) {
                // The code callback is never cleared, so it keeps receiving results until
                // loadRequestCode stores another.
                if (onGetCodeCallback != null) {
                    onGetCodeCallback.result(true, requestHelpCodeModel.getCode());
                }
            }

            @Override
            public void successChatReviewList(ResponseModel model, ArrayList<ReviewModel> reviewList) {
                switch (loadingType) {
                    case Refresh:
                        // Refresh builds a new list with the header first and the page after it,
                        // so a header plus 10 replies gives 11 items. Without a header, the page
                        // list itself becomes mReviews.
                        if (reviewHeader != null) {
                            mReviews = new ArrayList<>();
                            mReviews.add(reviewHeader);
                            mReviews.addAll(reviewList);
                        } else {
                            mReviews = reviewList;
                        }
                        break;
                    case LoadMore:
                        // LoadMore appends the page and then runs the same non-real-data filter
                        // that is applied after a post.
                        mReviews.addAll(reviewList);
                        mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);
                        break;
                    default:
                        break;
                }
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.result(loadingType, true, mReviews);
                }
            }

            @Override
            public void failureChatCode(ResponseModel model) {
                if (onGetCodeCallback != null) {
                    onGetCodeCallback.result(false, null);
                }
            }

            @Override
            public void successPost(ResponseModel model, ReviewModel reviewModel) {
                // The confirmed post goes to the same end as its placeholder: with toTop, a new
                // list is built with the post first; otherwise the post is appended. The filter
                // then runs over the whole list, including the earlier placeholder.
                if (orderPostToTop) {
                    ArrayList<ReviewModel> tempReviews = mReviews;
                    mReviews = new ArrayList<>();
                    mReviews.add(reviewModel);
                    mReviews.addAll(tempReviews);
                } else {
                    mReviews.add(reviewModel);
                }
                mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);
                if (onPostCallback != null) {
                    onPostCallback.result(true, model, mReviews);
                }
                // A campaign post also reports points taken from the returned review's
                // getBuzzebees. Both callbacks are then dropped, so each fires once per post.
                if (onPointCallback != null) {
                    onPointCallback.result(true, model, reviewModel.getBuzzebees());
                }
                onPointCallback = null;
                onPostCallback = null;
            }

            @Override
            public void alertInternet() {
                // A connectivity alert ends the load: progress is hidden and the load callback is
                // dropped, so no later list result for that request reaches it.
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.hideProgress();
                }
                onLoadReviewCallback = null;
            }

            @Override
            public void failurePost(ResponseModel model) {
                if (onPostCallback != null) {
                    onPostCallback.result(false, model, null);
                }
                onPostCallback = null;
            }

            @Override
            public void failureChatReviewList(ResponseModel model) {
                // On failure the list is passed back unchanged, for example the items that were
                // already shown before a LoadMore.
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.result(loadingType, false, mReviews);
                }
            }

            @Override
            public void showProgress() {
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                // Because the callback is dropped after progress is hidden, list results that
                // arrive after this point reach no listener until a load method stores a new one.
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.hideProgress();
                }
                onLoadReviewCallback = null;
            }

        });
        // Receives the outcome of a pick, camera or scan action. The crop flag decides between
        // showing CropDialog and delivering the raw source path.
        actionPresenter.initView((actionType, success, data) -> {
            if (crop) {
                if (data != null && data.getSource() != null) {
                    // CIRCLE_SQUARE is used only when no crop mode has been stored. A mode passed
                    // earlier stays stored and is reused by later crop calls that pass none.
                    if (cropMode == null) {
                        cropMode = CropImageView.CropMode.CIRCLE_SQUARE;
                    }
                    CropDialog cropDialog = new CropDialog(mActivity, cropMode);
                    cropDialog.showAlertFullDialog(new File(data.getSource()), new CropDialog.InterfaceCropCallback() {
                        @Override
                        public void onSuccess(File file) {
                            if (file == null) return;
                            // A listener passed to an action method takes priority and is used
                            // once. Without one, the cropped file path goes to
                            // onActionCallbackListener together with the action type.
                            if (BzbsBaseRequestHelpFragment.this.actionImageListener != null) {
                                BzbsBaseRequestHelpFragment.this.actionImageListener.result(true, file.toString());
                                BzbsBaseRequestHelpFragment.this.actionImageListener = null;
                            } else {
                                if (onActionCallbackListener != null) {
                                    onActionCallbackListener.result(actionType, file.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (BzbsBaseRequestHelpFragment.this.actionImageListener != null) {
                                BzbsBaseRequestHelpFragment.this.actionImageListener.result(false, null);
                            }
                            BzbsBaseRequestHelpFragment.this.actionImageListener = null;
                        }
                    });
                } else {
                    // With crop on but no result or no source path, only the image listener hears
                    // of it, with false and null, and it is then cleared.
                    if (BzbsBaseRequestHelpFragment.this.actionImageListener != null) {
                        BzbsBaseRequestHelpFragment.this.actionImageListener.result(false, null);
                    }
                    BzbsBaseRequestHelpFragment.this.actionImageListener = null;
                }
            } else {
                if (data != null) {
                    // A scan result reaches scannerListener as a success only when a source string
                    // is present, and scannerListener is not cleared afterwards.
                    // onActionCallbackListener below receives the source for every action type,
                    // scans included.
                    if (actionType == ChatMVP.ActionType.Scan) {
                        if (scannerListener != null) {
                            if (data.getSource() == null) {
                                scannerListener.result(false, null);
                            } else {
                                scannerListener.result(true, data.getSource());
                            }
                        }
                    }
                    if (onActionCallbackListener != null) {
                        onActionCallbackListener.result(actionType, data.getSource());
                    }
                }
                // Without crop, the image listener is cleared without being called; results reach
                // only the scan and action listeners.
                BzbsBaseRequestHelpFragment.this.actionImageListener = null;
            }
            // Reset as soon as the dialog is shown rather than when cropping ends. The dialog
            // callbacks do not read the flag, so the next action starts without crop unless its
            // method sets it again.
            crop = false;
        });
    }

    /**
     * Starts a campaign review list. No other method here clears campaignId, so once this has run,
     * the plain loadMore variants keep paging reviews.
     */
    public void loadReview(String baseBzbsUrl, String tokenBzbs, String campaignId, OnLoadReviewCallback onLoadReviewCallback) {
        this.mReviews = new ArrayList<>();
        this.baseBzbsUrl = baseBzbsUrl;
        this.campaignId = campaignId;
        this.tokenBzbs = tokenBzbs;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 0) {
            rowKey = mReviews.get(mReviews.size() - 1).getRowKey();
        }
        // A refresh starts from a list that was just emptied, so the row key sent here is null.
        presenter.callServiceReview(baseBzbsUrl, tokenBzbs, campaignId, rowKey);
    }

    /**
     * Starts a user-based help request list and clears isModule so later paging uses userId;
     * campaignId is left as it was.
     */
    public void loadRequestHelp(String baseBzbsUrl, String tokenBzbs, String userId, OnLoadReviewCallback onLoadReviewCallback) {
        this.mReviews = new ArrayList<>();
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;
        this.tokenBzbs = tokenBzbs;
        this.userId = userId;
        this.isModule = false;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 0) {
            rowKey = mReviews.get(mReviews.size() - 1).getRowKey();
        }
        presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, userId, rowKey, null, null);
    }

    /**
     * Same as the four-argument form, except that extra is forwarded as the service call's last
     * argument.
     */
    public void loadRequestHelp(String baseBzbsUrl, String tokenBzbs, String userId, OnLoadReviewCallback onLoadReviewCallback, String extra) {
        this.mReviews = new ArrayList<>();
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;
        this.tokenBzbs = tokenBzbs;
        this.userId = userId;
        this.isModule = false;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 0) {
            rowKey = mReviews.get(mReviews.size() - 1).getRowKey();
        }
        presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, userId, rowKey, null, extra);
    }


    /**
     * Module-based variant that sends an empty user id together with the module. isModule makes
     * loadMore and loadMoreModule keep using the module when no campaign id is set.
     */
    public void loadRequestHelpModule(String baseBzbsUrl, String tokenBzbs, String module, OnLoadReviewCallback onLoadReviewCallback, String extra) {
        this.mReviews = new ArrayList<>();
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;
        this.tokenBzbs = tokenBzbs;
        this.module = module;
        this.isModule = true;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 0) {
            rowKey = mReviews.get(mReviews.size() - 1).getRowKey();
        }
        presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, "", rowKey, module, extra);
    }

    /**
     * Refreshes a reply thread by buzzKey. With no stored header, the notification lookup runs
     * first and its success handler calls back into this method; with a header, replies are
     * requested after the header's row key.
     */
    public void loadReply(String baseBzbsUrl, String tokenBzbs, String buzzKey, OnLoadReviewCallback onLoadReviewCallback) {
        this.mReviews = new ArrayList<>();
        this.buzzKey = buzzKey;
        this.tokenBzbs = tokenBzbs;
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;
        if (reviewHeader == null) {
            presenter.callServiceReplyByUserNotification(baseBzbsUrl, tokenBzbs, buzzKey, null, null);
        } else {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, buzzKey, reviewHeader.getRowKey(), null);
        }
    }

    /**
     * Module form of loadReply. It sends an empty buzzKey with the module and keeps rowkey, so the
     * header lookup's success handler can repeat the call.
     */
    public void loadReplyModule(String baseBzbsUrl, String tokenBzbs, String module, String rowkey, OnLoadReviewCallback onLoadReviewCallback) {
        this.mReviews = new ArrayList<>();
        this.module = module;
        this.rowkey = rowkey;
        this.tokenBzbs = tokenBzbs;
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;
        if (reviewHeader == null) {
            presenter.callServiceReplyByUserNotification(baseBzbsUrl, tokenBzbs, "", module, rowkey);
        } else {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, "", reviewHeader.getRowKey(), module);
        }
    }

    /**
     * Requests the page after the last non-null item. The row key is used only when the list holds
     * more than one item, so a list holding just a header (size 1) sends null. Non-reply paging
     * goes first to campaign reviews if campaignId was ever set, then to the module, then to the
     * user.
     */
    public void loadMore(boolean isReply, OnLoadReviewCallback onLoadReviewCallback) {
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.LoadMore;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 1) {
            rowKey = FilterReviewUtils.filterNonNullLastIndex(mReviews).getRowKey();
        }
        if (isReply) {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, buzzKey, rowKey, null);
        } else {
            if (campaignId != null) {
                presenter.callServiceReview(baseBzbsUrl, tokenBzbs, campaignId, rowKey);
            } else {
                if (isModule) {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, "", rowKey, module, null);
                } else {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, userId, rowKey, null, null);
                }
            }
        }
    }

    /**
     * In this overload, extra decides the target. When useReview is true and extra is non-null,
     * extra is sent as the campaign id for review paging; otherwise it is forwarded to the help
     * request call.
     */
    public void loadMore(boolean isReply, OnLoadReviewCallback onLoadReviewCallback, boolean useReview, String extra) {
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.LoadMore;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 1) {
            rowKey = FilterReviewUtils.filterNonNullLastIndex(mReviews).getRowKey();
        }
        if (isReply) {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, buzzKey, rowKey, null);
        } else {
            if (extra != null && useReview) {
                presenter.callServiceReview(baseBzbsUrl, tokenBzbs, extra, rowKey);
            } else {
                if (isModule) {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, "", rowKey, module, extra);
                } else {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, userId, rowKey, null, extra);
                }
            }
        }
    }

    /**
     * Like loadMore, except that replies are paged by module with an empty buzzKey instead of by
     * buzzKey.
     */
    public void loadMoreModule(boolean isReply, OnLoadReviewCallback onLoadReviewCallback) {
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.LoadMore;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 1) {
            rowKey = FilterReviewUtils.filterNonNullLastIndex(mReviews).getRowKey();
        }

        if (isReply) {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, "", rowKey, module);
        } else {
            if (campaignId != null) {
                presenter.callServiceReview(baseBzbsUrl, tokenBzbs, campaignId, rowKey);
            } else {
                if (isModule) {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, "", rowKey, module, null);
                } else {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, userId, rowKey, null, null);
                }
            }
        }
    }

    /**
     * Module counterpart of the four-argument loadMore: replies are paged by module, and extra
     * together with useReview selects review paging as described above.
     */
    public void loadMoreModule(boolean isReply, OnLoadReviewCallback onLoadReviewCallback, boolean useReview, String extra) {
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.LoadMore;
        String rowKey = null;
        if (ValidateUtils.sizeOf(mReviews) > 1) {
            rowKey = FilterReviewUtils.filterNonNullLastIndex(mReviews).getRowKey();
        }
        if (isReply) {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, "", rowKey, module);
        } else {
            if (extra != null && useReview) {
                presenter.callServiceReview(baseBzbsUrl, tokenBzbs, extra, rowKey);
            } else {
                if (isModule) {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, "", rowKey, module, extra);
                } else {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, userId, rowKey, null, extra);
                }
            }
        }
    }

    /**
     * Each action method records the action type and raises the action flag before launching.
     * onActivityResult then routes the result to actionPresenter, and the action callback can
     * report the type.
     */
    public void actionPickImage() {
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        actionPresenter.pickImage(this, mActivity);
    }

    public void actionCaptureImage() {
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        actionPresenter.openCamera(this, mActivity);
    }

    /**
     * The stored listener is called only on the crop path of the action callback; without crop, it
     * is cleared without being called.
     */
    public void actionCaptureImage(ActionImageListener actionImageListener) {
        this.actionImageListener = actionImageListener;
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        actionPresenter.openCamera(this, mActivity);
    }

    /**
     * Leaves any previously stored cropMode in place; CIRCLE_SQUARE applies only if no mode has
     * ever been set.
     */
    public void actionPickImageWithCrop() {
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        this.crop = true;
        actionPresenter.pickImage(this, mActivity);
    }

    public void actionPickImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        this.crop = true;
        actionPresenter.pickImage(this, mActivity);
    }

    /**
     * The cropped file path is delivered once to this listener instead of to
     * onActionCallbackListener.
     */
    public void actionPickImageWithCrop(ActionImageListener actionImageListener, CropImageView.CropMode cropMode) {
        this.actionImageListener = actionImageListener;
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.PickImage;
        this.action = true;
        this.crop = true;
        actionPresenter.pickImage(this, mActivity);
    }

    public void actionCaptureImageWithCrop() {
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.crop = true;
        actionPresenter.openCamera(this, mActivity);
    }

    public void actionCaptureImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.crop = true;
        actionPresenter.openCamera(this, mActivity);
    }

    public void actionCaptureImageWithCrop(ActionImageListener actionImageListener, CropImageView.CropMode cropMode) {
        this.actionImageListener = actionImageListener;
        this.cropMode = cropMode;
        this.actionType = ChatMVP.ActionType.Camera;
        this.action = true;
        this.crop = true;
        actionPresenter.openCamera(this, mActivity);
    }

    /**
     * Unlike the image actions, the scan call receives only the activity, not this fragment.
     */
    public void actionScan() {
        this.actionType = ChatMVP.ActionType.Scan;
        this.action = true;
        actionPresenter.scan(mActivity);
    }

    /**
     * The listener stays stored after a result, so later scans made without a listener still
     * report to it.
     */
    public void actionScan(ScannerListener scannerListener) {
        this.scannerListener = scannerListener;
        this.actionType = ChatMVP.ActionType.Scan;
        this.action = true;
        actionPresenter.scan(mActivity);
    }

    /**
     * The result arrives in successChatCode or failureChatCode. Only the callback is stored here,
     * not the URL or token.
     */
    public void loadRequestCode(String baseBzbsUrl, String tokenBzbs, String campaignId, OnGetCodeCallback onGetCodeCallback) {
        this.onGetCodeCallback = onGetCodeCallback;
        presenter.callServiceCode(baseBzbsUrl, tokenBzbs, campaignId);
    }

    /**
     * Every post method sets orderPostToTop and the callback before calling
     * callbackMockDataReview, because that method reads both to decide whether to insert the
     * placeholder and where.
     */
    public void postMessageRequestHelp(String baseBzbsUrl, String tokenBzbs, String userId, String message, File file, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback) {
        orderPostToTop = toTop;
        postType = ChatPostType.RequestHelp;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePostRequestHelp(baseBzbsUrl, tokenBzbs, userId, message, file, null, null);
    }

    /**
     * Module form that sends an empty user id together with the module.
     */
    public void postMessageRequestHelpModule(String baseBzbsUrl, String tokenBzbs, String module, String message, File file, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback) {
        orderPostToTop = toTop;
        postType = ChatPostType.RequestHelp;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePostRequestHelp(baseBzbsUrl, tokenBzbs, "", message, file, module, null);
    }

    public void postMessageRequestHelp(String baseBzbsUrl, String tokenBzbs, String userId, String message, File file, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback, String extra) {
        orderPostToTop = toTop;
        postType = ChatPostType.RequestHelp;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePostRequestHelp(baseBzbsUrl, tokenBzbs, userId, message, file, null, extra);
    }

    public void postMessageRequestHelpModule(String baseBzbsUrl, String tokenBzbs, String module, String message, File file, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback, String extra) {
        orderPostToTop = toTop;
        postType = ChatPostType.RequestHelp;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePostRequestHelp(baseBzbsUrl, tokenBzbs, "", message, file, module, extra);
    }

    /**
     * Text-only reply: the file and both module arguments are null.
     */
    public void postMessageReply(String baseBzbsUrl, String tokenBzbs, String buzzKey, String message, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback) {
        orderPostToTop = toTop;
        postType = ChatPostType.Reply;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePostReply(baseBzbsUrl, tokenBzbs, buzzKey, message, null, null);
    }

    /**
     * Module reply: an empty buzzKey is sent, with the module and row key passed to the service.
     */
    public void postMessageReplyModule(String baseBzbsUrl, String tokenBzbs, String module, String rowkey, String message, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback) {
        orderPostToTop = toTop;
        postType = ChatPostType.Reply;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePostReply(baseBzbsUrl, tokenBzbs, "", message, module, rowkey);
    }

    public void postMessageReplyWithImage(String baseBzbsUrl, String tokenBzbs, String buzzKey, String message, File file, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback) {
        orderPostToTop = toTop;
        postType = ChatPostType.Reply;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePostReplyWithImage(baseBzbsUrl, tokenBzbs, buzzKey, message, file, null, null);
    }

    /**
     * Only campaign posts register a point callback; successPost fills it from the returned
     * review.
     */
    public void postMessageCampaign(String baseBzbsUrl, String tokenBzbs, String buzzKey, String message, File file, String sticker, ReviewModel mockData, boolean toTop, OnPostCallback onPostCallback, OnPointCallback onPointCallback) {
        orderPostToTop = toTop;
        postType = ChatPostType.Campaign;
        this.onPostCallback = onPostCallback;
        this.onPointCallback = onPointCallback;
        callbackMockDataReview(mockData);
        presenter.callServicePost(baseBzbsUrl, tokenBzbs, buzzKey, message, file, sticker);
    }

    /**
     * The result comes back through successLike, successUnLike or failureLike, and each of them
     * calls onPointCallback once and then clears it.
     */
    public void likeComment(String baseBzbsUrl, String tokenBzbs, String rowKey, boolean isLike, OnPointCallback onPointCallback) {
        this.onPointCallback = onPointCallback;
        presenter.callServiceLike(baseBzbsUrl, tokenBzbs, rowKey, isLike);
    }

    // Adds the pending post to the list as a placeholder until the server confirms it.
    private void callbackMockDataReview(ReviewModel mockData) {
        // Nothing is inserted unless both a post callback and mock data are present. The
        // placeholder is flagged as not real, and the whole list goes to dataHolder at once,
        // before the service answers.
        if (onPostCallback != null && mockData != null) {
            mockData.setRealData(false);
            if (orderPostToTop) {
                ArrayList<ReviewModel> tempReviews = this.mReviews;
                this.mReviews = new ArrayList<>();
                this.mReviews.add(mockData);
                this.mReviews.addAll(tempReviews);
            } else {
                this.mReviews.add(mockData);
            }
            onPostCallback.dataHolder(mReviews);
        }
    }

    /**
     * This listener receives every activity result that arrives while no action is pending.
     */
    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    public void setOnPostCallback(OnPostCallback onPostCallback) {
        this.onPostCallback = onPostCallback;
    }

    public void setActionCallbackListener(OnActionCallbackListener onActionCallbackListener) {
        this.onActionCallbackListener = onActionCallbackListener;
    }

    /**
     * Builds a placeholder for callbackMockDataReview from the logged-in user's id and display
     * name, with zero likes and comments, an empty image URL, and isNew set.
     */
    public ReviewModel getHolderItem(boolean isRep, String message, String imagePath, String sticker) {
        // Milliseconds are divided down to whole seconds, so 12,345,678 ms gives 12,345.
        Long dateSec = System.currentTimeMillis() / 1000;
        ReviewModel mockData = new ReviewModel();
        mockData.setUserId(UserPref.Get.login().getUserId());
        mockData.setName(UserPref.Get.profile().getDisplayName());
        mockData.setMessage(message);
        mockData.setCommentCount(0);
        mockData.setLikes(0);
        mockData.setCreatedTime(dateSec);
        mockData.setSticker(sticker);
        mockData.setImageUrl("");
        mockData.setHeader(isRep);
        mockData.setFile(new File(ValidateUtils.value(imagePath)));
        mockData.setIsNew(true);
        mockData.setRealData(false);
        return mockData;
    }

    private enum PostType {Campaign, Reply, RequestHelp, NONE}
}
