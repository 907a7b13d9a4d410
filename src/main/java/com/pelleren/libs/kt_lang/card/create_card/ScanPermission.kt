package com.pelleren.libs.kt_lang.card.create_card

import android.app.Activity
import android.content.Intent
import com.journeyapps.barcodescanner.CaptureActivity
import com.pelleren.libs.v2.listener.AddOnPermissions
import rx_activity_result.RxActivityResult

/**
 * Once CAMERA is granted, starts the scanner (the same intent as scanNoPermission) and reports its
 * result to the presenter's view through ScanResultCallback. A denial reports nothing.
 */
class ScanPermission(private val presenter: ChatActionPresenter, private val mActivity: Activity) : AddOnPermissions() {

  override fun isGranted(granted: Boolean) {
    super.isGranted(granted)
    if (!granted) return
    val intent = Intent(mActivity, CaptureActivity::class.java)
    intent.action = "com.google.zxing.client.android.SCAN"
    intent.putExtra("SCAN_MODE", "SCAN_MODE")
    intent.putExtra("SCAN_FORMATS", "CODE_39,CODE_93,CODE_128,DATA_MATRIX,ITF,CODABAR,EAN_13,EAN_8,UPC_A,QR_CODE")
    intent.putExtra("SAVE_HISTORY", false)
    RxActivityResult.on(mActivity).startIntent(intent).subscribe(ScanResultCallback<Any>(presenter))
  }
}
