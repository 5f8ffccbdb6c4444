/*
 * Shared base for page objects that drive a browser through Selenium WebDriver. The constructor
 * copies the driver, timeouts and retry count from the SeleniumUtil singleton. Instance methods
 * then click, find, hover and close windows through that driver. The retrying methods make
 * maxRetry + 1 attempts, log warnings on earlier failures, take at most one screenshot per retry
 * loop and report failure as false or null instead of throwing. clickAndValidate relies on
 * findElement to confirm that a click had its effect, and every retry path calls the static
 * takeScreenshot, which writes a timestamped file into the snapshot directory supplied by Util.
 */
package pages.core;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;

import util.SeleniumUtil;
import util.Util;

/**
 * Abstract, so it is used only through subclasses such as DetailView, which set mPageName and add
 * their own elements.
 */
public abstract class BasePage {
	/**
	 * Subclasses declare their own static mLog that hides this one, but every method in this class
	 * still logs through this logger.
	 */
	static Logger mLog = Logger.getLogger(BasePage.class);
	/**
	 * Not set here; each subclass constructor assigns it, as DetailView does with "DetailView".
	 */
	public String mPageName ;
	
	/**
	 * Only writes two log lines; it performs no browser work.
	 */
	public static void main(String[] args) {
		mLog.trace("Start of main(String[] args) method");
		mLog.info("In main method of BasePage class");
	}
	
	
	/**
	 * Static utility function which takes screenshot of the screen and writes it to a file.
	 * @param driver - Reference to the WebDriver object
	 */
	public static void takeScreenshot(WebDriver driver) {

		mLog.trace("Start of takeScreenshot()");

		String snapshotDir = Util.getSnapshotDir();
		String snapshotFileExt = Util.getSnapshotFileExt();

		// Both files are declared outside the try blocks so the second block can report them; if
		// the screenshot call fails, srcFile stays null, the copy below fails too and that failure
		// is logged by the second catch, so this method never throws.
		File srcFile = null, destFile = null;

		try {
			// The cast throws ClassCastException when the driver does not implement
			// TakesScreenshot; the catch below absorbs it.
			TakesScreenshot scrShot = ((TakesScreenshot)driver);
			mLog.debug("Just before call to getScreenshotAs");
			srcFile = scrShot.getScreenshotAs(OutputType.FILE);
			mLog.debug("Just after call to getScreenshotAs");
		}
		catch (Exception ex) {
			mLog.error("Failed in getScreenshotAs with exception");
			mLog.error(Util.getCompleteStackTraceInfo(ex));
		}

		try {
			// Milliseconds are part of the name so that two screenshots taken within the same
			// second still get different files.
			DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss_SSS");
			String snapshotFilePathName = snapshotDir + File.separator + dtf.format(LocalDateTime.now()) + snapshotFileExt;
			mLog.debug("Target Screenshot file:" + snapshotFilePathName);
			destFile = new File(snapshotFilePathName);
			FileUtils.copyFile(srcFile, destFile);
			mLog.info("Screenshot taken at:" + destFile.getAbsolutePath());
		} catch (Exception ex) {
			mLog.error("Failed in copying screenshot file with exception");
			mLog.error("Source File: " + (srcFile == null ? "null" : srcFile.getAbsolutePath())
					+ " Target:" + (destFile == null ? "null" : destFile.getAbsolutePath()));
			mLog.error(Util.getCompleteStackTraceInfo(ex));
		}
	}
	
	
	//Members
	public SeleniumUtil mSelUtil = null;
	/**
	 * These values are copied once in the constructor, so a page keeps whatever SeleniumUtil held
	 * at that moment, including a null driver, even if SeleniumUtil changes later.
	 */
	public WebDriver mDriver = null;
	public int mTimeOutLow = 0;
	/**
	 * The wait in seconds used by findElement and findWebElemByLocatorObj for each presence check.
	 */
	public int mTimeOutMed = 0;
	public int mTimeOutHigh = 0;
	/**
	 * Retry count for the find and click-and-validate methods; a value of 2 gives three attempts,
	 * because the loops run from 0 to maxRetry inclusive.
	 */
	public int mMaxRetry = 0;


