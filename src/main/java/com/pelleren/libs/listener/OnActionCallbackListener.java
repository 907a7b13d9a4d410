package com.pelleren.libs.listener;

import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;

/**
 * Receives the source (file path or scanned text) of a chat action.
 */
public interface OnActionCallbackListener {
    void result(ChatMVP.ActionType type, String source);
}
