package com.evtevan.flowlayout;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;

import com.evtevan.flowlayout.util.ConnectivityListener;
import com.evtevan.flowlayout.util.NetworkReceiver;
import com.pelleren.libs.v2.R;

/**
 * A FrameLayout that shows one of three states: its content (the children written inside it,
 * held in the content_view frame), a centred progress spinner, or an empty view (by default
 * flow_layout_empty; setEmptyLayout swaps it). It starts in CONTENT mode. When connectivity aware
 * and attached, losing the network switches to EMPTY and getting it back restores the mode that
 * was showing before.
 */
public class FlowLayout extends FrameLayout implements ConnectivityListener {

    public enum MODE {
        PROGRESS, CONTENT, EMPTY
    }

    private FrameLayout contentView;
    private ProgressBar progressView;
    private View emptyView;
    private MODE mode = MODE.CONTENT;

    private boolean connectivityAware;
    private NetworkReceiver networkReceiver;
    /**
     * The mode to go back to when the network returns; null while no offline switch is pending.
     */
    private MODE modeBeforeOffline;

    public FlowLayout(Context context) {
        super(context);
        init();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        contentView = (FrameLayout) inflater.inflate(R.layout.flow_layout_content, this, false);
        super.addView(contentView, -1, contentView.getLayoutParams());

        progressView = new ProgressBar(getContext());
        super.addView(progressView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        emptyView = inflater.inflate(R.layout.flow_layout_empty, this, false);
        super.addView(emptyView, -1, emptyView.getLayoutParams());
        showMode();
    }

    /**
     * Children added from XML or code go into the content frame, not beside the state views.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (contentView == null) {
            super.addView(child, index, params);
        } else {
            contentView.addView(child, index, params);
        }
    }

    public MODE getMode() {
        return mode;
    }

    public void setMode(MODE mode) {
        this.mode = mode == null ? MODE.CONTENT : mode;
        modeBeforeOffline = null;
        showMode();
    }

    /**
     * Replaces the empty view with a new inflation of layoutRes; the mode is kept.
     */
    public void setEmptyLayout(@LayoutRes int layoutRes) {
        removeView(emptyView);
        emptyView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        super.addView(emptyView, -1, emptyView.getLayoutParams());
        showMode();
    }

    public boolean getConnectivityAware() {
        return connectivityAware;
    }

    public void setConnectivityAware(boolean connectivityAware) {
        if (this.connectivityAware == connectivityAware) return;
        this.connectivityAware = connectivityAware;
        if (connectivityAware && isAttachedToWindow()) {
            registerReceiver();
        } else if (!connectivityAware) {
            unregisterReceiver();
        }
    }

    @Override
    public void onChanged(boolean isConnected) {
        if (!isConnected && modeBeforeOffline == null) {
            modeBeforeOffline = mode;
            mode = MODE.EMPTY;
            showMode();
        } else if (isConnected && modeBeforeOffline != null) {
            mode = modeBeforeOffline;
            modeBeforeOffline = null;
            showMode();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (connectivityAware) registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterReceiver();
        super.onDetachedFromWindow();
    }

    @SuppressWarnings("deprecation")
    private void registerReceiver() {
        if (networkReceiver != null) return;
        networkReceiver = new NetworkReceiver(this);
        getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterReceiver() {
        if (networkReceiver == null) return;
        try {
            getContext().unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        networkReceiver = null;
    }

    private void showMode() {
        contentView.setVisibility(mode == MODE.CONTENT ? VISIBLE : GONE);
        progressView.setVisibility(mode == MODE.PROGRESS ? VISIBLE : GONE);
        emptyView.setVisibility(mode == MODE.EMPTY ? VISIBLE : GONE);
    }
}