	//Constructor 
	public BasePage()
	{
		mLog.trace("Start of BasePage()");
		
		// Reads the shared SeleniumUtil instance, so every page object built afterwards works on
		// the same driver.
		mSelUtil = SeleniumUtil.getInstance();
		mDriver = mSelUtil.mDriver;
		mTimeOutLow = mSelUtil.mTimeOutLow;
		mTimeOutMed = mSelUtil.mTimeOutMed;
		mTimeOutHigh = mSelUtil.mTimeOutHigh;
		mMaxRetry = mSelUtil.mMaxRetry;
		
	}

	/**
	 * Each attempt waits up to 30 seconds for the element to be clickable, clicks it, then asks
	 * findElement for the resulting element. findElement has its own retries and waits, so a
	 * single attempt can take a long time. When the result is missing and attempts remain, the
	 * element is clicked again. With mMaxRetry = 2 there are at most three clicks before returning
	 * false.
	 */
	public boolean clickAndValidate(WebElement elemToClick,String resultantElemMth, String resultantElemCri)
	{
		mLog.trace("Start of clickAndValidate(WebElement elemToClick, int maxRetry, String resultantElemMth, String resultantElemCri)");

		Boolean isScreenShotTaken =  false;
		WebElement resultantElem = null;
		int maxRetry = mMaxRetry;


		for(int i = 0; i<= maxRetry; i++)
		{
			try
			{
				// getText runs before the wait, so a stale or detached element fails here and is
				// handled by the catch like any other attempt failure.
				mLog.info("Element on which click needs to be perform is: " + elemToClick.getText());
				
				// This wait is a fixed 30 seconds and does not use the timeout fields.
				WebDriverWait wait = new WebDriverWait(mDriver,30);
				elemToClick = wait.until(ExpectedConditions.elementToBeClickable(elemToClick));
				
				elemToClick.click();

				mLog.info("Element is clicked without any exception");

				// Check for resultant element if found then return true
				resultantElem = findElement(resultantElemMth, resultantElemCri);
				if(resultantElem != null)
				{
					return true;
				}
				else if(i == maxRetry)
				{
					// A missing result on the last attempt only logs here; control leaves the loop
					// and the method returns false at its end.
					mLog.error("Even after " + Integer.toString(maxRetry)+ " retries to clcik, unable to find resultant web element (method=" + resultantElemMth + ", criteria=" + resultantElemCri + ")");				
				}
			}
			catch(Exception ex)
			{
				if(i == maxRetry){
					mLog.error("Failed in clickAndValidate with Exception");
					mLog.error(Util.getCompleteStackTraceInfo(ex));
					// A failure on the last attempt returns at once and takes no screenshot,
					// because the screenshot branch runs only while retries remain.
					return false;
				}
				else {
					mLog.warn("Failed in clickAndValidate with Exception =" + ex.getLocalizedMessage());
					
					// The flag limits each call to one screenshot, taken at the first failure,
					// instead of one file per retry.
					if(isScreenShotTaken == false)
					{
						try {
							takeScreenshot(mDriver);
						}
						catch(Exception ex2) {
							mLog.warn("Failed in taking Screenshot with Exception =" + ex2.getLocalizedMessage());
						}
						isScreenShotTaken = true;
					}
				}
			}//End of catch
		}//End of for loop
		return false;
	}//End of clickAndValidate()

	/**
	 * The same clickable-wait-and-click loop without checking any result: the first click that
	 * succeeds returns true. The caller supplies maxRetry; a negative value skips the loop and
	 * returns false.
	 */
	public boolean clickOnElement( WebElement element, int maxRetry)
	{
		mLog.trace("Start of clickOnElement( WebElement element, int maxRetry )");

		Boolean isScreenShotTaken =  false;

		for(int i = 0; i<= maxRetry; i++)
		{
			try
			{
				mLog.info("Element on which click needs to be perform is: " + element.getText());
				
                WebDriverWait wait = new WebDriverWait(mDriver,30);
				element = wait.until(ExpectedConditions.elementToBeClickable(element));
				
				element.click();

				mLog.info("Element is clicked without any exception");
				return true;
			}
			catch(Exception ex)
			{
                if(i == maxRetry)
				{
					mLog.error("Failed in clickOnElement with Exception");
					mLog.error(Util.getCompleteStackTraceInfo(ex));
					return false;
				}
				else
				{
					mLog.warn("Failed in clickOnElement with Exception =" + ex.getLocalizedMessage());
					
					if(isScreenShotTaken == false)
					{
						try {
							takeScreenshot(mDriver);
						}
						catch(Exception ex2) {
							mLog.warn("Failed in taking Screen Shot with Exception =" + ex2.getLocalizedMessage());
						}
						isScreenShotTaken = true;
					}
				}
			}//End of catch
		}//End of for loop
		return false;
	}//End of clickOnElement()

