/*
 * Shows a blurred-background alert with an optional header, a message and up to two buttons. A
 * method string decides what each button click does: call a callback, change screen, or restart at
 * SplashActivity. Each newInstance overload writes the texts, method and host into static fields
 * and puts only the blur settings (plus, in one overload, a Gson-serialized item) into the
 * arguments Bundle. onAttach reads that Bundle and replaces the static host, onCreateDialog builds
 * the view from the static values, and the BlurDialogFragment overrides pass the blur settings to
 * the base class. Because the texts are static, a dialog shows whatever the latest newInstance
 * call stored.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.SplashActivity;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.notification_dialog.BlankActivity;
import com.evrelio.of.deb.whatsalethailand.pages.profile.activity.ProfileActivity;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class AlertBlurDialog extends BlurDialogFragment {

    public int RC_WEBVIEW_BUY_POINT = 21;
    /**
     * Static, so every instance shares it; only the callback overload assigns it, and the other
     * overloads leave whatever an earlier call stored.
     */
    private static CallbackDialog callbackDialog;
    /**
     * Set only by the Context overload; onCreateDialog and the logout branch fall back to it when
     * no activity is known.
     */
    private static Context context;
    private static Activity activity;
    private static String strOK;
   private static String msgHeader, msgContent, strClose;
    private static String method;
    /**
     * Filled in onAttach by reading the ":data" argument back as a MarketPlaceDetailModel.
     */
    private static Object itemObj;

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    /**
     * Copies of the Bundle values, set in onAttach and returned by the blur overrides; they keep
     * their defaults until the fragment attaches.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    public AlertBlurDialog() {
    }

    /**
     * No callback and no item here, so the default OK and Close branches reach a callback only if
     * an earlier call left one in the static field.
     */
    public static AlertBlurDialog newInstance(Activity _activity, String okTitle, String closeTitle, String title, String strMessage, final String method, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        AlertBlurDialog f = new AlertBlurDialog();
        activity = _activity;
        strOK = okTitle;
        strClose = closeTitle;
        msgHeader = title;
        msgContent = strMessage;
        AlertBlurDialog.method = method;
        // Only the blur settings travel in the Bundle; the texts and method stay in static fields
        // and are not restored from the arguments.
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        f.setArguments(args);
        return f;
    }

    public static AlertBlurDialog newInstance(Activity _activity, String okTitle, String closeTitle, String title, String strMessage, final String method, final CallbackDialog callbackDialog_, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        AlertBlurDialog f = new AlertBlurDialog();
        activity = _activity;
        strOK = okTitle;
        strClose = closeTitle;
        msgHeader = title;
        msgContent = strMessage;
        AlertBlurDialog.method = method;
        callbackDialog = callbackDialog_;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        f.setArguments(args);
        return f;
    }

    public static AlertBlurDialog newInstance(Activity _activity, String okTitle, String closeTitle, String title, String strMessage, final String method, Object item, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        AlertBlurDialog f = new AlertBlurDialog();
        activity = _activity;
        strOK = okTitle;
        strClose = closeTitle;
        msgHeader = title;
        msgContent = strMessage;
        AlertBlurDialog.method = method;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        // The item is stored as JSON text so it fits in the Bundle; onAttach parses it as a
        // MarketPlaceDetailModel whatever type was passed here.
        args.putString(":data", new Gson().toJson(item));
        f.setArguments(args);
        return f;
    }

    /**
     * Context overload. The static activity field is set to the host activity when the dialog
     * attaches.
     */
    public static AlertBlurDialog newInstance(Context _context, String okTitle, String closeTitle, String title, String strMessage, final String method, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        AlertBlurDialog f = new AlertBlurDialog();
        context = _context;
        strOK = okTitle;
        strClose = closeTitle;
        msgHeader = title;
        msgContent = strMessage;
        AlertBlurDialog.method = method;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Replaces the host stored by newInstance with the activity that actually attaches, so
        // later intents and finish() act on the live host.
        AlertBlurDialog.activity = activity;
        Bundle bundle = getArguments();
        mRadius = bundle.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = bundle.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = bundle.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = bundle.getBoolean(BUNDLE_KEY_DEBUG);
        Gson gson = new Gson();
        // For overloads without an item the ":data" key is missing, getString yields null, and
        // Gson then returns null for itemObj.
        itemObj = gson.fromJson(bundle.getString(":data"),MarketPlaceDetailModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With neither host set, for example after onDetach cleared both, the dialog dismisses
        // itself and returns no Dialog.
        if(activity == null && context == null){
            dismiss();
            return null;
        }
        // Prefers the activity over the plain context, both here and for the inflater, so theme
        // and layout come from the same host.
        final Dialog builder = new Dialog(activity != null ? activity : context, R.style.Dialog_Message);

        LayoutInflater inflaterFinal = LayoutInflater.from(activity != null ? activity : context);
        View myView = inflaterFinal.inflate(R.layout.dialog_alert, null, false);

        builder.setTitle(null);

        final RelativeLayout LayoutHeader = myView.findViewById(R.id.LayoutHeader);

        final TextView  tvHeader = myView.findViewById(R.id.tvHeader);
        final TextView btOK = myView.findViewById(R.id.btnOK);
        final TextView btClose = myView.findViewById(R.id.btnClose);
        final TextView tvMessage = myView.findViewById(R.id.tvMessage);

        tvHeader.setText(msgHeader);
        tvMessage.setText(msgContent);
        btOK.setText(strOK);
        btClose.setText(strClose);

        // An empty string hides the header or the matching button; each text must be non-null,
        // because equals is called on it.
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

        // Dispatches on the static method string, then always dismisses; for "transfer_point" OK
        // reports onCancel while Close reports onAccept, and both need a non-null callback.
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(method.equals("transfer_point")){
                    callbackDialog.onCancel();
                }else if(method.equals(getString(R.string.campaign_redeem_error_point_not_enough))){
                    // Reached when method equals the text of the
                    // campaign_redeem_error_point_not_enough resource; MainActivity opens on tab
                    // 2, CLEAR_TOP drops activities above an existing MainActivity, and the
                    // current host finishes.
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra(MainActivity.keyTab, 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    activity.finish();
                }else if(method.equals("redeemShiping")){
                    startActivity(new Intent(activity, ProfileActivity.class));
                }else{
                    if(callbackDialog != null) {
                        callbackDialog.onAccept("");
                    }
                }
                dismiss();
            }
        });

        // Mirrors the OK dispatch; for "noti_msg" the host activity must be a BlankActivity for
        // the cast, and every branch ends with dismiss.
        btClose.setOnClickListener(view -> {
                if(method.equals("transfer_point")){
                    callbackDialog.onAccept("");
                }else if(method.equals("logout")){
                    Intent mainIntent = new Intent(activity != null ? activity : context, SplashActivity.class);
                    // CLEAR_TASK with NEW_TASK empties the current task so SplashActivity becomes
                    // its only activity, and NEW_TASK also lets the plain-context fallback start
                    // it.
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

        builder.setContentView(myView);
        // Together with the key listener below, outside taps and back presses cannot close the
        // dialog, so every exit runs one of the button branches.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed by its buttons
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        builder.show();

        return builder;
    }

    /**
     * Always blurs the action bar area as well, regardless of the arguments; the remaining
     * overrides just return the Bundle values read in onAttach.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5, where a
     * bare cast of 2.9 would give 2 instead of 3.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one; the toast uses the static activity.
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onDetach() {
        // Clears a static host only when it is the activity being detached, so a host stored by a
        // newer dialog stays in place.
        Activity host = getActivity();
        if (host != null) {
            if (activity == host) activity = null;
            if (context == host) context = null;
        }
        super.onDetach();
    }
}
