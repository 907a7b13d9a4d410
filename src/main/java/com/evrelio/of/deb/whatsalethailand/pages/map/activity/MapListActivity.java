/*
 * Shows a MallFragment in the map-list layout's container, under a toolbar that has the floor-plan
 * title and a home button. The intent extras under KEY_DATA, KEY_DATA_CENTER and "ItemMarketPlace"
 * are copied into the fragment's arguments.
 */
package com.evrelio.of.deb.whatsalethailand.pages.map.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.evrelio.of.deb.whatsalethailand.pages.main.fragment.MallFragment;

public class MapListActivity extends BaseAppCompatActivity {
    public static final String KEY_DATA = "key_data";
    public static final String KEY_DATA_CENTER = "key_data_center";
    public static final String KEY_DATA_MARKET_PLACE_LOCATION = "key_data_location";

    @Override
    public void createLayout(Bundle savedInstanceState) {

        hideLayoutPoint(true);
        setToolbarTitle(getString(R.string.floorplan_header), true);
        setToolbarShowHome();
        // Runs only on first creation. After recreation the fragment manager restores MallFragment
        // itself.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void initFragment() {

        // arguments and fragment are not declared here, so they come from the base activity; each
        // call replaces them.
        arguments = new Bundle();
        fragment = new MallFragment();
        // A missing extra comes back as null and is stored as null.
        arguments.putString(KEY_DATA, getIntent().getStringExtra(KEY_DATA));
        arguments.putString(KEY_DATA_CENTER, getIntent().getStringExtra(KEY_DATA_CENTER));
        arguments.putString("ItemMarketPlace", getIntent().getStringExtra("ItemMarketPlace"));
        fragment.setArguments(arguments);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace swaps out whatever fragment is in R.id.container rather than stacking another
        // one on top.
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_map_list;
    }
}
