/*
 * Shows a non-cancelable dialog where the user enters the six-digit OTP sent to a mobile number.
 * Confirming passes the code, the number and the ResOTPModel from the earlier send step to
 * ConfirmOtpBuzzebees. On success it parses a ConfirmOTPModel, hands it to the CallbackStamp, and
 * stores the returned tokens on the StampDetailFragment. Resend asks SendOtpBuzzebees for a new
 * code and replaces the held ResOTPModel and the shown ref code. An optional EventDialog is shown
 * alongside; it is told to submit on success and to close when the user closes. Both confirm and
 * resend do nothing while resOTPModel is null.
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

import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.ConfirmOtpBuzzebees;
import com.pelleren.libs.req_wallet_stamp_bzbs.SendOtpBuzzebees;
import com.pelleren.libs.stamp_v1.fragment.StampDetailFragment;
import com.pelleren.libs.stamp_v1.listener.CallbackStamp;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.Res;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.widget.text.UnderlineTextView;
import com.google.gson.Gson;
import com.rey.material.widget.ProgressView;

import okhttp3.Headers;

@SuppressWarnings("ALL")
public class StampOTPDialog {

    private static String TAG = StampOTPDialog.class.getName();

    private Button btnClose;
    private Button btnActive;
    private TextView tvRefCode;
    private EditText edtOTP;
    private UnderlineTextView tvResendOTP;

    private Dialog dialog;

    //BZBS
    private SendOtpBuzzebees otpBuzzebees;
    /**
     * Recreated for each confirm attempt.
     */
    private ConfirmOtpBuzzebees confirmOtpBuzzebees;


    private Activity mActivity;
    /**
     * Starts as the constructor argument and is replaced after a successful resend, so confirm
     * always sends the most recent model.
     */
    private ResOTPModel resOTPModel;
    private String urlBuzz;
    /**
     * udid and appId are used only by resend; tokenBuzz is used only by confirm.
     */
    private final String udid;
    private final String appId;
    private final String tokenBuzz;
    private ProgressView pvCircle;
    private TextView tvError;
    /**
     * Receives the tokens returned by a successful confirmation.
     */
    private StampDetailFragment stampDetailFragment;
    private EventDialog eventDialog;
    private CallbackStamp callback;
    /**
     * Shown split into 3-3-4 digit groups and sent with both the confirm and the resend request.
     */
    private String mobileNumber;

    /**
     * Only stores its arguments; the views are built in show().
     */
    public StampOTPDialog(StampDetailFragment stampDetailFragment, Activity mActivity, String urlBuzz, String udid, String appId,
                          String tokenBuzz, String mobileNumber, ResOTPModel resOTPModel,
                          EventDialog eventDialog, CallbackStamp callback) {
        this.stampDetailFragment = stampDetailFragment;
        this.mActivity = mActivity;
        this.urlBuzz = urlBuzz;
        this.udid = udid;
        this.appId = appId;
        this.tokenBuzz = tokenBuzz;
        this.mobileNumber = mobileNumber;
        this.resOTPModel = resOTPModel;
        this.eventDialog = eventDialog;
        this.callback = callback;
    }

    public void show() {
        dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_libs_stamp_otp);
        dialog.setCancelable(false);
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

        // The optional EventDialog is shown just before this dialog appears.
        if (eventDialog != null) {
            eventDialog.show();
        }

        setUIDialog(dialog);
        dialog.show();
    }


    private void setUIDialog(final Dialog dialog) {
        //layout
        tvResendOTP = (UnderlineTextView) dialog.findViewById(R.id.tv_resend_otp);
        TextView tvMobileNumber = (TextView) dialog.findViewById(R.id.tv_phone_number);
        tvRefCode = (TextView) dialog.findViewById(R.id.tv_ref_code);
        edtOTP = (EditText) dialog.findViewById(R.id.edt_otp);
        btnClose = (Button) dialog.findViewById(R.id.btn_close);
        btnActive = (Button) dialog.findViewById(R.id.btn_active);
        pvCircle = (ProgressView) dialog.findViewById(R.id.pv_circle);
        tvError = (TextView) dialog.findViewById(R.id.tv_error);

        //set default
        tvMobileNumber.setText("(" + mobileNumber.substring(0, 3) + "-" +
                mobileNumber.substring(3, 6) + "-" +
                mobileNumber.substring(6, 10) + ")"
        );
        // Shows the string-resource prefix followed by the ref code, with ValidateUtils.value
        // applied, whether or not the model is null.
        tvRefCode.setText(mActivity.getString(R.string.txt_ref_code) + ValidateUtils.value(resOTPModel != null ? resOTPModel.getRefcode() : null));

        //event
        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the old entry before a new code is requested, so a stale code is not
                // submitted against the new ref.
                edtOTP.setText("");
                getOTP();
            }
        });


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing dismisses this dialog and also closes the EventDialog.
                dialog.dismiss();
                if (eventDialog != null) {
                    eventDialog.close();
                }
            }
        });

        btnActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmOTP();
            }
        });
    }


    /**
     * Length is the only format check here; for example, "12345" only shows a toast and sends
     * nothing, and the digits themselves are not checked.
     */
    private void confirmOTP() {
        if (resOTPModel != null) {
            String OTP = edtOTP.getText().toString();
            if (OTP.length() != 6) {
                Logg.toast(mActivity, mActivity.getString(R.string.alert_otp_format));
            } else {
                //progress
                ViewUtils.visible(pvCircle);

                // A fresh request object is built with the token, URL, number, typed code and
                // current OTP model.
                confirmOtpBuzzebees = new ConfirmOtpBuzzebees(mActivity, tokenBuzz, urlBuzz, mobileNumber, OTP, resOTPModel);
                confirmOtpBuzzebees.execute(new ResponseListener() {
                    @Override
                    public void successfully(String tag, int code, Headers headers, String body) {

                        ViewUtils.gone(pvCircle);

                        // The parsed model may be null; the callback is called either way, but the
                        // tokens are copied only when it is not null.
                        ConfirmOTPModel confirmOTPModel = new Gson().fromJson(body, ConfirmOTPModel.class);
                        if(callback!=null){
                            callback.CallOTPSuccess(confirmOTPModel);
                        }
                        if(confirmOTPModel!=null){
                            // Both tokens pass through ValidateUtils.value before being stored on
                            // the fragment.
                            stampDetailFragment.setBuzzToken(ValidateUtils.value(confirmOTPModel.getToken()));
                            stampDetailFragment.setWalletToken(ValidateUtils.value(confirmOTPModel.getEwallet_token()));
                        }

                        Logg.i(body);
                        // Dismisses this dialog first, then tells the EventDialog to submit.
                        dialog.dismiss();
                        if (eventDialog != null) {
                            eventDialog.submit();
                        }
                    }

                    @Override
                    public void failure(String tag, int code, Headers headers, String body, ErrorAction.ErrorStatus errorStatus) {
                        // On failure the dialog stays open and shows the ErrorAction message built
                        // from the body and code, so the user can retry or resend.
                        super.failure(tag, code, headers, body, errorStatus);
                        Logg.e(body);

                        //progress
                        ViewUtils.gone(pvCircle);
                        ViewUtils.visible(tvError);

                        if (tvError != null) {
                            tvError.setText(ErrorAction.build(mActivity, body, code));
                        }
                    }
                });

            }
        }
    }

    /**
     * No spinner is shown for a resend; success is reported only by a toast.
     */
    private void getOTP() {
        if (resOTPModel != null) {
            otpBuzzebees = new SendOtpBuzzebees(mActivity, urlBuzz, appId, udid, mobileNumber);
            otpBuzzebees.execute(new ResponseListener() {
                @Override
                public void successfully(String tag, int code, Headers headers, String body) {
                    ResOTPModel newOTPModel = new Gson().fromJson(body, ResOTPModel.class);
                    if (newOTPModel != null) {
                        // The model is replaced only when parsing returns one, so the previous ref
                        // code stays otherwise.
                        resOTPModel = newOTPModel;
                        tvRefCode.setText("Ref Code : " + ValidateUtils.value(resOTPModel.getRefcode()));
                    }
                    // The toast naming the mobile number is shown after any successful reply, even
                    // if parsing returned null.
                    Logg.toast(mActivity, Res.getString(mActivity, R.string.txt_alert_send_otp) + " " + mobileNumber + " " + Res.getString(mActivity, R.string.txt_so));
                }

                @Override
                public void failure(String tag, int code, Headers headers, String body, ErrorAction.ErrorStatus errorStatus) {
                    // A resend failure is only logged; the dialog and the current ref code stay
                    // unchanged.
                    super.failure(tag, code, headers, body, errorStatus);
                    Logg.e(body);
                }
            });

        }
    }
}
