/*
 * Shows a two-choice language screen, English or Thai, whose radio buttons mirror the locale
 * stored through UserLogin. Tapping the unchecked row checks its button and calls setLanguage.
 * That method flips the stored locale, applies it and posts it to the user URL. The server's reply
 * then supplies the locale, token, names and address to store, and a profile-update event is
 * posted on the bus. A failed request puts the earlier locale back and redraws the buttons through
 * onSetUI, which createLayout also calls to set the first state.
 */
package com.evrelio.of.deb.whatsalethailand.pages.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.bus.model.EventAfterUpdateProfile;
import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;
import com.evrelio.of.deb.whatsalethailand.model.dialog.ErrorDialogModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.util.LanguageSetting;
import com.evrelio.of.deb.whatsalethailand.util.lib_utils.ErrorUtils;

import okhttp3.Headers;

public class LanguageActivity extends BaseAppCompatActivity {

    @BindView(R.id.rbEnglish)
    RadioButton rbEnglish;
    @BindView(R.id.rbThai)
    RadioButton rbThai;
    @BindView(R.id.content_english)
    LinearLayout contentEnglish;
    @BindView(R.id.content_thai)
    LinearLayout contentThai;

    @Override
    public void createLayout(Bundle savedInstanceState) {
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.more_setting_language), true);
        hideLayoutPoint(true);

        onSetUI();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_language;
    }

    /**
     * Tapping the row whose button is already checked returns before setLanguage, so no request is
     * sent. Both buttons are cleared before one is checked, so exactly one stays checked.
     */
    @OnClick({R.id.content_english, R.id.content_thai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content_english:
                if (rbEnglish.isChecked()) return;
                onUnSelect();
                rbEnglish.setChecked(true);
                break;
            case R.id.content_thai:
                if (rbThai.isChecked()) return;
                onUnSelect();
                rbThai.setChecked(true);
                break;
        }
        setLanguage();
    }

    /**
     * Clears both buttons; each caller checks one right after.
     */
    private void onUnSelect() {
        rbEnglish.setChecked(false);
        rbThai.setChecked(false);
    }

    /**
     * Stores and applies the new locale locally before the POST, so the screen switches at once.
     * On success, the locale the server returns overwrites the stored one; on failure the
     * previous one is put back.
     */
    private void setLanguage() {
        String url = UrlModel.getUrlUser();
        final HttpParams httpParams = new HttpParams();
        final String previousLocale = UserLogin.GetLocale(mActivity);
        // The new value does not come from the tapped row: it is the opposite of the stored one.
        // Stored "1033" sends "1054", and any other value sends "1033". With two rows this matches
        // the tap, because onClick only gets here for the unchecked row.
        if (UserLogin.GetLocale(mActivity).equals("1033")) {
            httpParams.addPart("locale", "1054");
            UserLogin.SetLocale(getApplication(), "1054");
        } else {
            httpParams.addPart("locale", "1033");
            UserLogin.SetLocale(getApplication(), "1033");
        }
        LanguageSetting.SetLanguage(mActivity);
        setIndividualTxtPoint();
        // The progress dialog opened here is closed first thing in both callbacks.
        getDialog(true);
        new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .tokenHeader(UserLogin.GetTokenBuzzeBees(mActivity))
                .method(HttpRequest.HttpMethod.POST)
                .params(httpParams)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String url, int statusCode, Headers headers, String response) {
                        getDialog(false);

                        // The returned locale is stored over the one set before the request, and
                        // the token is replaced with the returned one.
                        ProfileModel mEntity = new Gson().fromJson(response, ProfileModel.class);
                        UserLogin.SetTokenBuzzeBees(mActivity, mEntity.getToken());
                        UserLogin.SetLocale(mActivity, mEntity.getLocale());
                        LanguageSetting.SetLanguage(mActivity);
                        // A non-empty shipping first name takes priority, and then both shipping
                        // names are stored; otherwise the profile's own first and last names are.
                        if (mEntity.getShippingFirstName() == null || mEntity.getShippingFirstName().equals("")) {
                            UserLogin.SetFirstName(mActivity, mEntity.getFirstName());
                            UserLogin.SetLastName(mActivity, mEntity.getLastName());
                        } else {
                            UserLogin.SetFirstName(mActivity, mEntity.getShippingFirstName());
                            UserLogin.SetLastName(mActivity, mEntity.getShippingLastName());
                        }
                        UserLogin.SetAddress(mActivity, mEntity.getAddress());

                        setToolbarTitle(getString(R.string.menu_drawer_language), true);
                        BusProvider.getInstance().post(new EventAfterUpdateProfile(true, mProfile));
                    }

                    @Override
                    public void failure(String url, int statusCode, Headers headers, String response) {
                        super.failure(url, statusCode, headers, response);
                        getDialog(false);
                        // A status of 0 skips parsing the body and skips the error dialog; the
                        // locale is put back in every failure case.
                        if (statusCode != 0) {
                            ErrorDialogModel mEntity = new Gson().fromJson(response, ErrorDialogModel.class);
                            ErrorUtils.showErrorMessage(mActivity, mEntity);
                            Logg.i(response);
                        }
                        UserLogin.SetLocale(getApplication(), previousLocale);
                        LanguageSetting.SetLanguage(mActivity);
                        setIndividualTxtPoint();
                        onSetUI();
                    }
                }).build();
    }

    /**
     * Only "1033" checks the English button; any other stored value, including one this screen
     * never set, checks Thai.
     */
    private void onSetUI() {
        if (UserLogin.GetLocale(mActivity).equals("1033")) {
            onUnSelect();
            rbEnglish.setChecked(true);
        } else {
            onUnSelect();
            rbThai.setChecked(true);
        }
    }
}
