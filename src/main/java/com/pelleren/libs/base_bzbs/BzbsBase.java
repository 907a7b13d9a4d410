/*
 * Base activity that wraps its context at attach time and offers a lazily built progress dialog.
 * It maps the toolbar home button to back navigation, and adds, replaces, pops and reattaches
 * fragments in its support FragmentManager. Fragments are tagged and back-stack-named by their
 * class simple name, so getFragment and popBackStack(String) must be given that name. The status
 * bar helpers pick window flags by API level.
 */
package com.pelleren.libs.base_bzbs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BzbsBase extends AppCompatActivity {
    public Dialog dialog;
    protected int useBinding = -99;
    protected onActivityResultCallback onResultCallbackListener;

    /**
     * Builds the dialog on the first call and returns the same one afterwards. showProgress and
     * hideProgress both go through here, so hiding before any show still creates the dialog.
     */
    public Dialog getDialog() {
        if (dialog == null)
            dialog = DialogUtils.getDialogProgress(this);

        return dialog;
    }

    public void showProgress() {
        // Any exception thrown while showing is logged and swallowed, so callers never see a
        // failure here.
        try {
            getDialog().show();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    public void hideProgress() {
        try {
            getDialog().dismiss();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // API 29 (Q) and above get the ViewPump wrapper, older versions get the Calligraphy
        // wrapper, so only one of them wraps the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        else
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));


    }

    /**
     * Requires the activity to have a support action bar, since getSupportActionBar is
     * dereferenced without a check.
     */
    protected void setToolbarShowHome(){
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers back navigation, and the call still falls through to super, so
        // super's return value is what callers get.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    ////////////////////////// Action FRAGMENT  ///////////////////////////////////////////////////
    protected void addFragment(final Fragment fragment) {
        addFragment(R.id.container, fragment, true);
    }

    protected void addFragment(final Fragment fragment, final boolean addToBackStack) {
        addFragment(R.id.container, fragment, addToBackStack);
    }

    /**
     * Adds without removing what is already in the container, so fragments stack there; commit
     * throws if it is called after the activity has saved its state.
     */
    protected void addFragment(final int container, @NonNull final Fragment fragment, final boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        String stackName = fragment.getClass().getSimpleName();
        transaction.add(container, fragment, stackName);

        if (addToBackStack) {
            transaction.addToBackStack(stackName);
        }

        transaction.commit();
    }

    protected int getCountStack() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    protected void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }
    protected void popBackStack(String name) {
        getSupportFragmentManager().popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    protected void popAllBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void replaceFragment(final Fragment fragment) {
        replaceFragment(fragment, true);
    }

    protected void replaceFragment(final Fragment fragment, final boolean addToBackStack) {
        replaceFragment(R.id.container, fragment, addToBackStack);
    }

    /**
     * Detaching then attaching in one transaction destroys and recreates the fragment's view; a
     * fragment with this tag must already exist in the manager.
     */
    protected void reAttachFragment(String tag) {
        Fragment fragment = getFragment(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.detach(fragment);
        transaction.attach(fragment);
        transaction.commit();
    }

    protected Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void replaceFragment(final int container, @NonNull final Fragment fragment, final boolean addToBackStack) {
        String stackName = fragment.getClass().getSimpleName();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container, fragment, stackName);

        if (addToBackStack) {
            transaction.addToBackStack(stackName);
        }

        // Unlike addFragment, this commit does not throw after state is saved, but the replace may
        // be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Utility method for setting or clearing the translucent status bar flag.
     */
    protected void setTranslucentStatusFlag(boolean isOn) {
        // KITKAT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();

            // OR sets the translucent bit; the else branch clears only that bit with AND NOT,
            // leaving the other window flags untouched.
            if (isOn) {
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            }

            w.setAttributes(winParams);
        }
    }

    protected void useStatusFlag() {
        // KITKAT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(true);
        }
        // to make status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lays the content out behind the status bar while keeping the insets stable.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above the translucent flag is cleared first, because a translucent
            // status bar would not show the color set next.
            setTranslucentStatusFlag(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


}
