/*
 * Builds one shared browser session for test code from layered settings. getInstance creates the
 * single instance on first call and runs init, which loads the file named by CONFIG, then reads
 * browser type, launch URL, implicit wait, timeouts and retry count through getProperty before
 * starting a Chrome or Internet Explorer driver. getProperty looks a name up in JVM system
 * properties, then environment variables, then the loaded config file, then the caller's default.
 * Other classes call it too. Callers read the resulting settings and the driver through the public
 * instance fields.
 */
package util;

import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.openqa.selenium.UnexpectedAlertBehaviour;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.ie.InternetExplorerOptions;

public class SeleniumUtil
{
	static Logger	mLog				= Logger.getLogger(SeleniumUtil.class);
	/**
	 * Created lazily. It stays null until the first getInstance call, or until a getProperty call
	 * that reaches the config level.
	 */
	private static SeleniumUtil	mSeleniumUtil	= null;
	/**
	 * Holds the config file contents. loadConfigFile sets it only after a load without error;
	 * while it is null, getProperty skips the file level.
	 */
	private static Properties	mCfgFileProps = null;
	public static Map	itemIdList	= new HashMap<>();

	/**
	 * Returns the shared instance, creating and initializing it on the first call, so that first
	 * call also launches the browser.
	 */
	public static SeleniumUtil getInstance()
	{
		mLog.trace("Start of getInstance() method");
		if(mSeleniumUtil == null)
		{	
			// The field is assigned before init runs so that the getProperty calls inside init
			// find an instance and do not call getInstance again and re-enter init.
			mSeleniumUtil = new SeleniumUtil();
			mSeleniumUtil.init();
		}
		return mSeleniumUtil;
	}

	/**
	 * Returns the first non-null, non-empty value in this order: system property, environment
	 * variable, config file, defaultValue. An empty value at one level falls through to the next.
	 * Example: with -DURL= given empty and URL set in the environment, the environment value is
	 * returned. Returns null when nothing is found and the default is null or empty.
	 */
	public static String getProperty(String propertyName, String defaultValue)
	{
		mLog.trace("Start of String getProperty( String propertyName, String defaultValue )");
		String propertyValue = null;
		if((propertyValue = System.getProperty(propertyName)) != null && !propertyValue.isEmpty()) {
			mLog.info("Got value of: " + propertyName + " as: " + propertyValue + " from System");
			return propertyValue;
		}
		if((propertyValue = System.getenv(propertyName)) != null && !propertyValue.isEmpty()) {
			mLog.info("Got value of: " + propertyName + " as: " + propertyValue + " from Environment");
			return propertyValue;
		}
		// Reaching the config level before any instance exists triggers full initialization,
		// including loading the config file and starting the browser.
		if(SeleniumUtil.mSeleniumUtil == null) {
			mLog.warn("SeleniumUtil not instantiated yet. Calling SeleniumUtil.getInstance(), which will create the SeleniumUtil instance and initialize it.");
			SeleniumUtil.getInstance();
		}
		// If the config file did not load, the error is logged and the lookup goes on to the
		// default.
		if(SeleniumUtil.mCfgFileProps == null) {
			mLog.error("Properties from config file are not loaded into SeleniumUtil.mCfgFileProps yet.");
		}
		else if((propertyValue = mCfgFileProps.getProperty(propertyName)) != null && !propertyValue.isEmpty()) {
			mLog.info("Got value of: " + propertyName + " as: " + propertyValue + " from Config file");
			return propertyValue;
		}
		if(defaultValue == null || defaultValue.isEmpty()) {
			mLog.error("Unable to get value of: " +propertyName + "  from System/ Environment/ Config file and default value is either null or empty");
			return null;
		}
		else {
			mLog.info("Returning default value of: " + propertyName + " as: " + defaultValue );
			return defaultValue;
		}
	}

	/**
	 * Implicit wait in seconds. It keeps 2 unless IMPL_WAIT parses to a positive integer.
	 */
	private int mImplWait = 2;
	public  WebDriver mDriver;
	public  String mBrowserType;
	public  String mLaunchUrl;
    /**
     * Each of these is assigned only after its property passes validation, so a rejected property
     * leaves its field at 0.
     */
    public int     mTimeOutLow = 0, mTimeOutMed = 0, mTimeOutHigh = 0, mMaxRetry;

