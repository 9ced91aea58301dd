/*
 * Checks what the app writes to the Analytics and Ads log tags while its main screen runs, and
 * that the application hands out trackers per type. ShadowLog gathers the entries, and the checks
 * match them by message prefix or substring.
 */
package com.solratec.weatherank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Collects the messages ShadowLog captured under tag, in order, so the checks can search them
     * as plain strings.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(entry -> entry.msg).collect(Collectors.toList());
    }

    @Test
    public void mainScreenSendsHitLoadsAdsAndShowsInterstitialOnceOnBack() throws Exception {
        MainActivity main = Start.openMain();
        assertTrue(logged("Analytics").stream().anyMatch(msg -> msg.startsWith("hit ") && msg.contains("screen=Anasayfa Ankara")));
        assertTrue(logged("Analytics").contains("activity start MainActivity"));
        assertTrue(logged("Ads").stream().anyMatch(msg -> msg.startsWith("banner request")));

        // Back is pressed twice, yet exactly one "interstitial shown" entry is expected.
        main.onBackPressed();
        main.onBackPressed();
        assertEquals(1, logged("Ads").stream().filter(msg -> msg.startsWith("interstitial shown")).count());
    }

    @Test
    public void eachTrackerTypeHasItsOwnTracker() {
        Analytics app = (Analytics) RuntimeEnvironment.getApplication();
        // Two calls for the same type must return the same object, while different types must get
        // different ones.
        assertSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.APP_TRACKER));
        assertNotSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.GLOBAL_TRACKER));
        assertNotSame(app.getTracker(TrackerType.GLOBAL_TRACKER), app.getTracker(TrackerType.ECOMMERCE_TRACKER));
    }
}
