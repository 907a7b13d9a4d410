/*
 * Drives the chat screen's picture, document and barcode actions. Most request methods first ask
 * for runtime permissions through RxPermissionUtils. Once they are granted, the method launches
 * the EasyImage gallery, camera or document picker, or the barcode CaptureActivity, each under its
 * own request code. The host activity or fragment must pass its activity results to one of the
 * onActivityResult variants. Those variants map EasyImage's type back to an ActionType and report
 * through the view set by initView.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelleren.libs.utils.BitmapUtils
import com.pelleren.libs.utils.DelayUtils
import com.pelleren.libs.utils.DeleyUtils
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.RxPermissionUtils
import com.pelleren.libs.v2.listener.AddOnPermissions
import com.journeyapps.barcodescanner.CaptureActivity
import java.io.File
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import rx_activity_result.RxActivityResult

/**
 * Keeps the attached view and the request codes that tie each launched picker to its result; the
 * Application is kept only so initView can register it with RxActivityResult.
 */
class ChatActionPresenter(private val application: Application) : ChatMVP.ActionPresenter {

  /**
   * Every use reads this through a safe call, so results that arrive before initView, or after
   * initView(null), are dropped without error.
   */
  internal var view: ChatMVP.ActionView ? = null
  /**
   * These three codes are handed to EasyImage at launch and compared with the callback's type to
   * choose the ActionType, so they must stay distinct from one another.
   */
  internal val camera = 9909
  internal val gallery = 9908
  internal val document = 9907
  /**
   * Request code for the CaptureActivity started by scanNoPermission; it is not one of the types
   * the EasyImage handlers below test for.
   */
  val SCAN_CODE_REQUEST_CODE = 8
  /**
   * Caller-supplied callback that scan(Activity, ActionListener) passes, with the activity, to
   * ScanWithListenerPermission.
   */
  interface ActionListener {
    fun callback(intent: Intent)
  }
  private var deviceAppId: String? = null

  /**
   * Registers the Application with RxActivityResult, which that library needs before it can
   * deliver results such as the Result<Activity> read by ScanResultCallback.
   */
  override fun initView(view: ChatMVP.ActionView?) {
    this.view = view
    RxActivityResult.register(application)
  }

