/*
 * Wraps one page element whose locator comes from per-page definitions, and gives it waiting,
 * retrying lookup, click and text entry. Each validating constructor checks its arguments, copies
 * the driver, timeouts and retry count from the SeleniumUtil singleton, and builds mLocatorObj
 * through WebElemDefReader, passing a substitute list when one is given. findElem and click locate
 * the element again on every attempt, first through the root element's own findElem when a root is
 * set, and cache the result in mWebElem. write, getWebELem and the subclass operations act on that
 * cached element, so one of those two calls must run first. Each findElem or click call takes at
 * most one screenshot, and a failure on the last attempt is logged and rethrown.
 */
package elems;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import pages.core.BasePage;

import util.ErrorCodes;
import util.SeleniumUtil;
import util.Util;
import util.WebElemDefReader;

/**
 * <p>
 * Every UI element like link, button, tile is represented by a class.
 * All common functions like click, read etc. should be added to BaseElem class.
 * Specialized UI element classes should extend BaseElem.
 * 
 * <p>
 * The rootElem  parameter is of type BaseElem and not of WebElement.
 * Reason is that in case rootElem is not yet visible (which is typically the case) 
 * can not be represented as WebElement and thus can not be made part  of locator having rootElem
 * 
 * <p>
 * member variables mElemFrameName and mElemWindowName hold the frame and window
 * the element belongs to, such that related window switch or frame switch can take place
 * 
 *
 */
public abstract class BaseElem {

	static Logger mLog = Logger.getLogger( BaseElem.class );

	// mWebElem is set to non-null value only when findElem or click is called
	protected WebElement mWebElem = null;

	/*
	 *  mLocatorObj represent combination of locator Name ( like : xpath or id)
	 *  and actual locator value ( example: actual xpath )
	 */
	protected By mLocatorObj;

	/*
	 * mRootElem represents parent Element ( like a div/span or table), if any.
	 * By default the element is searched on the page itself; when a root element
	 * is given, the element is searched inside it instead.
	 * 
	 * It should be having BaseElem as its type.
	 * example: public WebElement mWebElem can not be used as root. 
	 */
	protected BaseElem mRootElem = null;

	/**
	 *  name of the page to which the element belongs to.
	 *  Its Name needs to match name used in XML file containing
	 *  element definition
	 */
	protected String mPageName;
	private String mElemText = null;
	private String mElemFrameName = null;
	private String mElemWindowName = null;
	protected String mNameForLogs = null;


	/**
	 * These settings are copied from the SeleniumUtil singleton when the element is built, so
	 * later changes there do not reach an existing element; they stay null or 0 when a validating
	 * constructor returns early. click and findElem use their driver argument, not mDriver.
	 */
	public WebDriver  mDriver = null;
	public int  mTimeOutLow  = 0;
	public int  mTimeOutMed  = 0;
	public int  mTimeOutHigh = 0;
	public int  mMaxRetry    = 0;

	/**
	 * Copies only the shared settings and leaves locator, page and name null; a subclass such as
	 * CheckBox relies on this constructor and sets those fields itself.
	 */
	public BaseElem ( ) {

		SeleniumUtil selUtil  = SeleniumUtil.getInstance()  ;

		mDriver       = selUtil.mDriver    ;
		mTimeOutLow   = selUtil.mTimeOutLow;
		mTimeOutMed   = selUtil.mTimeOutMed;
		mTimeOutHigh  = selUtil.mTimeOutHigh;
		mMaxRetry     = selUtil.mMaxRetry;
	}

	/**
	 * Arguments are checked in order, and the first bad one is logged and ends construction. Every
	 * field then keeps its default: mDriver and mLocatorObj null, timeouts 0. A later findElem on
	 * such an element returns NULL_LOCATOR_OBJ instead of searching.
	 */
	public BaseElem( BaseElem rootElem 
			,String            locatorId
			,List<String>    substituteList  
			,String            pageName
			,String            nameForLogs  ){

		mLog.trace( "Start of BaseElem( BaseElem rootElem, String locatorId, String pageName, String nameForLogs )" );

		if ( rootElem == null ) {
			mLog.error( "Invalid Argument: rootElem - it can not be null/ empty" );
			return;
		}

		if ( locatorId == null || locatorId.isEmpty() ){
			mLog.error( "Invalid Argument: locatorId - it can not be null/ empty" );
			return;
		}

		if ( substituteList == null || substituteList.isEmpty() ){
			mLog.error( "Invalid Argument: substituteList - it can not be null/ empty" );
			return;
		}

		if ( pageName == null || pageName.isEmpty() ){
			mLog.error( "Invalid Argument: pageName - it can not be null or empty string" );
			return;
		}

		if ( nameForLogs == null  || nameForLogs.isEmpty() ){
			mLog.error( "Invalid Argument: nameForLogs - it can not be null or empty string" );
			return;
		}

		// Settings are copied only after every argument passes, so a rejected element never holds
		// the driver.
		SeleniumUtil selUtil  = SeleniumUtil.getInstance()  ;

		mDriver       = selUtil.mDriver    ;
		mTimeOutLow   = selUtil.mTimeOutLow;
		mTimeOutMed   = selUtil.mTimeOutMed;
		mTimeOutHigh  = selUtil.mTimeOutHigh;
		mMaxRetry     = selUtil.mMaxRetry;

		mRootElem = rootElem;

		// The page name, the locator id and the substitutes together select and build the By
		// object.
		mLocatorObj = WebElemDefReader.getLocatorObj( pageName, locatorId, substituteList );
		mPageName = pageName;
		mNameForLogs = nameForLogs;


	}

