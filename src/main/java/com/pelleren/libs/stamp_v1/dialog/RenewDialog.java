/*
 * Shows a non-cancelable dialog that asks whether to renew a stamp card. On confirm it sends a
 * POST with the card id to the wallet renew URL, which is built from urlWallet and the stamp id,
 * and attaches the wallet token as a header. The raw HTTP reply goes to the CallBack, and then the
 * dialog is dismissed. show() must run before any button can fire, because setUIDialog binds views
 * from the layout that show() inflates, and the response handlers dismiss the dialog field that
 * show() sets. Both buttons log an analytics event labelled with the stamp's id and name.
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

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.SendOtpBuzzebees;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.widget.text.UnderlineTextView;
import com.rey.material.widget.ProgressView;

import okhttp3.Headers;

@SuppressWarnings("ALL")
public class RenewDialog {

    private static String TAG = RenewDialog.class.getName();

    private Button btnClose;
    private Button btnSendOTP;
    private EditText edtMobileNumber;
    private UnderlineTextView tvResendOTP;

    /**
     * Created in show(), so it is null until then; the response handlers check it before
     * dismissing.
     */
    private Dialog dialog;

    //BZBS
    private SendOtpBuzzebees otpBuzz;

    //tools
    private Activity mActivity;
    private String urlBuzz;
    private String urlWallet;
    /**
     * Sent as the token header of the renew request.
     */
    private final String walletToken;
    private ProgressView pvCircle;
    private TextView tvError;
    private ResOTPModel resOTPModel;
    /**
     * Supplies the stamp id for the URL, the card id for the request body, and the id and name for
     * the analytics labels.
     */
    private StampModel stampModel;
    /**
     * May be null; both response handlers check it before forwarding.
     */
    private CallBack callback;


    /**
     * Only stores its arguments; no views exist until show() is called.
     */
    public RenewDialog(Activity mActivity, String urlWallet, String walletToken, StampModel stampModel, CallBack callback) {
        this.mActivity = mActivity;
        this.urlWallet = urlWallet;
        this.walletToken = walletToken;
        this.stampModel = stampModel;
        this.callback = callback;
    }

    public void show() {
        dialog = new Dialog(mActivity, android.R.style.Theme_Holo_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_libs_stamp_renew);
        // Not cancelable, so the back key does nothing; only the close button or a finished
        // request dismisses it.
        dialog.setCancelable(false);
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK isolates the size bucket; large and
        // xlarge screens get 90% of the display width.
        if (((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) ||
                ((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
            Window window = dialog.getWindow();
            // The int cast truncates; for example, a 1081 px display gives 1081 * 0.9 = 972.9, so
            // the width is 972.
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //show background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        } else if ((mActivity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            Window window = dialog.getWindow();
            // Small screens use the full display width, since multiplying by 1 leaves it
            // unchanged.
            window.setLayout(window.getWindowManager().getDefaultDisplay().getWidth() * 1,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //show background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        } else {
            // Normal and undefined size buckets land here and get the same 90% width as large
            // screens.
            Window window = dialog.getWindow();
            window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            //show background transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Must run after setContentView, because findViewById searches the layout inflated there.
        setUIDialog(dialog);
        dialog.show();
    }


    /**
     * The dialog parameter is final so the anonymous click listeners can dismiss it.
     */
    private void setUIDialog(final Dialog dialog) {
        //layout
        btnClose = (Button) dialog.findViewById(R.id.btn_close);
        btnSendOTP = (Button) dialog.findViewById(R.id.btn_send_otp);
        pvCircle = (ProgressView) dialog.findViewById(R.id.pv_circle);
        tvError = (TextView) dialog.findViewById(R.id.tv_error);


        //event
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics label has the form "stampId|name", with each part passed through
                // ValidateUtils.value.
                AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "Click Renew Card No", String.format("%1$s|%2$s", ValidateUtils.value(stampModel.getStampId()), ValidateUtils.value(stampModel.getName())));
                dialog.dismiss();
            }
        });

        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "Click Renew Card Yes", String.format("%1$s|%2$s", ValidateUtils.value(stampModel.getStampId()), ValidateUtils.value(stampModel.getName())));
                // The dialog stays open while the request runs; it closes only when a response
                // arrives.
                renew();

            }
        });
    }

    /**
     * Hides the keyboard and shows the spinner, then configures the renew POST through the
     * HttpRequest builder chain, which ends with build().
     */
    private void renew() {
        ViewUtils.hideKeyboard(mActivity);
        //progress
        ViewUtils.visible(pvCircle);
        new HttpRequest
                .Builder(mActivity, UrlStampWalletBzbs.stamp.renew(urlWallet, stampModel.getStampId()), HttpRequest.HttpMethod.POST, new ResponseListener() {
            @Override
            public void successfully(String tag, int code, Headers headers, String body) {

                // Hides the spinner once the server replies successfully.
                ViewUtils.gone(pvCircle);
                ViewUtils.visible(tvError);

                //CallBack Listener
                if (callback != null) {
                    // The callback gets the raw tag, code, headers and body before the dialog is
                    // dismissed.
                    callback.onSuccessful(tag, code, headers, body);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void failure(String tag, int code, Headers headers, String body) {
                // The listener's default failure handling runs before the failure is forwarded.
                super.failure(tag, code, headers, body);

                //CallBack Listener
                if (callback != null) {
                    // The dialog is dismissed after a failure too, so a failed renew cannot be
                    // retried from this dialog instance.
                    callback.onFailure(tag, code, headers, body);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).params(new HttpParams()
                .addPart("cardId", stampModel.getCardId())
        )
                .tokenHeader(walletToken)
                .build();
    }


    /**
     * Reports the renew outcome; both methods receive the raw HTTP reply unparsed.
     */
    public interface CallBack {
        void onSuccessful(String tag, int code, Headers headers, String body);

        void onFailure(String tag, int code, Headers headers, String body);
    }


}
