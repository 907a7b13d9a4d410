package com.pelleren.libs.listener;

/**
 * What a chat post is about.
 */
public enum ChatPostType {
    Campaign,
    Reply,
    RequestHelp,
    NONE
}
