/*
 * Shows one image full screen. createLayout reads the intent extras "path" and "isUrl" and loads
 * the image with Picasso, either from that URL or from a local File. It adds zoom handling to the
 * image and then sets up a swipe layout dragged from the top edge, whose drag progress fades the
 * shadow view.
 */
package com.evrelio.of.deb.whatsalethailand.pages.review_request_sticker_picker_imagefull.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.InitImage;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageFullActivity extends BaseAppCompatActivity {

    @BindView(R.id.ivShadow)
    ImageView ivShadow;
    @BindView(R.id.imageFull)
    ImageView imageFull;
    @BindView(R.id.swipe_layout)
    SwipeBackLayout swipeLayout;

    @Override
    public void createLayout(Bundle savedInstanceState) {
        hideLayoutPoint(true);

        String path = getIntent().getStringExtra("path");
        // The flag defaults to false, so a missing flag treats path as a local file; with no
        // "path" extra at all, new File(null) throws NullPointerException.
        boolean isUrl = getIntent().getBooleanExtra("isUrl", false);
        if (isUrl){
            InitImage.withPicasso(mActivity, imageFull, path, R.drawable.bg_loader_square);
        }else {
            InitImage.withPicasso(mActivity, imageFull, new File(path), R.drawable.bg_loader_square);
        }

        // Attaches pinch zoom and pan handling to imageFull.
        final PhotoViewAttacher mPhotoAttacher = new PhotoViewAttacher(imageFull);
        //Force refresh
        mPhotoAttacher.update();

        initViews();

         setStatusbarColor("#000000");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_image_full;
    }

    private void initViews() {
        swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        swipeLayout.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {
            @Override public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                // Opacity falls as the swipe covers more of the screen: at fractionScreen 0.25 the
                // shadow is at 0.75 alpha, and at 1 it is fully transparent.
                ivShadow.setAlpha(1 - fractionScreen);
            }
        });
    }

}
