// Stand-in for wkvideoplayer SuperVideoPlayer (not served): a VideoView with a control bar.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.android.tedcoder.wkvideoplayer.model.Video;
import com.android.tedcoder.wkvideoplayer.model.VideoUrl;

import java.util.ArrayList;

/**
 * Plays one format of one video of the list. A tap shows or hides the control bar, which hides
 * itself again after 3 s when auto-hide is on. The full-screen button asks the callback to switch
 * the page type; the close button asks it to close.
 */
public class SuperVideoPlayer extends FrameLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    public final MediaController mMediaController;
    private final VideoView videoView;
    private final Runnable hideController;
    private VideoPlayCallbackImpl callback;
    private boolean autoHide = true;

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mMediaController = new MediaController(context);
        addView(mMediaController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        hideController = () -> mMediaController.setVisibility(GONE);
        mMediaController.play.setOnClickListener(v -> {
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
            mMediaController.showPlaying(videoView.isPlaying());
        });
        mMediaController.fullscreen.setOnClickListener(v -> {
            if (callback != null) callback.onSwitchPageType();
        });
        mMediaController.close.setOnClickListener(v -> {
            if (callback != null) callback.onCloseVideo();
        });
        videoView.setOnCompletionListener(mp -> {
            mMediaController.showPlaying(false);
            if (callback != null) callback.onPlayFinish();
        });
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        this.callback = callback;
    }

    public void setAutoHideController(boolean autoHide) {
        this.autoHide = autoHide;
        removeCallbacks(hideController);
    }

    /** Shows the full-screen button with its "fill the screen" icon. */
    public void setFullScreenIcon() {
        mMediaController.fullscreen.setVisibility(VISIBLE);
        mMediaController.showPageType(MediaController.PageType.SHRINK);
    }

    public void setPageType(MediaController.PageType pageType) {
        mMediaController.showPageType(pageType);
    }

    /**
     * Plays format urlIndex of video videoIndex from seekTime ms. A missing video, format or URL
     * plays nothing.
     */
    public void loadMultipleVideo(ArrayList<Video> videos, int videoIndex, int urlIndex, int seekTime) {
        if (videos == null || videoIndex >= videos.size()) return;
        Video video = videos.get(videoIndex);
        mMediaController.title.setText(video.getVideoName());
        ArrayList<VideoUrl> urls = video.getVideoUrl();
        if (urls == null || urlIndex >= urls.size() || urls.get(urlIndex).getFormatUrl() == null) return;
        videoView.setVideoPath(urls.get(urlIndex).getFormatUrl());
        if (seekTime > 0) videoView.seekTo(seekTime);
        videoView.start();
        mMediaController.showPlaying(true);
        showController();
    }

    /** Stops playback. */
    public void close() {
        videoView.stopPlayback();
        mMediaController.showPlaying(false);
        removeCallbacks(hideController);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mMediaController.getVisibility() == VISIBLE) {
                hideController.run();
            } else {
                showController();
            }
        }
        return true;
    }

    private void showController() {
        mMediaController.setVisibility(VISIBLE);
        removeCallbacks(hideController);
        if (autoHide) postDelayed(hideController, 3000);
    }
}
