/*
 * Page object for the login screen, driving it through element wrappers built under the page name
 * "Login" and the driver, timeout and retry values it inherits. The login overloads chain toward
 * the three-argument form, filling in the password from the CSV reader and the URL from the "URL"
 * property. That form opens the page, sizes the window, types the user name and, when present, the
 * password, then clicks sign in. After a failed login, validateErrorMsg reads and compares the
 * error text. Most methods return 0 on success and an error code otherwise.
 */
package pages.core;

import elems.GenButton;
import elems.GenElem;
import elems.GenText;
import elems.GenTextBox;
import elems.PasswordBox;

import org.apache.log4j.Logger;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.WebDriver;

import util.Constants;
import util.ErrorCodes;
import util.PwdCsvReader;
import util.SeleniumUtil;

public class LoginPage extends BasePage {
	
	static Logger mLog = Logger.getLogger( LoginPage.class );
	/**
	 * Holds the instance that getInstance creates on its first call and returns on every later
	 * call.
	 */
	private static LoginPage mLoginPage = null;
	
	// Page Object Definition Keys
	private static final String USER_NAME_TB = "UserNameTb";
	private static final String PASSWORD_TB = "PasswordTb";
	private static final String SIGN_IN_BTN = "SignInBtn";
	private static final String ERROR_MSG = "ErrMsg";
	private static final String PROGRESS_BAR = "ProgressBar"; 
	private static final String PROGRESS_BAR_HIDDEN = "ProgressBarHidden";
	
	
	// Web Element Definitions
	public GenTextBox  mUserNmTb    = null;
	public PasswordBox mPwdTb       = null;
	public GenButton   mSignInBtn   = null;
	public GenText     mErrMsg      = null;
	public GenElem     mProgressBar = null;
	public GenElem     mProgressBarHidden = null;
	
	/**
	 * Creates the page only when none is held yet, so later calls share one set of element
	 * wrappers.
	 */
	public static LoginPage getInstance() {
		if( mLoginPage == null ) {
			mLoginPage = new LoginPage();
		}
		return mLoginPage;
	}
	
	
	/**
	 * Only builds the wrappers here; no element is looked up until a method calls findElem on it.
	 */
	public LoginPage() {
		mLog.trace( "Start of LoginPage()" );
		
		mPageName        = "Login";
		mUserNmTb        = new GenTextBox( USER_NAME_TB, mPageName, "LoginUserNameTextBox" );
		mPwdTb           = new PasswordBox( PASSWORD_TB, mPageName, "LoginPasswordBox" );
		mSignInBtn       = new GenButton( SIGN_IN_BTN, mPageName, "SignInButton" );
		mErrMsg          = new GenText( ERROR_MSG, mPageName, "LoginErrorMessage" );
		mProgressBar     = new GenElem( PROGRESS_BAR, mPageName, "ProgressBar" );
		mProgressBarHidden = new GenElem( PROGRESS_BAR_HIDDEN, mPageName, "ProgressBarHidden" );
	}

	
	/**
	 * A missing or empty password is only logged, and login still goes ahead with that value.
	 */
	public int login( String userId ) {
		mLog.trace( "Start of int login( String userId )" );
		
		int errcode = 0;
		String pwd = null;

		pwd = PwdCsvReader.getPwdFromCsvForUser( userId );
		
		if( pwd == null || pwd.isEmpty() ) {
			mLog.warn( "Password not found for user id:" + userId );
		}
		
		// A null password from the CSV makes the three-argument form skip the password box
		// entirely.
		errcode = login( userId, pwd );
		return errcode;
	}
	
	
	public int login( String userName, String pwd ) {
		mLog.trace( "Start of int login( String userId, String pwd )" );

		String url = null;
		int errcode = 0;

		// With no "URL" property set, null is passed on as the address to open.
		url = SeleniumUtil.getProperty( "URL", null );
		
		errcode = login( userName, pwd, url );
		return errcode;
	}
	
	
	public int login( String userId, String pwd, String url ) {		
		mLog.trace( "Start of int login( String userId, String pwd, String url )" );

		int errcode = 0;
		WebDriver driver = mDriver;
		// Loads the page before any element lookup, because each findElem searches the page that
		// is currently open.
		driver.get( url );
		
		setBrowserSize();
        
		int timeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;

		// find username text box , write into it
		mUserNmTb.findElem( driver, timeOut, maxRetry );
		// Each lookup is checked for null right after it runs, so a missing field returns its code
		// before anything is typed.
		if( mUserNmTb.getWebELem() == null ) {
			mLog.error( "User Name Text Box on Login Page not found" );
			errcode = ErrorCodes.USR_NM_TB_NOT_FOUND;
			return errcode;
		}
		
		mUserNmTb.write( userId, maxRetry );
		
		// find password box , write into it
		if( pwd == null ) {
			mLog.warn( "Try to login without any password");
		} else {
			// Only a null password skips this; an empty string still needs the box and is written
			// as empty.
			mPwdTb.findElem( driver, timeOut, maxRetry );
			if( mPwdTb.getWebELem() == null ) {
				mLog.error( "Password Text Box on Login Page not found" );
				errcode = 100102;
				return errcode;
			}
			
			mPwdTb.write( pwd, maxRetry );
		}
		
		// find and click sign in button
		mSignInBtn.findElem( driver, timeOut, maxRetry );
		if( mSignInBtn.getWebELem() == null ) {
			errcode = ErrorCodes.SIGNIN_BTN_NOT_FOUND;
			mLog.error( "Sign In button on Login Page not found" );
			return errcode;
		}
		
		// The result of the click becomes the login result, so 0 here means the button was clicked
		// and not that sign-in succeeded.
		errcode = mSignInBtn.click( driver, timeOut, maxRetry  );
		
		return errcode;
	}
	
	
	/**
	 * Unlike login(userId), this logs no warning when the CSV has no password for the user.
	 */
	public int loginWithUrl( String userName, String url ) {
		mLog.trace( "Start of int login( String userId, String url )" );

		int errcode = 0;
		String pwd = null;

		pwd = PwdCsvReader.getPwdFromCsvForUser( userName );
		
		errcode = login( userName, pwd, url );
		return errcode;
	}
	