	/**
	 * The config file is loaded first because every setter reads through getProperty, which
	 * consults mCfgFileProps. The driver is created only after all settings are read.
	 */
	private void init()
	{
		mLog.trace("Start of init() method");
		loadConfigFile();
		setBrowserType();
		setLaunchUrl();
		setImplicitWait();
		setTimeOutAndMaxRetry();

		if (mBrowserType.equals("Firefox")) {
			mLog.error("Not yet implemented for Firefox");
		}
		else if (mBrowserType.equals("InternetExplorer")) {
			setupIeDriver();
		}
		else if (mBrowserType.equals("Chrome")) {
			setupChromeDriver();
		}
		// The implicit wait applies to element lookups on this driver, so with the value 2 a
		// lookup that finds nothing waits up to 2 seconds before failing.
		mDriver.manage().timeouts().implicitlyWait(mImplWait, TimeUnit.SECONDS);
		mLog.info("Implicit Wait of "+Integer.toString(mImplWait)+"seconds");
	}
	
	/**
	 * Takes the path from the CONFIG system property and falls back to the CONFIG environment
	 * variable. Unlike getProperty, an empty system value is used as is and the environment is not
	 * consulted. With neither set, the process exits with ErrorCodes.CFG_FILE_NOT_SPECIFIED.
	 */
	private void loadConfigFile()
	{
		mLog.trace("Start of loadConfigFile()");
		String cfgFilePathName = null;
		cfgFilePathName = System.getProperty("CONFIG");
		if (cfgFilePathName == null ) {
			cfgFilePathName = System.getenv("CONFIG");
			if(cfgFilePathName != null ) {
				mLog.info("Got CONFIG="+ cfgFilePathName+" from Environment");
			}
		}
		else {
			mLog.info("Got CONFIG="+ cfgFilePathName+" from System");
		}

		if (cfgFilePathName == null) {
			mLog.fatal("Property:CONFIG niether defined as System property nor as environment property.\nUse -DCONFIG=<Config File Path Name> to set it as System property"+
                               "Use 'set CONFIG=<Config File Path Name>' to set it as Environment property on Windows OS");
			System.out.println("Property:CONFIG niether defined as System property nor as environment property.\nUse -DCONFIG=<Config File Path Name> to set it as System property" +
					"Use 'set CONFIG=<Config File Path Name>' to set it as Environment property on Windows OS");
            System.out.println("Exiting with Error code: " + Integer.toString(ErrorCodes.CFG_FILE_NOT_SPECIFIED));
            System.exit(ErrorCodes.CFG_FILE_NOT_SPECIFIED);
		}
		// A read failure is logged and not rethrown, so mCfgFileProps stays null and later lookups
		// skip the file. Try-with-resources closes the reader in both cases.
		try (FileReader reader = new FileReader(cfgFilePathName)) {
			Properties props   = new Properties();
			props.load(reader);
			// Assigned only after load returns, so a partial read is never exposed.
			mCfgFileProps = props;
			mLog.info("Loaded properties from config file:"+cfgFilePathName);
		}
		catch (Exception ex) {
			mLog.error("Failed in loading properties from config file:"+cfgFilePathName+" with exception");
			mLog.error(Util.getCompleteStackTraceInfo(ex));
		}		
	}
	
	/**
	 * Accepts only the exact, case-sensitive names InternetExplorer, Chrome and Firefox. An unset
	 * BROSWER_TYPE yields InternetExplorer. Any other value is logged and leaves mBrowserType
	 * unchanged.
	 */
	private void setBrowserType()
	{
		mLog.trace("Start of setBrowserType() method");
		String browserTypeVal;
		browserTypeVal = SeleniumUtil.getProperty("BROSWER_TYPE", "InternetExplorer");
		if (browserTypeVal.equals("InternetExplorer") || browserTypeVal.equals("Chrome") || browserTypeVal.equals("Firefox")) {
			mBrowserType = browserTypeVal;
			mLog.info("BROSWER_TYPE is set to " + browserTypeVal);
		}
		else {
			mLog.error("Invalid value for BROSWER_TYPE. Valid values for BROSWER_TYPE" +
					"are :InternetExplorer, Chrome and Firefox"); 
		}
	}
	
