/*
 * Checks Util's list joining, the dated snapshot directory, and how logStepDefEnd turns a step's
 * error code into a failure. NoBrowser keeps SeleniumUtil from starting a browser, and the
 * snapshot fields are reset so each test computes them afresh.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final List<String> abc = Arrays.asList("a", "b", "c");

	@Before
	public void setUp() throws Exception {
		NoBrowser.install(new java.util.Properties());
		// Nulling these statics makes getSnapshotDir work from the SNAPSHOT_ROOT_DIR the test
		// sets, not from values left by an earlier test.
		NoBrowser.setStatic(Util.class, "mSnapshotRootDir", null);
		NoBrowser.setStatic(Util.class, "mSnapshotDir", null);
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("SNAPSHOT_ROOT_DIR");
		NoBrowser.uninstall();
	}

	@Test
	public void convertListToStringJoinsWithTheGivenDelimiter() {
		assertEquals("a,b,c", Util.convertListToString(abc, ","));
		assertEquals("a - b - c", Util.convertListToString(abc, " - "));
		assertEquals("a", Util.convertListToString(Arrays.asList("a"), ","));
	}

	@Test
	public void convertListToStringWithoutDelimiterUsesHash() {
		// A null or empty delimiter falls back to #.
		assertEquals("a#b#c", Util.convertListToString(abc, null));
		assertEquals("a#b#c", Util.convertListToString(abc, ""));
	}

	@Test
	public void getSnapshotDirCreatesRootSlashToday() {
		File root = new File(tmp.getRoot(), "snaps");
		System.setProperty("SNAPSHOT_ROOT_DIR", root.getPath());

		// LocalDate.toString gives the ISO year-month-day form used as the folder name. Reading
		// the date before and after the call lets it straddle midnight.
		String before = LocalDate.now().toString();
		String dir = Util.getSnapshotDir();
		String after = LocalDate.now().toString();

		assertTrue(dir, dir.equals(new File(root, before).getPath()) || dir.equals(new File(root, after).getPath()));
		// The root snaps did not exist beforehand, so the call creates missing parent folders as
		// well as the dated one.
		assertTrue(new File(dir).isDirectory());
	}

	@Test
	public void logStepDefEndFailsOnlyOnNonZeroCode() throws Throwable {
		Logger log = Logger.getLogger(UtilTest.class);
		Util.logStepDefEnd(log, "STEP-0", 0);
		// Negative and large codes fail just as 1 does, while 0 returns normally. The message is
		// the step id followed by ": FAILED" for each code.
		for (int err : new int[] { 1, -1, 100100 }) {
			Exception ex = assertThrows(Exception.class, () -> Util.logStepDefEnd(log, "STEP-1", err));
			assertEquals("STEP-1: FAILED", ex.getMessage());
		}
	}
}
