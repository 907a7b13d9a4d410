/*
 * Abstract fragment that inflates the layout from getLayoutResource into rootView. It then
 * prepares an empty bundle, caches the activity and a pretty-printing Gson, and calls createLayout
 * before returning rootView. A layout id of 0 throws.
 */
package com.pelleren.libs.v2.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelleren.libs.utils.GPSTracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class BaseFragment extends Fragment {

  public Fragment fragment = this;
  protected View rootView;
  public Bundle bundle;
  public Activity mActivity;
  public boolean isRepeatClick = true;
  public Gson gson;
  public GPSTracker gpsTracker;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // 0 is treated as "no layout set".
    if (getLayoutResource() == 0) {
      throw new RuntimeException("Please init LayoutId into getLayoutResource() in fragment");
    }
    // attachToRoot is false because the fragment manager adds the returned view itself.
    rootView = inflater.inflate(getLayoutResource(), container, false);
    // A fresh empty Bundle every time the view is created, so earlier contents are lost.
    bundle = new Bundle();
    mActivity = getActivity();
    gson = new GsonBuilder().setPrettyPrinting().create();

    // rootView is already set, so subclasses can find their views in it.
    createLayout(inflater ,container, savedInstanceState);
    return rootView;
  }

  protected abstract int getLayoutResource();

  protected abstract void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
