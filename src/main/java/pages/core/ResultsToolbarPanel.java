/*
 * Drives a results toolbar panel on a web page through Selenium: searching, reading the title,
 * clicking and checking filters, and selecting, unselecting, opening or checking listed items.
 * Each element is built from a definition key plus the page name "ResultsToolbarPanel", and most
 * item lookups are scoped under the panel root built in the constructor. Most methods log a
 * failure and rethrow it, while resultsPanelSearch and openObjInNavBar return integer codes from
 * the element helpers. findObjInNavBar reaches rows beyond the first loaded batch by selecting the
 * last row again and again until the list has grown enough. getInstance hands out one shared
 * instance.
 */
package pages.core;

import elems.GenCommand;
import elems.GenElem;
import elems.GenLink;
import elems.GenTextBox;
import elems.ListObj;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import util.Constants;
import util.SeleniumUtil;
import util.WebElemDefReader;

/**
 * The driver, timeouts, retry count and mPageName (mDriver, mTimeOutLow, mTimeOutMed, mMaxRetry)
 * are not declared here, so they come from BasePage or its ancestors. Every method reads them at
 * call time.
 */
public class ResultsToolbarPanel extends BasePage {
	static Logger mLog = Logger.getLogger( ResultsToolbarPanel.class );
	/**
	 * Filled lazily by getInstance. The constructor stays public, so callers that use new get a
	 * separate instance with its own element objects.
	 */
	private static ResultsToolbarPanel mResultsTBarPnl = null;
	
	/*
	 This holds node path to the element
	 */
	private static final String RESULTS_TBAR_PNL_ROOT = "ResultsTBarPnlRoot";
	private static final String FILTERS_ROOT = "FiltersRoot";
	private static final String RESULTS_TBAR_PNL_TITLE = "Title";
	private static final String RESULTS_TBAR_PNL_FILTERS = "ResultsTBarPnlFilters";
	/**
	 * This row definition takes one substitution, the 1-based row number. findObjInNavBar also
	 * fills it with "*" to match every loaded row at once.
	 */
	private static final String RESULTS_TBAR_PNL_OBJ_BY_INDX = "ObjByIndex";
	private static final String RESULTS_TBAR_PNL_OPEN_OBJ_LINK = "OpenObjLink";
	private static final String RESULTS_PNL_SEARCH_TEXTBOX = "SearchTB";
	private static final String RESULTS_PNL_SEARCH_CMD = "SearchCmd";
	private static final String RESULTS_PNL_ITEM_LIST = "RsltPnlItemList";
	/**
	 * Like the clickable-filter key above, this definition takes two substitutions, in the order
	 * section then filter value.
	 */
	private static final String FILTERS_CONTENTS = "FiltersContents";
	private static final String ITEM_WITH_NAME_AND_PROP = "ItemWithNameAndProp";
	
	/**
	 * Once created, the same object is returned on every call, so element fields such as
	 * mResultsTBarPnlFilters are shared by all callers of getInstance.
	 */
	public static ResultsToolbarPanel getInstance() {
		if ( mResultsTBarPnl == null )
			mResultsTBarPnl = new ResultsToolbarPanel();
		return( mResultsTBarPnl );
	}
	
	/*
	 This Variable holds mResultsTBarPnlRoot
	 */
	public GenElem mResultsTBarPnlRoot = null;
	GenElem mResultsTBarPnlTitle = null;
	GenElem mFiltersRoots = null;
	GenElem mResultsTBarPnlFilters = null;
	
	/*
	 * This is a constructor and it initializes private variable.
	 */
	public ResultsToolbarPanel() {
		mLog.trace( "Start of ResultsToolbarPanel()" );
		mPageName = "ResultsToolbarPanel";
		// The root is built first because the title element takes it as parent, which scopes the
		// title lookup inside the panel. The filters root stands on its own and is only the parent
		// for clicked filters.
		mResultsTBarPnlRoot = new GenElem( RESULTS_TBAR_PNL_ROOT, mPageName, "ResultsToolbarPnlRoot" );
		mFiltersRoots = new GenElem (FILTERS_ROOT,mPageName, "FiltersRoot" );
		mResultsTBarPnlTitle = new GenElem (mResultsTBarPnlRoot,RESULTS_TBAR_PNL_TITLE, mPageName,"ResultsToolbarPnlTitle" ); 
	}
	
