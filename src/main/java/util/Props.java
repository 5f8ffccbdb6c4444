package util;

import org.apache.log4j.Logger;

public class Props {
	
	//Log4j Logger instance.
	static Logger mLog = Logger.getLogger( Props.class );
	
	/*
	 * Configuration file field names starts.
	 *  Following static final fields names are the names with which configuration
	 *  data is looked up.
	 */
	//Path and name of the configuration file
	public static final String CONFIG_FILE_PATH_NAME = "CONFIG";
	
	//Log4j configuration property name.
	public static final String LOG4J_CONFIGURATION = "log4j.configuration";
	
	//Config file field name; possible values are IE, CHROME, FIREFOX.
	public static final String BROWSERTYPE = "BROSWER_TYPE";
	
	//Config file field name; URL to which web driver will navigate 
	// after web driver is created.
	public static final String URL = "URL"; 
	
	/* Implicit wait time. Config file field name. This field is optional.
	 */
	public static final String IMPL_WAIT = "IMPL_WAIT";
	
	/* Low time out in seconds.
	 */
	public static final String TIME_OUT_LOW = "TIME_OUT_LOW";
	
	//Medium time out in seconds.
	public static final String TIME_OUT_MED = "TIME_OUT_MED";
	
	//High time out in seconds.
	public static final String TIME_OUT_HIGH = "TIME_OUT_HIGH";
	
	// Maximum number of retries.
	public static final String MAX_RETRY = "MAX_RETRY";
	
	/* Path and name of Internet Explorer driver exe file.
	 */
	public static final String IE_DRIVER = "IE_DRIVER";
	
	/* Path and name of Google chrome driver exe file.
	 */
	public static final String CHROME_DRIVER = "CHROME_DRIVER";
	
	/*
	 * Path of directory where downloaded browser files will be saved.
	 */
	public static final String BROWSER_DOWNLOAD_DIR = "BROWSER_DOWNLOAD_DIR";
	
	/*
	 * Path of screen-snapshot generated when exception is encountered or API 
	 * explicitly call for snapshot.
	 * 1. This can be absolute file path.
	 * 2. This can be path relative to current working directory. 
	 */
	public static final String SNAPSHOT_ROOT_DIR = "SNAPSHOT_ROOT_DIR";
	
	/*
	 * File extension (.jpeg, .bmp, .png etc.) to be used while generating screenshot.
	 * File extension format is .<some file extension>.
	 */ 
	public static final String SNAPSHOT_FILE_EXT = "SNAPSHOT_FILE_EXT";
	
	/*
	 * Root directory where definition files for page elements are located.
	 */
	public static final String WEB_ELEM_DEF_DIR = "WEB_ELEM_DEF_DIR"; 
	
	/*
	 * CSV file having user name and password.
	 */
	public static final String PASSWORD_CSV_FILE = "PASSWORD_CSV_FILE";
	
	/*
	 * Specify sign out option as either None or Signout or Switch User
	 */
	public static final String SIGN_OUT_OPT = "SIGN_OUT_OPT";
	
	/*
	 * Command location
	 */
	public static final String CMD_POSITION = "CMD_POSITION";
	
	/*
	 * Whether to perform Maximize Browser Window (i.e. Enlarge the Width and Height to 100%)
	 * or not
	 */
	public static final String MAXIMIZE_BROWSER = "MAXIMIZE_BROWSER";
	
	/*
	 * CSV file having variable names which need to be passed during test case execution.
	 */
	public static final String INPUT_VAR_CSV_FILE = "INPUT_VAR_CSV_FILE";

	
	
}
