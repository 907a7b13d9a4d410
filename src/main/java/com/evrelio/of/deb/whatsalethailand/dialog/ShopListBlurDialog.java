/*
 * Shows a dialog over a blurred screen that lists shop locations and reports the tapped row
 * through a callback. newInstance stores the activity, header and callback in static fields and
 * writes the blur settings and the location list, as JSON, into the arguments. onAttach reads the
 * settings back and decodes the list into another static field, and onCreateDialog inflates the
 * layout and hands it to ViewHolder, which fills the header, version line and RecyclerView. The
 * static state is shared by all instances, so the latest newInstance call decides the callback and
 * header for whichever dialog is built.
 */
package com.evrelio.of.deb.whatsalethailand.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.listener.CallbackDialog;
import com.evrelio.of.deb.whatsalethailand.model.floorplan.LocationModel;
import com.evrelio.of.deb.whatsalethailand.pages.promotion.adapter.LocationAdapter;
import com.evrelio.of.deb.whatsalethailand.util.VersionNameUtil;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopListBlurDialog extends BlurDialogFragment {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String KEY_IS_PURCHASE = "KEY::Purchase";

    /**
     * Static state shared by every instance: the first three are set in newInstance, and list is
     * set in onAttach from the arguments.
     */
    private static Activity activity;
    private static String strHeader;
    private static CallbackDialog callbackDialog;
    private static ArrayList<LocationModel> list;

    /**
     * Blur settings read from the arguments in onAttach and returned by the overridden getters
     * below.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;

    public ShopListBlurDialog() {
    }

    /**
     * The activity passed here must be the one the fragment is later attached to, or
     * onCreateDialog dismisses without building the list.
     */
    public static ShopListBlurDialog newInstance(Activity mActivity, ArrayList<LocationModel> pList, String pStrHeader, CallbackDialog pCallBackDialog, int radius, float downScaleFactor, boolean dimming, boolean debug) {
        ShopListBlurDialog dialog = new ShopListBlurDialog();

        activity = mActivity;
        strHeader = pStrHeader;
        callbackDialog = pCallBackDialog;

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(KEY_IS_PURCHASE, false);
        // The list goes into the arguments as a JSON string under ":data" and is decoded again in
        // onAttach.
        args.putString(":data", new Gson().toJson(pList));

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The arguments must have been set by newInstance; every value here is read from that
        // bundle.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);

        // The TypeToken keeps the generic element type, so Gson builds LocationModel objects
        // rather than generic maps.
        list = new Gson().fromJson(args.getString(":data")
            , new TypeToken<List<LocationModel>>(){}.getType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The static activity is null if newInstance has not run in this process, or belongs to
        // another screen once the system recreates the fragment, whose callback would reach the
        // old screen. The dialog then dismisses itself instead of building a view; DialogFragment
        // still needs a dialog, so an empty one is returned and never shown.
        if (activity == null || activity != getActivity()) {
            dismiss();
            return new Dialog(getActivity());
        }


        // The dialog uses the stored activity with a borderless style and is shown here before
        // being returned.
        Dialog dialog = new Dialog(activity, R.style.Dialog_No_Border);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_shop_search, null, false);

        dialog.setTitle(null);

        // Passing true makes the holder run marketDetail, which fills the list and wires the row
        // taps.
        ViewHolder holder = new ViewHolder(view, true);

        // Closing this way dismisses without calling the callback.
        holder.btnClose.setOnClickListener( v -> {
            dismiss();
        });

        dialog.setContentView(view);
        dialog.show();

        return dialog;
    }


    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    /**
     * The blur also covers the action bar.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    /**
     * Converts dp to whole pixels, rounding halves up; 30 dp at density 3.0 gives 90 px.
     */
    protected int GetPixelFromDips(float dips) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dips * scale + 0.5f);
    }


    /**
     * Inner class, so it can call the dialog's getString, dismiss and GetPixelFromDips and read
     * its static fields.
     */
    class ViewHolder {
        @BindView(R.id.tvHeader) TextView tvHeader;
        @BindView(R.id.btnClose) Button btnClose;
        @BindView(R.id.layout_root) LinearLayout layoutRoot;
        @BindView(R.id.tvVersion) TextView tvVersion;
        @BindView(R.id.recycler_view) RecyclerView recyclerView;

        ViewHolder(View view, boolean isMarketDetail) {
            ButterKnife.bind(this, view);
            if (isMarketDetail) marketDetail();
        }

        private void marketDetail() {

            // The card takes the screen size minus 30 dp in width and 60 dp in height: a 1080 px
            // wide screen at density 3.0 leaves 990 px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(BaseAppCompatActivity.gScreenWidth - GetPixelFromDips(30), BaseAppCompatActivity.gScreenHeight - GetPixelFromDips(60));
            layoutRoot.setLayoutParams(layoutParams);

            // The header is the floorplan_result text followed by the search header in double
            // quotes.
            tvHeader.setText(getString(R.string.floorplan_result) + " \"" + strHeader + "\"");
            tvVersion.setText(VersionNameUtil.getVersionNameDialog(activity));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            LocationAdapter adapter = new LocationAdapter(activity, list, false, true);
            recyclerView.setAdapter(adapter);

            recyclerView.setHasFixedSize(true);

            // The tapped row index goes to the callback as a decimal string, e.g. the third row
            // sends "2", and then the dialog closes.
            adapter.setOnTabItemListener((view, position) -> {
                callbackDialog.onAccept("" + position);
                dismiss();
            });
        }
    }
}
