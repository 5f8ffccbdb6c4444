package util;

/**
 * Codes are grouped by number range: 1000xx for general step results, 1001xx for login, 1002xx for
 * the global header, 10025x for global search, 1003xx for the primary toolbar, 10035x for toolbar
 * commands and 1010xx for SeleniumUtil. Callers compare the int they get back, so every value must
 * stay unique and keep its number.
 */
public class ErrorCodes {

	/*
	 * Error/Result codes for Cucumber Step Definition methods.
	 */
	public static final int FAILED_WITH_EXCEPTION = 100001;
	
	/*
	 * Error/Result codes for Login Page and Login Step Definition methods.
	 */
	
	//Property Map configuration value is not specified.
	public static final int CFG_FILE_NOT_SPECIFIED = 100100;
	
	//Password not found or else not entered.
	public static final int PWD_NOT_FOUND = 100101;
	
	//Locator for user name text box not found.
	public static final int USR_NM_TB_NOT_FOUND = 100102;
	
	//Locator for password text box not found
	public static final int PWD_TB_NOT_FOUND = 100103;
	
	//Locator for SignIn button not found
	public static final int SIGNIN_BTN_NOT_FOUND = 100104;
	
	//Hidden Progress bar between user signInBtn and Home page not found/gone
	public static final int HIDDEN_PROGRESS_BAR_NOT_FOUND = 100105; 
	
	//Error message not found
	public static final int ERROR_MSG_NOT_FOUND = 100106;
	
	//No Text on error message
	public static final int NO_TEXT_ON_ERROR_MSG = 100107;
	
	//Error message does not match the expected message
	public static final int ERROR_MSG_NOT_MATCHING_EXPECTED_MSG = 100108;
	
	//Current page is not login page
	public static final int NOT_LOGIN_PAGE = 100109; 
	
	//This Cucumber Step Definition is not implemented yet. 
	public static final int STEP_NOT_IMPLEMENTED_YET = 100110;
	
	//Cucumber Step Definition has failed.
	public static final int STEP_HAS_FAILED = 100111;
	
	/*
	 * Error/Result codes for GlobalHeader Page (Home page) and step definition methods.
	 */
	
	//Current location title is not 'Teamcenter'.
	public static final int LOC_TITLE_NOT_TEAMCENTER = 100200;
	
	//Current location title not found or found but is null
	public static final int LOC_TITLE_NOT_FOUND_OR_NULL = 100201;
	
	//Message is not displayed on NotyBar message panel as expected.
	public static final int NOTY_BAR_MSG_NOT_AS_EXPECTED = 100202;
	
	/*
	 * Error/Result codes for Global Search Page and Step Definitions.
	 */
	
	//Number of search result items is not as expected
	public static final int GLB_SRCH_RESULT_COUNT_NOT_AS_EXPECTED = 100251;
	//Property value is not as expected.
	public static final int PROPERTY_VALUE_NOT_AS_EXPECTED = 100252;
	/**
	 * Every code in this class is non-zero, so a step result of 0 can be told apart from all of
	 * them.
	 */
	public static final int TOOLTIP_MISMATCH = 100253;
	
	/* 
	 * Error/Result codes for PrimaryToolbar Page codes starts.
	 */
	
	// This code is used if the title value/text in any toolbar command is not as expected
	public static final int TITLE_VALUE_NOT_AS_EXPECTED = 100301;
	
	/*
	 * Error/Result codes for Toolbar Commands Starts
	 */
	
	// This code is used if an element could not be pinned or unpinned.
	public static final int ELEM_NOT_PINNED = 100351;
	/**
	 * Pin and unpin failures have separate codes, so a log shows which direction failed.
	 */
	public static final int ELEM_NOT_UNPINNED = 100352;
	
	// This code is used when a particular command item is not found available
	public static final int ITEM_NOT_AVAILABLE = 100353;
	/* Toolbar Commands Ends */	
	
	/* Error code if particular element is invisible in a page */
	public static final int ITEM_AVAILABLE_ERROR = 100354;
	
	/*
	 * Error/Result codes for SeleniumUtil codes starts.
	 */

	//To produce resultcode and log message when passed parameter is null
	public static final int NULL_LOCATOR_OBJ = 101001;

	//To produce resultcode and log message when searched web element < < WebElementDef > > is not found
	public static final int ELEM_NOT_FOUND = 101002;

	//To produce resultcode and log message when passed web element can't be clicked 
	public static final int ELEM_COULD_NOT_BE_CLICKED = 101003;
	
	//To produce resultcode and log message when passed web element can't be modified with passed value.
	public static final int COULD_NOT_WRITE_INTO_ELEM = 101004;

	//To produce resultcode and log message when Invalid action is performed
	public static final int INVALID_ACTION = 101005;

	//Password field has found but empty or null
	public static final int PWD_FOUND_EMPTY_OR_NULL = 101006;

	//username or password text boxes are empty then not able write into password text box
	public static final int ERROR_IN_WRITE_IN_ELEM = 101007;
	
	/*
	 * Error/Result codes for SeleniumUtil codes ends.
	 */
}
