/*
 * Shows the same kind of alert as a plain Dialog that keeps its state in instance fields. It has
 * an optional header, a message and up to two buttons on a 280 dp card centred in a transparent
 * full-screen window. The constructors store the texts, method string, optional callback and
 * message gravity. onCreate builds the view and wires buttons that dispatch on the method string
 * and then dismiss.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.SplashActivity;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.pages.notification_dialog.BlankActivity;

public class AlertBlurMessageDialog extends Dialog {

    private Activity activity;
    private Context context;
    private String strOK;
    private String strClose;
    private String msgHeader;
    private String msgContent;
    private String method;

    private CallbackDialog callbackDialog;
    /**
     * 0 keeps the message gravity from the layout; only the second constructor can set another
     * value, such as Gravity.CENTER.
     */
    private int gravity = 0;

    /**
     * Leaves callbackDialog null, so the default button branches only dismiss.
     */
    public AlertBlurMessageDialog(Activity _activity, String okTitle, String closeTitle, String title, String strMessage, final String method, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        super(_activity);
        activity = _activity;
        strOK = okTitle;
        strClose = closeTitle;
        msgHeader = title;
        msgContent = strMessage;
        this.method = method;

    }

    public AlertBlurMessageDialog(Activity _activity, String okTitle, String closeTitle, String title, String strMessage, final String method, final CallbackDialog callbackDialog_, int gravity, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        super(_activity);
        activity = _activity;
        strOK = okTitle;
        strClose = closeTitle;
        msgHeader = title;
        msgContent = strMessage;
        this.method = method;
        callbackDialog = callbackDialog_;
        this.gravity = gravity;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, which is why it
        // comes before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_message);
        // The window fills the screen with a transparent background, so only the centred root card
        // shows; at density 3.0 its 280 dp width is 280 × 3 + 0.5 = 840.5, cast to 840 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(GetPixelFromDips(280),
                FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        LinearLayout layoyt_root = (LinearLayout) findViewById(R.id.layout_root);
        layoyt_root.setLayoutParams(params);

        final RelativeLayout LayoutHeader = (RelativeLayout) findViewById(R.id.LayoutHeader);

        final TextView  tvHeader = (TextView)findViewById(R.id.tvHeader);
        final TextView btOK = (TextView)findViewById(R.id.btnOK);
        final TextView btClose = (TextView)findViewById(R.id.btnClose);
        final TextView tvMessage = (TextView) findViewById(R.id.tvMessage);

        tvHeader.setText(msgHeader);
        tvMessage.setText(msgContent);
        btOK.setText(strOK);
        btClose.setText(strClose);
        if(gravity != 0)
            tvMessage.setGravity(gravity);

        // Empty strings hide the header or a button; each text must be non-null, since equals is
        // called on it.
        if(!msgHeader.equals(""))
            LayoutHeader.setVisibility(View.VISIBLE);
        else
            LayoutHeader.setVisibility(View.GONE);

        if(!strOK.equals(""))
            btOK.setVisibility(View.VISIBLE);
        else
            btOK.setVisibility(View.GONE);

        if(!strClose.equals(""))
            btClose.setVisibility(View.VISIBLE);
        else
            btClose.setVisibility(View.GONE);

        // "login_facebook" calls onAccept without a null check, so that method needs a callback;
        // other methods call it only when one is set.
        btOK.setOnClickListener(view -> {
            if(method.equals("login_facebook")){
                callbackDialog.onAccept("");
            }else{
                if(callbackDialog != null)
                    callbackDialog.onAccept("");
            }
            dismiss();
        });

        // "logout" restarts at SplashActivity in a cleared new task, "noti_msg" needs the activity
        // to be a BlankActivity for the cast, and anything else reports onCancel; each branch then
        // dismisses.
        btClose.setOnClickListener(view -> {
            if(method.equals("logout")){
                Intent mainIntent = new Intent(activity, SplashActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                (activity != null ? activity : context).startActivity(mainIntent);

            }else if(method.equals("noti_msg")){
                ((BlankActivity)activity).onFinishActivity();

            }else{
                if(callbackDialog != null)
                callbackDialog.onCancel();
            }

            dismiss();
        });

    }

    /**
     * Reads density from the stored activity and adds 0.5 before truncating, so 2.9 px becomes 3
     * rather than 2.
     */
    protected int GetPixelFromDips(final float dips) {
        // Get the screen's density scale
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller's thread must have one.
     */
    protected void showToast(final String text) {
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
