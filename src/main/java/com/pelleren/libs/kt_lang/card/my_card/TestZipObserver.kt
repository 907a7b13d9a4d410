/*
 * Prints each zipped value to standard output; completion and errors produce no output.
 */
package com.pelleren.libs.kt_lang.card.my_card

import rx.Observer

class TestZipObserver : Observer<Any> {
    override fun onNext(o: Any) {
        println("test -> $o")
    }

    override fun onCompleted() {}

    override fun onError(e: Throwable) {

    }

}
