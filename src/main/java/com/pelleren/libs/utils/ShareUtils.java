/*
 * Builds a campaign share link and hands it to Facebook, Google+ or Twitter, chosen by
 * ApplicationIntent, with all work done inside one background task. The Facebook and Twitter paths
 * first check through the package manager that the target app is installed; if it is not, the user
 * gets a toast and any EventDialog is closed. Facebook shares go through a ShareDialog whose
 * callback is registered on the static callbackManager. Google+ and Twitter shares are started
 * with RxActivityResult, which only logs the result code. initialFacebook creates that shared
 * manager on first use and forwards activity results to it when they carry data.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.pelleren.libs.dialog.EventDialog;
import com.pelleren.libs.v2.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx_activity_result.RxActivityResult;

/**
 * Static helpers that start a share of a campaign link to Facebook, Google+ or Twitter. All state
 * lives in static fields, so every call shares one callback manager and the application context
 * from the most recent send.
 */
public class ShareUtils {

    /** check api facebook **/
    public static CallbackManager callbackManager;

    /**
     * Used both for the install check and as the intent's target package, so the Twitter share can
     * only open this app.
     */
    static public final String PACKAGE_TWITTER = "com.twitter.android";

    private static String imageUrl = "http://2.bp.blogspot.com/-CrEMO5JopUw/VQ4tq3LHBvI/AAAAAAAAB7U/qMkFv0KXrcw/s1600/1394604417-1394604383-o.jpg";

    /**
     * Package that must be installed before the Facebook share dialog is built.
     */
    static public final String PACKAGE_FACEBOOK = "com.facebook.katana";

    /**
     * Picks the branch in send; Line has no case there, so it falls to default and shares nothing.
     */
    public enum ApplicationIntent {
        GooglePlus, Facebook, Twitter, Line
    }

    /**
     * The application context is set by send before its install checks. The one-argument
     * verificaInstagram reads mAppContext, so before any send it returns false, because the null
     * dereference is caught.
     */
    private static Context mAppContext;

    /**
     * Passes a null EventDialog, so no dialog is closed on any path.
     */
    public static void send(Activity activity, String bzbsBackEndUrl, String appId, String campaignId, String title, String description, String imageUrl, final ApplicationIntent appIntent) {
        send(activity, bzbsBackEndUrl, appId, campaignId, title, description, imageUrl, appIntent, null);

    }

