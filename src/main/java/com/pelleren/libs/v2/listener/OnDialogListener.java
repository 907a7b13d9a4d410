package com.pelleren.libs.v2.listener;

import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;

/**
 * Extra hooks of DialogUtils.showDefaultDialog, called after the dialog's own handling.
 */
public interface OnDialogListener {
    void onBuildDone(Dialog dialog);

    void onNegativeActionClicked(DialogFragment fragment);

    void onPositiveActionClicked(DialogFragment fragment);
}
