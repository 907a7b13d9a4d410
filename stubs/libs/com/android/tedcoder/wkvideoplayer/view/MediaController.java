// Stand-in for wkvideoplayer MediaController (not served): the player's control bar (play/pause, title, full screen, close).
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Built by SuperVideoPlayer; fullscreen is public so callers can take over its clicks. */
public class MediaController extends LinearLayout {

    /** SHRINK: the player sits in the page; EXPAND: it fills the screen. */
    public enum PageType {
        EXPAND, SHRINK
    }

    public final ImageView fullscreen;
    final ImageView play;
    final ImageView close;
    final TextView title;

    MediaController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.argb(128, 0, 0, 0));
        play = button(context, android.R.drawable.ic_media_play);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        fullscreen = button(context, android.R.drawable.ic_menu_zoom);
        close = button(context, android.R.drawable.ic_menu_close_clear_cancel);
    }

    void showPlaying(boolean playing) {
        play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    void showPageType(PageType pageType) {
        fullscreen.setImageResource(pageType == PageType.EXPAND ? android.R.drawable.ic_menu_revert : android.R.drawable.ic_menu_zoom);
    }

    private ImageView button(Context context, int icon) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size));
        return button;
    }
}