	/*
	 * Here we are checking the browser property and making size accordingly
	 * */
	public void setBrowserSize() {
		mLog.trace( "Start of void setBrowseSize()" );
		// Maximize the browser size
		WebDriver driver = mDriver;		
		// An absent property counts as "Y"; the comparison is case-sensitive, so "y" or "N" leads
		// to the fixed-size branch.
		String browserWinSize = SeleniumUtil.getProperty( "MAXIMIZE_BROWSER", "Y" );
		if ( browserWinSize.equals( "Y" ) ) {
			driver.manage().window().maximize();
			mLog.info( "Launched browser in maximized mode" );
		} else {
			Dimension d = new Dimension( Constants.BROWSER_WIDTH, Constants.BROWSER_HEIGHT );
			driver.manage().window().setSize(d);
			mLog.info( "Launched browser in resized mode" );
		}
	}
	
	/*
	 * This api used to get error message from login page when we try to login
	 * with wrong user name or password
	 */

	public int validateErrorMsg( String expectedMsg, int matchType ) {
		mLog.trace( "Start of int validateErrorMsg( String msgToBeValidated, int matchType )" );

		WebDriver driver = mDriver;
		int errcode = 0;
		// Wait till Progress bar element disappear on the page
		mProgressBarHidden.findElem( driver, mTimeOutMed, mMaxRetry );
		// The hidden progress bar must be in the page before the error text is read; if it is not
		// found, the method returns before reading anything.
		if(mProgressBarHidden.getWebELem() == null){// incase above element not in DOM
			mLog.error( "Hidden Progress Bar is not found on the login page" );
			errcode = ErrorCodes.HIDDEN_PROGRESS_BAR_NOT_FOUND;
			return errcode;
		}
		
		mErrMsg.findElem( driver, mTimeOutMed, mMaxRetry );
		if( mErrMsg.getWebELem() == null ) {
			mLog.error( "Error message web element is not found on the login page" );
			errcode = ErrorCodes.ERROR_MSG_NOT_FOUND;
			return errcode;
		}
		
		// read the error message from the page
		String errMsg = mErrMsg.getText( driver, mTimeOutMed, mMaxRetry );
		// An empty first read gets a screenshot, then one fresh lookup and one more read; the
		// method fails only if that second read is also empty.
		if( ( errMsg == null ) || ( errMsg.isEmpty() ) ) {
			takeScreenshot( driver );
			mErrMsg.findElem( driver, mTimeOutMed, mMaxRetry );
			errMsg = mErrMsg.getText( driver, mTimeOutMed, mMaxRetry );
			if( ( errMsg == null ) || ( errMsg.isEmpty() ) ) {
				mLog.error( "No text found on the Error message web element on the login page" );
				errcode = ErrorCodes.NO_TEXT_ON_ERROR_MSG;
				return errcode;
			} 
		}
		
		// validate error message
		switch( matchType ) {
		// Each case returns 0 on a match. For example, with the text "Invalid user name" and the
		// expected text "Invalid", starts-with matches but ends-with returns the mismatch code.
		case Constants.MATCH_FULL_AND_CASE_SENSITIVE:
			if( errMsg.equals( expectedMsg ) ) {
				return 0;
			} else {
				mLog.error( "Error Msg:'" + errMsg + "' do not match Expected Msg:'" + expectedMsg + "'" );
				errcode = ErrorCodes.ERROR_MSG_NOT_MATCHING_EXPECTED_MSG;
			}
			break;
		case Constants.MATCH_FULL_AND_CASE_INSENSITIVE:
			if( errMsg.equalsIgnoreCase( expectedMsg ) ) {
				return 0;
			} else {
				mLog.error( "Error Msg:'" + errMsg + "' do not match (case insensitive) Expected Msg:'" + expectedMsg + "'" );
				errcode = ErrorCodes.ERROR_MSG_NOT_MATCHING_EXPECTED_MSG;
			}
			break;
		case Constants.MATCH_CONTAINS:
			if( errMsg.contains( expectedMsg ) ) {
				return 0;
			} else {
				mLog.error( "Error Msg:'" + errMsg + "' does not contain Expected Msg:'" + expectedMsg + "'" );
				errcode = ErrorCodes.ERROR_MSG_NOT_MATCHING_EXPECTED_MSG;
			}
			break;
		case Constants.MATCH_STARTS_WITH:
			if( errMsg.startsWith( expectedMsg ) ) {
				return 0;
			} else {
				mLog.error( "Error Msg:'" + errMsg + "' does not start with Expected Msg:'" + expectedMsg + "'" );
				errcode = ErrorCodes.ERROR_MSG_NOT_MATCHING_EXPECTED_MSG;
			}
			break;
		case Constants.MATCH_ENDS_WITH:
			if( errMsg.endsWith( expectedMsg ) ) {
				return 0;
			} else {
				mLog.error( "Error Msg:'" + errMsg + "' does not end with Expected Msg:'" + expectedMsg + "'" );
				errcode = ErrorCodes.ERROR_MSG_NOT_MATCHING_EXPECTED_MSG;
			}
			break;
		// A matchType outside these five leaves errcode at 0, so the text counts as matching
		// without any comparison.
		default:
			break;
		}
		return errcode;
	}


	/**
	 * API check if we reach login page.
	 */
	public int verifyLoginPage() {
		mLog.trace( "Start of public int verifyLoginPage()" );

		int err = 0; //constant value 0 represents success
		
        // Presence of the sign-in button is what marks this as the login page.
        err = mSignInBtn.findElem( mDriver, mTimeOutMed, mMaxRetry );

		// Returns 1 rather than 0 when the button is found, so callers must treat 1 as success
		// here; in any other case findElem's own code is returned.
		if( ( err == 0 ) && ( mSignInBtn.getWebELem() != null ) ) {
			return 1;
		}
		
		return err;	
	}
}
