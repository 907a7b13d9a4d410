/*
 * Shows one page of stamp items in a four-column grid. newInstance puts a StampPagingModel into
 * the arguments as JSON, and createLayout turns it back into an object, finds the RecyclerView,
 * builds the adapter and then hands the stamp and profile to it. updateStamp can replace the data
 * at any time, but the values only reach the adapter once createLayout has created it.
 */
package com.pelleren.libs.stamp_v1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.stamp_v1.adapter.StampDetailAdapter;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.common.BaseFragment;
import com.google.gson.Gson;

public class StampItemRowFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the paging model as a JSON string.
     */
    public static final String KEY_STAMP_PAGING_MODEL = "@:stampPagingModel";

    /**
     * Column count given to the GridLayoutManager, so four stamps sit in each row.
     */
    public static final int ItemPerRow = 4;

    // Argument
    private StampPagingModel stamp;
    /**
     * Not part of the arguments: it stays null until updateStamp sets it.
     */
    private StampProfileModel stampProfileModel;

    // UI Reference
    private RecyclerView recyclerView;

    // Declare Adapter
    private StampDetailAdapter stampDetailAdapter;


    /**
     * Gson turns the model into JSON here and back into a new object in initArg, so the fragment
     * never holds the caller's instance.
     */
    public static Fragment newInstance(StampPagingModel stampPagingModels) {
        Fragment fragment = new StampItemRowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STAMP_PAGING_MODEL, new Gson().toJson(stampPagingModels));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_libs_stamp_detail_page;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters: initArg must set stamp before setup reads it, and init uses recyclerView
        // from initWidget and creates the adapter that setup needs.
        initArg();
        initWidget();
        init();
        setup();
    }

    /**
     * If this runs before createLayout, setup returns early and initArg keeps the stamp given here
     * instead of reading it from the arguments.
     */
    public void updateStamp(StampPagingModel stamp, StampProfileModel stampProfileModel) {
        this.stamp = stamp;
        this.stampProfileModel = stampProfileModel;
        setup();
    }

    private void initArg() {
        // The arguments are read only when stamp is still null, so a stamp set earlier through
        // updateStamp takes priority.
        if (stamp == null) {
            stamp = new Gson().fromJson(getArguments().getString(KEY_STAMP_PAGING_MODEL), StampPagingModel.class);
        }
    }

    private void initWidget() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    private void init() {
        stampDetailAdapter = new StampDetailAdapter(mActivity);
        recyclerView.setAdapter(stampDetailAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, ItemPerRow));
        recyclerView.setHasFixedSize(true);
    }

    private void setup() {

        // The adapter is null until createLayout has run init, so a call from updateStamp before
        // then only stores the values.
        if (stampDetailAdapter == null) {
            return;
        }

        stampDetailAdapter.addItem(stamp, stampProfileModel);
        stampDetailAdapter.notifyDataSetChanged();
    }


}
