/*
 * Checks how GlobalVariable.getVariableValue resolves text holding $(NAME) variables against the
 * static glbVarMap, and how the GlobalVariable constructor fills that map from the CSV named by
 * INPUT_VAR_CSV_FILE. Each test starts from a cleared map holding only $(A) and $(B). NoBrowser is
 * installed so that reading settings launches no browser. Date and time variables are compared
 * with the clock read both before and after the call.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** GlobalVariable.getVariableValue; CUR_USER, CUR_GROUP and CUR_ROLE need a browser and are left out. */
public class GlobalVariableTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private GlobalVariable gv;

	@Before
	@SuppressWarnings("unchecked")
	public void setUp() throws Exception {
		// Installed first because the constructor reads settings through SeleniumUtil, which would
		// otherwise start a browser.
		NoBrowser.install(new Properties()); // INPUT_VAR_CSV_FILE unset: the CSV load just fails
		// glbVarMap is static and shared by every GlobalVariable, so it is cleared to keep an
		// earlier test's entries out. The two entries go in only after the constructor has run its
		// CSV load.
		GlobalVariable.glbVarMap.clear();
		gv = new GlobalVariable();
		GlobalVariable.glbVarMap.put("$(A)", "alpha");
		GlobalVariable.glbVarMap.put("$(B)", "beta");
	}

	@After
	public void tearDown() throws Exception {
		// Only the CSV test sets this property. Clearing it and resetting the SeleniumUtil statics
		// keeps later tests from seeing this test's settings.
		System.clearProperty("INPUT_VAR_CSV_FILE");
		NoBrowser.uninstall();
	}

	/** Asserts that call() gives prefix + now formatted with pattern, tolerating a tick of the clock. */
	private static void assertNow(String prefix, String pattern, Supplier<String> call) {
		// A tick of the clock between building the expected text and the call, for example across
		// a second or across midnight, makes before and after differ. The actual value passes if
		// it equals either one.
		String before = prefix + new SimpleDateFormat(pattern).format(new Date());
		String actual = call.get();
		String after = prefix + new SimpleDateFormat(pattern).format(new Date());
		assertTrue("got " + actual + ", expected " + before, actual.equals(before) || actual.equals(after));
	}

	@Test
	public void wholeVariableIsAMapLookup() {
		assertEquals("alpha", gv.getVariableValue("$(A)"));
		assertNull(gv.getVariableValue("$(UNKNOWN)"));
		// Written alone, even a CUR_DATE variable is only looked up, not computed.
		assertNull(gv.getVariableValue("$(CUR_DATE_yyyyMMdd)"));
	}

	@Test
	public void curDateIsFormattedWithAndWithoutLeadingName() {
		assertNow("Item_", "yyyyMMdd", () -> gv.getVariableValue("Item_$(CUR_DATE_yyyyMMdd)"));
		assertNow("A_B_", "yyyy-MM-dd", () -> gv.getVariableValue("A_B_$(CUR_DATE_yyyy-MM-dd)"));
		// Here the variable comes first and text follows it. The anchored regex strips only the
		// trailing _x, leaving the formatted date to compare with an empty prefix.
		assertNow("", "yyyyMMdd", () -> gv.getVariableValue("$(CUR_DATE_yyyyMMdd)_x").replaceAll("_x$", ""));
		// A map variable before the date is resolved as well, so the expected prefix is alpha_
		// rather than $(A)_.
		assertNow("alpha_", "ddMMyyyy", () -> gv.getVariableValue("$(A)_$(CUR_DATE_ddMMyyyy)"));
		assertNow("alpha_Item_", "yyyyMMdd", () -> gv.getVariableValue("$(A)_Item_$(CUR_DATE_yyyyMMdd)"));
	}

	@Test
	public void curTimeIsFormattedWithAndWithoutLeadingName() {
		assertNow("Item_", "HHmmss", () -> gv.getVariableValue("Item_$(CUR_TIME_HHmmss)"));
		assertNow("A_B_", "HHmm", () -> gv.getVariableValue("A_B_$(CUR_TIME_HHmm)"));
		assertNow("", "HHmm", () -> gv.getVariableValue("$(CUR_TIME_HHmm)_x").replaceAll("_x$", ""));
		assertNow("alpha_", "HHmm", () -> gv.getVariableValue("$(A)_$(CUR_TIME_HHmm)"));
	}

	@Test
	public void mapVariableAfterOtherTextIsResolved() {
		// Map variables resolve wherever they sit in the text, and the text around them is kept
		// unchanged.
		assertEquals("Item_alpha", gv.getVariableValue("Item_$(A)"));
		assertEquals("alpha_beta", gv.getVariableValue("$(A)_$(B)"));
		assertEquals("alpha_x", gv.getVariableValue("$(A)_x"));
		assertEquals("alpha_two_words", gv.getVariableValue("$(A)_two_words"));
	}

	@Test
	public void csvLoadStopsAtARowWithoutCommaAndLaterRowWins() throws Exception {
		File csv = tmp.newFile("vars.csv");
		// Rows are read in order, so the third row overwrites $(K1). The row without a comma ends
		// the load, so $(K3) after it is never stored.
		Files.write(csv.toPath(), Arrays.asList("$(K1),one", "$(K2),two", "$(K1),uno", "no comma", "$(K3),three"));
		// The property must be set before the constructor runs, because constructing is what reads
		// the file.
		System.setProperty("INPUT_VAR_CSV_FILE", csv.getPath());
		// Cleared again so the map holds only what the load puts in.
		GlobalVariable.glbVarMap.clear();

		GlobalVariable loaded = new GlobalVariable();

		assertEquals("uno", loaded.getVariableValue("$(K1)"));
		assertEquals("two", loaded.getVariableValue("$(K2)"));
		assertNull(loaded.getVariableValue("$(K3)"));
	}
}
