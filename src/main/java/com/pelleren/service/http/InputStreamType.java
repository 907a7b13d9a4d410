package com.pelleren.service.http;

/**
 * Which pinned server certificate to use, by its validity years. ServiceUtils stores toString().
 */
public enum InputStreamType {
    Input_2015_2018,
    Input_2018_2021
}
