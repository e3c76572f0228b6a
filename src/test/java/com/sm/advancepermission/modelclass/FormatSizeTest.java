/*
 * Checks FetchMemoryDetails.formatSize, which picks the largest unit the size exceeds and formats
 * it with two decimals by default or with a given pattern.
 */
package com.sm.advancepermission.modelclass;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatSizeTest {

    @Test
    public void sizesTakeTheLargestUnitAboveOne() {
        assertEquals("0.00 B", FetchMemoryDetails.formatSize(0));
        // exactly one unit still shows in the unit below
        assertEquals("1024.00 B", FetchMemoryDetails.formatSize(1024));
        // 1536 / 1024 = 1.5 KB, and 5505024 / 1048576 = 5.25 MB.
        assertEquals("1.50 KB", FetchMemoryDetails.formatSize(1536));
        assertEquals("5.25 MB", FetchMemoryDetails.formatSize(5505024));
        // With the pattern "0.#" the same 1.5 KB drops the trailing zero.
        assertEquals("1.5 KB", FetchMemoryDetails.formatSize(1536, "0.#"));
    }
}