	public BaseElem( BaseElem rootElem 
			,String            locatorId
			,String            pageName
			,String            nameForLogs  ){

		mLog.trace( "Start of BaseElem( BaseElem rootElem, String locatorId, String pageName, String nameForLogs )" );

		if ( rootElem == null ) {
			mLog.error( "Invalid Argument: rootElem - it can not be null/ empty" );
			return;
		}

		if ( locatorId == null || locatorId.isEmpty() ){
			mLog.error( "Invalid Argument: locatorId - it can not be null/ empty" );
			return;
		}

		if ( pageName == null || pageName.isEmpty() ){
			mLog.error( "Invalid Argument: pageName - it can not be null or empty string" );
			return;
		}

		if ( nameForLogs == null  || nameForLogs.isEmpty() ){
			mLog.error( "Invalid Argument: nameForLogs - it can not be null or empty string" );
			return;
		}

		SeleniumUtil selUtil  = SeleniumUtil.getInstance()  ;

		mDriver       = selUtil.mDriver    ;
		mTimeOutLow   = selUtil.mTimeOutLow;
		mTimeOutMed   = selUtil.mTimeOutMed;
		mTimeOutHigh  = selUtil.mTimeOutHigh;
		mMaxRetry     = selUtil.mMaxRetry;

		mRootElem = rootElem;

		mLocatorObj = WebElemDefReader.getLocatorObj( pageName, locatorId );
		mPageName = pageName;
		mNameForLogs = nameForLogs;


	}

	/**
	 * No root is stored here, so the element is searched for on the whole page rather than inside
	 * a parent.
	 */
	public BaseElem( 
			 String            locatorId
			,List<String>    substituteList  
			,String            pageName
			,String            nameForLogs  ){

		mLog.trace( "Start of BaseElem()" );

		if ( locatorId == null || locatorId.isEmpty() ){
			mLog.error( "Invalid Argument: locatorId - it can not be null/ empty" );
			return;
		}

		if ( substituteList == null || substituteList.isEmpty() ){
			mLog.error( "Invalid Argument: substituteList - it can not be null/ empty" );
			return;
		}

		if ( pageName == null || pageName.isEmpty() ){
			mLog.error( "Invalid Argument: pageName - it can not be null or empty string" );
			return;
		}

		if ( nameForLogs == null  || nameForLogs.isEmpty() ){
			mLog.error( "Invalid Argument: nameForLogs - it can not be null or empty string" );
			return;
		}

		By locatorObj = WebElemDefReader.getLocatorObj( pageName, locatorId, substituteList ); 

		SeleniumUtil selUtil  = SeleniumUtil.getInstance()  ;

		mDriver       = selUtil.mDriver    ;
		mTimeOutLow   = selUtil.mTimeOutLow;
		mTimeOutMed   = selUtil.mTimeOutMed;
		mTimeOutHigh  = selUtil.mTimeOutHigh ;
		mMaxRetry     = selUtil.mMaxRetry;

		mLocatorObj = locatorObj;
		mPageName = pageName;
		mNameForLogs = nameForLogs;
	}

	public BaseElem( String            locatorId
			,String            pageName
			,String            nameForLogs  ){
		mLog.trace( "Start of BaseElem()" );

		if ( locatorId == null || locatorId.isEmpty() ){
			mLog.error( "Invalid Argument: locatorId - it can not be null/ empty" );
			return;
		}

		if ( pageName == null || pageName.isEmpty() ){
			mLog.error( "Invalid Argument: pageName - it can not be null or empty string" );
			return;
		}

		if ( nameForLogs == null  || nameForLogs.isEmpty() ){
			mLog.error( "Invalid Argument: nameForLogs - it can not be null or empty string" );
			return;
		}

		By locatorObj = WebElemDefReader.getLocatorObj( pageName, locatorId );

		SeleniumUtil selUtil  = SeleniumUtil.getInstance()  ;

		mDriver       = selUtil.mDriver    ;
		mTimeOutLow   = selUtil.mTimeOutLow;
		mTimeOutMed   = selUtil.mTimeOutMed;
		mTimeOutHigh  = selUtil.mTimeOutHigh ;
		mMaxRetry     = selUtil.mMaxRetry;

		mLocatorObj = locatorObj;
		mPageName  = pageName;
		mNameForLogs = nameForLogs;
	}


