/*
 * Abstract base activity that performs the common setup in onCreate, then hands off to
 * createLayout. It sets the content view unless getLayoutResource returns the useDataBinding
 * sentinel, registers with the bus and uses R.id.toolbar as the action bar if found. It also
 * builds a pretty-printing Gson and a progress dialog and initialises Logg. The bus registration
 * in onCreate is paired with unregistering in onDestroy. attachBaseContext picks the ViewPump
 * wrapper on Android 10 and above and the Calligraphy wrapper below that.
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

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

  private final String TAG = BaseAppCompatActivity.class.getName();
  protected BaseAppCompatActivity mActivity = this;
  /**
   * A subclass returning -1 from getLayoutResource skips setContentView and must set its own
   * content, for example through a binding.
   */
  public int useDataBinding = -1;

  protected Toolbar toolbar;
  public Fragment fragment;
  public Bundle arguments;
  public Gson gson;
  private Dialog dialog;
  public GPSTracker gpsTracker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getLayoutResource() != useDataBinding) {
      setContentView(getLayoutResource());
    }
    BusProvider.getInstance().register(this);

    // The toolbar lookup runs before createLayout, so a toolbar the subclass adds there is not
    // made the action bar by this step.
    toolbar = findViewById(R.id.toolbar);
    if (toolbar != null)
      setSupportActionBar(toolbar);

    gson = new GsonBuilder().setPrettyPrinting().create();
    dialog = DialogUtils.getDialogProgress(mActivity);
    Logg.init(mActivity);
    // Runs last so subclasses can already use gson, the dialog and the toolbar.
    createLayout(savedInstanceState);
  }

  public abstract int getLayoutResource();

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
   * Needs an action bar to exist already, from the toolbar or the theme, since getSupportActionBar
   * is dereferenced directly.
   */
  protected void setToolbarShowHome() {
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow acts like the back button, and the item is still passed on to super.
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

}
