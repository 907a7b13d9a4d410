/*
 * Abstract base in which every callback, from attach and create through activity result, state
 * saving, resume, pause, detach and destroy, has an empty body, so a subclass overrides only the
 * events it needs and whoever owns the hook forwards those events to it.
 */
package com.evrelio.of.deb.whatsalethailand.control.devsmart.horlistview.devsmart.horlistview.devsmart.android.ui.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class LifecycleHook {

	public void onAttach(Activity activity)
    {

    }

    public void onCreate(Bundle savedInstanceState)
    {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    public void onSaveInstanceState(Bundle outState)
    {

    }

    public void onResume()
    {

    }

    public void onPause()
    {

    }

    public void onDetach()
    {

    }

    public void onDestroy()
    {

    }
}
