/*
 * Plain JUnit tests of KindNoUtils' membership checks on kind numbers. They fix exact string
 * matching with no trimming, null and empty codes belonging to no group, and groups overlapping,
 * so one code can satisfy several checks at once.
 */
package pelvovio.mylike.jin.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Which lender group a kind number falls in: the branches of almost every screen rest on it. */
public class KindNoUtilsTest {

    @Test
    public void emptyOrUntrimmedCodesBelongToNoGroup() {
        assertFalse(KindNoUtils.get1051(null));
        assertFalse(KindNoUtils.get1051(""));
        // Codes are compared exactly as given: a leading space is enough to fail.
        assertFalse(KindNoUtils.get1051(" 1051"));
        assertFalse(KindNoUtils.get1016(null));
        assertTrue(KindNoUtils.get1051("1051"));
    }

    @Test
    public void oneCodeFallsInSeveralOverlappingGroups() {
        // 1057 answers true for five groups but false for 1058 and 1051. Changing one group's
        // members can therefore change branches keyed on another.
        String code = "1057";
        assertTrue(KindNoUtils.get1057Only(code));
        assertTrue(KindNoUtils.get1057(code));
        assertTrue(KindNoUtils.get1052(code));
        assertTrue(KindNoUtils.get1001(code));
        assertTrue(KindNoUtils.get1051Ti(code));
        assertFalse(KindNoUtils.get1058(code));
        assertFalse(KindNoUtils.get1051(code));
    }

    @Test
    public void combinedGroupJoinsItsParts() {
        // The combined group holds exactly these eight tested codes. 1062 lies outside it although
        // getHaier1026 accepts it, and 1047 is in it but not in get1012Ti.
        for (String code : new String[]{"1012", "1016", "1021", "1026", "1046", "1047", "1049", "1050"}) {
            assertTrue(code, KindNoUtils.get1012All(code));
        }
        assertFalse(KindNoUtils.get1012All("1062"));
        assertTrue(KindNoUtils.getHaier1026("1062"));
        assertFalse(KindNoUtils.get1012Ti("1047"));
    }

    @Test
    public void lenderGroupsHoldTheirMembers() {
        assertTrue(KindNoUtils.get1032("1039"));
        assertTrue(KindNoUtils.get1048("1048"));
        assertTrue(KindNoUtils.get1064("1065"));
        assertTrue(KindNoUtils.get1000("1064"));
        assertTrue(KindNoUtils.get1014("1031"));
        assertTrue(KindNoUtils.get1035("1024"));
        // The "Two" group leaves out 1020 itself.
        assertFalse(KindNoUtils.get1020Two("1020"));
    }
}
