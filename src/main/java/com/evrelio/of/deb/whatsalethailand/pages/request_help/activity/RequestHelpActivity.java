/*
 * Shows the request-help screen: it hosts a RequestHelpFragment in the container and asks the
 * server for a code that appears in the tvCode text view. createLayout drives the flow. It first
 * places the fragment, passing on the promotion name from the intent, then posts device details to
 * the code URL with the user's token. The reply is parsed with Gson, and only a 200 reply with a
 * body makes the code visible. A back press pops the fragment back stack first, and otherwise is
 * broadcast on the app's event bus.
 */
package com.evrelio.of.deb.whatsalethailand.pages.request_help.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventBackPressed;
import com.evrelio.of.deb.whatsalethailand.model.CodeModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.request_help.fragment.RequestHelpFragment;
import com.pelleren.libs.utils.PhoneManagerUtil;

import okhttp3.Headers;

public class RequestHelpActivity extends BaseAppCompatActivity {
    /**
     * Intent extra key, reused as the key in the fragment arguments, so the fragment reads the
     * value under this same name.
     */
    public static final String KEY_PROMOTION_NAME = "promotopn_name";

    /*Layout Binding*/
    @BindView(R.id.tv_code) TextView tvCode;

    @Override
    public int getLayoutResource() {
        // Set here as a side effect so the keyboard stays hidden when the screen opens; the layout
        // returned is the one the review screen also uses.
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_review;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        //***** Analytics
        AnalyticsUtils.sendAnalyticsScreen("Request Help");

        hideLayoutPoint(true);
        setToolbarTitle(getString(R.string.menu_drawer_help),true);
        setToolbarShowHome();
        initFragment();
        getCode();
    }

    private void initFragment(){
        // arguments and fragment are fields of the base class; replace removes anything already in
        // R.id.container rather than stacking on top of it.
        arguments = new Bundle();
        fragment = new RequestHelpFragment();
        arguments.putString(KEY_PROMOTION_NAME, getIntent().getStringExtra(KEY_PROMOTION_NAME));
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; with an empty back stack the event is posted instead,
        // leaving the closing to whatever listens for it.
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            BusProvider.getInstance().post(new EventBackPressed(true));
        }

    }

    private void getCode(){
        //Generate code
        String urlCode = UrlModel.getUrlCode();
        HttpParams params = new HttpParams();
        params.addPart("platform", Build.MANUFACTURER+" "+Build.MODEL);
        params.addPart("os","android "+Build.VERSION.RELEASE);
        // If the package lookup fails, version stays empty and client_version becomes just the
        // prefix.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {}
        params.addPart("client_version",AppSetting.AUTH_BUZZEBEES_PREFIX+version);
        params.addPart("carrier",PhoneManagerUtil.GetSimOperator(getApplicationContext()));
        httpRequest = new HttpRequest.Builder()
                .with(mActivity)
                .load(urlCode)
                .params(params)
                .method(HttpRequest.HttpMethod.POST)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String response) {
                        // Any other status, or a null body, leaves tvCode as it was.
                        if(statusCode==200 && response!=null){
                            CodeModel codeModel = new Gson().fromJson(response,CodeModel.class);
                            tvCode.setText("CODE: "+codeModel.getCode());
                            tvCode.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String response) {
                        super.failure(url, statusCode, headers, response);
                    }
                });
        httpRequest.build();
    }
}
