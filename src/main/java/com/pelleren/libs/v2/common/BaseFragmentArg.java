/*
 * Abstract fragment that builds its view from a layout id or from getLayoutBinding, then calls
 * arg() and createLayout in that order. Fragment transactions go through the host activity's
 * fragment manager, so they share the activity's back stack and need the fragment to be attached.
 * Fragments are tagged with their simple class name, like the activity helpers. The progress
 * dialog is created lazily from mActivity.
 */
package com.pelleren.libs.v2.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class BaseFragmentArg extends Fragment {

  public Fragment fragment = this;
  protected View rootView;
  protected int useBinding = -99;
  public Bundle bundle;
  public Activity mActivity;
  public boolean isRepeatClick = true;
  public Gson gson;
  //utils
  public GPSTracker gpsTracker;
  private Dialog dialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With a layout id of 0, getLayoutBinding is called here and again below, so it must tolerate
    // two calls; a null result throws.
    if (getLayoutResource() == 0 && getLayoutBinding(inflater, container, savedInstanceState) == null) {
      throw new RuntimeException("Please init LayoutId into getLayoutResource() in fragment");
    }

    // Id R: inflate R. Id 0: use the binding. Id -99: the check above was skipped, so
    // getLayoutBinding is called once and rootView may be null without an exception.
    if (getLayoutResource() != useBinding && getLayoutResource() != 0) {
      rootView = inflater.inflate(getLayoutResource(), container, false);
    } else {
      rootView = getLayoutBinding(inflater, container, savedInstanceState);
    }

    bundle = new Bundle();
    mActivity = getActivity();
    gson = new GsonBuilder().setPrettyPrinting().create();
    // arg() runs before createLayout, so what it prepares is ready when the layout is built.
    arg();
    createLayout(inflater, container, savedInstanceState);
    return rootView;
  }

  protected abstract int getLayoutResource();

  protected abstract View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  protected abstract void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

  public abstract void arg();

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * mActivity is only set in onCreateView, so call this after the view exists.
   */
  public Dialog getDialog() {
    if (dialog == null) {
      dialog = DialogUtils.getDialogProgress(mActivity);
    }
    return dialog;
  }

  protected void addFragment(Fragment fragment) {
    // android.R.id.content refers to the host activity's window content.
    addFragment(android.R.id.content, fragment, true);
  }

  protected void addFragment(int container, Fragment fragment, boolean isAddToStack) {
    // getActivity() is null once the fragment is detached, so these helpers need an attached
    // fragment.
    FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
    String tag = fragment.getClass().getSimpleName();
    t.add(container, fragment, tag);
    if (isAddToStack) {
      t.addToBackStack(tag);
    }
    t.commit();
  }

  protected void popBackStack() {
    getActivity().getSupportFragmentManager().popBackStack();
  }

  protected void popBackStack(String fragmentNamePushTag) {
    getActivity().getSupportFragmentManager().popBackStack(fragmentNamePushTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  protected void popAllBackStack() {
    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  protected void replaceFragment(Fragment fragment) {
    replaceFragment(fragment, true);
  }

  protected void replaceFragment(Fragment fragment, boolean addToBackStack) {
    replaceFragment(R.id.container, fragment, addToBackStack);
  }

  protected void reAttachFragment(String tag) {
    // Needs a fragment with this tag in the activity's manager; detach then attach rebuilds its
    // view while keeping the instance.
    Fragment frg = getFragment(tag);
    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
    ft.detach(frg);
    ft.attach(frg);
    ft.commit();
  }

  protected Fragment getFragment(String tag) {
    return getActivity().getSupportFragmentManager().findFragmentByTag(tag);
  }

  private void replaceFragment(int container, Fragment fragment, boolean addToBackStack) {
    // The stack name doubles as the tag, matching addFragment and popBackStack(String).
    String stackName = fragment.getClass().getSimpleName();
    FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
    t.replace(container, fragment, stackName);
    if (addToBackStack) {
      t.addToBackStack(stackName);
    }
    t.commit();
  }

}
