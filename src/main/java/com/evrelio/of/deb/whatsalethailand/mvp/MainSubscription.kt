/*
 * Works as a single shared relay: updateMonitorView pushes any object into a PublishSubject, and
 * getMonitorView exposes it, so subscribers get only the items pushed after they subscribe.
 */
package com.evrelio.of.deb.whatsalethailand.mvp

import rx.Observable
import rx.subjects.PublishSubject

class MainSubscription {
    private val subjectAny = PublishSubject.create<Any>()

    fun getMonitorView(): Observable<Any> = subjectAny

    fun updateMonitorView(any: Any) {
        synchronized(any) {
            subjectAny.onNext(any)
        }
    }

    companion object {
        private var mInstance: MainSubscription? = null

        @JvmStatic
        fun getInstance(): MainSubscription {
            if (mInstance == null) mInstance = MainSubscription()
            return mInstance as MainSubscription
        }
    }
}
