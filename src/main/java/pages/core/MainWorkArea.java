package pages.core;

import elems.GenElem;
import elems.ListObj;
import elems.PropContainer;
import elems.Table;
import elems.ToolbarCmd;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.SeleniumUtil;
import util.WebElemDefReader;

public class MainWorkArea extends BasePage {

	static Logger mLog = Logger.getLogger(MainWorkArea.class);
	private static MainWorkArea mmainWorkArea = null;

// Page Object Definition Keys

	private static final String MAIN_WORK_AREA_ROOT = "mainWorkAreaRoot";
	private static final String TAB_SECTION_ROOT = "TabSectionRoot";
	private static final String DISP_VIEW_WITH_SEC_ROOT = "DispViewWithSecRoot";
	private static final String MAIN_WORK_AREA_TAB_SEC = "MainWrkAreaTabSec";
	private static final String OBJECT_WITH_NAME_AND_TYPE= "ObjNameAndType";
	private static final String OBJECT_WITH_NAME_AND_OWNER_OR_DATE= "ObjNameAndOwnerOrDate";
	private static final String SEC_PROP_LABEL = "SecPropLabel";
	
	// Web Element Definitions
	public GenElem mmainWorkAreaRoot = null;
	public GenElem mSectionRoot = null;
	public GenElem mSecDispViewRoot = null;

	public static MainWorkArea getInstance() {
		if (mmainWorkArea == null) {
			mmainWorkArea = new MainWorkArea();
		}
		return mmainWorkArea;
	}

	/**
	 * Only the root is built here; section roots depend on a section name and are rebuilt per
	 * call.
	 */
	public MainWorkArea() {
		mLog.trace("Start of MainWorkArea()");

		mPageName = "MainWorkArea";
		mmainWorkAreaRoot = new GenElem(MAIN_WORK_AREA_ROOT, mPageName, "MainWorkAreaRootElem");

	}
	
 ///////////////////////////////////////////////////////////////////////////////////////
	
/**
 * API clicks on any command/link under given section and tab. This Api can be used in any Tab.
 * @param : secName, cmdNm 
 */
	public void clickOnCmdInSection( String secNm, String cmdNm ) {
		mLog.trace( "Start of public void clickOnCmdInSection( String secNm, String cmdNm )" ); 

		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		
		List<String> subs = new ArrayList<String>();
		// Quotes are added here, so callers pass the bare section name.
		subs.add("'" + secNm + "'");
		// mSectionRoot is replaced on every call and refers to the last section used.
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subs, mPageName, "Tab_Section_Root" );

		ToolbarCmd cmdObj = new ToolbarCmd( mSectionRoot, cmdNm, mPageName, "Click On Command: " + cmdNm );

