package com.pelleren.libs.kt_lang.card.create_card

import android.app.Activity
import android.content.Intent
import com.pelleren.libs.v2.listener.AddOnPermissions
import rx_activity_result.RxActivityResult

/**
 * Once CAMERA is granted, starts the caller's scanner intent instead of the default one and
 * reports its result to the presenter's view through ScanResultCallback.
 */
class ScanWithoutIntentPermission(private val presenter: ChatActionPresenter, private val mActivity: Activity,
                                  private val intent: Intent) : AddOnPermissions() {

  override fun isGranted(granted: Boolean) {
    super.isGranted(granted)
    if (!granted) return
    RxActivityResult.on(mActivity).startIntent(intent).subscribe(ScanResultCallback<Any>(presenter))
  }
}