  /**
   * Asks only for WRITE_EXTERNAL_STORAGE; when the request is denied, nothing opens and the view
   * gets no result.
   */
  override fun pickImage(mActivity: Activity) {
    RxPermissionUtils.Builder()
        .with(mActivity)
        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : AddOnPermissions() {
          override fun isGranted(granted: Boolean) {
            super.isGranted(granted)
            if (granted)
              EasyImage.openGallery(mActivity, gallery)
          }
        })
        .build()
  }

  /**
   * Both permissions are reported through one granted flag, so the camera opens only when the
   * callback reports true for the whole set.
   */
  override fun openCamera(mActivity: Activity) {
    RxPermissionUtils.Builder()
        .with(mActivity)
        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : AddOnPermissions() {
          override fun isGranted(granted: Boolean) {
            super.isGranted(granted)
            if (granted)
              EasyImage.openCamera(mActivity, camera)
          }
        })
        .build()
  }

  /**
   * Uses the same CAMERA check as the other scan overloads; what happens after the grant is left
   * to ScanPermission, which receives this presenter and the activity.
   */
  override fun scan(mActivity: Activity) {
    RxPermissionUtils.Builder()
        .with(mActivity)
        .permissions(Manifest.permission.CAMERA)
        .callback(ScanPermission(this, mActivity))
        .build()
  }

  /**
   * Unlike the other scan overloads, this one does not pass the presenter on, only the activity
   * and the caller's listener.
   */
  override fun scan(mActivity: Activity, callback: ActionListener) {
    RxPermissionUtils.Builder()
        .with(mActivity)
        .permissions(Manifest.permission.CAMERA)
        .callback( ScanWithListenerPermission(mActivity, callback) )
        .build()
  }

  /**
   * Passes the caller's own intent to ScanWithoutIntentPermission along with this presenter and
   * the activity.
   */
  override fun scanWithoutIntent(mActivity: Activity, intent: Intent) {
    RxPermissionUtils.Builder()
        .with(mActivity)
        .permissions(Manifest.permission.CAMERA)
        .callback( ScanWithoutIntentPermission(this, mActivity, intent) )
        .build()
  }

  /**
   * The NoPermission variants skip the runtime check, so the caller must already hold the
   * permissions; results still come back under the same request codes.
   */
  override fun pickImageNoPermission(mActivity: Activity) {
    EasyImage.openGallery(mActivity, gallery)
  }

  override fun openCameraNoPermission(mActivity: Activity) {
    EasyImage.openCamera(mActivity, camera)
  }

  /**
   * Builds the zxing scan intent by hand and starts it with startActivityForResult, so the result
   * reaches the activity's onActivityResult under SCAN_CODE_REQUEST_CODE.
   */
  override fun scanNoPermission(mActivity: Activity) {
    val intent = Intent(mActivity, CaptureActivity::class.java)
    intent.action = "com.google.zxing.client.android.SCAN"
    intent.putExtra("SCAN_MODE", "SCAN_MODE")
    intent.putExtra("SCAN_FORMATS", "CODE_39,CODE_93,CODE_128,DATA_MATRIX,ITF,CODABAR,EAN_13,EAN_8,UPC_A,QR_CODE")
    intent.putExtra("SAVE_HISTORY", false)
    mActivity.startActivityForResult(intent, SCAN_CODE_REQUEST_CODE)
  }

  /**
   * Permissions are requested with the context, but the gallery is opened from the fragment, so
   * the result is delivered to the fragment's onActivityResult.
   */
  override fun pickImage(fragment: Fragment, mContext: Context) {
    RxPermissionUtils.Builder()
        .with(mContext)
        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : AddOnPermissions() {
          override fun isGranted(granted: Boolean) {
            super.isGranted(granted)
            if (granted)
              EasyImage.openGallery(fragment, gallery)
          }
        })
        .build()
  }

  override fun openCamera(fragment: Fragment, mContext: Context) {
    RxPermissionUtils.Builder()
        .with(mContext)
        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : AddOnPermissions() {
          override fun isGranted(granted: Boolean) {
            super.isGranted(granted)
            if (granted)
              EasyImage.openCamera(fragment, camera)
          }
        })
        .build()
  }

  /**
   * Opens EasyImage's document picker under the document code; in the result handlers, that type
   * keeps its picked path and is never resized.
   */
  override fun openDocument(mActivity: Activity) {
    RxPermissionUtils.Builder()
        .with(mActivity)
        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : AddOnPermissions() {
          override fun isGranted(granted: Boolean) {
            super.isGranted(granted)
            if (granted)
              EasyImage.openDocuments(mActivity, document)
          }
        })
        .build()
  }

  override fun openDocument(fragment: Fragment, mContext: Context) {
    RxPermissionUtils.Builder()
        .with(mContext)
        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .callback(object : AddOnPermissions() {
          override fun isGranted(granted: Boolean) {
            super.isGranted(granted)
            if (granted)
              EasyImage.openDocuments(fragment, document)
          }
        })
        .build()
  }

  override fun pickImageNoPermission(fragment: Fragment) {
    EasyImage.openGallery(fragment, gallery)
  }

  override fun openCameraNoPermission(fragment: Fragment) {
    EasyImage.openCamera(fragment, camera)
  }

  /**
   * Configures EasyImage to save into the app's external files directory and to copy existing
   * pictures to a public location.
   */
  override fun init(mActivity: Activity) {
    EasyImage.configuration(mActivity)
        .saveInAppExternalFilesDir()
        .setCopyExistingPicturesToPublicLocation(true)
  }

  /**
   * Same settings as init(Activity), plus a caller-chosen folder name for the images.
   */
  override fun init(mActivity: Activity, folderName: String) {
    EasyImage.configuration(mActivity)
        .setImagesFolderName(folderName)
        .saveInAppExternalFilesDir()
        .setCopyExistingPicturesToPublicLocation(true)
  }

  /**
   * Clears EasyImage's stored configuration for this activity, undoing init.
   */
  override fun destroy(mActivity: Activity) {
    EasyImage.clearConfiguration(mActivity)
  }



  /**
   * Each branch keys on type, the code given at launch; a type other than camera, gallery or
   * document falls through every branch and reports nothing.
   */
  override fun onActivityResultAutoRotate(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    Logg.i("onActivityResult() called with: requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")
    EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, object : DefaultCallback() {
      override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
        // A failure reports success false with a null result, so the view must not read the result
        // on this path.
        if(type == camera) {
          view?.onActionResult(ChatMVP.ActionType.Camera, false, null)
        }else if(type == gallery) {
          view?.onActionResult(ChatMVP.ActionType.PickImage, false, null)
        } else if(type == document) {
          view?.onActionResult(ChatMVP.ActionType.Document, false, null)
        }
      }

      // The work is deferred through DelayUtils.handler with 0.2 before the view is told. Camera
      // and gallery files are replaced by the path that BitmapUtils.resizeImageRotate returns,
      // while documents keep the picked file path. The Intent's Uri goes along as data?.data.
      override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int) {
        //Handle the image
        DelayUtils.handler(object : DeleyUtils.CallbackThread{
          override fun onHandler() {
            if (type == camera) {
              val filePath: String = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
              view?.onActionResult(ChatMVP.ActionType.Camera, true, ChatMVP.ActionResult(filePath, data?.data))
            } else if (type == gallery) {
              val filePath: String = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
              view?.onActionResult(ChatMVP.ActionType.PickImage, true, ChatMVP.ActionResult(filePath, data?.data))
            } else if (type == document) {
              view?.onActionResult(ChatMVP.ActionType.Document, true, ChatMVP.ActionResult(imageFile.toString(), data?.data))
            }
          }
        }, 0.2  )

      }
    })

  }

  /**
   * Follows the same steps as onActivityResultAutoRotate, including the deferred resize-and-rotate
   * and the same three-way mapping.
   */
  override fun onActivityResult(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    Logg.i("onActivityResult() called with: requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")
    EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, object : DefaultCallback() {
      override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
        if(type == camera) {
          view?.onActionResult(ChatMVP.ActionType.Camera, false, null)
        }else if(type == gallery) {
          view?.onActionResult(ChatMVP.ActionType.PickImage, false, null)
        } else if(type == document) {
          view?.onActionResult(ChatMVP.ActionType.Document, false, null)
        }
      }

      override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int) {
        //Handle the image
        DelayUtils.handler(object : DeleyUtils.CallbackThread{
          override fun onHandler() {
            if (type == camera) {
              val filePath: String = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
              view?.onActionResult(ChatMVP.ActionType.Camera, true, ChatMVP.ActionResult(filePath, data?.data))
            } else if (type == gallery) {
              val filePath: String = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
              view?.onActionResult(ChatMVP.ActionType.PickImage, true, ChatMVP.ActionResult(filePath, data?.data))
            } else if (type == document) {
              view?.onActionResult(ChatMVP.ActionType.Document, true, ChatMVP.ActionResult(imageFile.toString(), data?.data))
            }
          }
        }, 0.2  )

      }
    })
  }

  /**
   * Reports files exactly as picked, with no resize or delay.
   */
  override fun onActivityResultOriginal(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    // Has no DelayUtils step, so the view is called back directly inside EasyImage's callback with
    // the picked file's own path for every type.
    EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, object : DefaultCallback() {
      override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
        if(type == camera) {
          view?.onActionResult(ChatMVP.ActionType.Camera, false, null)
        }else if(type == gallery) {
          view?.onActionResult(ChatMVP.ActionType.PickImage, false, null)
        } else if(type == document) {
          view?.onActionResult(ChatMVP.ActionType.Document, false, null)
        }
      }

      override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int) {
        if(type == camera) {
          view?.onActionResult(ChatMVP.ActionType.Camera, true, ChatMVP.ActionResult(imageFile.toString(), data?.data))
        }else if(type == gallery) {
          view?.onActionResult(ChatMVP.ActionType.PickImage, true, ChatMVP.ActionResult(imageFile.toString(), data?.data))
        } else if(type == document) {
          view?.onActionResult(ChatMVP.ActionType.Document, true, ChatMVP.ActionResult(imageFile.toString(), data?.data))
        }
      }
    })
  }

  /**
   * Only stores the id in deviceAppId.
   */
  override fun deviceAppId(deviceAppId: String?) {
    this.deviceAppId = deviceAppId
  }

  /**
   * Releases nothing here; the EasyImage cleanup is done by destroy(Activity).
   */
  override fun destroy() {

  }
}
