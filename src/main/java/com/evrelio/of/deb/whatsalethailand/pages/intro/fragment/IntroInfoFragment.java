/*
 * Collects the input on the last intro page and sends it to the server. The user may pick a gender
 * through onSelectGender and a birth date through onClickBirthday; the picker's listener writes
 * the date into textViewBirthdate as dd/MM/yyyy. The user can also open the terms or privacy page
 * in a web dialog. IntroActivity calls submitSetting when its submit button is pressed on this
 * page. submitSetting requires the check box, builds a POST from the current view state and, on
 * success, stores the intro and terms flags and ends the intro through IntroActivity.endTutorial.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.utils.ClickUtil;
import com.pelleren.libs.utils.ConnectionDetector;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.libs.widget.text.UnderlineTextView;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.dialog.util.DialogUtils;
import com.evrelio.of.deb.whatsalethailand.model.StatusAlertDialog;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.intro.activity.IntroActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.Headers;

public class IntroInfoFragment extends BaseFragment {
    /**
     * The gender choice is held as the selected state of these two layouts, and the birth date as
     * the text of textViewBirthdate. submitSetting reads both back from the views, so they are the
     * state that gets sent.
     */
    @BindView(R.id.content_female) LinearLayout contentFemale;
    @BindView(R.id.content_male) LinearLayout contentMale;
    @BindView(R.id.text_view_birthdate) TextView textViewBirthdate;
    @BindView(R.id.tvTerms) UnderlineTextView tvTerms;
    /**
     * Must be checked before submitSetting sends anything.
     */
    @BindView(R.id.img_chkbox) AppCompatCheckBox imgChkbox;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_intro3;
    }

    public static IntroInfoFragment newInstance() {
        IntroInfoFragment customPagerFragment = new IntroInfoFragment();
        Bundle args = new Bundle();
        customPagerFragment.setArguments(args);
        return customPagerFragment;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


    }



    /**
     * Behaves like a radio pair: clear both, then select the tapped one. With no choice made,
     * submitSetting sends no gender.
     */
    @OnClick({R.id.content_male, R.id.content_female})
    public void onSelectGender(View view) {
        contentMale.setSelected(false);
        contentFemale.setSelected(false);

        switch (view.getId()) {
            case R.id.content_male: contentMale.setSelected(true); break;
            case R.id.content_female: contentFemale.setSelected(true);break;
        }
    }

    @OnClick(R.id.text_view_birthdate)
    public void onClickBirthday(View view) {

        // Opens the picker at today's date. Date.getYear counts from 1900, and getMonth is
        // zero-based, which is the same base DatePickerDialog takes for the month.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        android.app.DatePickerDialog dp = new DatePickerDialog(mActivity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                mDateSetListener,
                date.getYear() + 1900,
                date.getMonth(),
                date.getDate() );
        // Birth dates in the future cannot be picked.
        dp.getDatePicker().setMaxDate(calendar.getTime().getTime());
        dp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dp.show();
    }

    @OnClick({R.id.tvTerms, R.id.tvPrivacy})
    public void onClickTerms(View view) {


        try{
            // The dialog is not cancelable, so back and outside taps do not close it; imgCancel,
            // set up below, dismisses it.
            final Dialog dialog = new Dialog(mActivity);
            dialog.setCancelable(false);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            dialog.setContentView(R.layout.dialog_term);

            final LinearLayout layoutSerial = (LinearLayout) dialog.findViewById(R.id.layoutSerial);
            WebView mWebView = (WebView) dialog.findViewById(R.id.webView1);
            ImageView imgCancel = (ImageView) dialog.findViewById(R.id.imgCancel);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
            RelativeLayout lnAccept = (RelativeLayout) dialog.findViewById(R.id.content_accept);
            lnAccept.setVisibility(View.GONE);
            tvCancel.setText(getString(R.string.txt_close));

            // Any exception while sizing or loading the web view is swallowed here, so the dialog
            // is still shown with whatever setup had finished.
            try {
                // The scroll area is the screen height less GetPixelFromDips(200f) when
                // ScreenUtils reports type 1, and less GetPixelFromDips(300f) otherwise.
                if (ScreenUtils.getScreenType(mActivity) == 1){
                    layoutSerial.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((BaseAppCompatActivity)mActivity).gScreenHeight -  ((BaseAppCompatActivity)mActivity).GetPixelFromDips(200f))) ;
                }else{
                    layoutSerial.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,((BaseAppCompatActivity)mActivity).gScreenHeight -  ((BaseAppCompatActivity)mActivity).GetPixelFromDips(300f))) ;
                }


                // Enables JavaScript, DOM storage and database storage, with a 5 MB
                // (5,242,880-byte) app cache in the activity's cache directory.
                WebSettings mWebSettings = mWebView.getSettings();
                mWebSettings.setDatabaseEnabled(true);
                mWebSettings.setDomStorageEnabled(true);
                mWebSettings.setJavaScriptEnabled(true);
                mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                mWebSettings.setSupportMultipleWindows(false);
                mWebSettings.setSupportZoom(true);
                mWebSettings.setAppCacheMaxSize(1024 * 1024 * 5);
                mWebSettings.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
                mWebSettings.setAllowFileAccess(true);
                mWebSettings.setAppCacheEnabled(true);
                mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                // With no connection, the web view prefers cached content, so a page loaded
                // earlier can still show offline.
                if (!new ConnectionDetector(mActivity).isConnectingToInternet()) {
                    mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                // Turns on pinch zoom while keeping the on-screen zoom buttons hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mWebSettings.setBuiltInZoomControls(true);
                    mWebSettings.setDisplayZoomControls(false);
                }
                mWebSettings.setDefaultTextEncodingName("UTF-8");



                mWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                    }
                });
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(
                            WebView view, String url) {
                        Logg.d("shouldInterceptRequest WebResourceResponse:url" + url);
                        return super.shouldInterceptRequest(view, url);

                    }
                });



                // Tapping the terms view picks the terms URL, and any other tapped view (the
                // privacy link) picks the privacy URL. Each is in English or Thai, depending on
                // LanguageUtils.isEnglish.
                String url = "";
                if(view.getId() == R.id.tvTerms){
                    if(LanguageUtils.isEnglish(mActivity)){
                        url = AppSetting.URL_TERM_EN;
                    }else{
                        url = AppSetting.URL_TERM_TH;
                    }

                }else{
                    if(LanguageUtils.isEnglish(mActivity)){
                        url = AppSetting.URL_PRIVACY_EN;
                    }else{
                        url = AppSetting.URL_PRIVACY_TH;
                    }
                }


                // This client passes true to getDialog when a page starts, and false when it
                // finishes or fails, so the loading state is cleared on both outcomes.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        ((BaseAppCompatActivity)mActivity).getDialog(true);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        ((BaseAppCompatActivity)mActivity).getDialog(false);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        ((BaseAppCompatActivity)mActivity).getDialog(false);
                    }
                });

                mWebView.loadUrl(url);
            }catch (Exception e){

            }

            // Closes the dialog without changing any stored setting.
            imgCancel.setOnClickListener(v -> {
                dialog.dismiss();

            });
            // Records acceptance of the terms, then shows the first badge of a pending newbie
            // reward. Setting buzzebeesNewbie to null afterwards stops that badge from being shown
            // again.
            lnAccept.setOnClickListener(v -> {
                dialog.dismiss();

                UserLogin.SetIsAcceptTerm(mActivity, true);

                //show badge
                if(Buzzebees.buzzebeesNewbie != null){
                    DialogUtils.getDialogBadgeMission(
                            mActivity,
                            Buzzebees.buzzebeesNewbie.getBadges().get(0).getId(),
                            Buzzebees.buzzebeesNewbie.getBadges().get(0).getPoints(),
                            Buzzebees.buzzebeesNewbie.getBadges().get(0).getName(),
                            Buzzebees.buzzebeesNewbie.getBadges().get(0).getDescription(),
                            StatusAlertDialog.BADGE);


                    Buzzebees.buzzebeesNewbie = null;
                }



        });

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);
            dialog.show();

        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Writes the picked date as dd/MM/yyyy, adding 1 to the zero-based month. For example, year
     * 1990, month 0, day 5 becomes 05/01/1990. submitSetting parses this exact pattern, so the two
     * formats must change together.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            String sDay = String.format("%02d", day);
            String sMonth = String.format("%02d", month+1);
            String sYear = String.format("%04d", year);

            textViewBirthdate.setText(""+(sDay+"/"+sMonth+"/"+sYear));

        }
    };


    public void submitSetting(){

        // Without the check box no request is sent. The alert is raised only when
        // ClickUtil.isFastDoubleClick(1000) returns false.
        if(!imgChkbox.isChecked()){
            if (!ClickUtil.isFastDoubleClick(1000)) {
                DialogUtils.getAlertBlurDialog(
                        mActivity,
                        "",
                        getString(R.string.txt_close),
                        "",
                        getString(R.string.intro_terms),
                        "");
            }
            return;
        }

        String url = UrlModel.getUrlUser();
        HttpParams params = new HttpParams();

        if(contentMale.isSelected()){
            params.addPart("gender", "male");
        }else if(contentFemale.isSelected()){
            params.addPart("gender", "female");
        }


        // An empty birth date field sends no birthdate part.
        if (!textViewBirthdate.getText().toString().equals("")) {

            String myDate = textViewBirthdate.getText().toString();
            Date date = null;
            // Parsing in UTC gives midnight UTC of the chosen day, whatever the device's time
            // zone. For example, 05/01/1990 gives 631497600000 ms, which is sent as 631497600.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = sdf.parse(myDate);
            }catch (ParseException e){
                e.printStackTrace();
            }
            long millis = date.getTime();
            // The server expects the birth date in seconds.
            params.addPart("birthdate",  String.valueOf(millis/1000));
        }

        ((BaseAppCompatActivity)mActivity).getDialog(true);
        // Sends a POST to the user URL with UserLogin.GetTokenBuzzeBees as the token header. The
        // loading state turned on just above is turned off in both callbacks.
        new HttpRequest.Builder()
            .with(mActivity)
            .load(url)
            .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
            .method(HttpRequest.HttpMethod.POST)
            .params(params)
            .callback(new ResponseListener() {
              @Override
              public void successfully(String url, int code, Headers headers, String response) {

                // Both flags are stored before endTutorial finishes the activity, so the intro is
                // recorded as played and the terms as accepted.
                UserLogin.SetIsPlayingIntro(mActivity, true);

                //Save
                UserLogin.SetIsAcceptTerm(mActivity, true);
                ((BaseAppCompatActivity)mActivity).getDialog(false);


                  ((IntroActivity)mActivity).endTutorial();

              }

              @Override
              public void failure(String url, int code, Headers headers, String body) {
                // After a failure the activity stays open on this page, so the user can press
                // submit again.
                super.failure(url, code, headers, body);
                Logg.w(body);
                ((BaseAppCompatActivity)mActivity).getDialog(false);

              }
            })
            .build();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
