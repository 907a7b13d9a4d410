/*
 * Abstract base activity that performs the common setup in onCreate, then calls extra() and
 * createLayout in that order. Setup covers setting the content view unless the layout id equals
 * the useBinding sentinel, bus registration, the toolbar, Gson, the progress dialog and Logg. It
 * also offers fragment helpers. add puts fragments over android.R.id.content and replace puts them
 * into R.id.container. Both use the fragment's simple class name as its tag and back-stack name,
 * so getFragment, reAttachFragment and popBackStack(String) can find them by that name.
 */
package com.pelleren.libs.v2.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseAppCompatExtraActivity extends AppCompatActivity {

  private final String TAG = BaseAppCompatExtraActivity.class.getName();
  protected BaseAppCompatExtraActivity mActivity = this;
  /**
   * A subclass returning -99 from getLayoutResource skips setContentView and must set its content
   * itself.
   */
  protected int useBinding = -99;

  protected Toolbar toolbar;
  public Fragment fragment;
  public Bundle arguments;
  public Gson gson;
  private Dialog dialog;
  public GPSTracker gpsTracker;
  public boolean isClick = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getLayoutResource() != useBinding) {
      setContentView(getLayoutResource());
    }
    BusProvider.getInstance().register(this);

    // The lookup runs before extra() and createLayout, so a toolbar added there is not made the
    // action bar by this step.
    toolbar = findViewById(R.id.toolbar);
    if (toolbar != null)
      setSupportActionBar(toolbar);

    gson = new GsonBuilder().setPrettyPrinting().create();
    dialog = DialogUtils.getDialogProgress(mActivity);
    Logg.init(mActivity);
    // extra() runs before createLayout, so whatever it prepares is ready when the layout is built.
    extra();
    createLayout(savedInstanceState);
  }

  public abstract int getLayoutResource();

  public abstract void extra();

  public abstract void createLayout(Bundle savedInstanceState);

  /**
   * Recreates the progress dialog if it was cleared.
   */
  public Dialog getDialog() {
    if (dialog == null) {
      dialog = DialogUtils.getDialogProgress(mActivity);
    }
    return dialog;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    } else {
      super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

  }

  /**
   * Needs an action bar to exist already, since getSupportActionBar is dereferenced directly.
   */
  protected void setToolbarShowHome() {
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    BusProvider.getInstance().unregister(this);
  }

  protected void addFragment(Fragment fragment) {
    // Adds over the whole window content and always pushes a back-stack entry.
    addFragment(android.R.id.content, fragment, true);
  }

  protected void addFragment(int container, Fragment fragment, boolean isAddToStack) {
    FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
    // Two fragments of the same class get the same tag and back-stack name.
    String tag = fragment.getClass().getSimpleName();
    t.add(container, fragment, tag);
    if (isAddToStack) {
      t.addToBackStack(tag);
    }
    // commit only schedules the transaction, and it throws IllegalStateException if called after
    // the activity's state is saved.
    t.commit();
  }

  protected void popBackStack() {
    getSupportFragmentManager().popBackStack();
  }

  protected void popBackStack(String fragmentNamePushTag) {
    // Inclusive pop removes the named entry as well as every entry above it.
    getSupportFragmentManager().popBackStack(fragmentNamePushTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  protected void popAllBackStack() {
    // A null name with the inclusive flag clears the whole back stack.
    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  protected void replaceFragment(Fragment fragment) {
    replaceFragment(fragment, true);
  }

  protected void replaceFragment(Fragment fragment, boolean addToBackStack) {
    // Targets R.id.container, which the current layout must contain.
    replaceFragment(R.id.container, fragment, addToBackStack);
  }

  protected void reAttachFragment(String tag) {
    // Needs a fragment with this tag; detaching and attaching in one transaction rebuilds its view
    // while keeping the instance.
    Fragment frg = getFragment(tag);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.detach(frg);
    ft.attach(frg);
    ft.commit();
  }

  protected Fragment getFragment(String tag) {
    return getSupportFragmentManager().findFragmentByTag(tag);
  }

  private void replaceFragment(int container, Fragment fragment, boolean addToBackStack) {
    // Uses the same naming as addFragment, so popBackStack(String) works the same way for both.
    String stackName = fragment.getClass().getSimpleName();
    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    t.replace(container, fragment, stackName);
    if (addToBackStack) {
      t.addToBackStack(stackName);
    }
    t.commit();
  }

}
