package pages.core;

import elems.GenButton;
import elems.GenElem;
import elems.Table;
import elems.ToolbarCmd;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

import util.SeleniumUtil;

public class DispCmdBar extends BasePage {

	static Logger mLog = Logger.getLogger(DispCmdBar.class);

	private static DispCmdBar mDispCmdBar = null;

	/**
	 * The one shared instance is created lazily on first call. The constructor is public, so
	 * separate instances can still be made.
	 */
	public static DispCmdBar getInstance() {
		if (mDispCmdBar == null) {
			mDispCmdBar = new DispCmdBar();
		}
		return mDispCmdBar;
	}

	private static final String DISP_CMD_BAR_ROOT = "DispCmdBarRoot";
	private static final String DISP_TABLE_ROW = "DispTableRow";
	private static final String MAIN_WRK_AREA_ROOT = "MainWorkAreaRoot";

	public GenElem mDispCmdBarRoot = null;
	public GenElem mTableRoot = null;
	public GenElem mDispTabPosRoot = null;

	public GenButton cmdInDispViewBar = null;

	public DispCmdBar() {

		mLog.trace("Start of OneStepBar()");
		mPageName = "DispCmdBar";
		this.mDispCmdBarRoot = new GenElem(DISP_CMD_BAR_ROOT, mPageName, "DispCmdBarRootElem");

		this.mTableRoot = new GenElem(MAIN_WRK_AREA_ROOT, mPageName, MAIN_WRK_AREA_ROOT);
	}


