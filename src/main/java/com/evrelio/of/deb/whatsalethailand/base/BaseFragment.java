/*
 * Abstract base for screens that inflates the layout a subclass names and binds its views with
 * ButterKnife. It creates a handler, a bundle and a request builder each time the view is made,
 * then posts createLayout to run after onCreateView returns. Bus registration lasts only while the
 * fragment is resumed. onDestroyView disconnects the builder and cancels createLayout if it is
 * still pending.
 */
package com.evrelio.of.deb.whatsalethailand.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelleren.libs.utils.AppUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.StatedFragment;
import com.evrelio.of.deb.whatsalethailand.bus.BusProvider;
import com.evrelio.of.deb.whatsalethailand.util.FlowLayoutUtil;

@SuppressLint("ValidFragment")
public abstract class BaseFragment extends StatedFragment {

    public Activity mActivity;
    public Fragment fragment;
    public Bundle bundle;
    public HttpRequest.Builder httpRequest;
    public Handler gHandler;
    private Runnable myRunnable;
    public boolean isRestore = false;
    public boolean isClick = false;

    protected View rootView;
    protected FlowLayoutUtil flowLayoutUtil;
    protected LinearLayout resultContain;

    public BaseFragment() {
    }

    protected abstract void createLayout(final LayoutInflater inflater, final ViewGroup container,
                                         final Bundle instance);

    protected abstract int getLayoutResource();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle instance) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        gHandler = new Handler();
        bundle = new Bundle();
        // mActivity is assigned inside the call, so it is set before the subclass's createLayout
        // runs.
        Logg.init(AppUtils.isDebug((mActivity = getActivity())));
        // Kept when the view is made again: a request of the earlier view may still answer into it.
        if (flowLayoutUtil == null) flowLayoutUtil = new FlowLayoutUtil();
        httpRequest = new HttpRequest.Builder();
        // The zero-delay post moves createLayout after the return of rootView. The stored runnable
        // lets onDestroyView cancel it.
        gHandler.postDelayed(myRunnable = () -> BaseFragment.this.createLayout(inflater, container, instance), 0);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (httpRequest != null) {
            httpRequest.disconnect();
        }
        // Without this, a createLayout still queued when the view is torn down would run against
        // the destroyed view.
        gHandler.removeCallbacks(myRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and unregistration in onPause keep the bus from delivering events
        // while the fragment is paused.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    public static Toast showToast(final Context c, final CharSequence text) {
        return showToast(c, text, Toast.LENGTH_LONG);
    }

    public static Toast showToast(final Context c, final CharSequence text,
                                  final int duration) {
        // The duration passed in replaces LENGTH_SHORT before the toast is shown. The one-context
        // overload therefore displays for LENGTH_LONG.
        final Toast toast = Toast.makeText(c, text, Toast.LENGTH_SHORT);
        toast.setDuration(duration);
        toast.show();
        return toast;
    }

    public void nextAdd(Fragment fragment, Fragment currentFragment) {

    }

}
