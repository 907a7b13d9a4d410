/*
 * Feeds a RecyclerView with dashboard sections, each drawn either as an auto-advancing image pager
 * or as a column of image rows. The choice depends on whether the section's first entry has
 * sub-campaign details, tested in onCreateViewHolder and again in onBindViewHolder. Both layouts
 * size their content from the first entry's size string and the screen width in
 * BaseAppCompatActivity.gScreenWidth. Pager sections share one CountDownTimer field; each call
 * site cancels the old timer before starting a new one, so at most one pager auto-advances at a
 * time. The owner must call onDestroy to unregister from the bus and stop the timer.
 */
package com.evrelio.of.deb.whatsalethailand.pages.main.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.control.viewpager.PagerContainer;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.activity.MainActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.pager.DashboardImagePagerAdapter;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Size values are compared case-insensitively against an entry's getSize(); any other value,
     * including "big", falls through to the largest height.
     */
    public static final String typeSmall = "small";
    public static final String typeMedium = "medium";
    public static final String typeBig = "big";

    /**
     * Non-null after construction, but setListDataNotify may replace it with any list.
     */
    private ArrayList<DashboardDataModel> listDashboardData = new ArrayList<>();
    /**
     * Set to the latest RecyclerView parent in onCreateViewHolder and used as the inflation parent
     * for placeholder rows, so binding relies on a holder having been created first.
     */
    private ViewGroup parent;

    /**
     * Replaced on every pager bind, so it holds only the adapter of the section bound last.
     */
    public DashboardImagePagerAdapter dashboardImagePagerAdapter;
    /**
     * Shared by all pager sections; cancelTimer stops whichever timer was started last.
     */
    protected CountDownTimer gCountDownTimer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private final LayoutInflater mLayoutInflater;
    private Activity activity;

    /**
     * A null list becomes an empty one. Registering on the bus here is matched by the unregister
     * call in onDestroy.
     */
    public DashboardAdapter(Activity activity, ArrayList<DashboardDataModel> listDashboard) {
        if (listDashboard == null) {
            this.listDashboardData = new ArrayList<>();
        } else this.listDashboardData = listDashboard;

        BusProvider.getInstance().register(this);
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Every row is rebound, so each pager section rebuilds its page adapter and restarts the
     * shared timer.
     */
    public void setListDataNotify(ArrayList<DashboardDataModel> listDashboard) {
        this.listDashboardData = listDashboard;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. onCreateViewHolder therefore
        // receives the position as its int argument, and a holder is only reused for the position
        // it was created for.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is a view type, which equals the position because of getItemViewType. The section's
        // first entry must exist; a non-null sub-campaign detail list selects the pager layout,
        // otherwise the row layout is used.
        final DashboardDataModel item = getItem(i);
        this.parent = viewGroup;
        if (item.getListDashboard()
                .get(0)
                .getSubcampaigndetails() != null) {
            return new ViewHolderPager(mLayoutInflater.inflate(R.layout.fragment_dashboard_custom_item_viewpager,
                    viewGroup,
                    false));
        } else
            return new ViewHolderItemCustom(mLayoutInflater.inflate(R.layout.fragment_dashboard_custom_item_rows_viewpager,
                    viewGroup,
                    false));
    }

    private ViewHolderPager getHolderPager(RecyclerView.ViewHolder viewHolder) {
        return (ViewHolderPager) viewHolder;
    }

    private ViewHolderItemCustom getHolderCustom(RecyclerView.ViewHolder viewHolder) {
        return (ViewHolderItemCustom) viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        final DashboardDataModel item = getItem(position);
        // The holder type was fixed by the same first-entry test at creation, and that test is
        // repeated before the pager is filled.
        if (viewHolder instanceof ViewHolderPager) {
            if (item.getListDashboard()
                    .get(0)
                    .getSubcampaigndetails() != null) {
                String imageSize = item.getListDashboard()
                        .get(0)
                        .getSize();
                // Heights follow gScreenWidth. With a width of 1080, small gives 540 by 360,
                // medium gives full width by 540, and anything else gives full width by 720, since
                // 1080 * 2 / 3 multiplies before the integer division.
                FrameLayout.LayoutParams paramsParent = item.getListDashboard()
                        .get(0)
                        .getSize()
                        .equalsIgnoreCase(DashboardAdapter.typeSmall) ?
                        new FrameLayout.LayoutParams(BaseAppCompatActivity.gScreenWidth / 2,
                                BaseAppCompatActivity.gScreenWidth / 3) :
                        item.getListDashboard()
                                .get(0)
                                .getSize()
                                .equalsIgnoreCase(
                                        DashboardAdapter.typeMedium) ?
                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        BaseAppCompatActivity.gScreenWidth / 2) :
                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                        BaseAppCompatActivity.gScreenWidth * 2 / 3);

                // The page adapter is built from the first entry alone, together with its size
                // string.
                dashboardImagePagerAdapter =
                        new DashboardImagePagerAdapter(activity, item.getListDashboard()
                                .get(0), imageSize);

                getHolderPager(viewHolder).viewPager.setLayoutParams(paramsParent);
                getHolderPager(viewHolder).viewPager.setAdapter(
                        dashboardImagePagerAdapter);
                // Keeping as many offscreen pages as the adapter has means no page is torn down
                // while swiping.
                getHolderPager(viewHolder).viewPager.setOffscreenPageLimit(dashboardImagePagerAdapter.getCount());
                // Turning off child clipping lets neighbouring pages draw outside the pager's own
                // bounds.
                getHolderPager(viewHolder).viewPager.setClipChildren(false);
                getHolderPager(viewHolder).indicatorViewPager.setViewPager(getHolderPager(
                        viewHolder).viewPager);
                if (item.getListDashboard()
                        .get(0)
                        .getSubcampaigndetails()
                        .size() == 1) {
                    // With a single sub-campaign detail there is nothing to page through;
                    // INVISIBLE hides the dots but keeps their space.
                    getHolderPager(viewHolder).indicatorViewPager.setVisibility(View.INVISIBLE);
                }
                // Runs 100 ms later on the thread that bound the row, cancelling the timer of any
                // earlier bind before starting one for this pager.
                new Handler().postDelayed(() -> {
                    cancelTimer();
                    countDownTimer(getHolderPager(viewHolder).viewPager);

                }, 100);

                // Every scroll, including the animated step started by the timer's onFinish,
                // restarts the 3.5 second countdown, so the pager keeps cycling and a user swipe
                // delays the next automatic step.
                getHolderPager(viewHolder).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset,
                                               int positionOffsetPixels) {
                        cancelTimer();
                        countDownTimer(getHolderPager(viewHolder).viewPager);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
            }
        } else if (viewHolder instanceof ViewHolderItemCustom) {
            // Binding already runs on the main thread, so runOnUiThread executes this block
            // immediately rather than queueing it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clears rows from an earlier bind of this holder so they are not appended
                    // twice.
                    getHolderCustom(viewHolder).contentLayout.removeAllViews();

                    for (int i = 0; i < item.getListDashboard()
                            .size(); i++) {
                        // Each entry gets its own row view and a ViewHolderItem that binds only
                        // that row's views.
                        final View itemView =
                                mLayoutInflater.inflate(R.layout.fragment_dashboard_custom_item_row,
                                        null);
                        final ViewHolderItem viewHolderItem = new ViewHolderItem(itemView);


                        LinearLayout.LayoutParams params;
                        // Every row in the section takes its height from the first entry's size,
                        // not its own; the small size also sets a weight of 1.
                        if (item.getListDashboard()
                                .get(0)
                                .getSize()
                                .equalsIgnoreCase(DashboardAdapter.typeSmall)) {
                            params = new LinearLayout.LayoutParams(BaseAppCompatActivity.gScreenWidth,
                                    BaseAppCompatActivity.gScreenWidth / 3,
                                    1);
                        } else if (item.getListDashboard()
                                .get(0)
                                .getSize()
                                .equalsIgnoreCase(DashboardAdapter.typeMedium)) {
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    BaseAppCompatActivity.gScreenWidth / 2);
                        } else
                            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    BaseAppCompatActivity.gScreenWidth * 2 / 3);

                        String imageUrl = item.getListDashboard()
                                .get(i)
                                .getImage_url();
                        // An empty caption hides the text view but keeps its space; the text is
                        // still set below.
                        if (item.getListDashboard()
                                .get(i)
                                .getLine1()
                                .isEmpty()) {
                            viewHolderItem.textViewLine.setVisibility(View.INVISIBLE);
                        }
                        viewHolderItem.textViewLine.setText(listDashboardData.get(position)
                                .getListDashboard()
                                .get(i)
                                .getLine1());

                        // Glide loads the cover asynchronously into the row's image, cropped to
                        // fill, with both the source and the resized images cached on disk.
                        Glide.with(activity)
                                .load(imageUrl)
                                .crossFade()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(viewHolderItem.imageViewCover);


                        viewHolderItem.contentViewpager.setLayoutParams(params);

                        // Captured per iteration so that each row's click reports its own entry.
                        final DashboardModel finalItem = item.getListDashboard()
                                .get(i);
                        viewHolderItem.contentViewpager.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Clicks are forwarded only when the hosting activity is a
                                        // MainActivity; otherwise they do nothing.
                                        if (activity instanceof MainActivity) {
                                            ((MainActivity) activity).onEventDashboardClickItem(
                                                    finalItem);

                                        }
                                    }
                                });


                        getHolderCustom(viewHolder).contentLayout.addView(itemView);

                        // A single item gets an invisible placeholder row beside it
                        if (item.getListDashboard()
                                .size() == 1) {
                            // The placeholder copies the row's layout params, but its image is
                            // never loaded and its caption is hidden, so it takes up space without
                            // a cover or text.
                            final View placeholderView =
                                    mLayoutInflater.inflate(R.layout.fragment_dashboard_custom_item_row,
                                            parent,
                                            false);
                            final ViewHolderItem placeholderHolder = new ViewHolderItem(placeholderView);
                            placeholderHolder.textViewLine.setVisibility(View.INVISIBLE);
                            placeholderHolder.contentViewpager.setLayoutParams(params);

                            getHolderCustom(viewHolder).contentLayout.addView(placeholderView);
                        }


                    }


                }

            });

        }
    }

    /**
     * Starts a 3.5 second countdown whose ticks do nothing. When it finishes, it moves the pager
     * one page forward and wraps from the last page to the first; with 3 pages, page 2 goes to 0.
     * Callers cancel the previous timer first, since the field keeps only the newest.
     */
    protected void countDownTimer(ViewPager pagerCampaign) {
        gCountDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (pagerCampaign != null) {
                    // Pagers with no adapter or with a single page are left alone, and nothing
                    // here restarts the timer for them.
                    if (pagerCampaign.getAdapter() == null || pagerCampaign.getAdapter()
                            .getCount() <= 1) {
                        return;
                    }

                    if (pagerCampaign.getCurrentItem() == pagerCampaign.getAdapter()
                            .getCount() - 1) {
                        pagerCampaign.setCurrentItem(0, true);
                    } else
                        pagerCampaign.setCurrentItem(pagerCampaign.getCurrentItem() + 1, true);
                }
            }
        };
        gCountDownTimer.start();

    }

    /**
     * Does nothing when no timer has been started yet.
     */
    protected void cancelTimer() {
        if (gCountDownTimer != null) {
            gCountDownTimer.cancel();
        }
    }

    private DashboardDataModel getItem(int position) {
        return listDashboardData.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listDashboardData != null ? listDashboardData.size() : 0;
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Holds the pager, its container and the page indicator for sections that have sub-campaign
     * details; ButterKnife.bind fills the fields from the view.
     */
    class ViewHolderPager extends RecyclerView.ViewHolder {

        @BindView(R.id.view_pager)
        ViewPager viewPager;
        @BindView(R.id.pager_container)
        PagerContainer pagerContainer;
        @BindView(R.id.indicator_view_pager)
        public CircleIndicator indicatorViewPager;


        ViewHolderPager(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the container into which onBindViewHolder adds one row view per entry.
     */
    class ViewHolderItemCustom extends RecyclerView.ViewHolder {

        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;


        ViewHolderItemCustom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Not a RecyclerView holder: it binds the views of a single inflated row so that
     * onBindViewHolder can fill them before adding the row to contentLayout.
     */
    class ViewHolderItem {
        @BindView(R.id.imageViewCover)
        ImageView imageViewCover;
        @BindView(R.id.contentViewpager)
        RelativeLayout contentViewpager;
        @BindView(R.id.textViewLine)
        TextView textViewLine;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Unregisters from the bus, cancels the auto-advance timer and releases only the adapter
     * currently held in dashboardImagePagerAdapter.
     */
    public void onDestroy() {
        BusProvider.getInstance()
                .unregister(this);
        cancelTimer();
        if (dashboardImagePagerAdapter != null) {
            dashboardImagePagerAdapter.onDestroy();
        }
    }
}
