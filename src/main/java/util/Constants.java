package util;

import org.apache.log4j.Logger;

public class Constants {
	
	//Log4j Logger instance.
	static Logger mLog = Logger.getLogger( Constants.class );
	
	//Public static final fields:
	
     public static final String IE = "InternetExplorer";
     /**
      * These strings are the accepted values of the BROSWER_TYPE config property.
      */
     public static final String CHROME = "Chrome";
     public static final String FIREFOX = "Firefox";
     
     //Default snapshot root directory relative to current working directory.
	 // Current working directory is available as System.getProperty( "user.dir" )
     public static final String DEFAULT_SNAPSHOT_ROOT_DIR = ".";
	 
     //Default file extension with dot which is used if SNAPSHOT_FILE_EXT property has no value
     // or it refers to null.
     public static final String DEFAULT_SNAPSHOT_FILE_EXT = ".png";
     
     //Default Web Element definitions file extension with dot.
     public static final String WEB_ELEM_DEF_FILE_EXTN_WITH_DOT = ".csv";
     
     //Used when constructing file->url
     public static final String FILE_URL_PREFIX = "file:";
     
     //Defining Webtable cell-content match options.
     // Represented these match options with int so that user 
     // does not need to remember strings.
     public static final int MATCH_FULL_AND_CASE_SENSITIVE = 0;
     /**
      * Match options are plain ints in the range 0 to 4. Code that receives them compares the
      * numbers, so existing values must not be renumbered.
      */
     public static final int MATCH_FULL_AND_CASE_INSENSITIVE = 1;
     public static final int MATCH_CONTAINS = 2;
     public static final int MATCH_STARTS_WITH = 3;
     public static final int MATCH_ENDS_WITH = 4;
     
     /**
      * Default used for the medium time out. The TIME_OUT_MED property is in seconds.
      */
     public static final int DEFAULT_TIME_OUT_MED = 60;
     public static final int DEFAULT_MAX_RETRY = 3; 
     
     /*
      * Defining a list of constants (string array) that are Web Element definition (WED) replace markers.
      * It gives a single place to increase replace markers.
      */
     public static final String WEB_ELEM_DEF_REPLACE_MARKERS[] = { "$(REPLACE-01)",
    		                                                       "$(REPLACE-02)",
    		                                                       "$(REPLACE-03)",
    		                                                       "$(REPLACE-04)",
    		                                                       "$(REPLACE-05)",
                                                                   "$(REPLACE-06)",
                                                                   "$(REPLACE-07)",
                                                                   "$(REPLACE-08)",
                                                                   "$(REPLACE-09)",
                                                                   "$(REPLACE-10)" 
                                                                 };
     
     //Comma marker in csv to be replaced to actual comma to avoid splitting at comma.
     public static final String WEB_ELEM_DEF_COMMA_MARKER = "&COMMA;";
     
     //Frequently used Web element attribute names.
     public static final String WEB_ELEM_ATTR_CLASS = "class";
     public static final String WEB_ELEM_ATTR_VALUE = "value";
     public static final String WEB_ELEM_ATTR_TITLE = "title";	
     
     /* Primary toolbar panel constants starts. */
     
     // Quick search option
     public static final String QUICK = "Quick"; 
     
     // Advanced search option
     public static final String ADVANCED = "Advanced";
     
     /* Primary toolbar panel constants ends. */
     
     
     /* Results Table starts. */
     
     // Minimum fetch size of results
     public static final int MINIMUM_FETCH_SIZE = 50;
     
     /* Results Table ends. */
     
     /* Global Navigation Constants starts */
     
     //This constant is used to check the state of profile
     public static final String USER_LINK = "Profile";
     //This constant is used to check the state of current group link
     public static final String GRP_LINK = "Group Link";
     //This constant is used to check the state of current role link
     public static final String ROLE_LINK = "Role Link";
     //This constant is used to check the state of current revision rule link 
     public static final String REV_RULE_LINK = "Revision Rule Link";
     //This constant is used to check the state of project link
     public static final String PROJECT_LINK = "Project Link";
    

     // This constant is used as context menu option in Summary view context menu
     public static final String OPEN_LINK = "Open";

     // This constant is used as context menu option in Summary view context menu 

     public static final String DWNLD_FILE = "Download File";
     
     // This constant is used to check whether check box is empty or not 
     public static final String CHECK_BOX_EMPTY = "ng-empty";
     // This constant is used to check whether check box is empty or not 
     public static final String CHECK_BOX_NOT_EMPTY = "ng-not-empty";
     
     // These constants are used to set and match browser window size. 
     public static final int BROWSER_WIDTH = 1060;
     /**
      * Width and height in pixels, used both to set the browser window size and to check it.
      */
     public static final int BROWSER_HEIGHT = 600;
}
