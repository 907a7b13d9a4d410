/*
 * Reads the extras of an Intent that opened a screen from a notification and forwards the relevant
 * values to the ViewUi. It acts only when the FcmKey_Notification flag is true and FcmKey_Type
 * holds an FCMCampaignType, and init must have supplied the view before initialIntent dispatches a
 * type.
 */
package com.evrelio.of.deb.whatsalethailand.fcm_mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FCMPresenterUi implements FCMMVP.PresenterUi {

    private FCMMVP.ViewUi view;

    private Context mContext;

    /**
     * Set before the null check, so it becomes null when the type extra is missing.
     */
    private FCMPresenter.FCMCampaignType fcmCampaignType;

    public FCMPresenterUi(Context context) {
        this.mContext = context;
    }

    public void init(FCMMVP.ViewUi view) {
        this.view = view;
    }

    @Override
    public void initialIntent(Intent intent) {
        // Extras without the notification flag are ignored, and so is a missing or null type.
        if (intent.getExtras() != null) {
            if (intent.getExtras().getBoolean(FCMPresenter.FcmKey_Notification, false)) {
                Bundle mBundle = intent.getExtras();
                fcmCampaignType = (FCMPresenter.FCMCampaignType) mBundle.getSerializable(FCMPresenter.FcmKey_Type);
                if (fcmCampaignType == null)
                    return;
                String campaignId = mBundle.getString(FCMPresenter.FcmKey_Id);
                String message = mBundle.getString(FCMPresenter.FcmKey_Message);
                String url = mBundle.getString(FCMPresenter.FcmKey_Url);
                String buzzKey = mBundle.getString(FCMPresenter.FcmKey_BuzzKey);
                String issuer_id = mBundle.getString(FCMPresenter.FcmKey_Issuer);
                String stamp_id = mBundle.getString(FCMPresenter.FcmKey_StampId);
                String stamp_name = mBundle.getString(FCMPresenter.FcmKey_Stamp);

                // Only Campaign, Message, Comment_Reply, Link, Category and Stamp reach the view,
                // and the other types do nothing. Each call passes a fixed type, e.g. Campaign and
                // Link pass Message, while Category passes Comment_Reply.
                switch (fcmCampaignType) {
                    case Campaign:
                        view.notificationCampaign(campaignId, FCMPresenter.FCMCampaignType.Message);
                        break;
                    case Event:
                        break;
                    case Media:
                        break;
                    case Ads:
                        break;
                    case Badge:
                        break;
                    case Message:
                        view.notificationShowMessage(message, FCMPresenter.FCMCampaignType.Message);
                        break;
                    case Comment_Reply:
                        view.notificationAdminReply(buzzKey, FCMPresenter.FCMCampaignType.Comment_Reply);
                        break;
                    case Comment_RequestHelp:
                        break;
                    case Comment_Review:
                        break;
                    case Link:
                        view.notificationLink(url, FCMPresenter.FCMCampaignType.Message);
                        break;
                    case Category:
                        view.notificationCategory(campaignId, FCMPresenter.FCMCampaignType.Comment_Reply);
                        break;
                    case Stamp:
                        // Stamp falls through to default, which only breaks.
                        view.notificationStamp(issuer_id, stamp_id, stamp_name, FCMPresenter.FCMCampaignType.Stamp);
                    default:
                        break;
                }
            }
        }
    }
}
