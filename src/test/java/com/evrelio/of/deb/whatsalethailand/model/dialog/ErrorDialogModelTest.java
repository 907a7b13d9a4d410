/*
 * Checks ErrorAction against two backend error bodies: build must return the exact string resource
 * the app defines for each body, and getId must return the body's id as a number. A Robolectric
 * Activity supplies the resources both sides of each assertion read from.
 */
package com.evrelio.of.deb.whatsalethailand.model.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evrelio.of.deb.whatsalethailand.R;
import com.pelleren.libs.redeem.ErrorAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The backend's error body, {"error":{"id","code","message"}}, turned into the user's text by the
 * first-commit ErrorAction: a 401 by its message, a 409 by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogModelTest {

    @Test
    public void anErrorBodyIsReadByItsCodeAndThenItsMessageOrId() {
        // Built without setup(), so its lifecycle never runs; the test reads strings from it and
        // passes it to ErrorAction.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        String unauthorized = "{\"error\":{\"id\":\"401\",\"code\":\"401\",\"message\":\"Unauthorized\"}}";
        assertEquals(activity.getString(R.string.error_auth_login_401_unauthorized), ErrorAction.build(activity, unauthorized));
        // The id arrives as the JSON string "401" and must come back as the int 401.
        assertEquals(401, ErrorAction.getId(activity, unauthorized));

        // Code 409 with id 1423: the expected resource name carries both numbers, so this body's
        // text is chosen by the pair, not by "Duplicate".
        String conflict = "{\"error\":{\"id\":\"1423\",\"code\":\"409\",\"message\":\"Duplicate\"}}";
        assertEquals(activity.getString(R.string.error_profile_update_409_1423), ErrorAction.build(activity, conflict));
    }
}
