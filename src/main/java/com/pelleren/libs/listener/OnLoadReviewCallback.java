package com.pelleren.libs.listener;

import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.chat.ReviewModel;

import java.util.ArrayList;

/**
 * Reviews loaded for the given kind of loading (first page, more, refresh).
 */
public interface OnLoadReviewCallback {
    void result(LoadingType.enumLoading loadingType, boolean success, ArrayList<ReviewModel> reviews);

    void showProgress();

    void hideProgress();
}
