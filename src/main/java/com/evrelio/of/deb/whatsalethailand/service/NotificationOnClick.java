/*
 * On each broadcast, shows a long toast and has Glide decode a drawable into a bitmap. Glide hands
 * the bitmap to the NotificationTarget given to the constructor, which sets the image inside a
 * notification's remote view.
 */
package com.evrelio.of.deb.whatsalethailand.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.evrelio.of.deb.whatsalethailand.R;

public class NotificationOnClick extends BroadcastReceiver {
    private String TAG = "NotificationOnClick";

    NotificationTarget targetAgency;

    public NotificationOnClick(NotificationTarget targetAgency) {
        this.targetAgency = targetAgency;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Incoming Call Received", Toast.LENGTH_LONG).show();

        Glide.with(context)
                .load(R.drawable.ic_like_thumb_active)
                .asBitmap()
                .into(targetAgency);
    }
}