	/**
	 * Each attempt locates the link again by partial link text, so text "Save" also matches a link
	 * reading "Save As", and the first match is used. Before clicking, it waits up to 30 seconds
	 * for visibility and then again for clickability.
	 */
	public boolean clickOnLink( String linkName, int maxRetry)
	{
		mLog.trace("Start of clickOnLink( String linkName, int maxRetry )");

		Boolean isScreenShotTaken =  false;
		WebElement linkElem = null;
		By advancedLink = null;
		
		for(int i = 0; i<= maxRetry; i++)
		{
			try
			{
				mLog.info("Element on which click needs to be perform is: " + linkName);
				
				// Leaves any frame entered earlier, so only links in the top-level document are
				// searched.
				mDriver.switchTo().defaultContent();
				
				advancedLink = By.partialLinkText(linkName);
				
				WebDriverWait wait = new WebDriverWait(mDriver,30);
				
				//Wait till link is visible
				linkElem = wait.until(ExpectedConditions.visibilityOfElementLocated(advancedLink));
				
				//Wait till link is clickable
				linkElem = wait.until(ExpectedConditions.elementToBeClickable(advancedLink));
				
				Assert.assertNotNull(linkElem,"Web element using method=partialLinkText and value =" + linkName + "not found");
				
				linkElem.click();

				mLog.info("Element is clicked without any exception");
				return true;
			}
			catch(Exception ex)
			{
				if(i == maxRetry)
				{
					mLog.error("Failed in clickOnLink with Exception");
					mLog.error(Util.getCompleteStackTraceInfo(ex));
					return false;
				}
				else
				{
					mLog.warn("Failed in clickOnLink with Exception =" + ex.getLocalizedMessage());
					if(isScreenShotTaken == false)
					{
						try {
							takeScreenshot(mDriver);
						}
						catch(Exception ex2) {
							mLog.warn("Failed in taking Screen Shot with Exception =" + ex2.getLocalizedMessage());
						}
						isScreenShotTaken = true;
					}
				}
			}//End of catch
		}//End of for loop
		return false;
	}//End of clickOnLink()

	/**
	 * Closes every window except the current one. Any failure returns false, and windows already
	 * closed stay closed. With a single window nothing is closed and the method returns true.
	 */
	public boolean closeOtherWindows()
	{
		mLog.trace("Start of closeOtherWindows()");
		
		// Declared outside the first try so the second try can switch back to it.
		String parentWindow = null;
			
		try
		{
			parentWindow = mDriver.getWindowHandle();
				
			Set <String> childWindowSet = mDriver.getWindowHandles();
			Iterator<String> childWindowSetItr = childWindowSet.iterator();

			String childWindow;
            
            while(childWindowSetItr.hasNext()){

                childWindow = childWindowSetItr.next();

                if(!childWindow.equals(parentWindow)){
                    // The driver must focus a window before close() acts on it, so each other
                    // window is switched to first.
                    mDriver.switchTo().window(childWindow);
                    mDriver.close();
                }//End of if

            }//End of outer while loop
		}
		catch(Exception ex)
		{
			mLog.error("Failed in closeOtherWindows with Exception");
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			return false;
		}
		
		//switch focus back to the original window
		try
		{
			// After the loop the driver's focus is on a window that was just closed, so later
			// commands would fail without this switch.
			mDriver.switchTo().window(parentWindow);
		}
		catch(Exception ex)
		{
			mLog.error("Failed in closeOtherWindows (while switching to the original window) with Exception");
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			return false;
		}
		return true;
	}//End of closeOtherWindows()

