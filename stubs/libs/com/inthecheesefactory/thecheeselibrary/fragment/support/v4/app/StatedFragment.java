// Stand-in for thecheeselibrary StatedFragment (not served): the base class of BaseFragment and BaseArgFragment.
package com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app;

import androidx.fragment.app.Fragment;

/** Callers only extend it and use no member of its own, so it is a plain Fragment. */
public class StatedFragment extends Fragment {
}
