/*
 * Checks parseAppVersion's codes: surrounding spaces are ignored and a missing or non-numeric part
 * counts as 0, so " 3.1 " gives 30100 and "3.x.2" gives 30002.
 */
package version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The remote ANDROID_VERSION as the splash reads it: a missing or unreadable part counts as 0. */
public class AppVersionTest {
    @Test
    public void missingOrUnreadablePartsCountAsZero() {
        assertEquals(30100, AppVersionKt.parseAppVersion(" 3.1 ").toCode());
        assertEquals(30002, AppVersionKt.parseAppVersion("3.x.2").toCode());
    }
}
