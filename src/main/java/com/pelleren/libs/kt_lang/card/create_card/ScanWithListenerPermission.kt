package com.pelleren.libs.kt_lang.card.create_card

import android.app.Activity
import android.content.Intent
import com.journeyapps.barcodescanner.CaptureActivity
import com.pelleren.libs.v2.listener.AddOnPermissions
import rx_activity_result.RxActivityResult

/**
 * Once CAMERA is granted, starts the scanner and hands the returned intent (with its SCAN_RESULT
 * extra) to callback. A cancelled scan or a denial calls nothing.
 */
class ScanWithListenerPermission(private val mActivity: Activity,
                                 private val callback: ChatActionPresenter.ActionListener) : AddOnPermissions() {

  override fun isGranted(granted: Boolean) {
    super.isGranted(granted)
    if (!granted) return
    val intent = Intent(mActivity, CaptureActivity::class.java)
    intent.action = "com.google.zxing.client.android.SCAN"
    intent.putExtra("SCAN_MODE", "SCAN_MODE")
    intent.putExtra("SCAN_FORMATS", "CODE_39,CODE_93,CODE_128,DATA_MATRIX,ITF,CODABAR,EAN_13,EAN_8,UPC_A,QR_CODE")
    intent.putExtra("SAVE_HISTORY", false)
    RxActivityResult.on(mActivity).startIntent(intent).subscribe { result ->
      if (result.resultCode() == Activity.RESULT_OK && result.data() != null) callback.callback(result.data())
    }
  }
}
