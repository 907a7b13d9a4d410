/*
 * Groups the contract interfaces for push-message handling into one class. The presenter side
 * takes a token and incoming MessageGCM data, and the UI side gets a callback for each
 * notification kind, tagged with an FCMCampaignType.
 */
package com.evrelio.of.deb.whatsalethailand.fcm_mvp;

import android.content.Context;
import android.content.Intent;

import com.evrelio.of.deb.whatsalethailand.bean.MessageGCM;

public class FCMMVP {
    /**
     * Returns an Intent built from a context, a base intent and a campaign type.
     */
    public interface View {
        public Intent setIntentWithOutClass(Context context, Intent intent, FCMPresenter.FCMCampaignType type);
    }

    public interface ViewUi {
        public void notificationCampaign(String message, FCMPresenter.FCMCampaignType type);

        public void notificationCategory(String message, FCMPresenter.FCMCampaignType type);

        public void notificationAdminReply(String message, FCMPresenter.FCMCampaignType type);

        public void notificationLink(String message, FCMPresenter.FCMCampaignType type);

        public void notificationShowMessage(String message, FCMPresenter.FCMCampaignType type);

        /**
         * Unlike the other callbacks, this one also receives a campaign ID and a stamp image URL.
         */
        public void notificationStamp(String campaignID, String message, String urlImageStamp, FCMPresenter.FCMCampaignType type);
    }

    public interface Presenter {
        public void initial(String token);

        public void setData(MessageGCM messageGCM);
    }

    public interface PresenterUi {
        /**
         * Callback that receives a finished Intent.
         */
        public void initialIntent(Intent intent);
    }
}
