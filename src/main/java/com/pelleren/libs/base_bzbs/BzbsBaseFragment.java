/*
 * Base fragment offering add, replace, pop and reattach helpers for fragment transactions, tagging
 * each fragment and naming each back stack entry with its class simple name. Most helpers act on
 * the host activity's support FragmentManager, so they need the fragment to be attached. The
 * overloads that take a FragmentManager work on any manager, such as a child one. Back presses are
 * handed to a BackPressImpl built on this fragment.
 */
package com.pelleren.libs.base_bzbs;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.listener.fragment.BackPressImpl;
import com.pelleren.libs.listener.fragment.OnBackPressListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;

public class BzbsBaseFragment extends Fragment implements OnBackPressListener {
    /**
     * Holds this instance; onBackPressed passes it to BackPressImpl.
     */
    protected Fragment fragment = BzbsBaseFragment.this;
    protected View rootView;
    protected int useBinding = -99;
    protected onActivityResultCallback onResultCallbackListener;


    ////////////////////////// Action FRAGMENT  ///////////////////////////////////////////////////
    protected void addFragment(Fragment fragment) {
        // This one-argument overload targets android.R.id.content, while the two-argument overload
        // targets R.id.container.
        addFragment(android.R.id.content, fragment, true /*addToBackStack*/);
    }

    protected void addFragment(Fragment fragment, boolean addToBackStack) {
        addFragment(R.id.container, fragment, addToBackStack);
    }

    /**
     * Uses only the given manager, so nested fragments can pass getChildFragmentManager; commit
     * throws if that manager's state is already saved.
     */
    protected void addFragment(Fragment fragment, @IdRes int containerViewId, @NonNull FragmentManager fragmentManager, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String stackName = fragment.getClass().getSimpleName();
        transaction.add(containerViewId, fragment, stackName);
        if (addToBackStack)
            transaction.addToBackStack(stackName);

        transaction.commit();
    }

    protected void addFragment(@IdRes final int container, @NonNull final Fragment fragment, final boolean addToBackStack) {
        // getActivity is dereferenced directly, so this must run only while the fragment is
        // attached.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        String stackName = fragment.getClass().getSimpleName();
        transaction.add(container, fragment, stackName);

        if (addToBackStack) {
            transaction.addToBackStack(stackName);
        }

        transaction.commit();
    }
    protected int getBackStackCount() {
        // Tries the fragment's own FragmentManager first, then the activity's count, then the
        // child manager's count, each only if ValidateUtils.notEmptyOrNull accepts it; returns 0
        // when none passes.
        if (ValidateUtils.notEmptyOrNull(getFragmentManager())) {
            return getFragmentManager().getBackStackEntryCount();
        } else if (ValidateUtils.notEmptyOrNull(getActivity().getSupportFragmentManager().getBackStackEntryCount())) {
            return getActivity().getSupportFragmentManager().getBackStackEntryCount();
        } else if (ValidateUtils.notEmptyOrNull(getChildFragmentManager().getBackStackEntryCount())) {
            return getChildFragmentManager().getBackStackEntryCount();
        }
        return 0;
    }

    protected int getBackStackCount(FragmentManager fm) {
        return fm.getBackStackEntryCount();
    }

    protected void popBackStack() {
        // All pop helpers act on the activity's manager, even for entries added through another
        // manager.
        getActivity().getSupportFragmentManager().popBackStack();
    }
    protected void popBackStack(String name) {
        getActivity().getSupportFragmentManager().popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void popAllBackStack() {
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void replaceFragment(final Fragment fragment) {
        replaceFragment(fragment, true);
    }

    protected void replaceFragment(final Fragment fragment, final boolean addToBackStack) {
        replaceFragment(R.id.container, fragment, addToBackStack);
    }

    protected void replaceFragment(Fragment fragment, final int layoutId, final boolean addToBackStack) {
        // Only reorders the arguments for the private replaceFragment, which commits on the
        // activity's manager.
        replaceFragment(layoutId, fragment, addToBackStack);
    }

    protected void replaceFragment(Fragment fragment, @IdRes int containerId, @NonNull FragmentManager fragmentManager, boolean addToBackStack) {
        String name = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, name);
        if (addToBackStack)
            transaction.addToBackStack(name);
        transaction.commit();
    }

    protected void reAttachFragment(String tag) {
        Fragment fragment = getFragment(tag);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Detach followed by attach in one transaction rebuilds the fragment's view; the tag must
        // match an existing fragment.
        transaction.detach(fragment);
        transaction.attach(fragment);
        transaction.commit();
    }

    protected Fragment getFragment(String tag) {
        return getActivity().getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void replaceFragment(final int container, @NonNull final Fragment fragment, final boolean addToBackStack) {
        String stackName = fragment.getClass().getSimpleName();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(container, fragment, stackName);

        if (addToBackStack) {
            transaction.addToBackStack(stackName);
        }

        transaction.commit();
    }

    @Override
    public boolean onBackPressed() {
        // Builds a new BackPressImpl on each press and returns its result as this fragment's
        // answer.
        return new BackPressImpl(fragment).onBackPressed();
    }
}
