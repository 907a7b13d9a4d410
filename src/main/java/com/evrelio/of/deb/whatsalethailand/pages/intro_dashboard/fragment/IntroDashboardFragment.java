/*
 * Fetches the intro dashboard JSON with a cached HTTP request, regroups its items into display
 * rows and shows them in a vertical RecyclerView. createLayout binds the view and starts the
 * request. The success callback stores the raw body in dashboard_data and calls setData. setData
 * parses the body, groups the items into DashboardDataModel rows and hands them to initWidget,
 * which attaches the adapter. Tapping the sign-in layout closes the host activity, and destroying
 * the view releases the adapter.
 */
package com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseFragment;
import com.evrelio.of.deb.whatsalethailand.databinding.FragmentIntrodashboardBinding;
import com.evrelio.of.deb.whatsalethailand.model.DashboardDataModel;
import com.evrelio.of.deb.whatsalethailand.model.DashboardModel;
import com.evrelio.of.deb.whatsalethailand.model.url.UrlModel;
import com.evrelio.of.deb.whatsalethailand.pages.intro_dashboard.adapter.IntroDashboardAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class IntroDashboardFragment extends BaseFragment {

    FragmentIntrodashboardBinding binding;

    /**
     * Returns a fragment with no arguments; all of its content comes from the network request.
     */
    public static IntroDashboardFragment newInstance() {
        return new IntroDashboardFragment();
    }

    /**
     * Raw JSON body of the last successful response; setData reads it, so it must be set before
     * setData runs.
     */
    protected String dashboard_data;

    @Override
    protected void createLayout(final LayoutInflater inflater, final ViewGroup mainContenerFrameLayout, final Bundle savedInstanceState) {
        // Binds the already inflated rootView before loadIntroDashboard starts, because the
        // success path reaches initWidget, which uses binding.
        binding = DataBindingUtil.bind(rootView);
        loadIntroDashboard();
        binding.layoutSignIn.setOnClickListener(v -> mActivity.finish());
    }

    protected void loadIntroDashboard() {
        String url = UrlModel.getIntroDashboard();
        // A fresh builder is stored in httpRequest on each load; build() sends the request and the
        // listener below receives the result.
        httpRequest = new HttpRequest.Builder();
        httpRequest
                .with(mActivity)
                .load(url)
                .cache(true)
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(String requestUrl, int statusCode, Headers headers, String data) {
                        dashboard_data = data;
                        setData();
                    }

                    @Override
                    public void failure(String requestUrl, int statusCode, Headers headers, String msgError) {
                        // Failures only get the default handling; dashboard_data and the list stay
                        // unchanged, so no rows are shown.
                        super.failure(requestUrl, statusCode, headers, msgError);
                    }
                }).build();
    }

    /**
     * Turns dashboard_data into rows by serialising each row to JSON, joining the pieces into one
     * array string and parsing that back as a list of DashboardDataModel.
     */
    private void setData() {
        mActivity.getIntent().getExtras();

        Type collectionType = new TypeToken<List<DashboardModel>>() {
        }.getType();
        List<DashboardModel> list = new Gson().fromJson(dashboard_data, collectionType);

        // Groups items into rows: campaigns and big/medium items alone, small items in pairs
        DashboardDataModel model = new DashboardDataModel();
        // temp collects the items of the row being built, s holds the JSON pieces and smallCount
        // counts small items waiting in temp. The single model object is reused for every row,
        // which works because each row is serialised right after setListDashboard.
        ArrayList<DashboardModel> temp = new ArrayList<>();
        ArrayList<String> s = new ArrayList<>();
        s.add("[");
        int smallCount = 0;
        for (int i = 0; i < list.size(); i++) {
            DashboardModel dash = list.get(i);
            // An item with subcampaign details first flushes any pending items as their own row,
            // then forms a row alone; for example small, campaign gives [small], [campaign].
            if (dash.getSubcampaigndetails() != null) {
                if (temp.size() != 0) {
                    model.setListDashboard(temp);
                    String t = new Gson().toJson(model);
                    s.add(t + ",");
                    temp = new ArrayList<>();
                }
                temp.add(dash);
                model.setListDashboard(temp);
                String t = new Gson().toJson(model);
                s.add(t + ",");
                temp = new ArrayList<>();
                smallCount = 0;
            } else {
                boolean isBigIcon = true;
                // Any size other than big or medium, compared case-insensitively, counts as small.
                if ((!list.get(i).getSize().equalsIgnoreCase("big")) && (!list.get(i).getSize().equalsIgnoreCase("medium"))) {
                    smallCount++;
                    isBigIcon = false;
                }
                if (isBigIcon) {
                    // A big or medium item that follows one waiting small item flushes that small
                    // item alone first, so small, big gives [small], [big].
                    if (smallCount == 1) {
                        model.setListDashboard(temp);
                        String t = new Gson().toJson(model);
                        s.add(t + ",");
                        temp = new ArrayList<>();
                    }
                    temp.add(dash);
                    model.setListDashboard(temp);
                    String t = new Gson().toJson(model);
                    s.add(t + ",");
                    temp = new ArrayList<>();
                    smallCount = 0;
                } else {
                    temp.add(dash);
                    // The second small item closes the pair, so small, small, small gives [small,
                    // small] and leaves one item waiting.
                    if (smallCount == 2) {
                        model.setListDashboard(temp);
                        String t = new Gson().toJson(model);
                        s.add(t + ",");
                        temp = new ArrayList<>();
                        smallCount = 0;
                    }
                }
            }
            // On the last item, any waiting item becomes a final row; in the example above the
            // third small becomes [small].
            if (i == list.size() - 1) {
                if (temp.size() != 0) {
                    model.setListDashboard(temp);
                    String t = new Gson().toJson(model);
                    s.add(t + ",");
                    temp = new ArrayList<>();
                    smallCount = 0;
                }
                // Drop the trailing comma of the last element
                String t = s.get(s.size() - 1);
                t = t.substring(0, t.length() - 1);
                s.set(s.size() - 1, t);
            }
        }
        // With an empty list the loop never runs, the string is just [] and listDashboardData ends
        // up empty.
        s.add("]");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.size(); i++) {
            builder.append(s.get(i));
        }
        listDashboardData = new Gson().fromJson(builder.toString(), new TypeToken<List<DashboardDataModel>>() {
        }.getType());
        Logg.json(new Gson().toJson(listDashboardData));

        initWidget();
    }

    ArrayList<DashboardDataModel> listDashboardData;
    private Handler gHandler;
    private IntroDashboardAdapter dashboardAdapter;
    private LinearLayoutManager mLayoutManager;

    private void initWidget() {
        ArrayList<DashboardDataModel> list = new ArrayList<>();
        // The adapter starts with an empty list; setListDataNotify then supplies the parsed rows
        // together with the RecyclerView.
        dashboardAdapter = new IntroDashboardAdapter(mActivity, list, true);
        mLayoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerViewDashboard.setLayoutManager(mLayoutManager);
        binding.recyclerViewDashboard.setAdapter(dashboardAdapter);
        dashboardAdapter.setListDataNotify(listDashboardData, binding.recyclerViewDashboard);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_introdashboard;
    }

    @Override
    public void onDestroyView() {
        // Stops the rows' auto-advance timers with the view they scroll.
        if (dashboardAdapter != null) dashboardAdapter.onDestroy();
        super.onDestroyView();
    }

}
