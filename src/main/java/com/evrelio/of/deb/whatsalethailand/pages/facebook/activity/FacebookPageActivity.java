/*
 * Shows a Facebook page feed in a pull-to-refresh list that loads further pages as the user
 * scrolls. The first Graph API feed response is kept in feedModel and its next-page link is parsed
 * into paging values. A profile request then attaches the page profile and fills the adapter.
 * Later responses append their posts to the same feedModel and refill the adapter. The isLoadMore
 * flag lets only one page request run at a time: the scroll listener clears it before asking for a
 * page, and each response sets it again, while pull-to-refresh clears feedModel so the next
 * response starts the list over.
 */
package com.evrelio.of.deb.whatsalethailand.pages.facebook.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.control.FullyLinearLayoutManager;
import com.evrelio.of.deb.whatsalethailand.model.facebook.feed.FeedFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.facebook.profile.ProfileFacebookModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.facebook.adapter.FacebookAdapter;
import com.evrelio.of.deb.whatsalethailand.pages.facebook.dialog.CommentDialog;

public class FacebookPageActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    private FacebookAdapter adapter;

    /**
     * Scroll measurements written on each scroll event by the listener from setupRecyclerView and
     * read right after to decide whether the end of the list is reached.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    private boolean isCancel = false;

    /**
     * All posts loaded so far plus the paging values for the next page; null means the next feed
     * response is handled as a first load.
     */
    private FeedFacebookModel feedModel;

    private ProfileFacebookModel profileModel;

    private boolean isEndSkip=false;

    /**
     * True when a scroll to the end may start the next page request; cleared before each request
     * and set again when a response arrives.
     */
    private boolean isLoadMore = false;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_facebook;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // The screen is set up on every creation, including recreation from saved state.

        hideLayoutPoint(true);
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.menu_drawer_buzzebees_fanpage), true);

        // The setup runs in a task posted 500 ms later. initWidget runs in that same task right
        // after the first request starts, so the adapter exists before the response callback runs
        // on the main thread. setupWidget here still sees a null feed and mostly registers the
        // share callback.
        gHandler.postDelayed(() -> {
            if (mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setColorSchemeResources(R.color.progress_main_color);

            loadFeedFacebook(null, null, null,null);
            initWidget();
            setupWidget();
        }, 500L);
    }

    /**
     * Requests one feed page; all four arguments null ask for the first page, otherwise they carry
     * the paging values and their parameter names taken from the previous next link.
     */
    private void loadFeedFacebook(String until, String pagingToken, String key_until, String key__paging_token) {
        mSwipeRefreshLayout.setRefreshing(true);
        new GraphRequest(AccessToken.getCurrentAccessToken()
                , UrlModel.getFeedGraphPath(AppSetting.PAGE_ID_BUZZEBEES)
                , UrlModel.getFeedGraphParams(until, pagingToken, key_until, key__paging_token)
                , HttpMethod.GET
                , new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getJSONObject() == null) {
                    hideSwipeRefresh();
                    // A missing body on a later page turns loading back on so a further scroll
                    // retries; on the first load the flag stays false because no feed exists yet.
                    isLoadMore = feedModel != null;
                    return;
                }

                if(feedModel == null ){
                    //loading first
                    feedModel = new Gson().fromJson(response.getJSONObject().toString(), FeedFacebookModel.class);

                    // The profile request that follows is what fills the adapter and enables load
                    // more, so the first page is not shown until it returns.
                    pullLinks(feedModel.getPaging().getNext());


                    loadProfileFacebook();
                }else{
                    //loading more
                    mSwipeRefreshLayout.setRefreshing(false);

                    FeedFacebookModel moreModel = new Gson().fromJson(response.getJSONObject().toString(), FeedFacebookModel.class);
                    // New posts are appended to the existing list, and the adapter is then
                    // refilled with the whole feedModel.
                    feedModel.getData().addAll(moreModel.getData());

                    pullLinks(moreModel.getPaging().getNext());

                    setupWidget();
                    setupRecyclerView();
                    hideSwipeRefresh();

                    isLoadMore = true;
                }
            }
        }).executeAsync();
    }

    // Extracts the paging token and "until" parameters from the next-page link
    private void pullLinks(String nextLink){
        // With no next link both paging values are cleared; the scroll listener requires both to
        // be non-null, so no further pages are requested.
        if (nextLink == null) {
            feedModel.getPaging().setUntil(null);
            feedModel.getPaging().set__paging_token(null);
            return;
        }
        // A fixed Graph API prefix, built with the SDK's Graph version, is removed so only the
        // query string remains.
        String link = nextLink
                .replace("https://graph.facebook.com/"+new GraphRequest().getVersion()+"/343704115691620/feed?","");

        // Each name=value pair is split on '=' and the parameter name is kept with its value, so
        // the next request uses the same names. For 'limit=10&until=1500&__paging_token=abc' this
        // stores until=1500 and __paging_token=abc. A matching pair must contain '=' because index
        // 1 is read.
        String[] listFull = link.split("&");
        for(String each : listFull){
            if(each.contains("__paging_token")){
                String[] xLink = each.split("=");
                feedModel.getPaging().setKey__paging_token(xLink[0]);
                feedModel.getPaging().set__paging_token(xLink[1]);
            }else if(each.contains("until")){
                String[] xLink = each.split("=");
                feedModel.getPaging().setKey_until(xLink[0]);
                feedModel.getPaging().setUntil(xLink[1]);
            }
        }
    }

    /**
     * Fetches the page profile after the first feed page; the result is attached to feedModel, and
     * only then is the list bound and load more enabled.
     */
    private void loadProfileFacebook() {
        new GraphRequest(AccessToken.getCurrentAccessToken()
                , UrlModel.getProfileGraphPath(AppSetting.PAGE_ID_BUZZEBEES)
                , UrlModel.getProfileGraphParams()
                , HttpMethod.GET
                , new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getJSONObject() == null) return;
                // After onDestroy the response is ignored, so no views of the finished activity
                // are touched.
                if (isCancel) return;

                profileModel = new Gson().fromJson(response.getJSONObject().toString(), ProfileFacebookModel.class);

                feedModel.setProfileFacebookModel(profileModel);

                mSwipeRefreshLayout.setRefreshing(false);
                isLoadMore = true;
                setupWidget();
                setupRecyclerView();
                hideSwipeRefresh();
            }
        }).executeAsync();
    }



    private void initWidget() {
        // The adapter starts with no data; setupWidget later hands it the feed.
        mLayoutManager = new FullyLinearLayoutManager(mActivity);
        adapter = new FacebookAdapter(mActivity, null);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupWidget() {
        // Each call refills the adapter with the current feedModel and replaces the share
        // callback, which forwards the object id to pointService.
        adapter.addListAll(feedModel);
        adapter.setOnCallbackActionServiceFacebook(new FacebookAdapter.OnCallbackActionServiceFacebook() {
            @Override
            public void onSuccess(String objectId) {
                pointService(objectId);

            }
        });
    }

    /**
     * Shows a CommentDialog for the given object id through the support fragment manager under the
     * tag 'FragmentDialog'.
     */
    public void openDialog(String id) {
        FragmentManager fm = getSupportFragmentManager();
        CommentDialog alertDialog = new CommentDialog(mActivity, id);
        alertDialog.show(fm, "FragmentDialog");
    }


    private void setupRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                // Pull-to-refresh is enabled only while the first child's top is at or below the
                // list top, so a swipe down in mid-list scrolls instead of refreshing; an empty
                // list counts as top 0.
                int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : mLayoutManager.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

                if (isLoadMore) {
                    // End check: with 5 visible children, first visible position 15 and 20 items,
                    // 5 + 15 >= 20 asks for the next page. The flag is cleared first so further
                    // scroll events do not start a second request before the response.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        isLoadMore = false;

                        try {
                            // Both the until value and the paging token must be known; pullLinks
                            // clears them when the feed has no next link.
                            if (feedModel.getPaging().get__paging_token() != null && feedModel.getPaging().getUntil() != null) {
                                loadFeedFacebook(
                                        feedModel.getPaging().getUntil()
                                        , feedModel.getPaging().get__paging_token()
                                        ,feedModel.getPaging().getKey_until()
                                        ,feedModel.getPaging().getKey__paging_token());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
    }

    /**
     * feedModel is set to null so the response to the fresh first-page request is taken as a first
     * load and the list is rebuilt from page one.
     */
    private void onRefreshData() {
        isEndSkip = false;
        setupWidget();
        feedModel = null;
        loadFeedFacebook(null, null, null,null);
    }

    private void hideSwipeRefresh() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    public void pointService(String objectId) {
        onSharedSuccess(objectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the profile callback reads this flag.
        isCancel = true;
    }

}
