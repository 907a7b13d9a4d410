/*
 * Declares the contracts for a chat and review feature in MVP form. A View receives service
 * outcomes, and a Presenter issues service calls that each take a base URL and token. A separate
 * ActionPresenter and ActionView pair covers scanning, the camera, image picking and opening
 * documents. The outcome of an action comes back through onActionResult as an ActionType and an
 * ActionResult.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.action.BuzzeBeesPointModel
import com.pelleren.libs.models.chat.RequestHelpCodeModel
import com.pelleren.libs.models.chat.ReviewModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

import java.io.File
import java.util.ArrayList

class ChatMVP {
    /**
     * Success callbacks pair the raw response with a model parsed from it, and failure callbacks
     * receive only the response.
     */
    interface View : InternetView {
        fun successLike(response: ResponseModel, like: BuzzeBeesPointModel)
        fun failureLike(response: ResponseModel)
        fun successUnLike(response: ResponseModel, unlike: BuzzeBeesPointModel)
        fun successPost(response: ResponseModel, review: ReviewModel)
        /**
         * Carries uploadSize out of totalUploadSize together with a ready-made progress value, so
         * the view need not compute it.
         */
        fun progressPost(uploadSize: Long, totalUploadSize: Long, progress: Float)
        fun failurePost(response: ResponseModel)
        fun successChatCode(response: ResponseModel, chatCode: RequestHelpCodeModel)
        fun failureChatCode(response: ResponseModel)
        fun failureChatReviewList(response: ResponseModel)
        fun successChatReviewList(response: ResponseModel, reviews: ArrayList<ReviewModel>)
        fun successReplyByUserNotification(response: ResponseModel, review: ReviewModel)
        fun failureReplyByUserNotification(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun enableProgress()
        fun disableProgress()
        /**
         * isLike picks between liking and unliking. The View has successLike and successUnLike to
         * match, but only a single failureLike.
         */
        fun callServiceLike(urlBzbs: String, tokenBzbs: String, buzzKey: String, isLike: Boolean)
        /**
         * image and sticker are nullable, so a post can be sent with neither.
         */
        fun callServicePost(urlBzbs: String, tokenBzbs: String, campaignId: String, message: String, image: File?, sticker: String?)
        /**
         * The reply and request-help calls take module and rowkey or campaignId as nullable
         * context beside their key or user id.
         */
        fun callServicePostReply(urlBzbs: String, tokenBzbs: String, buzzKey: String, message: String, module: String?, rowkey: String?)
        fun callServicePostReplyWithImage(urlBzbs: String, tokenBzbs: String, buzzKey: String, message: String, image: File?, module: String?, rowkey: String?)
        fun callServicePostRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, message: String, image: File?, module: String?, campaignId: String?)
        /**
         * The result of this call arrives through successChatCode or failureChatCode as a
         * RequestHelpCodeModel.
         */
        fun callServiceCode(urlBzbs: String, tokenBzbs: String, prefix: String)
        fun callServiceReview(urlBzbs: String, tokenBzbs: String, campaignId: String, rowKey: String?)
        fun callServiceReply(urlBzbs: String, tokenBzbs: String, keyBuzz: String?, rowKey: String?, module: String?)
        fun callServiceReplyByUserNotification(urlBzbs: String, tokenBzbs: String, keyBuzz: String?, module: String?, rowkey: String?)
        fun callServiceRequestHelp(urlBzbs: String, tokenBzbs: String, userId: String, rowKey: String?, module: String?, campaignId: String?)
    }

    interface ActionView {
        /**
         * actionType and result are both nullable, so a call may report an outcome without either;
         * success states whether the action worked.
         */
        fun onActionResult(actionType: ActionType?, success: Boolean, result: ActionResult?)
    }

    enum class ActionType {
        Scan, Camera, PickImage, Document, NONE
    }

    enum class PostType {
        POST_REVIEW, POST_REPLY, POST_REQUEST_HELP
    }

    /**
     * The fields are var and nullable, so an implementation can fill source and uri after
     * construction or leave them unset.
     */
    data class ActionResult(var source: String?, var uri: Uri?)

    interface ActionPresenter : BasePresenter<ActionView> {
        fun init(mActivity: Activity)
        fun init(mActivity: Activity, folderName: String)
        fun destroy(mActivity: Activity)


        fun scan(mActivity: Activity)
        /**
         * This overload adds a ChatActionPresenter.ActionListener callback alongside the Activity.
         */
        fun scan(mActivity: Activity, callback: ChatActionPresenter.ActionListener)
        fun scanNoPermission(mActivity: Activity)
        /**
         * This variant takes a ready Intent from the caller rather than the Activity alone.
         */
        fun scanWithoutIntent(mActivity: Activity, intent: Intent)

        fun pickImage(mActivity: Activity)
        /**
         * The Fragment overloads for picking, the camera and documents also take a Context, except
         * the NoPermission variants, which take only the Fragment.
         */
        fun pickImage(fragment: Fragment, mContext: Context)
        fun pickImageNoPermission(mActivity: Activity)
        fun pickImageNoPermission(fragment: Fragment)

        fun openCamera(mActivity: Activity)
        fun openCamera(fragment: Fragment, mContext: Context)
        fun openCameraNoPermission(mActivity: Activity)
        fun openCameraNoPermission(fragment: Fragment)

        fun openDocument(mActivity: Activity)
        fun openDocument(fragment: Fragment, mContext: Context)

        /**
         * data is nullable here, so a null Intent from Android's own onActivityResult can be
         * passed straight through.
         */
        fun onActivityResult(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
        /**
         * These take the same arguments as onActivityResult, so the caller chooses which variant
         * to forward the result to.
         */
        fun onActivityResultAutoRotate(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
        fun onActivityResultOriginal(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    }

}
