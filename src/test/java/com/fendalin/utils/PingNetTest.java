/*
 * Runs the real system ping against the loopback address and against a host that does not resolve,
 * so a ping binary must be present.
 */
package com.fendalin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fendalin.bean.PingNetEntity;

import org.junit.Test;

public class PingNetTest {

    @Test
    public void readsAverageRoundTripOrSaysItFailed() {
        PingNetEntity local = PingNet.ping(new PingNetEntity("127.0.0.1", 2, 5, new StringBuffer()));
        assertTrue(local.isResult());
        assertTrue(local.getPingTime(), local.getPingTime().matches("\\d+\\.\\d+ms"));
        assertTrue(local.getResultBuffer().toString().contains("127.0.0.1"));

        // A .invalid name never resolves, so ping exits non-zero and prints no summary line, which
        // leaves pingTime null.
        PingNetEntity unknown = PingNet.ping(new PingNetEntity("host.invalid", 1, 2, new StringBuffer()));
        assertEquals(false, unknown.isResult());
        assertNull(unknown.getPingTime());
    }
}
