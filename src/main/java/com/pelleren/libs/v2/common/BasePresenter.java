package com.pelleren.libs.v2.common;

/**
 * What every MVP presenter does: take its view, take the device app id for its requests, and
 * stop when the view goes. Java, so Kotlin presenters may override with nullable or non-null
 * parameters.
 */
public interface BasePresenter<V> {

    void initView(V view);

    void deviceAppId(String deviceAppId);

    void destroy();
}
