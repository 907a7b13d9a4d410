/*
 * Shows a list of Picture items full screen in a swipeable pager, opening at a chosen index,
 * inside a layout that the user can drag from the top edge to dismiss. createLayout reads the
 * list, the isBzbsMkpDetail flag and the start position from the launching intent. It hands them
 * to ImageFullPagerAdapter, selects the start page, then sets up the drag listener that fades the
 * shadow view as the page moves.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelleren.libs.utils.Logg;
import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.HackyViewPager;
import com.evrelio.of.deb.whatsalethailand.model.marketplace.detail.Picture;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter.ImageFullPagerAdapter;

import java.util.ArrayList;

public class ImageFullPagerActivity extends BaseAppCompatActivity {


  @BindView(R.id.ivShadow) ImageView ivShadow;
  @BindView(R.id.vpMain) HackyViewPager vpMain;
  @BindView(R.id.swipe_layout) SwipeBackLayout swipeLayout;

  @Override
  public int getLayoutResource() {
    return R.layout.activity_image_full_pager;
  }

  @Override
  public void createLayout(Bundle savedInstanceState) {
    hideLayoutPoint(true);
    Logg.i("createLayout()");
    Intent intent;
    ArrayList<Picture> datas = new ArrayList<>();
    int index = 0;
    boolean isBzbsMkpDetail = false;
    // Any exception is only logged. Values read before the failing step are kept and the rest stay
    // at their defaults, so a failure at the log line leaves index at 0 and the pager opens on its
    // first page.
    try {
      intent = getIntent();
      datas = (ArrayList<Picture>) intent.getSerializableExtra("image");
      isBzbsMkpDetail = intent.getBooleanExtra("isBzbsMkpDetail",false);
      Logg.i(datas.get(0).getImageUrl());
      index = intent.getIntExtra("position", 0);
    } catch (Exception e) {
      Logg.i(e.getMessage());
    }
    ImageFullPagerAdapter adapter = new ImageFullPagerAdapter(mActivity, datas,isBzbsMkpDetail);
    vpMain.setAdapter(adapter);
    vpMain.setCurrentItem(index);
    initViews();
    setStatusbarColor("#000000");
  }

  private void initViews() {
    // Dragging starts at the top edge. fractionScreen rises from 0 as the view travels, so an
    // alpha of 1 - fractionScreen fades the shadow; a drag of a quarter of the screen gives alpha
    // 0.75.
    swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.TOP);
    swipeLayout.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {
      @Override
      public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        ivShadow.setAlpha(1 - fractionScreen);
      }
    });
  }
}
