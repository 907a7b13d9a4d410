/*
 * Hosts a web purchase page whose URL, title mode and an optional JSON-encoded market item come
 * from intent extras, and reports the outcome to the activity that started it. createLayout reads
 * the extras, sets the toolbar, configures the WebView, then checks whether the launching intent
 * is a deep link carrying an id and, if so, forwards to the market detail screen instead. Page
 * navigations go through SchemeUtils.webViewScheme: a scheme model keyed "tg=new" opens the system
 * browser, a URL starting with the app scheme closes the screen, and a URL ending in the return
 * path finishes with RESULT_OK and return data. The back key finishes with RESULT_OK and an empty
 * return value. WebView state is saved with the activity and restored on recreation.
 */
package com.evrelio.of.deb.whatsalethailand.pages.web_buy_point;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.scheme.SchemeModel;
import com.pelleren.libs.utils.scheme.SchemeUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.MarketPlaceDetailModel;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.MarketPlaceListModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity.MarketPlaceDetailActivity;
import com.evrelio.of.deb.whatsalethailand.util.Constant;

import java.util.ArrayList;

import org.parceler.Parcels;

public class WebViewBuyProductActivity extends BaseAppCompatActivity {

    /**
     * Prefix handed to webViewScheme and compared against each navigated URL; a URL starting with
     * it closes the activity without setting any result.
     */
    private static final String APP_SCHEME = "whatsale-app:";

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    private String TAG = WebViewBuyProductActivity.class.getName();
    /**
     * Only used for the toolbar title when no "type" extra is given: false shows the payment
     * title, true shows the message extra.
     */
    private boolean isWebsite = false;
    /**
     * Loaded into the WebView on first creation only, and searched for "nativeheader=false" to
     * decide whether the toolbar is shown.
     */
    private String gUrl;
    private WebView gWebView;

    // set from activity parameter if need
    private String message;
    /**
     * When non-null, the return URL is matched without its query string, and both the query and
     * this item re-serialized as JSON are sent back.
     */
    MarketPlaceDetailModel itemMarketDetail;

