/*
 * Shows a fixed-width information popup with a single close button over a BlankActivity. The
 * constructor stores the context and message, and onCreate builds the view from dialog_alert,
 * hides the OK button and labels the close button with the OK text. It also turns off cancelling,
 * outside touches and the back key, so the close button is the only way out. Closing dismisses the
 * dialog and finishes the host activity, which is cast to BlankActivity, so the context passed in
 * must be one.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.pages.notification_dialog.BlankActivity;

public class MessageDialog extends Dialog {


    TextView tvData;
    Button btnClose;

    String message = "";
    Context context;

    /**
     * The context is kept both for resources and for the BlankActivity cast on close; the message
     * is shown as given.
     */
    public MessageDialog(@NonNull Context context, String strMessage) {
        super(context);
        this.context = context;
        this.message = strMessage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_alert);

        // The window fills the screen with a transparent background, so the centred root layout
        // set below decides the visible size.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);


        // The platform title divider is looked up by name at run time; the null check covers
        // layouts where no such view is found.
        View titleDividerId = findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if(titleDividerId != null) {
            titleDividerId.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        // 280 dp becomes pixels, e.g. 560 px at density 2.0; the height wraps the content.
        FrameLayout.LayoutParams lp2 =  new FrameLayout.LayoutParams(GetPixelFromDips(280), LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        LinearLayout layout_root    = findViewById(R.id.layout_root);
        layout_root.setLayoutParams(lp2);

        RelativeLayout LayoutHeader = findViewById(R.id.LayoutHeader);

        TextView tvHeader           = findViewById(R.id.tvHeader);
        TextView btnOK              = findViewById(R.id.btnOK);
        TextView btnClose           = findViewById(R.id.btnClose);
        TextView tvMessage          = findViewById(R.id.tvMessage);

        // Only the close button stays visible, and it carries the OK label.
        btnOK.setVisibility(View.GONE);
        tvHeader.setText(context.getString(R.string.msg_information));
        btnClose.setText(context.getString(R.string.string_ok));

        tvMessage.setText(message);

        btnClose.setOnClickListener(new doClose());


        setCancelable(false);
        setCanceledOnTouchOutside(false);


        // Swallow the back key so the dialog can only be closed via its button
        setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, android.view.KeyEvent event) {
                if((keyCode == KeyEvent.KEYCODE_BACK)) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }


    /**
     * Dismisses the dialog and then ends the hosting BlankActivity, so the popup closes together
     * with its screen.
     */
    private class doClose implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            dismiss();
            ((BlankActivity)context).finish();
        }

    }


    /**
     * Converts dp to whole pixels, rounding halves up: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.
     */
    protected int GetPixelFromDips(float dips) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dips * scale + 0.5f);
    }
}
