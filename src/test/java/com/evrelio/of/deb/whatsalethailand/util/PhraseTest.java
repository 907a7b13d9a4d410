package com.evrelio.of.deb.whatsalethailand.util;

import static org.junit.Assert.assertEquals;

import com.evrelio.of.deb.whatsalethailand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Request URLs are built by filling "{key}" placeholders; the linked resources load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class PhraseTest {

    @Test
    public void fillsEveryPlaceholderAndKeepsUnknownOnes() {
        String url = Phrase.init("http://127.0.0.1/api/rank/{id}?device_app_id={id}&locale={locale}&q={q}")
                .put("id", "u1").put("locale", 1054).put("x", "unused").commit();
        assertEquals("http://127.0.0.1/api/rank/u1?device_app_id=u1&locale=1054&q={q}", url);
    }

    @Test
    public void appResourcesAreLinked() {
        assertEquals("What's Sale", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
