/*
 * Installs a WebViewClient that sorts each URL a WebView is about to load: it either hands the URL
 * to the app's listener, launches another activity, or lets the WebView load it. Matching URLs are
 * reported through OnSchemesListener.onValue with the parameters that SchemeUtils.getParams pulls
 * out for the given keys or part value. The optional dialog and CallbackSchemeUtils track loading:
 * the dialog is shown when a page starts, and both are dismissed on a match, a finished page or an
 * error.
 */
package com.pelleren.libs.utils.scheme

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.utils.scheme.SchemeUtils.OnSchemesListener
import com.pelleren.libs.v2.http.okhttp.HttpParams

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class SchemeUtilsV2 : SchemeUtils() {
    /**
     * Lets the caller hide its own progress indicator at the points where the dialog is dismissed.
     */
    interface CallbackSchemeUtils {
        fun hideProgress()
    }

    companion object {
        @JvmStatic
        fun webViewScheme(
            mActivity: Activity,
            webView: WebView,
            APP_SCHEME: String,
            onSchemeListener: OnSchemesListener,
            key: Array<String>,
            partValue: HttpParams.PartValue? = null,
            dialog: Dialog? = null,
            callbackSchemeUtils: CallbackSchemeUtils? = null,
            ignoreSslError: Boolean = false,
        ) {
            webView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL. Returning false lets the
                // WebView load it. Any exception caught below ends in false.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val uri = Uri.parse(url)
                    Logg.i(url)
                    try {
                        if (url != null) {
                            // tel:, mailto: and LINE plugin links go straight to the listener with
                            // an empty parameter list, and the WebView does not load them.
                            if (url.startsWith("tel:")) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, ArrayList())
                                return true
                            } else if (url.startsWith("mailto:")) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, ArrayList())
                                return true
                            } else if (url.contains("social-plugins.line.me") == true) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, ArrayList())
                                return true
                            }
                        }
                        if (partValue != null && ValidateUtils.value(uri.getQueryParameter(partValue.key)) == partValue.value) {
                            dialog?.dismiss()
                            onSchemeListener.onValue(url, SchemeUtils.getParams(url, partValue.key + "=" + partValue.value))
                            return false
                        }
                        // The prefix is matched in lower case but cut by the length of APP_SCHEME.
                        // The decoded remainder is only logged. The listener gets the parameters
                        // for every key.
                        if (url != null && url.startsWith(APP_SCHEME.lowercase())) {
                            try {
                                val value =
                                    URLDecoder.decode(url.substring(APP_SCHEME.length), "UTF-8")
                                Logg.i(value)
                                callbackSchemeUtils?.hideProgress()
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, SchemeUtils.getParams(url, *key))
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                            return true
                        } else if (url != null && url.startsWith("market://")) {
                            // Opens the store link outside the WebView and closes this activity.
                            // If the start fails, the method returns false and the WebView tries
                            // the URL itself.
                            return try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url)
                                mActivity.startActivity(intent)
                                mActivity.finish()
                                true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                        } else if (url != null) {
                            // Any scheme other than http or https ends in true, so the WebView
                            // never loads it, including URLs without "://".
                            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                                if (url.contains("://")) {
                                    // Open the app behind a custom or intent scheme, or load its fallback page
                                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    // Clearing the component and selector and adding the BROWSABLE
                                    // category means an intent: URL can only start activities that
                                    // accept browsable intents.
                                    if (url.startsWith("intent:")) {
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        intent.component = null
                                        intent.selector = null
                                    }
                                    if (intent.resolveActivity(mActivity.packageManager) != null) {
                                        mActivity.startActivity(intent)
                                        // The activity stays open for these payment URLs, so the
                                        // listener is told instead. Every other launched app
                                        // closes this activity.
                                        if (url.contains("scheme=samsungpay") || url.contains("com.samsung.android.spay")) {
                                            onSchemeListener.onValue(url, ArrayList())
                                        } else {
                                            mActivity.finish()
                                        }
                                        return true
                                    } else {
                                        // If no activity resolves, the page's browser_fallback_url
                                        // extra, when it is present, is loaded in the same
                                        // WebView.
                                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                        if (fallbackUrl != null) {
                                            webView.loadUrl(fallbackUrl)
                                        }
                                    }
                                }
                                return true
                            } else {
                                // Plain http or https URLs are reported with the key parameters
                                // and then loaded, because the method falls through to false.
                                callbackSchemeUtils?.hideProgress()
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, SchemeUtils.getParams(url, *key))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }

                // The try keeps a failed dialog.show(), for example on a closing activity, from
                // stopping the page load.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    try {
                        dialog?.show()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    try {
                        // The listener is called for every finished page. A URL already reported
                        // in shouldOverrideUrlLoading can therefore be reported again here.
                        onSchemeListener.onValue(url, SchemeUtils.getParams(url, *key))
                        callbackSchemeUtils?.hideProgress()
                        dialog?.dismiss()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?,
                ) {
                    try {
                        callbackSchemeUtils?.hideProgress()
                        dialog?.dismiss()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }
                    // onFailed runs outside the try, so an exception it throws is not caught here.
                    onSchemeListener.onFailed(errorCode, description, failingUrl)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // The super call keeps the platform's default handling of SSL errors.
                    super.onReceivedSslError(view, handler, error)
                }
            }
        }
    }
}
