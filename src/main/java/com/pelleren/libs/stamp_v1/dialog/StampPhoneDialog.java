/*
 * Shows a non-cancelable dialog that collects a mobile number, checks it, and requests an OTP for
 * it through SendOtpBuzzebees. A successful reply is parsed into a ResOTPModel, handed to
 * CallbackOtp together with the number, and then the dialog is dismissed. A failure leaves the
 * dialog open, shows the ErrorAction message, clears the input and reports the failure to the
 * callback. show() must be called before the buttons exist, since setUIDialog binds them from the
 * inflated layout.
 */
package com.pelleren.libs.stamp_v1.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.SendOtpBuzzebees;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.widget.text.UnderlineTextView;
import com.google.gson.Gson;
import com.rey.material.widget.ProgressView;

import okhttp3.Headers;

@SuppressWarnings("ALL")
public class StampPhoneDialog {

    private static String TAG = StampPhoneDialog.class.getName();

    private Button btnClose;
    private Button btnSendOTP;
    private EditText edtMobileNumber;
    private UnderlineTextView tvResendOTP;

    private Dialog dialog;

    //BZBS
    private SendOtpBuzzebees otpBuzz;

    //tools
    private Activity mActivity;
    /**
     * Holds the model parsed from the latest successful reply.
     */
    private ResOTPModel resOTPModel;
    private String urlBuzz;
    /**
     * udid and appId are passed straight to SendOtpBuzzebees with the URL and number.
     */
    private final String udid;
    private final String appId;
    private final String walletToken;
    private ProgressView pvCircle;
    private TextView tvError;
    /**
     * Receives the number and parsed model on success, or the raw reply on failure.
     */
    private CallbackOtp callbackOtp;


    /**
     * Only stores its arguments; the views are built in show().
     */
    public StampPhoneDialog(Activity mActivity, String urlBuzz, String udid, String appId, String walletToken, CallbackOtp callbackOtp) {
        this.mActivity = mActivity;
        this.urlBuzz = urlBuzz;
        this.udid = udid;
        this.appId = appId;
        this.walletToken = walletToken;
        this.callbackOtp = callbackOtp;
    }

    public void show() {
        dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_libs_stamp_mobile);
        // Not cancelable, so only the close button or a successful request closes the dialog.
        dialog.setCancelable(false);
        // Large and xlarge screens get 90% of the display width, small screens the full width, and
        // all other sizes 90%.
        if (((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) ||
                ((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
            Window window = dialog.getWindow();
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //show background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        } else if ((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Window window = dialog.getWindow();
            window.setLayout(window.getWindowManager().getDefaultDisplay().getWidth() * 1,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //show background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        } else {
            Window window = dialog.getWindow();
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //show background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Must follow setContentView, because it looks up views in the inflated layout.
        setUIDialog(dialog);
        dialog.show();
    }


    private void setUIDialog(final Dialog dialog) {
        //layout
        edtMobileNumber = (EditText) dialog.findViewById(R.id.edt_mobile_number);
        btnClose = (Button) dialog.findViewById(R.id.btn_close);
        btnSendOTP = (Button) dialog.findViewById(R.id.btn_send_otp);
        pvCircle = (ProgressView) dialog.findViewById(R.id.pv_circle);
        tvError = (TextView) dialog.findViewById(R.id.tv_error);


        //event
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing dismisses the dialog without calling either callback method.
                dialog.dismiss();
            }
        });

        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOTP();
            }
        });
    }

    /**
     * Hides the keyboard, then checks the input before any network call.
     */
    private void getOTP() {
        ViewUtils.hideKeyboard(mActivity);

        final String mobileNumber = edtMobileNumber.getText().toString();

        // The input must be exactly 10 characters; for example, a 9-character entry shows the
        // format toast, and validatePhone is consulted only for 10-character input.
        if (mobileNumber.length() != 10) {
            Logg.toast(mActivity, mActivity.getString(R.string.alert_mobile_format));
        } else if(!ValidateUtils.validatePhone(mobileNumber)){
            Logg.toast(mActivity, mActivity.getString(R.string.txt_validate_stamp_number));
        }
        else {
            //progress
            ViewUtils.visible(pvCircle);
            // mobileNumber is final so the listener can pass the same number on to the callback.
            otpBuzz = new SendOtpBuzzebees(mActivity, urlBuzz, appId, udid, mobileNumber);
            otpBuzz.execute(new ResponseListener() {
                @Override
                public void successfully(String tag, int code, Headers headers, String body) {

                    ViewUtils.gone(pvCircle);

                    // The parsed model is kept in the field and passed to the callback even if
                    // parsing returned null.
                    resOTPModel = new Gson().fromJson(body, ResOTPModel.class);
                    Logg.i(body);

                    //callback
                    if (callbackOtp != null) {
                        // The callback runs before the dismiss, while the dialog is still showing.
                        callbackOtp.onSuccessful(mobileNumber, resOTPModel);
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }


                }

                @Override
                public void failure(String tag, int code, Headers headers, String body, ErrorAction.ErrorStatus errorStatus) {
                    super.failure(tag, code, headers, body, errorStatus);
                    Logg.e(body);

                    //progress
                    ViewUtils.gone(pvCircle);
                    // Shows the error text view and fills it with the message ErrorAction builds
                    // from the body and code.
                    ViewUtils.visible(tvError);

                    if (tvError != null) {
                        tvError.setText(ErrorAction.build(mActivity, body, code));
                    }

                    // Clears the input, so the user must type the number again to retry.
                    edtMobileNumber.setText("");

                    //callback
                    callbackOtp.onFailure(tag, code, headers, body);
                }
            });

        }
    }


    /**
     * Carries the result of the OTP request: on success the number that was sent plus the parsed
     * model, on failure the raw HTTP reply.
     */
    public interface CallbackOtp {
        void onSuccessful(final String mobileNumber, ResOTPModel resOTPModel);

        void onFailure(String tag, int code, Headers headers, String body);
    }
}
