/*
 * Java-callable static helpers that drop null reviews before filtering or picking from a list.
 */
package com.pelleren.libs.kt_lang.utils

import com.pelleren.libs.models.chat.ReviewModel

class FilterReviewUtils {

    companion object {

        @JvmStatic
        fun filterRemoveNonRealData(reviews: ArrayList<ReviewModel>): ArrayList<ReviewModel> {
            return ArrayList(reviews.filterNotNull().filter { it.isRealData })
        }

        @JvmStatic
        fun filterNonNullLastIndex(reviews: ArrayList<ReviewModel>): ReviewModel {
            // Throws when no non-null review remains, including for an empty list.
            return reviews.filterNotNull().last()
        }
    }
}
