/*
 * Drives u with a supplier of b values and a clock the test moves by hand. The test expects a() to
 * be null before d() is called and the first value to show after it. Advancing the clock by 29,999
 * must leave that value in place, and a further 30,000 must bring the new one.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.b.b;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class uTest {

    /**
     * Checks a() every 10 ms, at most 500 times (about 5 s), then returns a() as it stands, so a
     * timeout fails the caller's assertEquals instead of hanging.
     */
    private static String awaitValue(u poller, String expected) throws InterruptedException {
        for (int i = 0; i < 500 && !expected.equals(poller.a()); i++) {
            Thread.sleep(10);
        }
        return poller.a();
    }

    @Test
    public void pollsOnStartThenAtMostOnceEveryThirtySecondsOfReads() throws Exception {
        AtomicReference<b> provided = new AtomicReference<>(new b("first", false));
        AtomicLong now = new AtomicLong(0);
        u poller = new u(null, provided::get, now::get);
        assertNull(poller.a());
        assertTrue(poller.b());

        poller.d();
        assertEquals("first", awaitValue(poller, "first"));
        assertFalse(poller.b());

        provided.set(new b("second", true));
        now.addAndGet(29_999);
        // The sleep gives background work time to run, so the unchanged value below is not just a
        // race.
        Thread.sleep(200);
        assertEquals("first", poller.a());

        now.addAndGet(30_000);
        assertEquals("second", awaitValue(poller, "second"));
        assertTrue(poller.b());
    }
}