	private void setImplicitWait()
	{
		mLog.trace("Start of setImplicitWait() method");
		String implWaitStr  = SeleniumUtil.getProperty("IMPL_WAIT", "2");
		try {
			// Text such as "2s" makes Integer.valueOf throw NumberFormatException, which the catch
			// below handles. Zero or a negative number takes the else branch. In every rejected
			// case mImplWait keeps its previous value.
			if (implWaitStr != null && implWaitStr.length() > 0 && (Integer.valueOf(implWaitStr) > 0)) {			
				mImplWait = Integer.valueOf(implWaitStr);
				mLog.info("Implicit Wait is set to " + implWaitStr);
			}
			else {
				mLog.error("Invalid value for property IMPL_WAIT");
				mLog.error("Valid value should be String representing a number greater than 0");
			}
		}
		catch(Exception ex)	{
			mLog.error("Invalid value for property IMPL_WAIT="+implWaitStr);
			mLog.error("Valid value should be String representing a number greater than 0");
			mLog.error("Exception thrown is:" + ex.getLocalizedMessage());
		}
	}

	private void setLaunchUrl()
	{
		mLog.trace("Start of setLaunchUrl()");
		// There is no default here, so an unset URL gives null.
		String urlVal  = SeleniumUtil.getProperty("URL", null);
		if (urlVal != null && urlVal.length() > 7) {			
			mLaunchUrl = urlVal;
			mLog.info("Launch URL is set to " + urlVal);
		}
		else {
			mLog.error("Invalid value for property URL");
		}
	}

	/**
	 * TIME_OUT_MED is read first because the defaults for the low and high timeouts are half and
	 * double of it. Example: TIME_OUT_MED=25 with the other two unset gives low 12 (integer
	 * division) and high 50. If the medium value is rejected, mTimeOutMed stays 0, so both derived
	 * defaults become "0" and fail the positive check.
	 */
	private void setTimeOutAndMaxRetry() {
		mLog.trace("Start of setTimeOutAndMaxRetry() method");
		int defaultVal = Constants.DEFAULT_TIME_OUT_MED; // value in seconds
		String timeOutMedStr, timeOutLowStr, timeOutHighStr, maxRetryStr;
		timeOutMedStr = SeleniumUtil.getProperty("TIME_OUT_MED", Integer.toString(defaultVal));
		try {
			if (timeOutMedStr != null && timeOutMedStr.length() > 0 && (Integer.valueOf(timeOutMedStr) > 0)) {			
				mTimeOutMed = Integer.valueOf(timeOutMedStr);
				mLog.info("Time Out Medium is set to " + timeOutMedStr);
			}
			else {
				mLog.error("Invalid value for property TIME_OUT_MED");
				mLog.error("Valid value should be an integer representing a number greater than 0");
			}
		}
		catch(Exception ex)	{
			mLog.error("Invalid value for property TIME_OUT_MED="+timeOutMedStr);
			mLog.error("Valid value should be String representing a number greater than 0");
			mLog.error("Exception thrown is:" + ex.getLocalizedMessage());
		}
		timeOutLowStr= SeleniumUtil.getProperty("TIME_OUT_LOW", Integer.toString(mTimeOutMed/2));
		try {
			if (timeOutLowStr != null && timeOutLowStr.length() > 0 && (Integer.valueOf(timeOutLowStr) > 0)) {			
				mTimeOutLow = Integer.valueOf(timeOutLowStr);
				mLog.info("Time Out Low is set to " + timeOutLowStr);
			}
			else {
				mLog.error("Invalid value for property TIME_OUT_LOW");
				mLog.error("Valid value should be an integer representing a number greater than 0");
			}
		}
		catch(Exception ex)	{
			mLog.error("Invalid value for property TIME_OUT_LOW="+timeOutLowStr);
			mLog.error("Valid value should be String representing a number greater than 0");
			mLog.error("Exception thrown is:" + ex.getLocalizedMessage());
		}
		timeOutHighStr = SeleniumUtil.getProperty("TIME_OUT_HIGH", Integer.toString(2*mTimeOutMed));
		try {
			if (timeOutHighStr != null && timeOutHighStr.length() > 0 && (Integer.valueOf(timeOutHighStr) > 0)) {			
				mTimeOutHigh = Integer.valueOf(timeOutHighStr);
				mLog.info("Time Out High is set to " + timeOutHighStr);
			}
			else {
				mLog.error("Invalid value for property TIME_OUT_HIGH");
				mLog.error("Valid value should be an integer representing a number greater than 0");
			}
		}
		catch(Exception ex)	{
			mLog.error("Invalid value for property TIME_OUT_HIGH="+timeOutHighStr);
			mLog.error("Valid value should be String representing a number greater than 0");
			mLog.error("Exception thrown is:" + ex.getLocalizedMessage());
		}
		// The retry count defaults to Constants.DEFAULT_MAX_RETRY and, like the timeouts, must be
		// a positive integer.
		maxRetryStr = SeleniumUtil.getProperty("MAX_RETRY", Integer.toString(Constants.DEFAULT_MAX_RETRY));
		try {
			if (maxRetryStr != null && maxRetryStr.length() > 0 && (Integer.valueOf(maxRetryStr) > 0)) {			
				mMaxRetry = Integer.valueOf(maxRetryStr);
				mLog.info("Maximum Retry is set to " + maxRetryStr);
			}
			else {
				mLog.error("Invalid value for property MAX_RETRY");
				mLog.error("Valid value should be an integer representing a number greater than 0");
			}
		}
		catch(Exception ex)	{
			mLog.error("Invalid value for property MAX_RETRY="+maxRetryStr);
			mLog.error("Valid value should be String representing a number greater than 0");
			mLog.error("Exception thrown is:" + ex.getLocalizedMessage());
		}		
	}

