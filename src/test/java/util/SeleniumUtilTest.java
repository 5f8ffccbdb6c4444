/*
 * Exercises SeleniumUtil.getProperty layer by layer: by setting a System property, by relying on
 * the real environment, and by filling the Properties object that NoBrowser installs as the CONFIG
 * contents. The last test instead removes NoBrowser, so getInstance really launches Chrome.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SeleniumUtil.getProperty: System property, then environment, then CONFIG file, then default; and
 * a start of Chrome from a CONFIG file that sets only the browser and the URL.
 */
public class SeleniumUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Set in the real environment of every test run. */
	private static final String ENV_KEY = "PATH";
	/** Assumed to be set nowhere. */
	private static final String KEY = "UTIL_SELENIUMUTILTEST_KEY";

	private final Properties cfg = new Properties();

	@Before
	public void setUp() throws Exception {
		// The tests need ENV_KEY set and KEY unset in the environment, because otherwise the
		// environment layer would decide the result. If either condition does not hold, the tests
		// are skipped rather than failed.
		assumeTrue(System.getenv(ENV_KEY) != null && !System.getenv(ENV_KEY).isEmpty());
		assumeTrue(System.getenv(KEY) == null);
		// cfg is installed by reference, so values the tests put into it afterwards are seen by
		// getProperty.
		NoBrowser.install(cfg);
	}

	@After
	public void tearDown() throws Exception {
		// Tests override the real PATH only through a System property of the same name, so
		// clearing it restores the environment lookup.
		System.clearProperty(ENV_KEY);
		System.clearProperty(KEY);
		NoBrowser.uninstall();
	}

	@Test
	public void systemPropertyWinsOverEnvironmentConfigAndDefault() {
		System.setProperty(ENV_KEY, "fromSystem");
		cfg.setProperty(ENV_KEY, "fromConfig");
		assertEquals("fromSystem", SeleniumUtil.getProperty(ENV_KEY, "fromDefault"));
	}

	@Test
	public void environmentWinsOverConfigAndDefault() {
		cfg.setProperty(ENV_KEY, "fromConfig");
		assertEquals(System.getenv(ENV_KEY), SeleniumUtil.getProperty(ENV_KEY, "fromDefault"));
	}

	@Test
	public void configFileWinsOverDefault() {
		cfg.setProperty(KEY, "fromConfig");
		assertEquals("fromConfig", SeleniumUtil.getProperty(KEY, "fromDefault"));
	}

	@Test
	public void defaultIsUsedWhenFoundNowhereAndNullWhenDefaultIsEmpty() {
		assertEquals("fromDefault", SeleniumUtil.getProperty(KEY, "fromDefault"));
		assertNull(SeleniumUtil.getProperty(KEY, null));
		// An empty default is treated like no default and gives null.
		assertNull(SeleniumUtil.getProperty(KEY, ""));
	}

	@Test
	public void emptyValueCountsAsAbsent() {
		// An empty System property is passed over, so the real PATH from the environment is
		// returned. Below, an empty config value likewise falls through to the default.
		System.setProperty(ENV_KEY, "");
		assertEquals(System.getenv(ENV_KEY), SeleniumUtil.getProperty(ENV_KEY, "fromDefault"));

		System.setProperty(KEY, "");
		cfg.setProperty(KEY, "fromConfig");
		assertEquals("fromConfig", SeleniumUtil.getProperty(KEY, "fromDefault"));

		cfg.setProperty(KEY, "");
		assertEquals("fromDefault", SeleniumUtil.getProperty(KEY, "fromDefault"));
	}

	@Test
	public void chromeStartsWithoutDriverOrDownloadSettingAndKeepsTheLaunchUrl() throws Exception {
		File cfgFile = tmp.newFile("bare.properties");
		// Only the browser and the URL are set, so no driver path or download directory comes from
		// this file.
		Files.write(cfgFile.toPath(), Arrays.asList("BROSWER_TYPE=Chrome", "URL=http://127.0.0.1:8765/index.html"));
		String config = System.getProperty("CONFIG");
		// The previous CONFIG is kept and restored in finally. NoBrowser is removed so that
		// getInstance runs its real initialisation from this file.
		System.setProperty("CONFIG", cfgFile.getPath());
		NoBrowser.uninstall();
		try {
			SeleniumUtil selUtil = SeleniumUtil.getInstance(); // chromedriver is found on the PATH
			assertNotNull(selUtil.mDriver);
			// The browser is quit before the URL check, so a failed comparison does not leave it
			// running.
			selUtil.mDriver.quit();
			assertEquals("http://127.0.0.1:8765/index.html", selUtil.mLaunchUrl);
		}
		finally {
			System.setProperty("CONFIG", config);
		}
	}
}
