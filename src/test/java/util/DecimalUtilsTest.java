/*
 * Checks three DecimalUtils helpers. 1.005 + 2.989 = 3.994 kept to two places is 3.99, unparsable
 * text yields the default, and an empty amount compares as false.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DecimalUtilsTest {

    @Test
    public void coinSumsTruncateAndBadInputFallsBack() {
        assertEquals("3.99", DecimalUtils.addTruncated("1.005", "2.989", 2));
        assertEquals(7, DecimalUtils.parseIntOr("abc", 7));
        assertFalse(DecimalUtils.isGreaterOrEqual("", "1"));
    }
}
