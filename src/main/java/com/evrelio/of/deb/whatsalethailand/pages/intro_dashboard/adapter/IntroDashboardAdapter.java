/*
 * Fills a list in which each row is a full-screen horizontal pager, built from the row's first
 * DashboardModel when that model is a campaign_rotate with subcampaign details. Unless the row's
 * size is small, onBindViewHolder draws one dot per subcampaign. A scroll listener keeps the
 * active dot in step with the pager, and a timer advances the pager every 4 seconds, wrapping to
 * the start. The imgLength field is shared by all rows, so each timer copies it when it is
 * scheduled. Timers run until onDestroy cancels them, so the owner must call onDestroy when the
 * screen goes away.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.pages.main.pager.DashboardImagePagerAdapter;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IntroDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared case-insensitively with a row's size. Of these three, only typeSmall changes
     * behaviour here: it suppresses the dot indicator and the timer.
     */
    public static final String typeBig = "big";
    public static final String typeMedium = "medium";
    public static final String typeSmall = "small";
    private Activity activity;
    private RecyclerView recyclerView;
    public DashboardImagePagerAdapter dashboardImagePagerAdapter;
    private ArrayList<DashboardDataModel> listDashboardData;
    private final LayoutInflater mLayoutInflater;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ViewGroup parent;
    private String autoScroll = "";
    int imgLength = 0;
    boolean isMarketPlace = false;
    /**
     * Holds every auto-scroll timer started for a pager row. onDestroy cancels them; until then
     * they keep posting work to the activity.
     */
    private final List<Timer> timers = new ArrayList<>();


    public IntroDashboardAdapter(Activity activity, ArrayList<DashboardDataModel> listDashboardData) {

        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (listDashboardData == null) {
            this.listDashboardData = new ArrayList<>();
        } else {
            this.listDashboardData = listDashboardData;
        }

        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }


    public IntroDashboardAdapter(Activity activity, ArrayList<DashboardDataModel> listDashboardData,boolean isMarketPlace) {

        if (listDashboardData == null) {
            this.listDashboardData = new ArrayList<>();
        } else {
            this.listDashboardData = listDashboardData;
        }

        this.isMarketPlace = isMarketPlace;

        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    /**
     * The list is replaced by reference, not copied, and it has no null check here, unlike in the
     * constructors; every row is then redrawn.
     */
    public void setListDataNotify(ArrayList<DashboardDataModel> listDashboardData, RecyclerView recyclerView){
        this.listDashboardData = listDashboardData;
        this.recyclerView = recyclerView;
        notifyDataSetChanged();
    }

    public void setSwipeRefresh(SwipeRefreshLayout mRefresh){
        this.mSwipeRefreshLayout = mRefresh;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the position, so this lookup throws for a position outside the list; its
        // result is not used.
        getItem(viewType);
        this.parent = parent;
        final View view;
        // Every row inflates the same pager layout whatever its data.
        view = mLayoutInflater.inflate(R.layout.fragment_dashboard_custom_item_intro_pager, parent, false);
        return new ViewHolderCustomPager(view);
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView does not reuse a
     * holder built for one position at a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private ViewHolderCustomPager getHolderCustomPager(RecyclerView.ViewHolder holder) {
        return (ViewHolderCustomPager) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the row's first DashboardModel decides what happens, and an empty model list throws
        // at get(0).
        final DashboardDataModel groupLast = getItem(position);

        if (holder instanceof ViewHolderCustomPager) { //campaign_rotate

            ScreenUtils.initScreen(activity);
            List<DashboardModel> listDashboard = groupLast.getListDashboard();

            final String type = ValidateUtils.value(listDashboard.get(0).getType());
            // A row whose first model is not a campaign_rotate with subcampaign details gets no
            // setup at all.
            if (type.equals("campaign_rotate")) {
                if (groupLast.getListDashboard().get(0).getSubcampaigndetails() != null) {
                    final String size = ValidateUtils.value(groupLast.getListDashboard().get(0).getSize(), "");
                    // The model is rewritten in place: its type becomes rotate, so binding the
                    // same data again no longer matches campaign_rotate and skips this block.
                    groupLast.getListDashboard().get(0).setSize(size);
                    groupLast.getListDashboard().get(0).setType("rotate");

                    // Each pager is as tall as the screen, which makes every row a full-screen
                    // page.
                    FrameLayout.LayoutParams parems = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(activity));

                    final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

                    getHolderCustomPager(holder).viewPager.setLayoutParams(parems);
                    getHolderCustomPager(holder).viewPager.setLayoutManager(layoutManager);
                    // LayoutAdapter renders the row's model list as the pager's pages.
                    getHolderCustomPager(holder).viewPager.setAdapter(new LayoutAdapter(activity, getHolderCustomPager(holder).viewPager, groupLast.getListDashboard(), true));
                    getHolderCustomPager(holder).viewPager.setHasFixedSize(true);
                    getHolderCustomPager(holder).viewPager.setLongClickable(true);


                    if (!size.equalsIgnoreCase(typeSmall)) {

                        // Dots are 10dp square with 3dp margins; at a density of 2.0 that is 20 by
                        // 20 pixels with 6-pixel margins.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(GetPixelFromDips(10), GetPixelFromDips(10));
                        params.setMargins(GetPixelFromDips(3), GetPixelFromDips(3),
                                GetPixelFromDips(3), GetPixelFromDips(3));

                        // imgLength is one field shared by all rows; each timer and scroll
                        // listener keeps the count of its own row.
                        imgLength = groupLast.getListDashboard().get(0).getSubcampaigndetails().size();
                        // The array has one slot more than there are dots. The last slot stays
                        // null, and the scroll listener's loop stops before it; with 3
                        // subcampaigns the array has 4 slots and dots 0 to 2 are drawn.
                        final ImageView[] imgCircle = new ImageView[imgLength + 1];
                        // Removing the old dots first keeps them from piling up when this holder
                        // is bound again.
                        getHolderCustomPager(holder).linCircle.removeAllViews();
                        for (int i = 0; i < imgLength; i++) {
                            imgCircle[i] = new ImageView(activity);
                            imgCircle[i].setLayoutParams(params);
                            imgCircle[i].setPadding(3, 3, 3, 3);
                            if (i == 0) {
                                imgCircle[i].setImageResource(R.drawable.ic_dashboard_rotate_active);
                            } else {
                                imgCircle[i].setImageResource(R.drawable.ic_dashboard_rotate_inactive);
                            }

                            getHolderCustomPager(holder).linCircle.addView(imgCircle[i]);
                        }

                        getHolderCustomPager(holder).viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                final int childCount = getHolderCustomPager(holder).viewPager.getChildCount();
                                final int width = getHolderCustomPager(holder).viewPager.getChildAt(0).getWidth();
                                final int padding = (getHolderCustomPager(holder).viewPager.getWidth() - width) / 2;
                                final int currentPage = getHolderCustomPager(holder).viewPager.getCurrentPosition();


                                // Marks only the dot at the current page as active. With 3 dots
                                // and currentPage 1, the middle dot lights and the outer two go
                                // inactive; a currentPage past the last dot leaves all of them
                                // inactive.
                                for (int j = 0; j < imgCircle.length - 1; j++) {
                                    if (j == currentPage) {
                                        imgCircle[j].setImageResource(R.drawable.ic_dashboard_rotate_active);
                                    } else {
                                        imgCircle[j].setImageResource(R.drawable.ic_dashboard_rotate_inactive);
                                    }
                                }
                            }
                        });

                        getHolderCustomPager(holder).viewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                            @Override
                            public void OnPageChanged(int oldPosition, int newPosition) {

                            }
                        });

                        // Starts the pager on the second page rather than the first.
                        getHolderCustomPager(holder).viewPager.scrollToPosition(1);

                        // Uses the RecyclerViewPager overload, which records its timer in timers.
                        // Ticks come every 4000 ms, and the first one fires immediately.
                        setInterval(4000, getHolderCustomPager(holder).viewPager);
                    }
                }
            }
        }

    }

    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // The density ratio is a float division, so 240 dpi gives 240 / 160 = 1.5.
        return Math.round(px / (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // applyDimension returns a float that the cast truncates, so 3 dp at density 2.75 gives
        // 8.25 and becomes 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Advances a ViewPager on a timer and wraps to item 0 after the last. It reads the shared
     * imgLength at every tick, so the limit follows whichever row last set it. Its timer is not
     * added to timers, so onDestroy does not cancel it.
     */
    private void setInterval(long time, final ViewPager viewPager) {
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With imgLength 3, item 0 goes to 1, 1 goes to 2, and 2 wraps to 0.
                        if (imgLength > viewPager.getCurrentItem() + 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                        } else {
                            viewPager.setCurrentItem(0, true);
                        }
                    }
                });
            }
        }, 0, time);
    }

    /**
     * The timer thread only schedules the work. Each tick's scroll runs on the UI thread through
     * runOnUiThread, because views may only be touched there.
     */
    private void setInterval(long time, final RecyclerViewPager viewPager) {
        // Copies the row's page count now, because imgLength is overwritten when the next row
        // binds.
        final int pageCount = imgLength;
        Timer timer = new Timer();
        timers.add(timer);
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With pageCount 3 the pager steps 0, 1, 2 and then smoothly scrolls back
                        // to 0; with pageCount 1 every tick scrolls to 0.
                        if (pageCount > viewPager.getCurrentPosition() + 1) {
                            viewPager.smoothScrollToPosition(viewPager.getCurrentPosition() + 1);
                        } else {
                            viewPager.smoothScrollToPosition(0);
                        }
                    }
                });
            }
        }, 0, time);
    }

    private DashboardDataModel getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return listDashboardData.get(position);
    }

    @Override
    public int getItemCount() {
        return listDashboardData.size();
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Cancels the auto-advance timers, and destroys dashboardImagePagerAdapter if it was set from outside.
     */
    public void onDestroy() {
        for (Timer timer : timers) {
            timer.cancel();
        }
        // Clearing the list drops the cancelled timers, so a later onDestroy finds nothing to
        // cancel.
        timers.clear();
        if (dashboardImagePagerAdapter != null) {
            dashboardImagePagerAdapter.onDestroy();
        }
    }


    /**
     * Holds one pager row. ButterKnife.bind fills its two fields through
     * IntroDashboardAdapter$ViewHolderCustomPager_ViewBinding, which throws if the row layout
     * lacks either view.
     */
    class ViewHolderCustomPager extends RecyclerView.ViewHolder {

        @BindView(R.id.viewpager)
        RecyclerViewPager viewPager;

        @BindView(R.id.linCircle)
        LinearLayout linCircle;

        ViewHolderCustomPager(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
