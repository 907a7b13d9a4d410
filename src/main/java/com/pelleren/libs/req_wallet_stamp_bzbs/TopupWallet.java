/*
 * Posts a top-up to the wallet topup endpoint for a sub-campaign, confirmed by an OTP code and the
 * refcode from an earlier OTP response. The destination decides the extra form fields: e-wallet,
 * mobile top-up or bank transfer. The first constructor derives the destination from a Boolean
 * flag. The other two take it directly along with bank code and account name, and the last also
 * takes a separate bank contact number. execute builds the params and sends a POST whose callbacks
 * pass the ResponseModel through. Unlike the other requests here, the token goes in a form field,
 * not a header.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v3.http.okhttp.HttpRequest;
import com.pelleren.libs.v3.http.okhttp.ResponseListener;

/**
 * Wallet - Topup ewallet, mobile or bank
 */
public class TopupWallet {

    private final Activity mActivity;

    private final ResOTPModel resOTPModel;

    private String
            subCampaignId,
            bankAccountName,
            contactNumber,
            contactNumberBank,
            bankCode,
            urlBuzz,
            tokenBuzz;
    /**
     * Every constructor sets it, but it is null if a caller passes null to either bank-capable
     * constructor. That is the case the else branch in execute handles.
     */
    private TypeDestination destination;

    private final String
            otp,
            walletCardId;
    /**
     * Only the first constructor sets this. Otherwise it keeps Java's default of false.
     */
    private boolean e_WALLET;

    public enum TypeDestination {
        EWALLET, TOPUP, BANKING
    }

    /**
     * e_WALLET is a Boolean unboxed when assigned, so null throws NullPointerException. bankCode,
     * bankAccountName and contactNumberBank stay null with this constructor.
     */
    public TopupWallet(Activity mActivity,
                       String tokenBuzz,
                       String urlBuzz,
                       String subCampaignId,
                       String walletCardId,
                       String contactNumber,
                       String otp,
                       ResOTPModel resOTPModel,
                       Boolean e_WALLET) {
        this.mActivity = mActivity;
        this.tokenBuzz = tokenBuzz;
        this.urlBuzz = urlBuzz;
        this.subCampaignId = subCampaignId;
        this.walletCardId = walletCardId;
        this.contactNumber = contactNumber;
        this.otp = otp;
        this.resOTPModel = resOTPModel;
        this.e_WALLET = e_WALLET;

        // true gives EWALLET (dest "tmn") and false gives TOPUP (dest "mobile"), so this
        // constructor never leaves destination null.
        if(e_WALLET) destination = TypeDestination.EWALLET;
        else destination = TypeDestination.TOPUP;
    }

    /**
     * contactNumberBank stays null here, so a BANKING request built this way sends no
     * contact_number part.
     */
    public TopupWallet(Activity mActivity,
                       String tokenBuzz,
                       String urlBuzz,
                       String subCampaignId,
                       String walletCardId,
                       String contactNumber,
                       String bankCode,
                       String otp,
                       ResOTPModel resOTPModel,
                       TypeDestination destination,
                       String bankAccountName){
        this.mActivity = mActivity;
        this.tokenBuzz = tokenBuzz;
        this.urlBuzz = urlBuzz;
        this.subCampaignId = subCampaignId;
        this.walletCardId = walletCardId;
        this.contactNumber = contactNumber;
        this.bankCode = bankCode;
        this.otp = otp;
        this.resOTPModel = resOTPModel;
        this.destination = destination;
        this.bankAccountName = bankAccountName;
    }

    /**
     * Same as the previous constructor, plus contactNumberBank, which BANKING sends as
     * contact_number when it is not empty.
     */
    public TopupWallet(Activity mActivity,
                       String tokenBuzz,
                       String urlBuzz,
                       String subCampaignId,
                       String walletCardId,
                       String contactNumber,
                       String bankCode,
                       String otp,
                       ResOTPModel resOTPModel,
                       TypeDestination destination,
                       String bankAccountName,
                       String contactNumberBank){
        this.mActivity = mActivity;
        this.tokenBuzz = tokenBuzz;
        this.urlBuzz = urlBuzz;
        this.subCampaignId = subCampaignId;
        this.walletCardId = walletCardId;
        this.contactNumber = contactNumber;
        this.bankCode = bankCode;
        this.otp = otp;
        this.resOTPModel = resOTPModel;
        this.destination = destination;
        this.bankAccountName = bankAccountName;
        this.contactNumberBank = contactNumberBank;
    }

    public void execute(final ResponseListener listener){
        // A null activity means no request and no callback.
        if(mActivity == null) return;

        String url = UrlStampWalletBzbs.wallet.topup(this.urlBuzz, this.subCampaignId);

        HttpParams params = new HttpParams();
        params.addPart("walletcard", walletCardId);
        params.addPart("otp", otp);
        // resOTPModel must not be null, since getRefcode is called on it directly.
        params.addPart("refcode", ValidateUtils.value(resOTPModel.getRefcode()));
        // The token travels in the form body; no token header is set on this request.
        params.addPart("token", this.tokenBuzz);
        if(destination != null) {
            switch (destination) {
                // For BANKING, the account number sent as bank_account is contactNumber, not
                // contactNumberBank. For example, with the 11-argument constructor
                // contactNumberBank is null, so the body has bank_account_name, bank_account,
                // bank_code and dest "bank" but no contact_number.
                case BANKING:
                    params.addPart("bank_account_name", this.bankAccountName);
                    params.addPart("bank_account", this.contactNumber);
                    params.addPart("bank_code", this.bankCode);
                    params.addPart("dest", "bank");
                    if(ValidateUtils.notEmptyOrNull(this.contactNumberBank))
                        params.addPart("contact_number", this.contactNumberBank);
                    break;
                // The e-wallet destination is sent as "tmn", with contactNumber as the contact.
                case EWALLET:
                    params.addPart("dest", "tmn");
                    params.addPart("contact_number", this.contactNumber);
                    break;
                // A mobile top-up sends dest "mobile" and the same contactNumber.
                case TOPUP:
                    params.addPart("dest", "mobile");
                    params.addPart("contact_number", this.contactNumber);
                    break;
            }
        } else {
            // This is reached only when destination is null, which the first constructor never
            // allows. In that case e_WALLET is still false, so this branch sends dest "mobile".
            if(e_WALLET){
                params.addPart("dest", "tmn");
                params.addPart("contact_number", this.contactNumber);
            } else {
                params.addPart("dest", "mobile");
                params.addPart("contact_number", this.contactNumber);
            }
        }

        // This builder and listener take ResponseModel callbacks, while the params object is the
        // same HttpParams type the other requests use.
        HttpRequest.Builder request = new HttpRequest.Builder()
                .with(mActivity)
                .load(url)
                .params(params)
                .method(HttpRequest.HttpMethod.POST)
                .callback(new ResponseListener() {
                    // Both callbacks pass the ResponseModel on as received, with no keyboard
                    // handling or ErrorAction mapping.
                    @Override
                    public void successfully(ResponseModel responseModel) {
                        listener.successfully(responseModel);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        listener.failure(responseModel);
                    }
                });
        request.build();
    }
}
