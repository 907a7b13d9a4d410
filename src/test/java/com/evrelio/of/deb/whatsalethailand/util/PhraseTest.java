/*
 * One call chain fills the template: "{id}" appears twice and both are replaced, the int 1054 is
 * written as its digits, the key "x" with no placeholder is ignored, and "{q}", given no value,
 * stays as written.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request URLs are built by filling "{key}" placeholders. */
@RunWith(RobolectricTestRunner.class)
public class PhraseTest {

    @Test
    public void fillsEveryPlaceholderAndKeepsUnknownOnes() {
        String url = Phrase.init("http://127.0.0.1/api/rank/{id}?device_app_id={id}&locale={locale}&q={q}")
                .put("id", "u1").put("locale", 1054).put("x", "unused").commit();
        assertEquals("http://127.0.0.1/api/rank/u1?device_app_id=u1&locale=1054&q={q}", url);
    }
}
