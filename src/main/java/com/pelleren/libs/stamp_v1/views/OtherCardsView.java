/*
 * Fills the other-cards section of a layout that is already inflated, with StampModel items in a
 * horizontal RecyclerView. The constructor only stores the activity, root view and list. bind then
 * finds the views, shows the section, attaches a new adapter and gives it the list. Each bind call
 * creates a new adapter.
 */
package com.pelleren.libs.stamp_v1.views;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.stamp_v1.adapter.StampDetailOtherCardAdapter;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.R;

import java.util.ArrayList;

public class OtherCardsView {

    // Activity
    private Activity mActivity;

    // Argument
    private View rootView;
    /**
     * May be null. Then the section is not made visible, and it keeps whatever visibility the
     * layout sets.
     */
    private ArrayList<StampModel> otherStampses;


    // UI Reference
    private RecyclerView recyclerViewOtherCards;
    private LinearLayout layoutOtherCard;

    // Declare adapter
    private StampDetailOtherCardAdapter stampDetailOtherCardAdapter;

    public OtherCardsView(Activity mActivity, View rootView, ArrayList<StampModel> otherStampses) {
        this.mActivity = mActivity;
        this.rootView = rootView;
        this.otherStampses = otherStampses;
    }

    public void bind() {
        init();
        setup();
    }

    private void init() {
        recyclerViewOtherCards = rootView.findViewById(R.id.recycler_view_other_cards);
        layoutOtherCard = rootView.findViewById(R.id.layout_other_card);
        // Any non-null list shows the section, even an empty one.
        if (otherStampses != null) {
            ViewUtils.visible(layoutOtherCard);
        }

        stampDetailOtherCardAdapter = new StampDetailOtherCardAdapter(mActivity);
        recyclerViewOtherCards.setAdapter(stampDetailOtherCardAdapter);
        // Horizontal and not reversed, so the first card is at the left.
        recyclerViewOtherCards.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    }

    private void setup() {
        // Unlike OtherPromotionView, there is no null check here, so a null list is passed to the
        // adapter's addItem as it is.
        stampDetailOtherCardAdapter.addItem(otherStampses);
        stampDetailOtherCardAdapter.notifyDataSetChanged();
    }
}
