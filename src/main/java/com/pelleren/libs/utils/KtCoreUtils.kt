/*
 * Turns a view, such as an expand arrow, between 0 and 180 degrees with a short animated spin.
 * Each public call first sets the view's rotation to its end state. It then plays a 200 ms
 * RotateAnimation around the view's centre that starts offset from that state and ends at zero
 * offset, so the view visibly turns into place. Null views and devices below Honeycomb are left
 * untouched.
 */
package com.pelleren.libs.utils

import android.os.Build
import android.view.View
import android.view.animation.RotateAnimation

class KtCoreUtils {

    companion object {

        private val INITIAL_POSITION = 0.0f
        private var ROTATED_POSITION = 180f

        @JvmStatic
        fun expandRotateView(v: View? = null) {
            if (null != v) {
                setExpanded(v, true)
                // The inverted flag picks the -180 to 0 animation, which, drawn on top of rotation
                // 180, shows the view turning from 0 to 180.
                onExpansionToggled(v, false)
            }
        }

        @JvmStatic
        fun collapseRotateView(v: View? = null) {
            if (null != v) {
                setExpanded(v, false)
                // Here rotation is 0 and the animation runs from 180 to 0, so the view appears to
                // turn from 180 back to 0.
                onExpansionToggled(v, true)
            }
        }

        private fun setExpanded(v: View, expanded: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (expanded) {
                    v.rotation = ROTATED_POSITION
                } else {
                    v.rotation = INITIAL_POSITION
                }
            }
        }

        private fun onExpansionToggled(v: View, expanded: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                val rotateAnimation: RotateAnimation?

                if (expanded) {
                    rotateAnimation = RotateAnimation(ROTATED_POSITION,
                            INITIAL_POSITION,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                } else {
                    rotateAnimation = RotateAnimation(-1 * ROTATED_POSITION,
                            INITIAL_POSITION,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                }

                rotateAnimation.duration = 200
                rotateAnimation.fillAfter = true
                v.startAnimation(rotateAnimation)
            }
        }

    }

}
