/*
 * Runs profile, point and cart-count service requests and image pick, camera, crop and scan
 * actions for subclasses, and reports each result to a listener the caller supplies. Each call
 * method stores its callback in a field and asks ProfilePresenter for the data; the view built in
 * setupBase hands the reply to that field and then clears it. The action methods set the action
 * flag and ask ChatActionPresenter to start the picker, camera or scanner. onActivityResult passes
 * the activity result back to that presenter, whose ActionView reply either opens a CropDialog or
 * goes straight to the listeners. initialBase must run before setupBase, which binds both views.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Intent;
import android.os.Bundle;

import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.profile.ProfileMVP;
import com.pelleren.libs.kt_lang.profile.ProfilePresenter;
import com.pelleren.libs.listener.ActionImageListener;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.OnProfileCallback;
import com.pelleren.libs.listener.OnProfileCountCartCallback;
import com.pelleren.libs.listener.OnProfilePointCallback;
import com.pelleren.libs.listener.ScannerListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileChoiceModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class BzbsBaseProfileActivity extends BzbsBase {

    private ProfileMVP.Presenter profilePresenter;
    private ChatMVP.ActionPresenter actionPresenter;

    /**
     * Each of the three request callbacks holds one pending request. Calling the same call method
     * again before its reply replaces the earlier callback, which then gets nothing.
     */
    private OnProfilePointCallback onProfilePointCallback;
    private OnProfileCallback onProfileCallback;
    private OnProfileCountCartCallback onProfileCountCartCallback;


    /**
     * True from an action method until the next onActivityResult. It is kept across recreation
     * through the saved instance state, so the result still reaches actionPresenter.
     */
    private boolean action;
    /**
     * True when the finished action should open a CropDialog; reset at the end of every ActionView
     * reply.
     */
    private boolean crop;
    OnActionCallbackListener onActionCallbackListener;
    private ChatMVP.ActionType actionType = ChatMVP.ActionType.NONE;
    /**
     * Set only by actionScan with a listener and never cleared, so it keeps receiving later scan
     * results.
     */
    private ScannerListener scannerListener;
    /**
     * Set by the listener overloads. Cleared after a crop result, after a failed crop, or after
     * any non-crop reply.
     */
    ActionImageListener actionImageListener;
    /**
     * Crop shape for CropDialog. Overloads without a mode reuse the last one, and CIRCLE_SQUARE is
     * used when none was ever set.
     */
    private CropImageView.CropMode cropMode;


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only action is saved. After recreation, crop, cropMode and the listeners start from
        // their defaults.
        outState.putBoolean("action", action);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            action = savedInstanceState.getBoolean("action", false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results of a pending pick/camera/scan action go to the action presenter
        if (action) {
            // Cleared first, so only the next result after an action goes to the presenter.
            action = false;
            actionPresenter.onActivityResult(BzbsBaseProfileActivity.this, requestCode, resultCode, data);
        } else {
            // Other results go to the inherited listener at once; with none set they are dropped.
            if (onResultCallbackListener != null) {
                onResultCallbackListener.onResult(requestCode, resultCode, data);
            }
        }

    }

    protected void initialBase() {
        // actionPresenter is built with the Application and then given this activity through init.
        // Both presenters must exist before setupBase binds their views.
        actionPresenter = new ChatActionPresenter(getApplication());
        actionPresenter.init(this);
        profilePresenter = new ProfilePresenter(BzbsBaseProfileActivity.this);
    }

    protected void setupBase() {
        // showProgress and hideProgress reach only onProfileCallback, so point and cart requests
        // show no progress through their callbacks.
        ProfileMVP.View view = new ProfileMVP.View() {
            @Override
            public void responseServiceChoice(final boolean isSuccess,
                                              final ResponseModel responseModel,
                                              final ArrayList<ProfileChoiceModel> responseModelArrayList,
                                              final ProfileMVP.ResponseChoice responseChoice) {

            }

            @Override
            public void successProfile(final ResponseModel responseModel, final ProfileModel model) {
                if (onProfileCallback != null) {
                    onProfileCallback.result(true, responseModel, model);
                }
                onProfileCallback = null;
            }

            @Override
            public void failureProfile(final ResponseModel responseModel) {
                if (onProfileCallback != null) {
                    // The presenter hides its progress only after this, once the callback is
                    // cleared, so it is hidden here.
                    onProfileCallback.hideProgress();
                    onProfileCallback.result(false, responseModel, null);
                }
                onProfileCallback = null;
            }

            @Override
            public void successVerifyAuthen(final ResponseModel responseModel) {

            }

            @Override
            public void failureVerifyAuthen(final ResponseModel responseModel) {

            }

            @Override
            public void successMyPoint(final ResponseModel responseModel, final PointModel pointModel) {
                if (onProfilePointCallback != null) {
                    onProfilePointCallback.result(true, responseModel, pointModel);
                }
                onProfilePointCallback = null;
            }

            @Override
            public void failureMyPoint(final ResponseModel responseModel) {
                if (onProfilePointCallback != null) {
                    onProfilePointCallback.result(false, responseModel, null);
                }
                onProfilePointCallback = null;
            }

            @Override
            public void successMyCountCart(ResponseModel responseModel, AddCartModel addCartModel) {
                if (onProfileCountCartCallback != null) {
                    onProfileCountCartCallback.result(true, responseModel, addCartModel);
                }
                onProfileCountCartCallback = null;
            }

            @Override
            public void failureMyCountCart(ResponseModel responseModel) {
                if (onProfileCountCartCallback != null) {
                    onProfileCountCartCallback.result(false, responseModel, null);
                }
                onProfileCountCartCallback = null;
            }

            @Override
            public void showProgress() {
                if (onProfileCallback != null) {
                    onProfileCallback.showProgress();
                }
            }

            @Override
            public void hideProgress() {
                if (onProfileCallback != null) {
                    onProfileCallback.hideProgress();
                }
            }

            // A missing network ends the profile request with progress hidden and the callback
            // dropped without any result.
            @Override
            public void alertInternet() {
                if (onProfileCallback != null) {
                    onProfileCallback.hideProgress();
                }
                onProfileCallback = null;
            }
        };

        // Listeners receive the lambda's actionType parameter, not the field.
        ChatMVP.ActionView actionView = (actionType, success, actionModel) -> {
            // In crop mode, a result with a source opens CropDialog on that file. A missing result
            // or source reports failure to actionImageListener.
            if (crop) {
                if (actionModel != null && actionModel.getSource() != null) {
                    if (cropMode == null) {
                        cropMode = CropImageView.CropMode.CIRCLE_SQUARE;
                    }
                    CropDialog cropDialog = new CropDialog(BzbsBaseProfileActivity.this, cropMode);
                    cropDialog.showAlertFullDialog(new File(actionModel.getSource()), new CropDialog.InterfaceCropCallback() {
                        @Override
                        public void onSuccess(final File image) {
                            // A null cropped file reports nothing and leaves actionImageListener
                            // in place.
                            if (image == null) {
                                return;
                            }

                            // A one-shot actionImageListener takes precedence.
                            // onActionCallbackListener gets the cropped path only when no such
                            // listener is set.
                            if (actionImageListener != null) {
                                actionImageListener.result(true, image.toString());
                                actionImageListener = null;
                            } else if (onActionCallbackListener != null) {
                                onActionCallbackListener.result(actionType, image.toString());
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (actionImageListener != null) {
                                actionImageListener.result(false, null);
                            }
                            actionImageListener = null;
                        }
                    });

                } else {
                    if (actionImageListener != null) {
                        actionImageListener.result(false, null);
                    }
                    actionImageListener = null;
                }

            } else if (actionModel != null) {
                // A scan reports true with the source, or false when the source is null. With a
                // null actionModel nothing is reported.
                if (actionType == ChatMVP.ActionType.Scan) {
                    if (scannerListener != null) {
                        if (actionModel.getSource() == null) {
                            scannerListener.result(false, null);
                        } else {
                            scannerListener.result(true, actionModel.getSource());
                        }
                    }
                }

                // The general listener gets every non-crop result, scans included, even when
                // scannerListener also received it.
                if (onActionCallbackListener != null) {
                    onActionCallbackListener.result(actionType, actionModel.getSource());
                }
            }
            // A listener given to a plain pick or capture is dropped, so a later crop does not
            // reach it.
            if (!crop) {
                actionImageListener = null;
            }
            // crop is reset while the CropDialog may still be open, since the dialog's callbacks
            // do not read it.
            crop = false;
        };

        profilePresenter.initView(view);
        actionPresenter.initView(actionView);
    }

    /**
     * As in callProfilePoint and callProfile, the callback is stored before the request, since the
     * view reports only through the field.
     */
    public void callProfileCountCart(final String autonumber, final String idcard, final OnProfileCountCartCallback callback) {
        onProfileCountCartCallback = callback;
        profilePresenter.callServiceMyCountCart(autonumber, idcard);
    }

    public void callProfilePoint(final String autonumber, final String idcard, final OnProfilePointCallback callback) {
        onProfilePointCallback = callback;
        profilePresenter.callServiceMyPoint(autonumber, idcard);
    }

    public void callProfile(final String autonumber, final String idcard, final OnProfileCallback callback) {
        onProfileCallback = callback;
        profilePresenter.callServiceProfile(autonumber, idcard);
    }

    /**
     * Every action method sets actionType and action before starting the presenter, so
     * onActivityResult routes the result to actionPresenter. The crop variants also set crop.
     */
    public void actionPickImage() {
        actionType = ChatMVP.ActionType.PickImage;
        action = true;
        actionPresenter.pickImage(this);
    }

    public void actionCaptureImage() {
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        actionPresenter.openCamera(this);
    }

    /**
     * On a plain capture this listener receives nothing, since a non-crop reply clears it without
     * calling it.
     */
    public void actionCaptureImage(final ActionImageListener actionImageListener) {
        this.actionImageListener = actionImageListener;
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        actionPresenter.openCamera(this);
    }

    public void actionPickImageWithCrop() {
        actionType = ChatMVP.ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    /**
     * The given cropMode stays in the field and applies to later crop calls that pass none.
     */
    public void actionPickImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    public void actionPickImageWithCrop(final ActionImageListener actionImageListener, CropImageView.CropMode cropMode) {
        this.actionImageListener = actionImageListener;
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    public void actionCaptureImageWithCrop() {
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(final ActionImageListener actionImageListener, CropImageView.CropMode cropMode) {
        this.actionImageListener = actionImageListener;
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    /**
     * Without a listener, the scan result reaches only onActionCallbackListener, or an earlier
     * scannerListener if one was set.
     */
    public void actionScan() {
        actionType = ChatMVP.ActionType.Scan;
        action = true;
        actionPresenter.scan(this);
    }

    public void actionScan(final ScannerListener scannerListener) {
        this.scannerListener = scannerListener;
        actionType = ChatMVP.ActionType.Scan;
        action = true;
        actionPresenter.scan(this);
    }

    public void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    /**
     * This listener receives every non-crop action result, and cropped paths when no
     * actionImageListener is set.
     */
    public void setActionCallbackListener(OnActionCallbackListener onActionCallbackListener) {
        this.onActionCallbackListener = onActionCallbackListener;
    }

}
