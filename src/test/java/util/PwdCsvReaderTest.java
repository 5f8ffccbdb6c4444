/*
 * Checks how PwdCsvReader.getPwdFromCsvForUser finds a user's password in the two-column CSV named
 * by PASSWORD_CSV_FILE. The header row, rows of other than two fields and blank lines are skipped.
 * A later row for the same user replaces the earlier one.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PwdCsvReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		File csv = tmp.newFile("pwd.csv");
		Files.write(csv.toPath(), Arrays.asList(
				"admin,secret",       // header
				"alice,a1",
				"bob,b1,extra",       // three fields
				"carol",              // one field
				"",
				"dave,d1",
				"alice,a2"));         // repeated user
		System.setProperty("PASSWORD_CSV_FILE", csv.getPath());
		NoBrowser.install(new Properties());
		// The reader is kept in a static field. Setting it to null makes each test build a new
		// reader that reads this test's file.
		NoBrowser.setStatic(PwdCsvReader.class, "mPwdCsvRdrObj", null);
	}

	@After
	public void tearDown() throws Exception {
		System.clearProperty("PASSWORD_CSV_FILE");
		NoBrowser.uninstall();
	}

	@Test
	public void headerRowIsSkipped() {
		// admin appears only in the header row, so null shows that the first row is never read as
		// data. dave, after the blank line, shows that reading goes on past it.
		assertNull(PwdCsvReader.getPwdFromCsvForUser("admin"));
		assertEquals("d1", PwdCsvReader.getPwdFromCsvForUser("dave"));
	}

	@Test
	public void rowsOfOtherThanTwoFieldsAreSkipped() {
		assertNull(PwdCsvReader.getPwdFromCsvForUser("bob"));
		assertNull(PwdCsvReader.getPwdFromCsvForUser("carol"));
	}

	@Test
	public void repeatedUserTakesTheLaterRow() {
		assertEquals("a2", PwdCsvReader.getPwdFromCsvForUser("alice"));
	}

	@Test
	public void unknownUserGivesNull() {
		assertNull(PwdCsvReader.getPwdFromCsvForUser("nobody"));
	}
}
