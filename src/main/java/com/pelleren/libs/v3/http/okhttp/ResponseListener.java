package com.pelleren.libs.v3.http.okhttp;

import com.pelleren.libs.models.request.ResponseModel;

/**
 * Results of a v3 HttpRequest, each wrapped in a ResponseModel. Only successfully is required.
 * Declared in Java so that Kotlin subclasses may take the model as nullable or not.
 */
public abstract class ResponseListener {

    public abstract void successfully(ResponseModel response);

    public void failure(ResponseModel response) {

    }

    /**
     * A cached body of an earlier successful request, offered before the network answers.
     */
    public void cache(ResponseModel response) {

    }

    /**
     * Upload progress of postImage: bytes sent, file length and percent (512 of 2048 gives 25.0).
     */
    public void progress(long num, long totalSize, float progress) {

    }
}
