package com.pelleren.libs.v2.http;

/**
 * Methods of HttpAsynctask. POST_IMAGE is a multipart upload.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    POST_IMAGE
}
