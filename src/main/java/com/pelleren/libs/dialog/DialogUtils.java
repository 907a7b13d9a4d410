/*
 * Builds app dialogs in two ways. Static factories make a progress Dialog from the
 * dialog_custom_progress layout with its spinner already running and a transparent background,
 * either locked against cancel or cancellable by one flag. A Builder collects a title, message,
 * action labels and a view into an immutable DialogUtils, and showDefaultDialog turns its text
 * into a material SimpleDialog shown in a DialogFragment. The constructor is private, so instances
 * come only from Builder.build.
 */
package com.pelleren.libs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.listener.OnDialogListener;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.rey.material.widget.ProgressView;

public class DialogUtils {

    private String title;
    private String message;
    private String negativeAction;
    private String positiveAction;
    private View view;

    /**
     * Each with method stores one value and returns the same builder for chaining; values never
     * set stay null.
     */
    public static class Builder {
        private String title;
        private String message;
        private String negativeAction;
        private String positiveAction;
        private View view;

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withNegativeAction(String negativeAction) {
            this.negativeAction = negativeAction;
            return this;
        }

        public Builder withPositiveAction(String positiveAction) {
            this.positiveAction = positiveAction;
            return this;
        }

        public Builder withView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Copies the builder's current values, so changing the builder later does not change the
         * built instance.
         */
        public DialogUtils build() {
            return new DialogUtils(this);
        }
    }

    /**
     * Returns a progress dialog that the back button and outside touches cannot close, so the
     * caller must dismiss it; it is not shown here.
     */
    public static Dialog getDialogProgress(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        try {
            // Any exception from requesting no title is only printed, and building goes on.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.dialog_custom_progress);
        final ProgressView progressView = (ProgressView) dialog.findViewById(R.id.progress_pv_circular_colors);
        // The spinner is started at build time, so it is already turning whenever the dialog is
        // shown.
        progressView.start();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Same as the other factory, but also sets the loading text, and isTouch controls both
     * back-button cancel and outside-touch cancel.
     */
    public static Dialog getDialogProgress(Activity activity, String txtMessage, boolean isTouch) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.dialog_custom_progress);
        final ProgressView progressView = (ProgressView) dialog.findViewById(R.id.progress_pv_circular_colors);
        progressView.start();
        TextView textView = (TextView) dialog.findViewById(R.id.text_view_loading);
        textView.setText(txtMessage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(isTouch);
        dialog.setCancelable(isTouch);
        return dialog;
    }

    /**
     * @param fragmentManager : the {@link FragmentManager} that should manage the {@link DialogFragment}.
     * @param dialogUtils     : the {@link DialogUtils} class that contains the dialog's content.
     */
    public static void showDefaultDialog(FragmentManager fragmentManager, DialogUtils dialogUtils) {
        // Shows the dialog with no listener, so only the builder's own button handling runs.
        showDefaultDialog(fragmentManager, dialogUtils, null);
    }

    /**
     * @param fragmentManager : the {@link FragmentManager} that should manage the {@link DialogFragment}.
     * @param dialogUtils     : the {@link DialogUtils} class that contains the dialog's content.
     * @param listener        : the implemented listeners that this dialog target if any.
     */
    public static void showDefaultDialog(FragmentManager fragmentManager, DialogUtils dialogUtils,
                                         final OnDialogListener listener) {
        final SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            protected void onBuildDone(com.rey.material.app.Dialog dialog) {
                dialog.layoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.cancelable(false);
                dialog.canceledOnTouchOutside(false);

                if (listener != null)
                    listener.onBuildDone(dialog);
            }


            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                // The builder's own handling runs first and the optional listener after it; a null
                // listener is skipped.
                super.onNegativeActionClicked(fragment);
                if (listener != null)
                    listener.onNegativeActionClicked(fragment);
            }

            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                super.onPositiveActionClicked(fragment);
                if (listener != null)
                    listener.onPositiveActionClicked(fragment);
            }
        };

        // Only the title, message and action labels are passed to the dialog; the stored view is
        // not used here.
        builder
                .message(dialogUtils.getMessage())
                .title(dialogUtils.getTitle())
                .negativeAction(dialogUtils.getNegativeAction())
                .positiveAction(dialogUtils.getPositiveAction());

        DialogFragment fragment = DialogFragment.newInstance(builder);
        // Shown with a null tag, so the fragment cannot be found later by tag.
        fragment.show(fragmentManager, null);
    }

    private DialogUtils(Builder builder) {
        title = builder.title;
        message = builder.message;
        negativeAction = builder.negativeAction;
        positiveAction = builder.positiveAction;
        view = builder.view;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNegativeAction() {
        return negativeAction;
    }

    public String getPositiveAction() {
        return positiveAction;
    }

    public View getView() {
        return view;
    }
}