	/**
	 * Clicks the filter named value inside sectionOnfilter. The definition is filled with the
	 * section first and the value second, and the element is searched under the filters root with
	 * the short timeout.
	 */
	public void clickOnFilterUnderSection( String value, String sectionOnfilter ) {
		mLog.trace(" Starting of public void clickOnFilterUnderSection( String value, String sectionOnfilter )" );
		WebDriver driver = mDriver; 
		int maxWaitInSec = mTimeOutLow;
		int maxRetry = mMaxRetry;
		try{
			List<String> substituteList = new ArrayList<String>();
			substituteList.add(sectionOnfilter);
			substituteList.add(value);
			// A new element replaces the shared field on every call, so afterwards the field holds
			// the last filter clicked.
			mResultsTBarPnlFilters = new GenElem( mFiltersRoots, RESULTS_TBAR_PNL_FILTERS,
					substituteList, mPageName, "filterName" );
			mResultsTBarPnlFilters.findElem( driver, maxWaitInSec, maxRetry );
			mResultsTBarPnlFilters.getWebELem().click();
		}catch( Exception ex ){
			mLog.error( "selNavViewOpt : Failed in selecteing the view with exception :" + 
				ex.getLocalizedMessage() ); 
			// The method declares no checked exception, so under Java's precise rethrow only
			// unchecked exceptions from the find or click can reach this point.
			throw( ex );
		}
	}
	
