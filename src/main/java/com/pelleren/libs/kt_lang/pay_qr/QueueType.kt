/*
 * Tags which queue call a result came from and selects the view callback.
 */
package com.pelleren.libs.kt_lang.pay_qr

enum class QueueType { GetQueue, AddQueue, CancelQueue, GetQueueing }