	/**
	 * Returns 0 once the click succeeds. If every attempt fails, the last exception is rethrown,
	 * so callers see either 0 or an exception for any maxRetry of 0 or more. Each attempt waits up
	 * to maxWaitInSec seconds on a new WebDriverWait.
	 */
	public int click( WebDriver driver, long maxWaitInSec, int maxRetry ){
		mLog.trace( "Start of click( WebDriver driver, long maxWaitInSec, int maxRetry )" );

		Boolean isScreenShotTaken = false;

		// Runs maxRetry + 1 attempts; with maxRetry = 2 the attempts are i = 0, 1 and 2, and the
		// failure at i = 2 is rethrown.
		for ( int i = 0; i <= maxRetry; i++ ){
			try {
				mLog.info( "Element on which click needs to be perform is: " + getNameForLogs() );



				WebDriverWait wait = new WebDriverWait( driver, maxWaitInSec);

				if (mRootElem == null) {
					mWebElem = wait.until(ExpectedConditions.elementToBeClickable(mLocatorObj));

				}
				else{
					// The root is located again on every attempt with the same maxRetry, so
					// retries nest: with maxRetry = 1 each of the 2 outer attempts may make up to
					// 2 root attempts.
					mRootElem.findElem(driver, maxWaitInSec, maxRetry );

					// The child is first awaited as present inside the root's cached element, then
					// awaited again until that same element is clickable.
					mWebElem = wait.until(ExpectedConditions.presenceOfNestedElementLocatedBy(mRootElem.getWebELem(), this.mLocatorObj));

					mWebElem = wait.until(ExpectedConditions.elementToBeClickable(mWebElem));

				}

				mWebElem.click();
				mLog.info( "Element:" + getNameForLogs() + ", is clicked without any exception"  );

				return 0;

			}
			catch ( Exception ex ){
				// On the last attempt the exception is rethrown before the screenshot step runs,
				// so with maxRetry = 0 a failed click takes no screenshot.
				if ( i == maxRetry ){
					mLog.error( "Failed in click with Exception" );
					mLog.error( ex.getLocalizedMessage() );

					throw ex;

				}
				else {
					mLog.warn( "Failed in click with Exception =" + ex.getLocalizedMessage() );
				}
				// The flag limits screenshots to the first failed attempt of this call.
				if ( isScreenShotTaken == false ){
					try {BasePage.takeScreenshot( driver );}
					catch ( Exception ex2 ){
						mLog.warn( "Failed in taking Screen Shot with Exception =" + ex2.getLocalizedMessage() );
					}
					isScreenShotTaken = true;
				}
			}
		
		}
		// Reached only when maxRetry is negative, because then the loop body never runs.
		return ErrorCodes.ELEM_COULD_NOT_BE_CLICKED;
	}

	/**
	 * Waits for the element to be present, which is a weaker condition than click's clickable
	 * wait, and caches it in mWebElem. Returns 0 on success and NULL_LOCATOR_OBJ without waiting
	 * when no locator was built. After maxRetry + 1 failed attempts it rethrows the last
	 * exception.
	 */
	public int findElem( WebDriver driver, long maxWaitInSec, int maxRetry ) {
		mLog.trace( "Start of findElem(WebDriver driver, long maxWaitInSec, int maxRetry)" );




		Boolean isScreenShotTaken = false;

		// This is the only check for a null locator; an element whose constructor rejected its
		// arguments stops here.
		if ( mLocatorObj == null ){
			mLog.error( "Invalid " + getClass() + " : Member variable mLocatorObj is null" );
			return ErrorCodes.NULL_LOCATOR_OBJ;
		}

		for ( int i = 0; i <= maxRetry; i++ ){
			try {
				WebDriverWait wait = new WebDriverWait( driver, maxWaitInSec);
				if (mRootElem == null) {
					mWebElem = wait.until(ExpectedConditions.presenceOfElementLocated(mLocatorObj));

				}
				else{
					// The root is located first so that getWebELem() returns a current parent for
					// the nested search; a failure in the root's own final attempt propagates into
					// this catch.
					mRootElem.findElem(driver, maxWaitInSec, maxRetry );
					mWebElem = wait.until(ExpectedConditions.presenceOfNestedElementLocatedBy(mRootElem.getWebELem(), this.mLocatorObj));
				}

				mLog.info( "Just after WebDriverWait.until for web element with name = " + mNameForLogs  );

				return 0;

			}
			catch ( Exception ex ){
				if ( i == maxRetry ){
					mLog.error( "Failed in WebDriverWait.until presenceOfElementLocated for web element with name = " + mNameForLogs + " and locator obj = " + mLocatorObj.toString()   + " with Exception"  );
					mLog.error( ex.getLocalizedMessage() );
				}
				else {
					mLog.warn( "Failed in Wait.until(presenceOfElementLocated) for web element with name = " + mNameForLogs + "\n"
							+ ", But will try again" );
				}
				// Unlike click, the screenshot step runs before the rethrow, so even a single
				// failed attempt with maxRetry = 0 takes one.
				if ( isScreenShotTaken == false ){
					try {BasePage.takeScreenshot( driver );}
					catch ( Exception ex2 ){
						mLog.error( "Failed in taking Screen Shot with Exception" +  ex2.getLocalizedMessage() );
						mLog.error( Util.getCompleteStackTraceInfo( ex2 ) );
					}
					isScreenShotTaken = true;
				}

				if ( i == maxRetry ){
					throw ex;
				}
			}
		}

		// Reached only for a negative maxRetry, when no attempt is made.
		return ErrorCodes.ELEM_NOT_FOUND;

	}