	/**
	 * propLabel picks the item constructor by exact, case-sensitive match. "Name" passes propVal
	 * as the item name, while "ID" passes it in the slot after a null name.
	 */
	public void clickOpenCmd( String propLabel, String propVal ){
		mLog.trace( "Start of public void clickOpenCmd()" );
		
		ListObj itemCmd = null;
		if ( propLabel.equals("Name")) {
			itemCmd = new ListObj( mResultsTBarPnlRoot, propVal, mPageName,
					"OpenItem_" + propVal );			
		}
		if(propLabel.equals("ID")) {
			itemCmd = new ListObj( mResultsTBarPnlRoot, null, propVal,mPageName, 
					"OpenItem_" + propVal );
		}

		try {
			itemCmd.clickOnCmd();
		}catch( Exception ex ){
			mLog.error( "clickOpenCmd: failed to open the item in results toolbar panel."
					+ itemCmd.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}
	
	/**
	 * Builds the row element for a 1-based index from the row definition, without the panel root
	 * as parent, and waits up to the medium timeout for it. The returned element has already been
	 * found and is ready for clicks.
	 */
	public GenElem findNavBarObjAtIndx( int index ) {
		mLog.trace( "Start of public GenElem findNavBarObjAtIndx( int index )" );
		WebDriver driver = mDriver; 
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry; 
		GenElem objInNavBar = null;
			
		mLog.info("findNavBarObjAtIndx with index = "+Integer.toString(index) );
		try {
			List<String> substituteList = new ArrayList<String>();
			substituteList.add(Integer.toString(index));
			objInNavBar = new GenElem( RESULTS_TBAR_PNL_OBJ_BY_INDX, substituteList, mPageName,
					"ObjinNavBar["+Integer.toString(index)+"]" );
			objInNavBar.findElem( driver, maxWaitInSec, maxRetry );
			return objInNavBar;
		}catch( Exception ex ){
			mLog.error( "Failed in findObjInNavBar with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}
	
	/**
	 * Returns the row at index. When index exceeds Constants.MINIMUM_FETCH_SIZE, the count treated
	 * as loaded up front, more rows are loaded first.
	 */
	public GenElem findObjInNavBar( int index ) throws Throwable {
		mLog.trace( "Start of public GenElem findObjInNavBar( int index )" );
		int maxCount = Constants.MINIMUM_FETCH_SIZE;
		GenElem objInNavBar = null;
		GenElem obj = null;
		
		mLog.info("index = "+Integer.toString(index) );
		
		GlobalHeader glbHdr = GlobalHeader.getInstance();
		
		try {
			/*
			 * Only if index is more than maxCount,we have to click on last item and opens next page. 
			 * So, these values will be initialized inside this block.
			 * Else we'll direrectly open item at index given.
			 */
			if ( index >  maxCount ) {
				// Putting "*" in place of the index turns the single-row definition into one that
				// matches every loaded row, so the size of the result is the current row count.
				List<String> substituteList = new ArrayList<String>();
				substituteList.add("*");
				By locatorForAllObjsInNavBar = WebElemDefReader.getLocatorObj( mPageName, 
						RESULTS_TBAR_PNL_OBJ_BY_INDX, substituteList );
				// Both counts start at 0, so the stall test cannot fire until three reads in a row
				// have returned the same count.
				int prevCount = 0;
				int prevToPrevCount = 0;
				List<WebElement> navBarObjList = null;
				int i = 1;
				/* Until we reach index we continue the loop.
				 * Assumption here is number of items can keep increasing as we reach bottom of navBar.
				 * We try to reach index till we have same number of items three times.
				 * including maxCount, prevCount and prevToPrevCount 
				 */			 
				while( index > maxCount ) {
					// Waits for the loading indicator left by the previous scroll step before
					// counting, so a partly loaded list is not counted.
					glbHdr.isProgressBarGone();
					
					navBarObjList = mDriver.findElements( locatorForAllObjsInNavBar );
					maxCount = navBarObjList.size();
					
					mLog.info("findObjInNavBar:iteration="+Integer.toString(i)+", maxCount="+Integer.toString(maxCount));
					// Example with index 120: reads of 50, 100 and 100 keep looping, because the
					// last pair differs from the earlier 50. A fourth read of 100 matches both
					// saved counts and ends the search with an exception.
					if ( index <=  maxCount )
						break;
					else if ( maxCount == prevCount && maxCount == prevToPrevCount)  {
						/* As, number of objects found is same as in last two loop,
						 * we have failed to reach the index of the object to select.
						 */
						mLog.error("findObjInNavBar: Maximum objects found is "+Integer.toString(maxCount)
								+", wheras object to be selected at index: "+Integer.toString(index));
						mLog.error("findObjInNavBar: Failed as count of objects found is less than the " +
								"index of the object to be selected");
						// The bare exception carries no message. The outer catch logs it and
						// rethrows it to the caller.
						throw( new Exception() );
					}
					else {
						/*
						 *The below code is used for scrolling down and it updates prevCount and maxCount.
						 *Trying to select last obj in nav bar so that more items get loaded.
						 */
						prevToPrevCount = prevCount;
						prevCount = maxCount;
						// The last loaded row has an index equal to the count because indexes are
						// 1-based. Clicking that row and then selecting it moves the end of the
						// list into view so more rows can load.
						obj = findNavBarObjAtIndx( maxCount );
						obj.click( mDriver, mTimeOutMed, mMaxRetry );
						selectObjInNavBar( obj );
					}
					i++;
				}
			}

			// Reached either directly, when index is within the initial count, or after the loop
			// has confirmed that enough rows exist.
			objInNavBar = findNavBarObjAtIndx( index );
			return objInNavBar;
		} catch( Exception ex ) {
			mLog.error( "Failed in findObjInNavBar with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}

/*
 This function fetches the title text of the results toolbar panel.
 */
	public String getNavBarPnlTitle(){
		mLog.trace( "Starting of public String getNavBarPnlTitle()" );
		WebDriver driver = mDriver; 
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		String actualTitleStr = null;
		try {
			// The title is found under the panel root on each call. An empty text only produces a
			// warning and is still returned, so callers get it instead of an exception.
			mResultsTBarPnlTitle.findElem( driver, maxTimeOut, maxRetry );
			actualTitleStr =mResultsTBarPnlTitle.getWebELem().getText();
			System.out.println("Actual Title is : " +actualTitleStr );
			if(actualTitleStr == null || actualTitleStr.isEmpty() ){
				mLog.warn("getNavBarPnlTitle: Actual title is Null/ Empty" );
			}
			return actualTitleStr;
		} catch( Exception ex ) {
			mLog.error( "getNavBarPnlTitle : failed to find :" + mResultsTBarPnlTitle.getNameForLogs() +
					" with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}

	
	/**
	 * Selects the row at index before looking up the open link, which is found by its own
	 * definition rather than inside the row. The returned code is the one from finding the link,
	 * not from the click.
	 */
	public int openObjInNavBar( int index ) {
		mLog.trace( "Start of public int openObjInNavBar( int index )" );
		WebDriver driver = mDriver; 
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry; 
		int err = 0;
			
		mLog.info("index = "+Integer.toString(index) );
		// Exceptions from the row lookup and selection propagate unchanged, without the extra log
		// lines written for the link below.
		GenElem resItem = findNavBarObjAtIndx( index );
		selectObjInNavBar( resItem );
		GenLink resObj = new GenLink( RESULTS_TBAR_PNL_OPEN_OBJ_LINK, mPageName, "Item_Open" );
		try {
			err = resObj.findElem( driver, maxWaitInSec, maxRetry );
		}catch( Exception ex ) {
			mLog.error( "openObjInNavBar: failed to find the open link of selected item."
					+ resObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
		
		try {
			resObj.click( driver, maxWaitInSec, maxRetry );
		}catch( Exception ex ) {
			mLog.error( "openObjInNavBar: failed to click on the open link of selected item."
					+ resObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
		return err;
	}
	
	/**
	 * Types searchStr into the panel's search box and clicks the search command, both scoped under
	 * the panel root. Each step returns an integer code. The first positive code is logged and
	 * returned, which skips the later steps, while a zero or negative code lets the sequence
	 * continue.
	 */
	public int resultsPanelSearch( String searchStr ) {
		mLog.trace( "Start of public int resultsPanelSearch( String searchStr )" );
		WebDriver driver = mDriver; 
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry; 
		int err = 0;
			
		GenTextBox searchTB 
			= new GenTextBox( mResultsTBarPnlRoot, RESULTS_PNL_SEARCH_TEXTBOX, 
					mPageName, "ResultsPanel_SearchTB" );
		GenCommand searchCmd 
			= new GenCommand( mResultsTBarPnlRoot, RESULTS_PNL_SEARCH_CMD, 
					mPageName, "ResultsPanel_Search_Cmd" );
		
		err = searchTB.findElem( driver, maxWaitInSec, maxRetry );
		if ( err > 0 ) {
			mLog.warn( "resultsPanelSearch: Failed to find element :" + searchTB.getNameForLogs() );
			return err;
		}
		
		err = searchTB.write( searchStr, mMaxRetry );
		if ( err > 0 ) {
			mLog.warn( "resultsPanelSearch: Failed to write into web element:" + searchTB.getNameForLogs() );
			return err;
		}
		
		err = searchCmd.findElem( driver, maxWaitInSec, maxRetry );
		if ( err > 0 ) {
			mLog.warn( "resultsPanelSearch: Failed to find element :" + searchCmd.getNameForLogs() );
			return err;
		}
		
		err = searchCmd.click( driver, maxWaitInSec, maxRetry );
		if ( err > 0 ) {
			mLog.warn( "resultsPanelSearch: Failed in click action on web element:" + searchCmd.getNameForLogs() );
			return err;
		}
		// Only reached when none of the four steps returned a positive code. Waiting for the
		// progress bar here lets callers read the results right after the method returns.
		GlobalHeader glbHeader = GlobalHeader.getInstance();
		glbHeader.isProgressBarGone();
		return err;
	}
	
	/**
	 * label picks the item constructor. "ID" and "Type" put labelVal in the slot after the name.
	 * "Owner:", "Date Modified:" and "Revision:" (with their colons) use the constructor that
	 * takes the name and value first and the root third. Any other label matches neither branch,
	 * and the method returns without selecting anything. Beyond that choice, label only enters the
	 * log name.
	 */
	public void selectItemNameWithLabel( String name, String label, String labelVal ){
		mLog.trace( "Start of public void selectItemNameWith1Label( String name, String label, String labelVal )" );
		ListObj itemObj = null;
		try {
			if ( label.equals( "ID" ) || label.equals( "Type" ) ) {
				itemObj = new ListObj( mResultsTBarPnlRoot, name, labelVal, 
						mPageName, "Item_with_Name_and_Title2: " + label );
				itemObj.selectListObj();
			}
			if ( label.equals( "Owner:" ) || label.equals( "Date Modified:" ) || label.equals( "Revision:" ) ) {
				itemObj = new ListObj( name, labelVal, mResultsTBarPnlRoot,
					mPageName, "Item_with_Name_and_Prop1: " + label );
				itemObj.selectListObj();
			}
		}catch( Exception ex ){
			mLog.error( "selectItemNameWith1Label: failed to select the item in results toolbar panel."
					+ itemObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}
	
	/**
	 * The item is located through the panel root by itemNm together with value1 and value2, and a
	 * null itemNm is passed on as null. label1 only shapes the log name.
	 */
	public void selectItemNameWithLabelAndProp( String itemNm, String label1, String value1, 
			String label2, String value2 ) {
		mLog.trace( "Start of public void selectItemWithLabelAndProp( String label1, "
				+ "String value1, String label2, String value2 )" );
		ListObj item = null;
		if ( itemNm == null ) {
			item = new ListObj(	mResultsTBarPnlRoot, null, value1, value2, mPageName,
				"ResultsTBar_SelectItem_with_" + label1 + ":" + value1 );
		} else {
			item = new ListObj(	mResultsTBarPnlRoot, itemNm, value1, value2, mPageName,
				"ResultsTBar_SelectItem_with_" + label1 + ":" + value1 );
		}
		try{
			item.selectListObj();
		}catch( Exception ex ) {
			mLog.error( "selectItemWithLabelAndProp: failed to select the item in results toolbar panel."
					+ item.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}

	}
	
	/**
	 * Passes a null name, so only value is given to locate the row. label appears only in the log
	 * name.
	 */
	public void selectItemWithLabel( String label, String value ){
		mLog.trace( "Start of public void selectItemWithLabel( String label, String value )" );		
		ListObj item = new ListObj( mResultsTBarPnlRoot, null , value, 
				mPageName, "ResultsTBar_SelectItem_with_" + label + ":" + value );
		try {
			item.selectListObj();
		}catch( Exception ex ) {
			mLog.error( "selectItemWithLabel: failed to select the item in results toolbar panel."
					+ item.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}
	
	/**
	 * Selects the row by its name under the panel root through the list-object helper. Failures
	 * are logged with the item's log name and rethrown.
	 */
	public void selectItemWithName( String itemNm ) {
		mLog.trace( "Start of public void selectItemWithName( String itemNm )" );
		ListObj item = new ListObj( mResultsTBarPnlRoot, itemNm, mPageName,
				"ResultsTBar_SelectItem_" + itemNm );
		try {
			item.selectListObj();
		}catch( Exception ex ) {
			mLog.error( "selectItemWithName: failed to select the item in results toolbar panel."
					+ item.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}
		
	/**
	 * Ctrl-selects every row matching the item definition filled with name and labelVal, after
	 * waiting up to 30 seconds for a match to be visible. For each match it takes an li ancestor
	 * as the row, and rows whose class already contains "selected" are not clicked again. On
	 * Internet Explorer the rows are clicked through JavaScript while java.awt.Robot holds the
	 * Ctrl key. Other browsers use a Selenium Actions chain with Ctrl pressed around each click.
	 */
	public void selectMultipleItemNameWithProp( String name, String labelVal ) throws Exception {
		mLog.trace( "Start of public void selectMultipleItemNameWithLabel( String name, String labelVal )" );
		WebDriverWait wait = new WebDriverWait( mDriver, 30 );
		String[] inputNames = name.split(",");
		String[] inputLabVals= name.split(",");
		mLog.trace("input Name lenght"+inputNames.length);
		mLog.trace("input Label Vals lenght"+inputLabVals.length);
		if(inputNames.length == inputLabVals.length){
			
		}
		By itemLocator = null;
		// The full name and labelVal strings are substituted, so one locator may match several
		// rows, and all matches are collected below.
		List<String> subList = new ArrayList<String>();
		subList.add(name);
		subList.add(labelVal);
		itemLocator = WebElemDefReader.getLocatorObj( mPageName, 
				ITEM_WITH_NAME_AND_PROP, subList );
		
		List<WebElement> itemList = null;
		WebElement newItem = null;
		
		try {
			wait.until( ExpectedConditions.visibilityOfElementLocated( itemLocator ));
			itemList = mDriver.findElements( itemLocator );
			
			/*
			 * The below code will be  
			 *  executed when selecting multiple items under IE browser.
			 */
			String browserType = SeleniumUtil.getProperty( "BROSWER_TYPE", null );
			mLog.info("Browsertype found is: "+browserType );
			if(browserType.equalsIgnoreCase( "InternetExplorer" )) {
				// Robot presses Ctrl at the operating-system level on the machine running the
				// test, so the key press goes to whichever window has focus there.
				Robot robot = new Robot();
				JavascriptExecutor js =(JavascriptExecutor)mDriver;   
				robot.keyPress(KeyEvent.VK_CONTROL);
				
				// The Ctrl key is released even when a lookup or script call throws.
				try {
					for (WebElement item : itemList){
						// The match may be an inner element, so an li ancestor is taken as the row
						// whose class is checked and which is clicked.
						newItem = item.findElement( By.xpath( "./ancestor::li" ) );
						String className = newItem.getAttribute("class");
						mLog.info("ClassName found is: "+className );	
						if(!className.toLowerCase().contains( "selected" )){	
							// Scrolling first and then clicking through a script puts the click on
							// the element directly instead of going through a simulated mouse.
							js.executeScript( "arguments[0].scrollIntoView()", newItem );
							js.executeScript( "arguments[0].click();", newItem );
						}
					}
				}
				finally {
					robot.keyRelease(KeyEvent.VK_CONTROL);
				}
			}
			/*
			 * The below code will be executed for the other browsers 
			 * (Firefox, Chrome, etc.) for multiple selection of items.
			 */ 
			else {	
				Actions action = new Actions( mDriver );		
				for (WebElement item : itemList){		
					newItem = item.findElement( By.xpath( "./ancestor::li" ) );	
					String className = newItem.getAttribute("class");
					mLog.info("ClassName found is: "+className );
					// Ctrl is pressed and released around every row, and the chain is built and
					// performed inside the loop, once per row.
					action.keyDown( Keys.CONTROL );
					if(!className.toLowerCase().contains( "selected" )){
						action.moveToElement( newItem );
						action.click( newItem );
					}		    		
					action.keyUp( Keys.CONTROL );
					action.build().perform();
				}			
			}						
		}catch( Exception ex ) {
			mLog.error( "selectMultipleItemNameWithLabel: failed to select the item in results toolbar panel."
					+ itemLocator.toString() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}			
	}	
		
	/**
	 * Finds obj again with the medium timeout and clicks it only when its class lacks "selected",
	 * compared case-insensitively, so a row that is already selected is left as it is. The __idx
	 * attribute is only logged.
	 */
	public void selectObjInNavBar( GenElem obj ) {
		mLog.trace( "Start of public void selectObjInNavBar( GenElem obj )" );
		try {
			/*
			 * If obj.findElem throw exception, it is logged and rethrown to the caller
			 */
			obj.findElem( mDriver, mTimeOutMed, mMaxRetry );
			String className = obj.getWebELem().getAttribute("class");
			mLog.info("ClassName found is:"+className);
			mLog.info("Attribute __idx is:"+obj.getWebELem().getAttribute("__idx"));
			if(!className.toLowerCase().contains( "selected" )){	
				mLog.trace("Object is not selected already");
				obj.click( mDriver, mTimeOutMed, mMaxRetry );
			}
		
		} catch( Exception ex ) {
			mLog.error( "Failed in selectObjInNavBar with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}
	
    /**
	* Function: unselectItemWithName
	* This Function unselects an already selected item when selected With element name
	*
	**/	
	public void unselectItemWithName( String itemNm ) {
		// Unselect counterpart of selectItemWithName, using the same name-based list object under
		// the panel root.
		mLog.trace( "Start of public void unselectItemWithName( String itemNm )" );
		ListObj item = new ListObj( mResultsTBarPnlRoot, itemNm, mPageName,
				"ResultsTBar_UnSelectItem_" + itemNm );
		try {
			item.unselectListObj();
		}catch( Exception ex ) {
			mLog.error( "unselectItemWithName: failed to unselect the item in results toolbar panel."
					+ item.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}	    
	
    /**
	* Function: validateItemWithLabel
	* This Function verifies, if item exist or not based on Prop Label, Value
	* returns true if object exist
	* returns False if object doesn't exist
	* throws exception if any other failure 
	*
	**/
	public boolean validateItemWithLabel( String label, String value ) {
		// A "Name" label, in any case, locates the item by name. Every other label locates it by
		// value with a null name, and the label then only appears in the log name.
		// NoSuchElementException and TimeoutException become false, and any other exception is
		// rethrown.
		mLog.trace( "Start of public boolean validateItemWithLabel( String label, String value )" );
		// The initial true never reaches the return. It is overwritten either by the helper's
		// result or by false in a catch, and otherwise the method throws.
		Boolean foundItem = true;
		ListObj item;
		if ( label.equalsIgnoreCase( "Name" )) {
			item = new ListObj( mResultsTBarPnlRoot, value,  mPageName,
				"validateItemWithLabel " + value);
		} else {
			item = new ListObj( mResultsTBarPnlRoot, null ,value,
				mPageName, "validateItemWithLabel " + label + ":" + value );
		}
		try {
			foundItem = item.validateListObj();
		}catch( NoSuchElementException ex ) {
			mLog.error( "validateItemWithLabel: failed to find the item in results toolbar panel." );
			foundItem = false;
		}catch( TimeoutException ex ) {
			mLog.error( "validateItemWithLabel: failed to find the item in results toolbar panel." );
			foundItem = false;
		}catch( Exception ex ) {
			mLog.error( "validateItemWithLabel: failed to find the item in results toolbar panel."
					+ item.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() + "message "+ex.getMessage());
			ex.getMessage();
			throw( ex );
		}
		return foundItem;
	}
	
	
	/**
	 * Looks up the filter by section, then value, using the filter-contents definition without the
	 * filters root. The filter counts as checked when its class contains "selected" in any case. A
	 * failed lookup is rethrown rather than reported as unchecked.
	 */
	public boolean verifyFilterIsChecked( String value, String sectionOnfilter ) {
		mLog.trace( "Start of public boolean verifyFilterIsChecked( String value, String sectionOnfilter )" );
		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		boolean flag = false;
		List<String> substList = new ArrayList<String>();
		substList.add(sectionOnfilter);
		substList.add(value);
		GenElem filterObj = new GenElem( FILTERS_CONTENTS, substList, mPageName, 
				"Filter: "+value );
		try {
			filterObj.findElem( driver, maxWaitInSec, maxRetry );
		}catch( Exception ex ){
			mLog.error( "verifyFilterIsChecked: Failed to find " + filterObj.getNameForLogs()
					+ " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
		try {
			String classNm = filterObj.getWebELem().getAttribute("class");
			if(classNm.toLowerCase().contains("selected")){
				flag = true;	
			}
			return flag;
		} catch( Exception ex ){
			mLog.error( "verifyFilterIsChecked: Failed to verify " + filterObj.getNameForLogs() 
					+ " with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	}
	
	/**
	 * Finds the panel root, collects every row matched by the item-list definition inside it, and
	 * returns true when any row's visible text equals itemNm exactly, case-sensitive and
	 * untrimmed. An empty list returns false. The loop keeps scanning after a match, which only
	 * adds log lines.
	 */
	public boolean verifyItemInRsltPnl( String itemNm ){
		mLog.trace( "Start of public boolean verifyItemInRsltPnl( String itemNm )" );
		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		boolean flag = false;
		String actualNm = null;
		List<WebElement> itemList = null;
		By locatorItem = null;
		// This definition is read without substitutions, so a single locator matches all rows at
		// once.
		locatorItem = WebElemDefReader.getLocatorObj( mPageName, RESULTS_PNL_ITEM_LIST );
		
		try {
			mResultsTBarPnlRoot.findElem( driver, maxWaitInSec, maxRetry );
			itemList = mResultsTBarPnlRoot.getWebELem().findElements( locatorItem );
			int itemLstSize = itemList.size();
			if ( itemLstSize <= 0 ) {
				return flag;
			} else {
				for ( WebElement item : itemList ) {
					actualNm = item.getText();		
					mLog.info("Actual name found is: " +actualNm);
					if ( actualNm.equals( itemNm ) ){
						flag = true;
					}
				}
			}
			return flag;
		}catch( Exception ex) {
			mLog.error( "verifyItemInRsltPnl: Failed in verification with exception:" + ex.getLocalizedMessage() );
			throw( ex );
		}
	} 
}
