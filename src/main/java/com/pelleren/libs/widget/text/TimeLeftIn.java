package com.pelleren.libs.widget.text;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Counts down in a TextView as HH:MM:SS, once a second, and calls back when the time is up.
 * Starting a new countdown on the same view cancels the previous one.
 */
public class TimeLeftIn {

    public interface CallbackExpire {
        void expire();
    }

    private static final Map<TextView, CountDownTimer> TIMERS = new WeakHashMap<>();

    public static void run(final TextView textView, long millis, final CallbackExpire callback) {
        if (textView == null) return;
        CountDownTimer previous = TIMERS.remove(textView);
        if (previous != null) previous.cancel();
        textView.setText(format(millis));
        CountDownTimer timer = new CountDownTimer(Math.max(millis, 0), 1000) {
            @Override
            public void onTick(long left) {
                textView.setText(format(left));
            }

            @Override
            public void onFinish() {
                TIMERS.remove(textView);
                textView.setText(format(0));
                if (callback != null) callback.expire();
            }
        };
        TIMERS.put(textView, timer);
        timer.start();
    }

    static String format(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