	public List<WebElement> findElements( WebDriver driver, long maxWaitInSec, int maxRetry ) {

		return null;

	}


	public String getElemFrameName() {
		return mElemFrameName;
	}


	public String getElemWindowName() {
		return mElemWindowName;
	}


	/**
	 * Joins name and page with "@", for example "Save" and "Orders" give "Save@Orders"; a null
	 * field prints as "null".
	 */
	public String getNameForLogs() {
		return mNameForLogs + "@" + mPageName;
	}

	/**
	 * Returns null until findElem or click has succeeded at least once, and afterwards returns the
	 * element from the latest success.
	 */
	public WebElement getWebELem(){
		return mWebElem;
	}


	public void setElemFrameName(String mElemFrameName) {
		this.mElemFrameName = mElemFrameName;
	}


	public void setElemWindowName(String mElemWindowName) {
		this.mElemWindowName = mElemWindowName;
	}


	/**
	 * The new root takes effect on the next findElem or click; the element already cached in
	 * mWebElem is kept until then.
	 */
	public void setRootElem( BaseElem rootElem) {
		mRootElem = rootElem;
	}

	/**
	 * Null text, root and page print as empty strings, while a null name or locator prints as
	 * "null". For the root only its name and locator are shown, not its own root.
	 */
	@Override
	public String toString(){

		String className   = null;
		String text        = null;
		String rootObjStr  = null;
		String pageName    = null;

		className = getClass().getSimpleName();

		if ( mElemText == null) { text = "";       }
		else                    { text = mElemText; }

		if ( mRootElem == null ){ rootObjStr = ""; }
		else                    {
			rootObjStr = mRootElem.mNameForLogs + "[ByObj=" + mRootElem.mLocatorObj + "]";
		}

		if ( mPageName == null ){ pageName = ""; }
		else                    {
			pageName = mPageName;
		}

		return mNameForLogs + "(Class=" + className
				+ ", Text="   + text
				+ ", RootObj=" + rootObjStr
				+ ", ByObj="   + mLocatorObj
				+ ", PageName="   + pageName
				+ ")";
	}

	/**
	 * Works on the cached mWebElem, so findElem or click must have run first; otherwise the
	 * resulting exception is logged and rethrown. Returns 0 when the field's "value" attribute
	 * equals the text exactly after an attempt.
	 */
	public int write( String value, int maxRetry ){

		mLog.trace( "Start of public int write( String value, int maxRetry )" );

		String elemText = null;

		try{
			// first attempt plus maxRetry retries, as in click and findElem
			for ( int i = 0; i <= maxRetry; i++ ){
				// Clearing before every attempt stops a retry from appending to text left by the
				// previous attempt.
				mWebElem.clear();
				mWebElem.sendKeys( value );
				elemText = mWebElem.getAttribute("value");
				if( value.equals( elemText ) ){
					return 0;
				}
				mLog.warn( "Text entered is:'" + value +
						"' and text got using getAttribute(\"value\") is:'" + elemText + "'" );
			}
			// Reached after every attempt mismatched, or at once for a negative maxRetry, in which
			// case elemText is still null in the log.
			mLog.error( "Text entered ('" + value +
					"') not matching with text got using getAttribute(\"value\") ('" + elemText + "')" 
					);
			return ErrorCodes.ERROR_IN_WRITE_IN_ELEM;
		}
		catch ( Exception ex ){
			mLog.error( "Failed in write with Exception" );
			mLog.error( ex.getLocalizedMessage() );

			throw ex;

		}

	}

}
