/*
 * Shows a short, centered toast whose custom view holds a point value and a SparkButton, whose
 * animation starts while the toast is being built. showAnimation formats an int with digit
 * grouping and picks a singular or plural label. showAnimationText shows the caller's string as
 * given. Both inflate a fresh layout on every call.
 */
package com.evrelio.of.deb.whatsalethailand.toast;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evrelio.of.deb.whatsalethailand.R;
import com.varunest.sparkbutton.SparkButton;

import java.text.DecimalFormat;

public class PointsBlinkToast {
    public static void showAnimation(Activity activity, int points) {
        // Groups digits in threes with the default locale's separator and prints no fraction, so
        // 1234567 becomes 1,234,567.
        DecimalFormat formatter = new DecimalFormat("###,###,###");

        LayoutInflater inflater = activity.getLayoutInflater();
        // A toast view has no parent, so null is passed as the root and the layout's root params
        // are dropped.
        View dialog = inflater.inflate(R.layout.toast_point_blink, null);
        TextView text_point_value = (TextView) dialog.findViewById(R.id.text_point_value);
        TextView text_point = (TextView) dialog.findViewById(R.id.text_point);
        SparkButton image_box = (SparkButton) dialog.findViewById(R.id.image_box);

        text_point_value.setText(formatter.format(Double.parseDouble("" + points)));
        // Only values above 1 take the plural label. A value of 1, 0 or any negative count uses
        // the singular.
        if (points > 1)
            text_point.setText(activity.getString(R.string.txt_points));
        else
            text_point.setText(activity.getString(R.string.txt_point));

        image_box.playAnimation();
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(dialog);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showAnimationText(Activity activity, String points) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialog = inflater.inflate(R.layout.toast_point_blink_text, null);
        TextView text_point_value = (TextView) dialog.findViewById(R.id.text_point_value);
        SparkButton image_box = (SparkButton) dialog.findViewById(R.id.image_box);

        text_point_value.setText(points);

        image_box.playAnimation();
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(dialog);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
