/*
 * Turns the scanner activity's result into a Scan action on the presenter's view. On RESULT_OK,
 * the SCAN_RESULT string becomes the ActionResult; any other result code reports failure with
 * null.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.app.Activity
import rx.functions.Action1
import rx_activity_result.Result

internal class ScanResultCallback<T>(private val presenter: ChatActionPresenter): Action1<Result<Activity>>  {
  override fun call(result: Result<Activity>) {
    val intent = result.data()
    if (result.resultCode() == Activity.RESULT_OK) {
      val contents = intent.getStringExtra("SCAN_RESULT")
      val actionResult = ChatMVP.ActionResult(contents, null)
      presenter.view?.onActionResult(ChatMVP.ActionType.Scan, true, actionResult)
    } else {
      presenter.view?.onActionResult(ChatMVP.ActionType.Scan, false, null)
    }
  }

}