		// Failures are logged with the element's log name and rethrown unchanged.
		try {
			cmdObj.findElem( driver, maxTimeOut, maxRetry );
		} catch ( Exception ex ) {
			mLog.error( "clickOnCmdInSection: failed to find the web element representing the command:" + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
		
		try {
			cmdObj.clickOnCmd();
		} catch ( Exception ex ) {
			mLog.error( "clickOnCmdInSection: Failed to click on command under the given section in tab. " + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
	}
/////////////////////////////////////////////////////////////////////////////////////////
	
	
/**
 * API to find Label or Value link in Property Container (Summary view of Tab)and click. This Api can be used in any Tab. 
 * @param : secName, propLAbel
 */
	public void clickOnPropValLink( String secName, String propLabel ) {
		
		mLog.trace( "public int clickOnPropValLink( String secName, String propVal )" );

		// The container is rooted at the given section, so a label of another section is not
		// clicked.
		List<String> subList = new ArrayList<String>();
		subList.add("'" + secName + "'");
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" );
		PropContainer propConObj = new PropContainer(mSectionRoot, mPageName, "PropContainer_ClickOn_ValueOf" + propLabel );

		try {
			propConObj.clickOnProp( propLabel );
		} catch (Exception ex) {
			mLog.error("clickOnPropValLink: failed to click on link " + propConObj.getNameForLogs()
					+ " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}

	}
	
/////////////////////////////////////////////////////////////////////////////	
	
/**
 * API to click on value links (under column row section) in Tab.	 
 * @param : secName, colName, column1, value1
 */
	public void clickOnValLinkInTbl( String secName, String colName, String column1, String value1 ) {
		
		mLog.trace( "public void clickOnValLinkInDivTbl( String secName, String colName, String column1, String value1 )" );

		List<String> subList = new ArrayList<String>();
		subList.add("'" + secName + "'");
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" );
		
		Table tblObj = new Table( mSectionRoot, mPageName, "TableUnderSection_" + secName );
		
		try {
			tblObj.clickOnValueTblCellVal( colName, column1, value1 );
		} catch ( Exception ex ) {
			mLog.error("clickOnValLinkInDivTbl: failed to click on the link in column of table." + tblObj.getNameForLogs()
					+ " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}

	}
	
/////////////////////////////////////////////////////////////////////////	
	
/**
 * API to find new opened tab/window and close it.
 */
	public void closeNewWindow() {
		
		mLog.trace( "Start of public void closeNewWindow()" );
		
		WebDriver driver = mDriver;
		String parentWindow = null;
		
		try {
			driver.getWindowHandles();
	        Set<String> winHandles = driver.getWindowHandles();
	        mLog.info("No. of windows found is: " + winHandles.size());
	        //loop through all the windows and if not equal to parent window then close the current window
	        for (String handle : winHandles) {
	        	String winTitle = driver.switchTo().window(handle).getTitle();
				mLog.info("Window title found is: " + winTitle);
				if(!winTitle.contains("Teamcenter - Home")) {
					driver.close();
				}
				else {
					parentWindow = handle;
				}
	        }
	        // After closing, the driver still points at the last handle visited, so it must be
	        // switched back for later commands to reach an open window.
	        driver.switchTo().window(parentWindow);
		}  catch (Exception ex) { 
			takeScreenshot( driver );
			mLog.error("closeNewWindow : failed to close the child window " + ex.getLocalizedMessage());
			throw ex;
		}
		
	}
	
//////////////////////////////////////////////////////////////////////////////////
	
/**
 * API to get value of a property from summary tab.
 * @param secName
 * @param labelName : Property on UI 
 * @return labelValue : property value 
 */
	public String getValueForLabelInPropertySec(String secName, String labelName) {
		
		mLog.trace( "Start of public String getValueForLabelInPropertySec( String secName, String labelName )" );		
		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		
		String propVal = null;
		// Switching to the current handle only reads its title for the log; focus stays where it
		// was.
		String winHandle = driver.getWindowHandle();
		String winTitle = driver.switchTo().window(winHandle).getTitle();
		mLog.info("Window title found is: " + winTitle);
		
		List<String> subList = new ArrayList<String>();
		subList.add("'" + secName + "'");
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" );
		PropContainer propConObj = new PropContainer(mSectionRoot, mPageName, "MainWorkAreaRoot"+"[Property Container]");
		
		try {
			propConObj.findElem( driver, maxTimeOut, maxRetry );
		} catch (Exception ex) {
			SummaryView.mLog.error("getValueForPropertyInTab: failed to find the web element representing property value:" + propConObj.getNameForLogs()
					+ " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			propVal = propConObj.getPropertyValue(labelName);
		} catch (Exception ex) {
			mLog.error("getValueForLabelInPropertySec: failed to find the label value :" + propConObj.getNameForLogs()
					+ " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		return propVal;
	}
	
//////////////////////////////////////////////////////////////////////////////////

/**
 * API to select a listed item (column0) having one label-value pair to be validated
 * under section (column0).
 * @param secName, name, label, labelVal
 */
	public void selectItemNameWith1Label( String secName, String name, String label, String labelVal ) {

		mLog.trace("Start of public void selectItemNameWith1Label( String secName, String name, String label, String labelVal )");
		
		ListObj itemObj = null;
		
		List<String> subList = new ArrayList<String>();
		subList.add( "'" + secName + "'" );
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" );
		
		try {
			// Only the exact labels listed build a ListObj; any other label selects nothing and
			// returns quietly. The two constructors take the same values in a different argument
			// order.
			if(label.equals("ID") || label.equals("Type")) {
				itemObj = new ListObj( mSectionRoot, name, labelVal, mPageName, "Item_with_Name_and_Title2: " + label ); //selects item having two value pairs
				itemObj.selectListObj();
			}
			if(label.equals("Owner:") || label.equals("Date Modified:") || label.equals("Revision:")) {
				itemObj = new ListObj( name, labelVal, mSectionRoot, mPageName, "Item_with_Name_and_Prop1: " + label );  //selects item having single value pair
				itemObj.selectListObj();
			}	
		} catch ( Exception ex ) {
			mLog.error("selectItemNameWith1Label: failed to select the item in results toolbar panel." + itemObj.getNameForLogs()
					+ " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
	}

////////////////////////////////////////////////////////////////////////
	
/**
 * API to select a row from table in Tab. 
 * @param secNm column1, value1, column2, value2
 */
	public void selectRowInTable( String secNm, String column1, String value1, String column2, String value2 ) {
		
		mLog.trace( "public void selectRowInTable( String secNm, String column1, String value1, String column2, String value2 )" );

		boolean flag = false;
		List<String> subList = new ArrayList<String>();
		subList.add("'" + secNm + "'");
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" );
		
		Table tblObj = new Table( mSectionRoot, mPageName, "TableUnderSection_" + secNm );
		try {
			// column1 only decides the branch: in the name table the row is picked by value1
			// alone, otherwise column2 and value2 pick it.
			flag = tblObj.isColInNameTbl( column1 );
			if (flag) { //column is part of name table
				tblObj.selectRowInNameTbl( value1 ); // select row in 'name' table on the left
			} else { //column is part of value table
				tblObj.selectRowInValueTbl( column2, value2 ); //select row in 'value' table on the right
			}	
		} catch ( Exception ex ) {
			mLog.error("selectRowInTable: failed to select the row in table." + tblObj.getNameForLogs()
					+ " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
	}
	
///////////////////////////////////////////////////////////////////////////////////////////////
	
/**
 * API to find an object in a section by name plus its Type, Owner or Date label value, and click it.
 */
public int selObjwithNameAndGivenLabelName( String tabName,String sectname , String objName, String labelName, String labelValue ) {
		
		mLog.trace( " public int selObjwithNameAndGivenLabelName( String tabName, String secName, String objName, String attName, String attValue )" );		
		
		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		int err = 0;
		GenElem Obj = null;
		List<String> subs2 = new ArrayList<String>();
		
		subs2.add("'" + sectname + "'");
		GenElem sect = new GenElem(mmainWorkAreaRoot, MAIN_WORK_AREA_TAB_SEC, subs2, mPageName, tabName + "_tab");
		
		try {
			// The section is found only to confirm it is there; the object locator below is built
			// from the work area root, not from this section.
			sect.findElem( driver, maxTimeOut, maxRetry );
		} catch (Exception ex) {
			mLog.error("setViewInSection: failed to find the sect:" + sect.getNameForLogs() + " with exception:"
					+ ex.getLocalizedMessage());
			throw ex;
		}
		
		try {			
			final String Type = "Type";
			final String Owner = "Owner";
			final String ModifiedDate = "Date";
			// labelName is matched ignoring case against Type, Owner or Date; any other label is
			// rejected. Type passes name and value; Owner and Date share one definition and also
			// pass the label word, e.g. 'Obj1', 'Owner', 'val1', each quoted.
			if(labelName.equalsIgnoreCase(Type))
			{
				List<String> subs3 = new ArrayList<>();
				subs3.add("'" + objName + "'");
				subs3.add("'" + labelValue + "'");
				Obj = new GenElem(mmainWorkAreaRoot, OBJECT_WITH_NAME_AND_TYPE, subs3, mPageName,tabName+"click on Object having given name and type ");
			}
			else if(labelName.equalsIgnoreCase(Owner))
			{
				List<String> subs3 = new ArrayList<>();
				subs3.add("'" + objName + "'");
				subs3.add("'" + Owner + "'");
				subs3.add("'" + labelValue + "'");
				Obj = new GenElem(mmainWorkAreaRoot, OBJECT_WITH_NAME_AND_OWNER_OR_DATE, subs3, mPageName,tabName+"click on Object having given name and type ");
			}
			else if(labelName.equalsIgnoreCase(ModifiedDate))
			{
				List<String> subs3 = new ArrayList<>();
				subs3.add("'" + objName + "'");
				subs3.add("'" + ModifiedDate + "'");
				subs3.add("'" + labelValue + "'");
				Obj = new GenElem(mmainWorkAreaRoot, OBJECT_WITH_NAME_AND_OWNER_OR_DATE, subs3, mPageName,tabName+"click on Object having given name and type ");
			}
			else {
				throw new IllegalArgumentException("labelName is none of Type, Owner and Date: " + labelName);
			}
			
		    Obj.findElem( driver, maxTimeOut, maxRetry );
		} catch (Exception ex) {
			mLog.error("selObjwithNameAndGivenLabelName : failed to find the Object:" + (Obj == null ? objName : Obj.getNameForLogs()) + " with exception:"
					+ ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			 Obj.click( driver, maxTimeOut, maxRetry );	    
		} catch (Exception ex) {
			mLog.error("selObjwithNameAndGivenLabelName: failed to click on the object:" + Obj.getNameForLogs() + " with exception:"
					+ ex.getLocalizedMessage());
			throw ex;
		}
		
		// Returns 0 on every path that does not throw.
		return err;
	}
////////////////////////////////////////////////////////////////////////
	
/**
 * API to select view from Display View Command.
 * @param :  secName, viewName
 */
	public int selViewInSection( String secName, String viewName ) {
		
		mLog.trace( "Start of public int selViewInSection( String secName, String viewName )" );

		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		int err = 0;	

		List<String> subs = new ArrayList<>();
		subs.add("'" + secName + "'");
		mSecDispViewRoot = new GenElem(DISP_VIEW_WITH_SEC_ROOT, subs, mPageName, "DispViewCmd_InSection_AsRoot"); //Set Display view command as root web element
				
		// CMD_POSITION must hold an integer; it is parsed before any lookup, so an unset or
		// non-numeric value throws before the section is searched.
		String pos = SeleniumUtil.getProperty("CMD_POSITION", null);
		ToolbarCmd cmdObj = new ToolbarCmd( mSecDispViewRoot, Integer.parseInt(pos), mPageName, "ViewCommand: " +  viewName );
		
		try {
			cmdObj.findElem( driver, maxTimeOut, maxRetry );
		} catch ( Exception ex ) {
			mLog.error("selViewInSection: failed to find the web element representing the view command:" + cmdObj.getNameForLogs() + " with exception:"
					+ ex.getLocalizedMessage());
			throw ex;
		}
		
		final String currViewName = cmdObj.getCmdTitle();
		// Clicks only when the current title differs ignoring case, so choosing the view already
		// shown does nothing.
		if ( currViewName.equalsIgnoreCase( viewName ) ) {
			mLog.info("selViewInSection : The current display view is " + viewName + ". Therefore no change in view required. " ); 
		} else {
			try {
				cmdObj.clickOnGrpCmd( viewName );	// click on the Group Command
			} catch ( Exception ex ) {
				mLog.error("selViewInSection : failed to click on:" + cmdObj.getNameForLogs() + " with exception:"
						+ ex.getLocalizedMessage());
				throw ex;
			}
		}
		
		return err;
	}
	
///////////////////////////////////////////////////////////////////////////////////////////////////////
	
/**
 * API to verify report (in .html format) generation.
 */
public boolean validateReportGeneration() {
	
	mLog.trace("public boolean validateReportGeneration()");
	boolean flag= false;
	try{
		Robot robot = new Robot();
		Thread.sleep(2000);
		
		//alt+s, alt+p, alt+f4
		robot.keyPress(KeyEvent.VK_ALT);
		robot.keyPress(KeyEvent.VK_S);
		Thread.sleep(1000);
		robot.keyRelease(KeyEvent.VK_S);
		Thread.sleep(1000);
		robot.keyPress(KeyEvent.VK_P);
		Thread.sleep(1000);
		robot.keyRelease(KeyEvent.VK_P);
		Thread.sleep(1000);
		robot.keyPress(KeyEvent.VK_F4);
		Thread.sleep(1000);
		robot.keyRelease(KeyEvent.VK_F4);
		robot.keyRelease(KeyEvent.VK_ALT);
	
		String dirLocation = SeleniumUtil.getProperty("BROWSER_DOWNLOAD_DIR", null);
		File dir = new File(dirLocation);
		File [] files = dir.listFiles();
		if( files == null || files.length==0 )
		{
			mLog.warn("No files found in download directory: " + dirLocation);
			return flag;
		}
		// Only the newest file by modification time is checked; on equal times the earlier array
		// entry is kept, so an older report does not count.
		File lastModifiedFile = files[0];
		for (int i = 1; i < files.length; i++) {
		   if (lastModifiedFile.lastModified() < files[i].lastModified()) {
		       lastModifiedFile = files[i];
		   }
		}
		
		// This is a substring test, so names ending in ".html" or ".htm" both pass.
		if(lastModifiedFile.getName().contains(".htm"))
		{
			flag= true;
		}
		
	} catch(Exception ex){
	 	mLog.error("validateReportGeneration: failed to verify report generation with exception:" +ex.getLocalizedMessage());
	}
	
		 return flag; 	
}

	/**
	 *  API to wait and verify windows After opening the new window through clicking the command
	 */
	public void verifyNewWindow() {
		mLog.trace( "Start of public void verifyNewWindow()" );		
		WebDriver driver = mDriver;		
		try {
			driver.getWindowHandles();
	        Set<String> winHandles = driver.getWindowHandles();
	        mLog.info("No. of windows found is: " + winHandles.size());
	        // It does not wait. It leaves the driver on the first non-home window, and throws when
	        // every window has the home title.
	        for (String handle : winHandles) {
	        	String winTitle = driver.switchTo().window(handle).getTitle();
				mLog.info("Window title found is: " + winTitle);
				if(!winTitle.contains("Teamcenter - Home")) {
					mLog.info("New window opened successfully.");
					return;
				}
	        }
	        throw new org.openqa.selenium.NoSuchWindowException("No new window is opened.");
		}  catch (Exception ex) { 
			mLog.error("verifyNewWindow : failed to validate the new window " + ex.getLocalizedMessage());
			throw ex;
		}
	}
	
///////////////////////////////////////////////////////////////////////////////////////
	
	
/**
 * API to verify property in a section from summary view
 * @param secName, labelName
 * @return - boolean verifyFlag
 */
	
	public boolean verifyPropUnderSection( String secName, String labelName ) {
		
		mLog.trace( "Start of public boolean verifyPropUnderSection( String labelName )" );		
		boolean flag = false;
		List<String> subsList = new ArrayList<>();
		subsList.add("'" + secName + "'");
		By PropNmLocator = WebElemDefReader.getLocatorObj( mPageName, SEC_PROP_LABEL, subsList );

		try {
			// findElements gives an empty list rather than throwing when nothing matches, so a
			// missing section yields false. The label must match the visible text exactly, case
			// included.
			List<WebElement> propNmList = mDriver.findElements( PropNmLocator ) ;
			for (WebElement label : propNmList) {
				String propName = label.getText();
				mLog.info("Property found is: " +  propName );
				if(propName.equals(labelName)) {
					flag=true; //property is found
					break;
				}
			}
		} catch( Exception ex ) {
				mLog.error("verifyPropUnderSection : failed to find the property: " + PropNmLocator.toString() + " with exception:"
						+ ex.getLocalizedMessage());
			throw ex;
		}
		return flag;
	}
	
}