	/**
	 * Builds a By locator from the method name and then works in two phases: it waits for the
	 * element to be present, then fetches it. Each phase makes up to mMaxRetry + 1 attempts and
	 * takes at most one screenshot. With mTimeOutMed = 10 and mMaxRetry = 2, a missing element
	 * costs up to 30 seconds of waiting before null is returned.
	 */
	public WebElement findElement( String method, String criteria)
	{
		mLog.trace("Start of findElement( String method, String criteria, long maxWaitInSec, int maxRetry )");
		WebElement webElem = null;
		Boolean isScreenShotTaken = false;
		By byObj = null;
		// Wait length and retry count come from the fields, so callers cannot change them per
		// call.
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;

		// An empty or null criteria returns null before any locator is built or any screenshot is
		// taken.
		if((criteria == null) || criteria.length()==0)
		{
			mLog.error("Invalid input criteriaVal is null or 0 length string");
			return null;
		}

		//Two steps have to be performed before returning the element object. 

		//Step-1: If the element (based on the method and criteria) is not present in a maxWaitInSec value, then bail..
		if(method.equals("xpath")) 	{byObj = By.xpath(criteria);}
		else if(method.equals("name")) {byObj = By.name(criteria);}
		else if(method.equals("className")) {byObj = By.className(criteria);}
		else if(method.equals("id")) {byObj = By.id(criteria);}
		else if(method.equals("cssSelector")) {byObj = By.cssSelector(criteria);}
		else 
		{
			mLog.error("Invalid method value =" + method);
			mLog.error("Valid method values are: xpath, name, className, id, cssSelector");
			return null;
		}


		for(int i = 0; i <= maxRetry; i++)
		{
			try
			{
				WebDriverWait Wait = new WebDriverWait(mDriver, maxWaitInSec);
				Wait.until(ExpectedConditions.presenceOfElementLocated(byObj));

				mLog.info("Just after WebDriverWait.until for find Method = " + method + " and Criteria Value = " + criteria);
				// Leaves the wait loop on the first success and continues to step 2.
				break;
			}

			catch(Exception ex)
			{
				if(i == maxRetry)
				{
					mLog.error("Failed in WebDriverWait.until for find Method = " + method + " and Criteria Value = " + criteria + " with Exception = " + ex.getLocalizedMessage());
					mLog.error("Stack trace for the exception is: ");

					StackTraceElement[] stackTraceArray = ex.getStackTrace();
                    int stackSize = stackTraceArray.length; 
					for(int j = 0; j < stackSize; j++){  
						mLog.error(stackTraceArray[j].toString()); 
					}//End of for loop
				}
				else
				{
					mLog.warn("Failed in WebDriverWait.until for find Method = " + method + " and Criteria Value = " + criteria + " with Exception = " + ex.getLocalizedMessage());
				}

				if(isScreenShotTaken == false)
				{
					try {
						takeScreenshot(mDriver);
					}
					catch(Exception screenShotException) {
						mLog.info("Failed in taking Screen Shot with Exception = " + screenShotException.getLocalizedMessage());
					}
					isScreenShotTaken = true;
				}
				if(i == maxRetry)
				{
					// The screenshot above is taken before this return, so the final failure still
					// gets one when none was taken earlier.
					return null;
				}
			}//End of outer catch
		}//End of outer for loop
		
		
		//Step-2: Though the element is present as part of step-1, there is cases where the find 
		//returns a null. This could also be a corner situation. Ideally the Step-1 should catch this error. 
		
		isScreenShotTaken = false;
		
		for(int i = 0; i <= maxRetry; i++)
		{
			try
			{
				// Standard WebDriver findElement throws when nothing matches, so failures usually
				// arrive through the catch rather than as null.
				webElem = mDriver.findElement(byObj);

				if(webElem != null)
				{
					mLog.info("Web Element found for method = " + method + " and criteria = " + criteria);
					return webElem;
				}
				// A null result does not take a screenshot or count as an exception; the loop
				// simply tries again.
				mLog.error("SeleniumUtil.mSelUtil.driver.findElement returned Null for method = " + method + " and criteria =" + criteria);
			}
			catch(Exception ex) 
			{
				if(i == maxRetry)
				{
					mLog.error("Failed in SeleniumUtil.mSelUtil.driver.findElement for Method = " + method + " and Criteria Value = " + criteria + " with Exception = " + ex.getLocalizedMessage());
					mLog.error("Stack trace for the exception is: ");

					StackTraceElement[] stackTraceArray = ex.getStackTrace();
                    int stackSize = stackTraceArray.length; 
					for(int j = 0; j < stackSize; j++){   
						mLog.error(stackTraceArray[j].toString()); 
					}//End of inner for loop
				}
				else
				{
					mLog.warn("Failed in SeleniumUtil.mSelUtil.driver.findElement for find Method = " + method + " and Criteria Value = " + criteria + " with Exception = " + ex.getLocalizedMessage());
				}
				if(isScreenShotTaken == false)
				{
					try {
						takeScreenshot(mDriver);
					}
					catch(Exception screenShotException) {
						mLog.info("Failed in taking Screen Shot with Exception = " + screenShotException.getLocalizedMessage());
					}
					isScreenShotTaken = true;
				}
				if(i == maxRetry)
				{
					return null;
				}
			}//End of catch
		}//End of for loop
		// Reached only when every fetch returned null without throwing, so the result is null.
		return webElem;
	}//End of findElement()

