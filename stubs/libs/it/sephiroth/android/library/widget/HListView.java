// Stand-in for HListView (it.sephiroth, not served): a list laid out left to right.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Callers only bind it, so it is a horizontal LinearLayout. */
public class HListView extends LinearLayout {

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
