package com.pelleren.libs.listener.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Back handling for a fragment with child fragments: a visible child that handles the key wins,
 * otherwise one entry of the child back stack is popped.
 */
public class BackPressImpl implements OnBackPressListener {

    private final Fragment parentFragment;

    public BackPressImpl(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * False when there is no fragment, it is not added, or nothing was left to pop.
     */
    @Override
    public boolean onBackPressed() {
        if (parentFragment == null || !parentFragment.isAdded())
            return false;

        FragmentManager childManager = parentFragment.getChildFragmentManager();
        for (Fragment child : childManager.getFragments()) {
            if (child instanceof OnBackPressListener && child.isVisible()
                    && ((OnBackPressListener) child).onBackPressed())
                return true;
        }

        if (childManager.getBackStackEntryCount() == 0)
            return false;

        childManager.popBackStack();
        return true;
    }
}