	/**
	 * Follows the same two-phase wait-then-fetch procedure as findElement, but takes a ready
	 * locator. webElemName appears only in log messages, and stack traces are logged through
	 * Util.getCompleteStackTraceInfo.
	 */
	public WebElement findWebElemByLocatorObj(By locatorObj,String webElemName)
	{
		mLog.trace("Start of findWebElemByLocatorObj( By locatorObj, long maxWaitInSec, int maxRetry )");
		WebElement webElem = null;
		Boolean isScreenShotTaken = false;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;

		if(locatorObj == null)
		{
			mLog.error("Invalid input: locatorObj is null");
			return null;
		}

		// A missing name is replaced with the text "null" so that the log messages still read
		// sensibly.
		if(webElemName == null || webElemName.isEmpty()) {webElemName = "null";}

		for(int i = 0; i <= maxRetry; i++)
		{
			try
			{
				WebDriverWait Wait = new WebDriverWait(mDriver, maxWaitInSec);
				Wait.until(ExpectedConditions.presenceOfElementLocated(locatorObj));

				mLog.info("Just after WebDriverWait.until for web element with name = " + webElemName);
				break;
			}

			catch(Exception ex)
			{
				if(i == maxRetry)
				{
					mLog.error("Failed in WebDriverWait.until for web element with name = " + webElemName);
					mLog.error(Util.getCompleteStackTraceInfo(ex));
				}
				else
				{
					mLog.warn("Failed in WebDriverWait.until for web element with name = " + webElemName + " with Exception = " + ex.getLocalizedMessage() + "\n, But will try again");
				}

				if(isScreenShotTaken == false)
				{
					try {
						takeScreenshot(mDriver);
					}
					catch(Exception screenShotException) {
						mLog.info("Failed in taking Screen Shot with Exception\n" + Util.getCompleteStackTraceInfo(screenShotException));
					}
					isScreenShotTaken = true;
				}
				if(i == maxRetry)
				{
					return null;
				}
			}//End of outer catch
		}//End of outer for loop
		
		
		//Though the element is present as part of above step, there is cases where the find 
		//returns a null. This could also be a corner situation. Ideally the above step should catch this error. 
		
		isScreenShotTaken = false;
		
		for(int i = 0; i <= maxRetry; i++)
		{
			try
			{
				webElem = mDriver.findElement(locatorObj);

				if(webElem != null)
				{
					mLog.info("Web Element found for web element with name = " + webElemName);
					return webElem;
				}
				mLog.error("SeleniumUtil.mSelUtil.driver.findElement returned Null for web element with name = " + webElemName);
			}
			catch(Exception ex) 
			{
				if(i == maxRetry)
				{
					mLog.error("Failed in SeleniumUtil.mSelUtil.driver.findElement for web element with name = " + webElemName);
					mLog.error(Util.getCompleteStackTraceInfo(ex));
				}
				else
				{
					mLog.warn("Failed in SeleniumUtil.mSelUtil.driver.findElement for web element with name = " + webElemName + "with Exception = " + ex.getLocalizedMessage());
				}
				if(isScreenShotTaken == false)
				{
					try {
						takeScreenshot(mDriver);
					}
					catch(Exception screenShotException) {
						mLog.info("Failed in taking Screen Shot with Exception\n" + Util.getCompleteStackTraceInfo(screenShotException));
					}
					isScreenShotTaken = true;
				}
				if(i == maxRetry)
				{
					return null;
				}
			}//End of catch
		}//End of for loop
		return webElem;
	}//End of findWebElemByLocatorObj()


	/**
	 * Switches to the top-level document and moves the mouse onto the element. There is no retry
	 * or catch here, so failures reach the caller, unlike in the other methods of this class.
	 */
	public void hoverOnElem(WebElement webElem)
	{
		mLog.trace("Start of hoverOnElem( WebElement webElem )");
		mDriver.switchTo().defaultContent();
		Actions action= new Actions(mDriver);
		action.moveToElement(webElem).perform();
	} //End of hoverOnElem

}