	/**
	 * This method clicks on the link in the table
	 * @param value
	 */
	public void clickLinkInTable(String value) {

		mLog.trace(" public int clickLinkInTable( String value ) ");

		// A new Table is built on each call, so no element state carries over between calls.
		Table tblObj = new Table(mTableRoot, mPageName, "TableObj");
		try {
			tblObj.clickOnNameTblRowCmd(value);
		} catch (Exception ex) {
			mLog.error("clickLinkInTable: failed to click the link: " + tblObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		} 
	}

	/**
	 * This method clicks on the link in the which has same name as column value in the table
	 * @param colNm
	 * @param column1
	 * @param value1
	 */
	public void clickOnValLinkInTbl(String colNm,String column1, String value1) {

		mLog.trace(" public int clickOnValLinkInTbl( String colNm, String column1, String value1 ) ");

		Table tblObj = new Table(mTableRoot, mPageName, "TableObj");
		try {
			tblObj.clickOnValueTblCellVal(colNm, column1, value1);
		}
		catch(Exception ex) {
			mLog.error("clickLinkInTable: failed to click the link: " + tblObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
	}

	/**
	 * This method finds object in the table
	 * @param colNm
	 * @param colVal
	 * @return
	 */
	public GenElem findObjInTable(String colNm, String colVal) {

		mLog.trace(" public GenElem findObjInTable( String colNm, String colVal ) ");

		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;

		GenElem resObjInTab= null;
		try {
			// The value is added before the column name and both are wrapped in single quotes.
			// This order must match the substitutions that DISP_TABLE_ROW expects.
			List<String> subsList = new ArrayList<String>();
			subsList.add("'" + colVal + "'");
			subsList.add("'" + colNm + "'");

			resObjInTab = new GenElem(DISP_TABLE_ROW, subsList, mPageName, "ResultRow");
			resObjInTab.findElem(driver, maxWaitInSec, maxRetry);

		} catch (Exception ex) {
			mLog.error("Failed in findObjInTable with exception:" + ex.getLocalizedMessage());
			throw ex;
		} 

		return resObjInTab;
	}

	/**	
	 * This method is used to get the value @ cell in column1 of the row matched by column2 value2
	 * @param column1
	 * @param value1
	 * @param column2
	 * @return
	 */
	public String getValueInCol(String column1,String value1,String column2 , String value2) {

		mLog.trace("public String getValueInCol( String column1, String column2, String value2 )");
		String colVal = null;
		try {
			Table tblObj = new Table(mTableRoot, mPageName, "TableObj");
			// Unused column and value pairs are passed as null. An empty or null result is logged
			// as a warning and returned, not thrown.
			colVal = tblObj.getValueFromTbl(column1, column2, value2, null, null, null, null);

			if(colVal == null || colVal.isEmpty())
				mLog.warn("getValueInCol: column value found is null or empty for: " + tblObj.getNameForLogs() );
			else
				mLog.info("getValueInCol: column value found is " + colVal + " for: " + tblObj.getNameForLogs() );

		}catch (Exception ex) {
			mLog.error("Failed in getValueInCol with exception: " + ex.getLocalizedMessage());
			throw ex;
		}
		return colVal;
	}



	/**
	 * This method is used to get the value @ cell in column1 of the row matched by column2 value2 and column3 value3
	 * @param column1
	 * @param value1
	 * @param column2
	 * @param value2
	 * @param column3
	 * @return
	 */
	public String getValueWith2Col(String column1,String value1,String column2 , String value2,String column3 , String value3  ) {

		mLog.trace("public String getValueWith2Col( String column1, String column2, String value2, String column3, String value3 )");
		String colVal = null;
		try {
			Table tblObj = new Table(mTableRoot, mPageName, "TableObj");
			colVal = tblObj.getValueFromTbl(column1, column2, value2, column3, value3, null, null);

			if(colVal == null || colVal.isEmpty())
				mLog.warn("getValueWith2Col: column value found is null or empty for:" +tblObj.getNameForLogs());
			else
				mLog.info("getValueWith2Col: column value found is " + colVal + " for:" + tblObj.getNameForLogs());

		}catch (Exception ex) {
			mLog.error("Failed in getValueWith2Col with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return colVal;
	}
	/**
	 * This method is used to get the value @ cell in column1 of the row matched by column2 value2, column3 value3 and column4 value4
	 * @param column1
	 * @param value1
	 * @param column2
	 * @param value2
	 * @param column3
	 * @return
	 */
	public String getValueWith3Col(String column1,String value1,String column2 , String value2,String column3 , String value3, String column4 , String value4 ) {

		mLog.trace("public String getValueWith3Col( String column1, String column2, String value2, String column3, String value3, String column4, String value4 )");
		String colVal = null;
		try {
			Table tblObj = new Table(mTableRoot, mPageName, "TableObj");
			colVal = tblObj.getValueFromTbl(column1, column2, value2, column3, value3, column4, value4);

			if(colVal == null || colVal.isEmpty())
				mLog.warn("getValueWith3Col: column value found is null or empty for:" + tblObj.getNameForLogs());
			else
				mLog.info("getValueWith3Col: column value found is " + colVal + " for:" + tblObj.getNameForLogs());
		}catch (Exception ex) {
			mLog.error("Failed in getValueWith3Col with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return colVal;
	}

	/**
	 * This method select the particular row in table
	 * @param resultRow
	 */
	public void selectRowInTab(GenElem resultRow)
	{
		mLog.trace("Start of public void selectRowInTab( GenElem resultRow )");
		try {
			String className = resultRow.getWebELem().getAttribute("class");
			mLog.info("ClassName found is:" + className);
			// The row is clicked only when its class lacks "selected" in any case, so an already
			// selected row is left as it is.
			if(!className.toLowerCase().contains("selected"))
			{
				mLog.trace("The row is not selected already");
				resultRow.click(mDriver, mTimeOutMed, mMaxRetry);
			}
		} catch (Exception ex) {
			mLog.error("Failed in selectRowInTab with exception:" + ex.getLocalizedMessage());
			throw ex;
		} 		
	}

	/**
	 * This method is used to select a row in table
	 * @param colNm
	 * @param colVal
	 */
	public void selRowInTab(String colNm, String colVal) {

		mLog.trace("public void selRowInTab( String colNm, String colVal )");

		Table tblObj = new Table(mTableRoot, mPageName, "TableObj");
		try {
			// Columns in the name table are matched by value alone; any other column goes to the
			// value table with its name.
			if( tblObj.isColInNameTbl(colNm) )
				tblObj.selectRowInNameTbl(colVal);
			else
				tblObj.selectRowInValueTbl(colNm, colVal);
		} catch (Exception ex) {
			mLog.error("selRowInTab: failed to select the row in table :" + tblObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		} 
	}

	/**
	 * This method switches the display view to the given one if it is not already current
	 * @param viewName
	 */
	public void setDispViewCmd(String viewName) {

		mLog.trace("public void setDispViewCmd( String viewName )");

		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutLow;
		int maxRetry = mMaxRetry;

		// CMD_POSITION must be an integer string. A parse failure throws here, before the logged
		// try block.
		String pos = SeleniumUtil.getProperty("CMD_POSITION",null);
		ToolbarCmd cmdObj = new ToolbarCmd(mDispCmdBarRoot, Integer.parseInt(pos), mPageName, "ViewCommand: " + viewName);
		
		try {
			cmdObj.findElem(driver, maxWaitInSec, maxRetry);
		} catch (Exception ex) {
			mLog.error("setDispViewCmd : failed to find :" + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		} 

		String currViewName = cmdObj.getCmdTitle();
		// The title is compared case-insensitively, and the command is clicked only when the view
		// differs, so calling this twice does not switch views twice.
		if( currViewName.equalsIgnoreCase(viewName) )
			mLog.info("setDispViewCmd : The current display view is " + viewName + ". Therefore no change in view required. ");
		else
		{
			try {
				cmdObj.clickOnGrpCmd(viewName);
			} catch (Exception ex) {
				mLog.error("setDispViewCmd : failed to click on:" + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
				throw ex;
			} 
		}

	}

	/**
	 * This method is used to validate the file downloaded
	 * @param fileNm
	 * @return
	 */
	public boolean validateDwnldFile( String fileNm ){
		
		mLog.trace("public boolean validateDwnldFile( String fileNm )");

		boolean flag = false;
		try {
			// The Robot sends real OS key events to whatever window has focus, so the browser's
			// save prompt must be in front when this runs. Alt is pressed first and released last,
			// so S, P and F4 each arrive as Alt combinations.
			Robot robot = new Robot();

			/*
			 * With Alt held down, press S, then P, then F4 to handle the browser's save prompt
			 */

			Thread.sleep(2000);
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

			String dirLocation = SeleniumUtil.getProperty("BROWSER_DOWNLOAD_DIR",null);
			File dir = new File(dirLocation);
			File[] files = dir.listFiles();

			// A missing directory, or a path that is not a directory, gives null here; both count
			// as no download and return false.
			if (files == null || files.length == 0) {
				mLog.warn("No files found in download directory: " + dirLocation);
				return flag;
			}

			// The newest file by modification time is taken as the download. On a tie the earlier
			// entry in the listing is kept.
			File lastModifiedFile = files[0];

			for (int i = 1; i < files.length; i++) {
				if (lastModifiedFile.lastModified() < files[i].lastModified()) {
					lastModifiedFile = files[i];
				}
			}

			String fileExt = FilenameUtils.getExtension(fileNm) ; 
			// Only the extension is checked: the name must end with "." and the expected file's
			// extension. "notes.txt" does not match "report.pdf", and an expected name without
			// an extension matches no file that has one.
			if ( lastModifiedFile.getName().endsWith("." + fileExt)) 
				flag = true;
			
		} catch (Exception ex) {
			mLog.error("validateDwnldFile: failed to download the file with exception:" + ex.getLocalizedMessage());
		} 

		return flag;
	}
	
	

}