    /**
     * Must run before the toolbar and URL checks in createLayout, which read the fields it fills.
     * A missing "itemMarketDetail" extra leaves itemMarketDetail null, which switches the return
     * handling to pass back the whole URL.
     */
    private void initialParam(){
        Logg.i("initialParam()");
        Intent intent = getIntent();
        isWebsite = intent.getBooleanExtra("isWebsite", false);
        message = intent.getStringExtra("message");
        gUrl = intent.getStringExtra("url");

        String json = intent.getStringExtra("itemMarketDetail");
        Gson gson = new Gson();
        itemMarketDetail = gson.fromJson(json, MarketPlaceDetailModel.class);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_webview_buy_point;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        setToolbarShowHome();
        flowLayoutUtil.init(mActivity, flowLayout);
        flowLayoutUtil.getProgressLayout();

        initialParam();
        hideLayoutPoint(true);
        Intent intent = getIntent();
        // The "type" extra takes priority over isWebsite. "8" gives an empty title,
        // "shoppingbasket" a fixed title, and any other value leaves the title as it was.
        if (intent.getStringExtra("type") != null) {
            if (intent.getStringExtra("type").equals("8"))
                setToolbarTitle("");
            else if (intent.getStringExtra("type").equals("shoppingbasket"))
                setToolbarTitle("Shopping Basket", true);

        } else if (!isWebsite) {
            setToolbarTitle(getString(R.string.web_payment_title), true);
        } else {
            setToolbarTitle(message, true);
        }

        // A deep link carries no url extra. The check ignores case, so "NativeHeader=False"
        // also hides the toolbar.
        if (ValidateUtils.value(gUrl).toLowerCase().contains("nativeheader=false")) {
            if (toolbar!=null) {
                toolbar.setVisibility(View.GONE);
            }
        }

        flowLayoutUtil.hideResultMessage();

        gWebView = findViewById(R.id.webView);
        WebSettings webSettings = gWebView.getSettings();
        // JavaScript runs, but pages cannot open pop-up windows on their own and multi-window
        // support is off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        gWebView.setWebChromeClient(new WebChromeClient());
        gWebView.setWebViewClient(new WebViewClient());

        // Deep-link entry: for each parsed "id" key, a MarketPlaceListModel holding only that ID
        // is wrapped with Parceler under "ItemMarketPlace" for the detail screen, and this screen
        // finishes. Example: whatsale-app:market?id=482 gives ID "482"; "-1" is passed to
        // ValidateUtils as the fallback value.
        SchemeUtils.schemeIntent(getIntent(), new SchemeUtils.OnSchemesListener() {
            @Override
            public void onFailed(int step, String value, String scheme) {

            }

            @Override
            public void onValue(String value, ArrayList<SchemeModel> schemeModels) {
                Logg.d("schemeIntent:= " + value);
                // whatsale-app:market?id=482
                for (SchemeModel model : schemeModels) {
                    if (model.key().equals("id")){
                        try {
                            String id = ValidateUtils.value(model.value(),"-1",true,false);
                            Intent mIntent = new Intent(mActivity, MarketPlaceDetailActivity.class);
                            MarketPlaceListModel itemList = new MarketPlaceListModel();
                            itemList.setID(id);
                            Bundle mBundle = new Bundle();
                            Parcelable parcelable = Parcels.wrap(itemList);
                            mBundle.putParcelable("ItemMarketPlace",parcelable);
                            mIntent.putExtras(mBundle);
                            startActivity(mIntent);
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                            Intent intent1 = new Intent(WebViewBuyProductActivity.this, MainActivity.class);
                            startActivity(intent1);
                            finish();
                        }

                    }
                }
            }
        }, "id", "name");

        // Progress dialog handed to webViewScheme; the user can dismiss it by touching outside it
        // or pressing back.
        dialog = DialogUtils.getDialogProgress(mActivity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        SchemeUtils.webViewScheme(this, gWebView, WebViewBuyProductActivity.getAppScheme(), new SchemeUtils.OnSchemesListener() {
            @Override
            public void onFailed(int step, String value, String scheme) {
                // A failed load hides the WebView and shows the lost-connection state in the flow
                // layout.
                gWebView.setVisibility(View.GONE);
                flowLayoutUtil.getResultMessage(Constant.STATE_INTERNET_LOST);
            }

            @Override
            public void onValue(String value, ArrayList<SchemeModel> schemeModels) {
                Logg.d("webViewScheme:= " + value + ", gWebView:= " + gWebView.getUrl());
                for (SchemeModel model : schemeModels) {
                    // Opens the URL outside the app and closes this screen; return stops any
                    // further matching for this navigation.
                    if (model.key().equals("tg=new")) {
                        Uri uri = Uri.parse(value);

                        // Start browser activity
                        Intent browse = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(browse);
                        finish();
                        return;
                    }
                }

                if (value != null && value.startsWith(getAppScheme())) {
                    finish();
                    return;
                }

                // With a market item, only the part before the first "?" is compared. Example:
                // ".../payment/bzbs_buy_return_url?result=success" becomes
                // ".../payment/bzbs_buy_return_url", matches, and "result=success" is sent back.
                // Without an item the full URL is compared, which is why the "?result=success"
                // endings are listed too.
                String[] words = value.split("\\?");
                String mValue = value;
                if (itemMarketDetail != null)
                    mValue = words[0];

                // return url reached: hand the result back to the caller
                if (mValue.toLowerCase().endsWith("bzbs_buy_return_url".toLowerCase())
                        || mValue.toLowerCase().endsWith("payment/bzbs_buy_return_url".toLowerCase())
                        || mValue.toLowerCase().endsWith("payment/bzbs_buy_return_url?result=success".toLowerCase())
                        || mValue.toLowerCase().endsWith("bzbs_buy_return_url?result=success".toLowerCase())) {
                    // prepare a Uri for the URL content
                    Uri uri = Uri.parse("content://someURI");
                    Intent resultData = new Intent(null, uri);
                    // words.length is 1 when the URL has no "?", so the return extra is then an
                    // empty string.
                    if (itemMarketDetail != null) {
                        resultData.putExtra("bzbs_buy_return_url", words.length > 1 ? words[1] : "");
                        Gson gS = new Gson();
                        String json = gS.toJson(itemMarketDetail);
                        resultData.putExtra("itemMarketDetail", json);
                    } else {
                        // Without a market item, the caller gets the full navigated URL, query
                        // included.
                        resultData.putExtra("bzbs_buy_return_url", value);
                    }
                    setResult(Activity.RESULT_OK, resultData);
                    finish();
                }
            }
        }, new String[]{}, new HttpParams.PartValue("tg", "new"), dialog);

        // A recreated screen restores its page and history from the bundle instead of reloading
        // gUrl.
        if (savedInstanceState != null) {
            gWebView.restoreState(savedInstanceState);
        } else {
            Logg.i("loadUrl gUrl:= " + gUrl);
            gWebView.loadUrl(gUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with RESULT_OK and an empty return value. The WebView's own page
        // history is not walked.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // prepare a Uri for the URL content
            Uri uri = Uri.parse("content://someURI");
            Intent resultData = new Intent(null, uri);
            resultData.putExtra("bzbs_buy_return_url", "");
            setResult(Activity.RESULT_OK, resultData);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the WebView's page state into the same bundle that createLayout and
        // onRestoreInstanceState read back.
        gWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        gWebView.restoreState(savedInstanceState);
    }

    /**
     * Used both for the webViewScheme call and for the prefix check on navigated URLs.
     */
    public static String getAppScheme() {
        return APP_SCHEME;
    }
}
