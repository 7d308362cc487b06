/*
 * Calls payuniv2 with an order and the Alipayact itself as the activity, then polls up to five
 * seconds for PayTask's log line. It asserts that exactly one line carries the order and that the
 * line came from another thread.
 */
package com.lanviren.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlipayactTest {

    @Test
    public void theOrderReachesPayTaskOffTheCallingThread() throws Exception {
        Alipayact alipayact = new Alipayact();
        alipayact.payuniv2("order=42", alipayact);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PayTask");
        for (int i = 0; i < 200 && logs.isEmpty(); i++) {
            Thread.sleep(25);
            logs = ShadowLog.getLogsForTag("PayTask");
        }
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains(": order=42 -> "));
        // PayTask's line begins with its thread's name, so a line starting with this thread's name
        // would mean the call ran on the calling thread.
        assertFalse(logs.get(0).msg.startsWith("pay on " + Thread.currentThread().getName() + " "));
    }
}
