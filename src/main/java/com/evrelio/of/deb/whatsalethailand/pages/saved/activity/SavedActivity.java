/*
 * Shows the saved-items screen. The activity keeps the soft keyboard hidden and sets a toolbar
 * with a home button and the saved title. It then places a new SavedListFragment in the container,
 * and that fragment does all the loading and display.
 */
package com.evrelio.of.deb.whatsalethailand.pages.saved.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.saved.fragment.SavedListFragment;

public class SavedActivity extends BaseAppCompatActivity {

    @Override
    public int getLayoutResource() {
        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_save_list;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        setToolbarShowHome();
        setToolbarTitle(getString(R.string.more_general_saved),true);
        hideLayoutPoint(true);
        initFragment();
    }

    private void initFragment() {
        // The arguments bundle stays empty, and replace swaps out whatever fragment is already in
        // R.id.container, so the container holds only this list.
        arguments = new Bundle();
        fragment = new SavedListFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

}
