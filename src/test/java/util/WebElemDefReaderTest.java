/*
 * Checks how WebElemDefReader turns a page's CSV rows of identifier, locator method and value into
 * Selenium By objects. The page file is found in WEB_ELEM_DEF_DIR by page name without regard to
 * case, read once and kept, and its identifiers are stored upper-cased. Values may hold &COMMA;
 * for a comma, and $(REPLACE-nn) markers that a list of substitutes fills in order.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;

public class WebElemDefReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File pageFile;

	@Before
	public void setUp() throws Exception {
		// The file name has an upper-case extension while lookups pass only myPage, so the page
		// name and extension match without regard to case.
		pageFile = tmp.newFile("myPage.CSV");
		write(pageFile,
				"hdr,id,header",                             // header
				"btn,id,first",
				"",
				"short,id",                                  // fewer than three fields
				"btn,xpath,//b",                             // repeated identifier
				"list,cssSelector,a&COMMA;b",
				"cell,xpath,//tr[$(REPLACE-01)]/td[$(REPLACE-02)]&COMMA;$(REPLACE-01)");
		// The reader is kept in a static field and reads files from this directory. Resetting
		// mWebElemDefRdrObj makes each test start with no page cached.
		System.setProperty("WEB_ELEM_DEF_DIR", tmp.getRoot().getPath());
		NoBrowser.install(new Properties());
		NoBrowser.setStatic(WebElemDefReader.class, "mWebElemDefRdrObj", null);
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("WEB_ELEM_DEF_DIR");
		NoBrowser.uninstall();
	}

	private static void write(File f, String... lines) throws Exception {
		Files.write(f.toPath(), Arrays.asList(lines));
	}

	@Test
	public void headerBlankAndShortLinesAreSkippedAndRepeatedIdentifierOverrides() {
		// Of the two btn rows, the later one wins. The short row and the first row are never
		// stored, whatever the first row holds.
		assertEquals(Arrays.asList("xpath", "//b"), WebElemDefReader.getLocatorList("myPage", "btn"));
		assertNull(WebElemDefReader.getLocatorList("myPage", "short"));
		assertNull(WebElemDefReader.getLocatorList("myPage", "hdr"));
	}

	@Test
	public void pageFileAndKeysIgnoreCaseAndFileIsReadOnce() throws Exception {
		assertEquals(By.xpath("//b"), WebElemDefReader.getLocatorObj("MYPAGE", "BTN"));
		// The file is rewritten after the first lookup. The old value and the missing added row
		// show the page is not read again.
		write(pageFile, "h,h,h", "btn,id,changed", "added,id,x");
		assertEquals(By.xpath("//b"), WebElemDefReader.getLocatorObj("mypage", "Btn"));
		assertNull(WebElemDefReader.getLocatorList("myPage", "added"));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void pageMapHoldsThePageLocatorsOnTheFirstAndLaterCalls() {
		assertEquals(Arrays.asList("xpath", "//b"), WebElemDefReader.getWebElemDefMapForPage("myPage").get("BTN"));
		// The map keeps the raw value; &COMMA; becomes a comma only when a By is built.
		assertEquals(Arrays.asList("cssSelector", "a&COMMA;b"), WebElemDefReader.getWebElemDefMapForPage("MYPAGE").get("LIST"));
	}

	@Test
	public void eachLocatorMethodBuildsItsByAndUnknownGivesNull() {
		// The method name matches without regard to case, as XPath shows. css is not one of the
		// accepted names and gives null.
		assertEquals(By.xpath("v"), WebElemDefReader.createLocatorObj("XPath", "v"));
		assertEquals(By.name("v"), WebElemDefReader.createLocatorObj("name", "v"));
		assertEquals(By.className("v"), WebElemDefReader.createLocatorObj("className", "v"));
		assertEquals(By.id("v"), WebElemDefReader.createLocatorObj("id", "v"));
		assertEquals(By.cssSelector("v"), WebElemDefReader.createLocatorObj("cssSelector", "v"));
		assertEquals(By.linkText("v"), WebElemDefReader.createLocatorObj("linkText", "v"));
		assertEquals(By.partialLinkText("v"), WebElemDefReader.createLocatorObj("partialLinkText", "v"));
		assertEquals(By.tagName("v"), WebElemDefReader.createLocatorObj("tagName", "v"));
		assertNull(WebElemDefReader.createLocatorObj("css", "v"));
	}

	@Test
	public void replaceMarkersAreSubstitutedInOrder() {
		// Each substitute replaces every occurrence of its marker: 2 fills both $(REPLACE-01)
		// places and 5 fills $(REPLACE-02). &COMMA; becomes the comma before the trailing 2.
		assertEquals(By.xpath("//tr[2]/td[5],2"),
				WebElemDefReader.getLocatorObj("myPage", "cell", Arrays.asList("2", "5")));
		// With fewer substitutes than markers, the unfilled markers stay in the value as written.
		assertEquals(By.xpath("//tr[2]/td[$(REPLACE-02)],2"),
				WebElemDefReader.getLocatorObj("myPage", "cell", Arrays.asList("2")));
	}

	@Test
	public void moreSubstitutesThanMarkersGivesNull() {
		// A list one longer than the marker array cannot be placed, so no locator is built.
		List<String> eleven = Collections.nCopies(Constants.WEB_ELEM_DEF_REPLACE_MARKERS.length + 1, "1");
		assertNull(WebElemDefReader.getLocatorObj("myPage", "cell", eleven));
	}

	@Test
	public void commaMarkerBecomesComma() {
		assertEquals(By.cssSelector("a,b"), WebElemDefReader.getLocatorObj("myPage", "list"));
		// A substitute with no marker to fill leaves the value unchanged, and the comma conversion
		// still happens.
		assertEquals(By.cssSelector("a,b"), WebElemDefReader.getLocatorObj("myPage", "list", Arrays.asList("x")));
	}
}
