package util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * Makes SeleniumUtil look initialised, so getProperty never calls getInstance() (which would
 * launch a browser). The instance is allocated without init(); the config file is the given
 * Properties.
 */
final class NoBrowser {
	private NoBrowser() {}

	static void install(Properties cfgFileProps) throws Exception {
		Constructor<SeleniumUtil> ctor = SeleniumUtil.class.getDeclaredConstructor();
		ctor.setAccessible(true);
		setStatic(SeleniumUtil.class, "mSeleniumUtil", ctor.newInstance());
		setStatic(SeleniumUtil.class, "mCfgFileProps", cfgFileProps);
	}

	static void uninstall() throws Exception {
		setStatic(SeleniumUtil.class, "mSeleniumUtil", null);
		setStatic(SeleniumUtil.class, "mCfgFileProps", null);
	}

	static void setStatic(Class<?> cls, String field, Object value) throws Exception {
		Field f = cls.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}
}