	/**
	 * Sets webdriver.chrome.driver only when CHROME_DRIVER names an existing, non-directory,
	 * executable file. An invalid path is logged, and the driver is still constructed below.
	 */
	private void setupChromeDriver()
	{
		mLog.trace("Start of setupChromeDriver()");
		String chromeDriverFullPathName = SeleniumUtil.getProperty("CHROME_DRIVER",null);

		if(chromeDriverFullPathName == null || chromeDriverFullPathName.length() == 0) {
			mLog.error("Value for system property CHROME_DRIVER" +
					"is invalid (Null string or empty string)");
		}
		// An unset path counts as a missing file.
		File    chromeDriverFile   = new File(chromeDriverFullPathName == null ? "" : chromeDriverFullPathName);
		boolean chromeDriverExists = chromeDriverFile.exists();
		boolean chromeDriverIsFile = ! chromeDriverFile.isDirectory();
		boolean chromeDriverExecPerm = chromeDriverFile.canExecute();

		if(chromeDriverExists && chromeDriverIsFile && chromeDriverExecPerm) {
			mLog.info("CHROME_DRIVER="+chromeDriverFullPathName + " is used as Chrome Driver");
			System.setProperty("webdriver.chrome.driver",chromeDriverFullPathName);
		}
		else {
			mLog.error("CHROME_DRIVER="+chromeDriverFullPathName+
					" does not exist OR is referring to a directory OR user does not have execute permission");
		}
		// Chrome profile preferences, passed through the "prefs" experimental option: the popup
		// content setting 0, a prompt before each download, and two plugins listed as disabled.
		Map<String, Object> preferences = new Hashtable<String, Object>();
		preferences.put("profile.default_content_settings.popups", 0);
		preferences.put("download.prompt_for_download",true);  
		preferences.put("plugins.plugins_disabled", new String[]{
		        "Adobe Flash Player", "Chrome PDF Viewer"});
		// The download directory is optional. A missing or unusable one is logged, and the driver
		// still starts without the two directory preferences.
		String downloadDirPath = SeleniumUtil.getProperty("BROWSER_DOWNLOAD_DIR",null);
		if(downloadDirPath == null || downloadDirPath.length() == 0) {
			mLog.error("Value for system property BROWSER_DOWNLOAD_DIR" +
					"is invalid (Null string or empty string)");
		}
		File    downloadDir   = new File(downloadDirPath == null ? "" : downloadDirPath);
		boolean downloadDirExists = downloadDir.exists();
		boolean downloadDirIsDir = downloadDir.isDirectory();
		boolean downloadDirWrite = downloadDir.canWrite();

		if(downloadDirExists && downloadDirIsDir && downloadDirWrite) {
			mLog.info("BROWSER_DOWNLOAD_DIR="+downloadDirPath + " is used as Download Directoryr");
			// The download directory pref is added only for an existing, writable directory;
			// otherwise it is omitted. The browser takes only an absolute path, and its save
			// dialog opens in the save-file directory.
			preferences.put("download.default_directory", downloadDir.getAbsolutePath());
			preferences.put("savefile.default_directory", downloadDir.getAbsolutePath());
		}
		else {
			mLog.error("BROWSER_DOWNLOAD_DIR="+downloadDirPath+
					" does not exist OR is referring to a file OR user does not have write permission");
		}
		// Builds the driver with the collected preferences and a maximized window. This driver
		// replaces mDriver.
		ChromeOptions options = new ChromeOptions();
		options.setExperimentalOption("prefs", preferences);
		options.addArguments("--start-maximized"); 
		mDriver = new ChromeDriver(options);
		mLog.info("Launched Chrome with URL="+mLaunchUrl+ " in maximized mode");
	}
	
	
	/**
	 * Validates the driver path the same way as the Chrome setup, using IE_DRIVER and the
	 * webdriver.ie.driver system property.
	 */
	private void setupIeDriver() {		
		mLog.trace("Start of setupIeDriver()");
		String ieDriverFullPathName = SeleniumUtil.getProperty("IE_DRIVER",null);

		if(ieDriverFullPathName == null || ieDriverFullPathName.length() == 0) {
			mLog.error("Value for system property IE_DRIVER" +
					"is invalid (Null string or empty string)");
		}
		File    ieDriverFile   = new File(ieDriverFullPathName == null ? "" : ieDriverFullPathName);
		boolean ieDriverExists = ieDriverFile.exists();
		boolean ieDriverIsFile = ! ieDriverFile.isDirectory();
		boolean ieDriverExecPerm = ieDriverFile.canExecute();

		if(ieDriverExists && ieDriverIsFile && ieDriverExecPerm) {
			mLog.info("IE_DRIVER="+ieDriverFullPathName + " is used as IE Driver");
			System.setProperty("webdriver.ie.driver", ieDriverFullPathName);
		}
		else {
			mLog.error("IE_DRIVER="+ieDriverFullPathName+  
			            " does not exist OR is referring to a directory OR user does not have execute permission");
		}
		try {
			// Each options call returns the options object, which is reassigned at every step.
			// Together they give a clean session, ignore zoom and protected-mode security domains,
			// require window focus and accept unexpected alerts automatically.
			InternetExplorerOptions ieOptions = new InternetExplorerOptions();
			ieOptions = ieOptions.enablePersistentHovering();
			ieOptions = ieOptions.destructivelyEnsureCleanSession();
			ieOptions = ieOptions.disableNativeEvents();
			ieOptions = ieOptions.ignoreZoomSettings();
			ieOptions = ieOptions.introduceFlakinessByIgnoringSecurityDomains();
			ieOptions = ieOptions.requireWindowFocus();
			ieOptions = ieOptions.setUnhandledPromptBehaviour(UnexpectedAlertBehaviour.ACCEPT);
			ieOptions.setCapability("javascriptEnabled", true);
			ieOptions.setCapability("disable-popup-blocking", true);
			mDriver = new InternetExplorerDriver(ieOptions);
		}
		catch (Exception ex) {
			mLog.error("Failed in setupIeDriver with Exception");
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			throw ex;
		}
	}
}
