/*
 * Shows a blurred confirmation dialog with a review's comment text. On confirm, it sends an HTTP
 * DELETE for the review's key, posts a reload event on the event bus and dismisses. newInstance
 * puts the comment and key into static fields and into the argument bundle. onAttach registers the
 * fragment on the bus and reads the blur settings and both strings back from the arguments;
 * onDismiss unregisters it. onCreateDialog builds everything from the static activity field, so an
 * activity must already be set by newInstance or onAttach.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventDeleteReviewReload;
import com.orhanobut.logger.Logger;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import okhttp3.Headers;

public class AlertReviewDeleteBlurDialog extends BlurDialogFragment {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_COMMENT = "bundle_key_comment";
    private static final String BUNDLE_KEY_KEY_BUZZ = "bundle_key_key_buzz";

    /**
     * Static, so every instance shares it. It is written by newInstance and onAttach, set to null
     * in onDetach, and read by onCreateDialog and the confirm request.
     */
    private static Activity mActivity;
    /**
     * Static and shared by every instance. comment is shown in the dialog and keyBuzz is the last
     * segment of the delete URL.
     */
    private static String comment, keyBuzz;
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    /**
     * The activity, comment and keyBuzz go into static fields. The activity field is reset on each
     * attach and cleared on detach; comment and keyBuzz also travel in the arguments with the blur
     * settings and are restored from them on attach.
     */
    public static AlertReviewDeleteBlurDialog newInstance(Activity activity, String comment, String keyBuzz, int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        AlertReviewDeleteBlurDialog dialog = new AlertReviewDeleteBlurDialog();
        mActivity = activity;
        AlertReviewDeleteBlurDialog.comment = comment;
        AlertReviewDeleteBlurDialog.keyBuzz = keyBuzz;
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putString(BUNDLE_KEY_COMMENT, comment);
        args.putString(BUNDLE_KEY_KEY_BUZZ, keyBuzz);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The dialog and the request are built from this field, so it is pointed at the activity
        // this fragment is attached to now.
        mActivity = context;
        // Register on the event bus
        BusProvider.getInstance().register(this);
        // Init arguments
        Bundle args = getArguments();
        // Every field here comes from the bundle filled in newInstance, so comment and keyBuzz are
        // overwritten with the bundle's copies.
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        comment = args.getString(BUNDLE_KEY_COMMENT);
        keyBuzz = args.getString(BUNDLE_KEY_KEY_BUZZ);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static reference so it no longer holds the activity once the fragment is
        // detached.
        mActivity = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses mActivity rather than getActivity(), which relies on onAttach or newInstance having
        // set the field before the dialog is created.
        final Dialog dialog = new Dialog(mActivity, R.style.Dialog_Message);

        LayoutInflater localLayoutInflater = LayoutInflater.from(mActivity);
        // Inflated with no parent and attachToRoot false; the view becomes the dialog's content
        // further down.
        View view = localLayoutInflater.inflate(R.layout.dialog_review_delete, null, false);

        dialog.setTitle(null);
        final Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        final Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        final TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);

        tvComment.setText(comment);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The URL is the API base followed by "api/buzz/" and the key, so the key "abc"
                // gives base + "api/buzz/abc".
                String url = AppSetting.API_URL_BUZZEBEES + "api/buzz/" + keyBuzz;
                Logger.i(url);
                // A DELETE request carrying the token header from UserLogin; the listener below
                // decides what happens after the response.
                new HttpRequest.Builder()
                        .with(mActivity)
                        .load(url)
                        .method(HttpRequest.HttpMethod.DELETE)
                        .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                        .callback(new ResponseListener() {
                            @Override
                            public void successfully(String url, int code, Headers headers, String rawBodyString) {
                                Logger.i("onSuccess");
                                // Posts EventDeleteReviewReload(false, true) for bus subscribers.
                                // Dismissing then reaches onDismiss, which unregisters this
                                // fragment.
                                BusProvider.getInstance().post(new EventDeleteReviewReload(false, true));
                                dialog.dismiss();
                            }

                            @Override
                            public void failure(String url, int code, Headers headers, String rawBodyString) {
                                super.failure(url, code, headers, rawBodyString);
                                Logger.i("onFailure");
                                // The failure path posts the same event and dismisses just as
                                // success does, so subscribers see the same event whatever the
                                // response.
                                BusProvider.getInstance().post(new EventDeleteReviewReload(false, true));
                                dialog.dismiss();
                            }
                        }
                ).build();
            }
        });
        // Cancel only closes the dialog; no request is made and no event is posted.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        // The dialog is shown here before being handed back to the fragment.
        dialog.show();
        return dialog;
    }

    /**
     * These four overrides pass the values read in onAttach to BlurDialogFragment, which uses them
     * to draw the blur.
     */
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
     * Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 11 dp is 16.5,
     * which becomes 17 px, and 10 dp is 15.5, which becomes 15 px.
     */
    protected int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with the register call in onAttach so a dismissed dialog stops receiving bus
        // events.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Returning true asks the blur base class to cover the action bar as well.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }
}
