/*
 * Activity base that runs two flows, requesting an OTP and changing the mobile number, through a
 * change-profile presenter and an OTP presenter. It hands their results to per-request callbacks.
 * Subclasses call initialBase to create the presenters, then setupAppId to set the device app id,
 * then setupBase to attach the view listeners and pass that id. Calling setupBase before
 * initialBase dereferences null presenters. requestOTP and confirmChangeMobileNumber store the
 * caller's callback and start the presenter call, and the anonymous views forward progress and
 * results to whichever callback is stored.
 */
package com.pelleren.libs.base_bzbs;

import com.pelleren.libs.kt_lang.otp.OTPMVP;
import com.pelleren.libs.kt_lang.otp.OTPPresenter;
import com.pelleren.libs.kt_lang.profile.ChangeProfileMVP;
import com.pelleren.libs.kt_lang.profile.ChangeProfilePresenter;
import com.pelleren.libs.listener.OnChangeMobileCallback;
import com.pelleren.libs.listener.OnRequestOTPCallback;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.profile.ChangeMobileModel;
import com.pelleren.libs.models.request.ResponseModel;

public class BzbsBaseChangeMobileNumberActivity extends BzbsBase {

    /**
     * Replaced on each requestOTP and never cleared, so later OTP events reach the latest caller.
     */
    private OnRequestOTPCallback onRequestOTPCallback;
    /**
     * Set on each confirmChangeMobileNumber call and nulled in hideProgress, so it serves a single
     * request.
     */
    private OnChangeMobileCallback changeMobileCallback;

    private ChangeProfileMVP.Presenter presenter;
    private OTPMVP.OTPPresenter otpPresenter;

    private String deviceAppId;

    /**
     * Both presenters get this activity as their context; this must run before setupBase,
     * requestOTP and confirmChangeMobileNumber.
     */
    protected void initialBase() {
        presenter = new ChangeProfilePresenter(BzbsBaseChangeMobileNumberActivity.this);
        otpPresenter = new OTPPresenter(BzbsBaseChangeMobileNumberActivity.this);
    }

    protected void setupBase() {
        presenter.initView(new ChangeProfileMVP.View() {
            @Override
            public void alertInternet() {
            }

            @Override
            public void successChangePassword(ResponseModel responseModel) {
            }

            @Override
            public void failureChangePassword(ResponseModel responseModel) {
            }

            @Override
            public void responseForgotPwd(boolean isSend, ResponseModel responseModel) {
            }

            @Override
            public void successChangePasswordByForgotPassword(ResponseModel responseModel) {
            }

            @Override
            public void failureChangePasswordByForgotPassword(ResponseModel responseModel) {
            }

            @Override
            public void successChangeMobileNumber(ResponseModel responseModel, ChangeMobileModel changeMobile) {
                // Success passes true with the change model; failure passes false and null.
                if (changeMobileCallback != null)
                    changeMobileCallback.result(true, responseModel, changeMobile);
            }

            @Override
            public void failureChangeMobileNumber(ResponseModel responseModel) {
                if (changeMobileCallback != null)
                    changeMobileCallback.result(false, responseModel, null);
            }

            @Override
            public void showProgress() {
                if (changeMobileCallback != null)
                    changeMobileCallback.showProgress();
            }

            @Override
            public void hideProgress() {
                if (changeMobileCallback != null)
                    changeMobileCallback.hideProgress();

                // Cleared after notifying, so a result that arrives after hideProgress finds no
                // callback and is dropped.
                changeMobileCallback = null;
            }
        });
        // Reads the field now, so setupAppId must run before setupBase for the presenter to get
        // the id.
        presenter.deviceAppId(deviceAppId);

        otpPresenter.initView(new OTPMVP.ViewOTP() {

            @Override
            public void alertFormatOTP() {

            }

            @Override
            public void alertFormatMobileNumber() {

            }

            @Override
            public void alertInvalidMobileNumber() {

            }

            @Override
            public void successOTP(ResponseModel responseModel, ResOTPModel otpModel, String mobileNumber) {
                // Success passes true with the OTP model and the number; failure passes false with
                // null for both.
                if (onRequestOTPCallback != null)
                    onRequestOTPCallback.result(true, otpModel, mobileNumber, responseModel);
            }

            @Override
            public void showFailureOTP(ResponseModel responseModel) {
                if (onRequestOTPCallback != null)
                    onRequestOTPCallback.result(false, null, null, responseModel);
            }

            @Override
            public void successConfirmOTP(ResponseModel responseModel, ConfirmOTPModel confirmOTPModel) {

            }

            @Override
            public void showFailureConfirmOTP(ResponseModel responseModel) {

            }

            @Override
            public void showProgress() {
                if (onRequestOTPCallback != null)
                    onRequestOTPCallback.showProgress();
            }

            @Override
            public void hideProgress() {
                if (onRequestOTPCallback != null)
                    onRequestOTPCallback.hideProgress();
            }

            @Override
            public void alertInternet() {

            }
        });
        presenter.deviceAppId(deviceAppId);
    }


    protected void setupAppId(String deviceAppId) {
        this.deviceAppId = deviceAppId;
    }

    public void requestOTP(String mobile, String password, String token, String channel, OnRequestOTPCallback onRequestOTPCallback) {
        // A new request overwrites the previous callback, so an earlier caller stops receiving
        // events.
        this.onRequestOTPCallback = onRequestOTPCallback;

        otpPresenter.requestOTP(mobile, password, token, channel);
    }

    public void confirmChangeMobileNumber(String vendorId, String email, String password, String password1, String pass, String deviceId, OnChangeMobileCallback changeMobileCallback) {
        this.changeMobileCallback = changeMobileCallback;

        // The presenter receives pass before password1, the reverse of this method's parameter
        // order.
        presenter.callServiceChangeMobileNumber(vendorId, email, password, pass, password1, deviceId);
    }

}
