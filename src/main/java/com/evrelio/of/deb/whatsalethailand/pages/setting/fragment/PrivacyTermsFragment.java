/*
 * Loads one web page into a WebView, chosen by the "type" argument and the user's stored locale.
 * createLayout binds the layout, shows the flow layout's progress state and reads the argument;
 * setupWebView then picks the URL, sets up the WebView and installs a client. The client drives
 * the host activity's progress dialog and the error message, and keeps navigation from leaving the
 * first page. The client casts the host to BaseAppCompatActivity on each page event, so any other
 * host activity fails with a ClassCastException there. A type matching no menu title falls back to
 * the privacy page.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.Logg;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentSettingPrivacyTermsBinding;
import com.evrelio.of.deb.whatsalethailand.util.Constant;
import com.evrelio.of.deb.whatsalethailand.util.LanguageSetting;

/**
 * Fragment สำหรับแสดงเว็ป ต่างๆ (Privacy Policy, FAQ, Contact Us ฯ ล)
 *
 */
public class PrivacyTermsFragment extends BaseFragment {

    private FragmentSettingPrivacyTermsBinding binding;

    private String type;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting_privacy_terms;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds to the rootView already inflated from getLayoutResource instead of inflating a new
        // one.
        binding = DataBindingUtil.bind(rootView);

        flowLayoutUtil.init(mActivity, binding.flowLayout);
        // The progress state stays up until onPageFinished hides the flow layout's message.
        flowLayoutUtil.getProgressLayout();

        // Needs arguments carrying "type"; without them this line or the later type.equals calls
        // throw.
        type = getArguments().getString("type");

        setupWebView();
    }


    private void setupWebView() {
        binding.webView.setBackgroundResource(android.R.color.white);

        String url;
        LanguageSetting.SetLanguage(mActivity);
        /** check app language*/
        if(UserLogin.GetLocale(mActivity).equals("1054")){
            // In the "1054" branch every match gives a _TH URL. For example, type equal to the
            // menu_settings_item_4 string loads URL_PRIVACY_TH.
            if (type.equals(getString(R.string.menu_settings_item_3)))
                url = AppSetting.URL_ABOUT_TH;

            else if (type.equals(getString(R.string.menu_settings_item_4)))
                url = AppSetting.URL_PRIVACY_TH;

            else if (type.equals(getString(R.string.menu_settings_item_5)))
                url = AppSetting.URL_TERM_TH;

            else if(type.equals(getString(R.string.menu_settings_item_faq)))    //FAQ
                url = AppSetting.URL_FAQ_TH;

            else if(type.equals(getString(R.string.menu_drawer_contactus)))    //Contact Us
                url = AppSetting.URL_CONTACT_TH;

            else if(type.equals(getString(R.string.menu_drawer_contactus)))
                url =  AppSetting.URL_CONTACT_TH;

            else
                url = AppSetting.URL_PRIVACY_TH;
        }
        else {
            // Any other locale value takes the same comparisons but gives the _EN URLs.
            if (type.equals(getString(R.string.menu_settings_item_3)))
                url = AppSetting.URL_ABOUT_EN;

            else if (type.equals(getString(R.string.menu_settings_item_4)))
                url = AppSetting.URL_PRIVACY_EN;

            else if (type.equals(getString(R.string.menu_settings_item_5)))
                url = AppSetting.URL_TERM_EN;

            else if (type.equals(getString(R.string.menu_settings_item_faq)))    //FAQ
                url = AppSetting.URL_FAQ_EN;

            else if (type.equals(getString(R.string.menu_drawer_contactus)))    //Contact Us
                url = AppSetting.URL_CONTACT_EN;

            else if (type.equals(getString(R.string.menu_drawer_contactus)))
                url = AppSetting.URL_CONTACT_EN;

            else
                url = AppSetting.URL_PRIVACY_EN;
        }

        WebSettings ws = binding.webView.getSettings();
        // Database and DOM storage let the loaded pages keep script-side storage.
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(false);
        ws.setSupportMultipleWindows(false);
        ws.setSupportZoom(true);
        // The app cache is capped at 1024 * 1024 * 5 = 5,242,880 bytes and kept in the app's cache
        // directory.
        ws.setAppCacheMaxSize(1024 * 1024 * 5);
        ws.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT); // load online by default
        // Connectivity is checked only once, at setup. When offline, a cached copy is used even if
        // stale, and the network is tried only if none exists.
        if (!new ConnectionDetector(mActivity).isConnectingToInternet()) { // loading offline
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Gives pinch zoom without the on-screen zoom buttons, and only on API 11 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ws.setBuiltInZoomControls(true);
            ws.setDisplayZoomControls(false);
        }
        // Used only for pages that do not declare their own encoding.
        ws.setDefaultTextEncodingName("UTF-8");
        // Setting a WebViewClient keeps page loads inside the WebView instead of an external browser.
        binding.webView.setWebViewClient(new WebViewClient() {

            // show progress dialog
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                ((BaseAppCompatActivity) mActivity).getDialog(true);
            }

            // hide progress dialog
            @Override
            public void onPageFinished(WebView view, String url) {
                ((BaseAppCompatActivity) mActivity).getDialog(false);
                flowLayoutUtil.hideResultMessage();
            }

            // show the connection-lost message on error
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                ((BaseAppCompatActivity) mActivity).getDialog(false);
                // On a load error the scroll view is hidden and the internet-lost state is shown
                // in its place.
                binding.scrollView1.setVisibility(View.GONE);
                flowLayoutUtil.getResultMessage(Constant.STATE_INTERNET_LOST);
            }

            // Prevent to open in Chrome
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only a URL that starts with "tel:" goes to the dialer. The mailto: check below
                // works the same way.
                int loc = url.indexOf("tel:");
                if (loc == 0) {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                    return true;
                }
                loc = url.indexOf("mailto:");
                if (loc == 0) {
                    // SENDTO with the mailto URI opens a mail app with that address filled in.
                    startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(url)));
                    return true;
                }

                // Returning true for every other URL cancels it, so links to other pages do
                // nothing. Only the loadUrl call below loads a page.
                return true;
            }
        });

        // Load url
        binding.webView.loadUrl(url);
        Logg.i("Misc Web :: " + url);
    }
}
