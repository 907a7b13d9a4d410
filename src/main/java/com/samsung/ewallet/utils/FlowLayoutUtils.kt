/*
 * Binds to a FlowLayout passed to init, looks up its empty-state child views by id, then lets
 * callers set their image and text, toggle their visibility, switch the layout's mode and receive
 * retry taps. Every other method reaches the views through nullable fields, so calls made before
 * init do nothing. The retry callback is read only when a click happens, so it can be registered
 * before or after init.
 */
package com.samsung.ewallet.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evtevan.flowlayout.FlowLayout
import com.pelleren.libs.v2.R

/**
 * Wraps a [FlowLayout] and its empty-state views (image, title, retry button),
 * switching between progress, content and empty modes and forwarding retry clicks.
 */
class FlowLayoutUtils(private val mContext: Context) {

    private var flowLayout: FlowLayout? = null

    private var layoutRoot: LinearLayout? = null
    private var btnRetry: Button? = null
    private var imgEmpty: ImageView? = null
    private var tvEmptyTitle: TextView? = null
    private var callback: CallbackRetry? = null

    fun init(flowLayout: FlowLayout, connection: Boolean) {
        this.flowLayout = flowLayout
        // connectivityAware is only ever set to true here; passing false leaves the layout's
        // existing value unchanged.
        if (connection) this.flowLayout!!.connectivityAware = true
        setup()
    }

    private fun setup() {
        layoutRoot = flowLayout?.findViewById(R.id.layout_root)
        btnRetry = flowLayout?.findViewById(R.id.btn_retry)
        tvEmptyTitle = flowLayout?.findViewById(R.id.tv_empty_title)
        imgEmpty = flowLayout?.findViewById(R.id.img_empty)

        // Listener
        btnRetry?.setOnClickListener { callback?.click()}
        // Tapping anywhere on the root, not just the button, also fires the retry callback; with
        // no callback registered the tap does nothing.
        layoutRoot?.setOnClickListener { callback?.click() }
    }

    @JvmOverloads
    fun setView(img: Int ? = null, title: String? = null, retry: String? = null) {
        img?.let { imgEmpty?.setImageResource(it) }
        title?.let { tvEmptyTitle?.text = it }
        retry?.let { btnRetry?.text = it }
    }

    fun reloadText(textView: String? = null, textButton: String? = null) {
        textView?.let { tvEmptyTitle?.text = it }
        textButton?.let { btnRetry?.text = it }
    }

    @JvmOverloads
    fun visibility(img: Int ? = null, title: Int? = null, retry: Int? = null) {
        // Every view is hidden first, so any view given no argument ends up GONE; for example,
        // visibility(title = View.VISIBLE) shows only the title.
        imgEmpty?.visibility = View.GONE
        tvEmptyTitle?.visibility = View.GONE
        btnRetry?.visibility = View.GONE

        img?.let { imgEmpty?.visibility = it }
        title?.let { tvEmptyTitle?.visibility = it }
        retry?.let { btnRetry?.visibility = it }
    }

    fun retryCallback(callback: CallbackRetry? = null) {
        this.callback = callback
    }

    fun progress() {
        flowLayout?.mode = FlowLayout.MODE.PROGRESS
    }

    fun content() {
        flowLayout?.mode = FlowLayout.MODE.CONTENT
    }

    fun empty() {
        flowLayout?.mode = FlowLayout.MODE.EMPTY
    }

    interface CallbackRetry {
        fun click()
    }



}