    /**
     * The shared link is bzbsBackEndUrl + "/og/campaign/" + campaignId + "?appId=" + appId; for
     * example "B", "7" and "42" give "B/og/campaign/42?appId=7". Only the Facebook path uses this
     * link. The eventDialog is closed when Facebook or Twitter is missing, and just before the
     * Twitter chooser opens; the Facebook share and Google+ paths leave it open.
     */
    public static void send(Activity activity, String bzbsBackEndUrl, String appId, String campaignId, String title, String description, String imageUrl, final ApplicationIntent appIntent, EventDialog eventDialog) {
        // The whole body runs on AsyncTask's executor, so send returns before any share starts,
        // and the Twitter image download happens off the calling thread.
        AsyncTask.execute(() -> {
            mAppContext = activity.getApplicationContext();
            String LinkLibraryUrl = bzbsBackEndUrl + "/og/campaign/" + campaignId + "?appId=" + appId;
            activity.getPackageName();
            Intent intent = new Intent();
            switch (appIntent) {
                case Facebook:
                    if (verificaInstagram(PACKAGE_FACEBOOK)) {
                        // Null data means this call only creates callbackManager if it is absent;
                        // no result is forwarded.
                        initialFacebook(0, 0, null);
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentTitle(ValidateUtils.value(title))
                                .setImageUrl(Uri.parse(imageUrl))
                                .setContentDescription(ValidateUtils.value(description))
                                .setContentUrl(Uri.parse(LinkLibraryUrl)).build();
                        ShareDialog shareDialog = new ShareDialog(activity);
                        shareDialog.show(content);
                        // The callback goes on the static callbackManager, so it fires only when
                        // results reach that manager through initialFacebook. Success is logged as
                        // the result serialised to JSON by Gson.
                        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                            @Override
                            public void onSuccess(Sharer.Result result) {
                                Gson gson = new Gson();
                                Logg.json(gson.toJson(result));
                            }

                            @Override
                            public void onCancel() {
                                Logg.i("onCancel");
                            }

                            @Override
                            public void onError(FacebookException error) {
                                Logg.i("error");
                            }
                        });
                    } else {
                        Logg.toast(activity, "Application not install in device.");
                        if (eventDialog != null) {
                            eventDialog.close();
                        }
                    }
                    break;
                case GooglePlus:
                    // Shares the title with a fixed content URL; neither the campaign link nor the
                    // image is used here, and no install check is made.
                    Intent shareIntent = new PlusShare.Builder(activity)
                            .setType("text/plain")
                            .setText(title)
                            .setContentUrl(Uri.parse("http://bit.ly/1DEVzwU"))
                            .getIntent();

                    // Any result code other than RESULT_OK, including a plain back press, is
                    // logged as "Cancel".
                    RxActivityResult.on(activity)
                            .startIntent(shareIntent)
                            .subscribe(result -> {
                                Intent data = result.data();
                                if (result.resultCode() == Activity.RESULT_OK) {
                                    Logg.i("Success");
                                } else {
                                    Logg.i("Cancel");
                                }
                            });
                    break;
                case Twitter:
                    // Fixed stream URI that stays in place unless the image download and
                    // media-store insert below succeed and replace it.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1773"));
                    // The text is "#" + title + a space + a fixed short link; title "Sale" gives
                    // "#Sale " followed by the link.
                    intent.putExtra(Intent.EXTRA_TEXT, "#" + title + " http://bit.ly/1DEVzwU");
                    intent.setType("image/png");
                    if (verificaInstagram(PACKAGE_TWITTER)) {
                        intent.setPackage(PACKAGE_TWITTER);
                        // Downloads imageUrl, copies it to a mutable ARGB_8888 bitmap, draws a new
                        // empty View onto it, and saves it to MediaStore under the app name
                        // prefixed with ".". Any exception, such as a malformed URL, a failed
                        // connection or decodeStream returning null, is printed, and the share
                        // goes ahead with the earlier stream URI.
                        try {
                            URL url = new URL(imageUrl);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            Bitmap myBitmap = BitmapFactory.decodeStream(input);
                            Bitmap mutableBitmap = myBitmap.copy(Bitmap.Config.ARGB_8888, true);

                            Canvas canvas = new Canvas(mutableBitmap);
                            View view = new View(activity);
                            view.draw(canvas);

                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), mutableBitmap, "." + activity.getString(R.string.app_name), null)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logg.toast(activity, "Application not install in device.");
                        if (eventDialog != null) {
                            eventDialog.close();
                        }
                        break;
                    }
                    // Reached only when Twitter is installed, whether or not the image step
                    // succeeded.
                    if (eventDialog != null) {
                        eventDialog.close();
                    }
                    RxActivityResult.on(activity)
                            .startIntent(Intent.createChooser(intent, "Send Twitter..."))
                            .subscribe(result -> {
                                Intent data = result.data();
                                if (result.resultCode() == Activity.RESULT_OK) {
                                    Logg.i("Success");
                                } else {
                                    Logg.i("Cancel");
                                }
                            });
                    break;
                default:
                    break;
            }
        });

    }


    /**
     * Creates the shared manager once and reuses it afterwards. Results are forwarded only when
     * data is non-null, so send's call with (0, 0, null) has no other effect.
     */
    public static void initialFacebook(int requestCode, int resultCode, Intent data) {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        if (data != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Returns true only when the package manager knows the package. Any exception, whether the
     * package is not found or mAppContext is null, gives false.
     */
    public static boolean verificaInstagram(String app) {
        boolean installed = false;
        try {
            PackageManager pm = mAppContext.getPackageManager();
            // The returned info is ignored; what counts is whether this call throws, which it does
            // when the package is not installed.
            pm.getApplicationInfo(app, 0);
            installed = true;
        } catch (Exception ex) {
            installed = false;
        }
        return installed;
    }


    /**
     * Same check as above, but it uses the given activity's package manager, so it works before
     * any send has set mAppContext.
     */
    public static boolean verificaInstagram(Activity activity, String app) {
        boolean installed = false;
        try {
            PackageManager pm = activity.getPackageManager();
            pm.getApplicationInfo(app, 0);
            installed = true;
        } catch (Exception ex) {
            installed = false;
        }
        return installed;
    }
}
