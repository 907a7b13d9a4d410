/*
 * Plays one video from a URL and title passed in the launching intent, using SuperVideoPlayer.
 * createLayout reads the extras, wires the play button and player callback, starts the DLNA
 * background service and begins playback at once; onDestroy stops that service again. The player's
 * expand and shrink control flips the requested orientation, and on a configuration change the
 * player is resized to the full screen in landscape or to 200 dp high in portrait. Closing the
 * video ends the activity.
 */
package com.evrelio.of.deb.whatsalethailand.pages.marketdetail.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.android.tedcoder.wkvideoplayer.dlna.engine.DLNAContainer;
import com.android.tedcoder.wkvideoplayer.dlna.service.DLNAService;
import com.android.tedcoder.wkvideoplayer.model.Video;
import com.android.tedcoder.wkvideoplayer.model.VideoUrl;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;

import java.util.ArrayList;

public class VideoViewActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private SuperVideoPlayer mSuperVideoPlayer;
    private View mPlayBtnView;
    /**
     * These hold the url and name extras; name is replaced by an empty string when missing, path
     * is not.
     */
    private String path = "";
    private String name = "";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_fullvideo;
    }

    @Override
    public void onClick(View v) {
        //开始播放
        onPlayVideo();
    }

    /**
     * 开始播放视频
     */

    private void onPlayVideo() {
        // Hides the play button and shows the player, with the controller kept from hiding itself.
        mPlayBtnView.setVisibility(View.GONE);
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        mSuperVideoPlayer.setAutoHideController(false);

        // The player takes a list of videos, each with named quality variants; here the 720P and
        // 480P entries both carry the same path.
        Video video = new Video();
        VideoUrl videoUrl720 = new VideoUrl();
        videoUrl720.setFormatName("720P");
        videoUrl720.setFormatUrl(path);

        VideoUrl videoUrl480 = new VideoUrl();
        videoUrl480.setFormatName("480P");
        videoUrl480.setFormatUrl(path);
        ArrayList<VideoUrl> list = new ArrayList<VideoUrl>();
        list.add(videoUrl720);
        list.add(videoUrl480);

        // Appending an empty string would turn a null name into the text null, but createLayout
        // has already replaced null with an empty string.
        video.setVideoName(name + "");
        video.setVideoUrl(list);
        ArrayList<Video> arrayList = new ArrayList<>();
        arrayList.add(video);

        mSuperVideoPlayer.loadMultipleVideo(arrayList, 0, 0, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The DLNA service started in createLayout is stopped after the superclass teardown.
        stopDLNAService();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The player field is set in createLayout, so a configuration change before that leaves
        // nothing to resize.
        if (mSuperVideoPlayer == null) {
            return;
        }

        // In landscape the player's width takes getWidthInPx and its height takes getHeightInPx,
        // so it fills the screen.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Setting FLAG_FULLSCREEN hides the status bar, and invalidating the decor view asks
            // it to redraw with the new flags before the player is resized.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            float width = DensityUtil.getWidthInPx(this);
            float height = DensityUtil.getHeightInPx(this);
            mSuperVideoPlayer.getLayoutParams().height = (int) height;
            mSuperVideoPlayer.getLayoutParams().width = (int) width;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait undoes landscape: FLAG_FULLSCREEN is cleared from the window attributes,
            // the no-limits layout flag is dropped, and the player spans the screen width at 200
            // dp high, for example 600 px on a screen with density 3.
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float width = DensityUtil.getWidthInPx(this);
            float height = DensityUtil.dip2px(this, 200.f);
            mSuperVideoPlayer.getLayoutParams().height = (int) height;
            mSuperVideoPlayer.getLayoutParams().width = (int) width;
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        mSuperVideoPlayer = findViewById(R.id.video_player_item_1);
        mPlayBtnView = findViewById(R.id.play_btn);

        // url is the video source and name its title; onPlayVideo reads the stored values each
        // time it runs.
        path = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        if (name == null) {
            name = "";
        }
        mPlayBtnView.setOnClickListener(this);
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        // The DLNA service starts before playback, after startDLNAService has emptied its shared
        // container.
        startDLNAService();
        // Playback starts straight away, so the play button only becomes visible again in
        // onCloseVideo, just before the activity finishes.
        onPlayVideo();
        setStatusbarColor("#000000");
    }


    /**
     * 播放器的回调接口
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            // Closing shuts the player, restores the play-button state and then ends the activity.
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            finish();
        }

        @Override
        public void onSwitchPageType() {
            // Toggles on the requested orientation, not the current one: any request other than
            // landscape, including unspecified, becomes landscape with the EXPAND controller, and
            // a landscape request goes back to portrait with SHRINK.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            }
        }

        @Override
        public void onPlayFinish() {

        }
    };

    private void resetPageToPortrait() {
        // Acts only when landscape was requested, returning the screen to portrait and the
        // controller to SHRINK.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * 启动DLNA后台服务
     */
    private void startDLNAService() {
        // Clearing the shared DLNA container first leaves it empty when the service starts.
        DLNAContainer.getInstance().clear();
        Intent dlnaIntent = new Intent(getApplicationContext(), DLNAService.class);
        startService(dlnaIntent);
    }


    /**
     * 停止DLNA后台服务
     */
    private void stopDLNAService() {
        // Uses the application context, as startDLNAService does, so the intent names the same
        // service to stop.
        Intent dlnaIntent = new Intent(getApplicationContext(), DLNAService.class);
        stopService(dlnaIntent);
    }

}
