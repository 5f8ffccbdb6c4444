/*
 * Drives the results toolbar through a single lazily built instance whose root element scopes
 * every command lookup. resetView locates the view command by a numeric position taken from the
 * CMD_POSITION property. It only opens the command's sub menu when the view shown in its title
 * differs from the one requested. selectNavBarCmd locates a command by name under the same root,
 * then clicks it. Each method logs a failure and then rethrows it.
 */
package pages.core;

import elems.GenButton;
import elems.GenElem;
import elems.ToolbarCmd;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

import util.SeleniumUtil;

/**
 * The following page object is to be used for the results toolbar.
 */

public class ResultsToolbar extends BasePage {
	static Logger mLog = Logger.getLogger(ResultsToolbar.class);

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////
	// //// Singleton Class Support
	// /////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////
	private static ResultsToolbar mResultsToolbar = null;

	/**
	 * Created on first use and then reused, so the root element is built only once.
	 */
	public static ResultsToolbar getInstance() {

		if (mResultsToolbar == null) {
			mResultsToolbar = new ResultsToolbar();
		}

		return mResultsToolbar;
	}

	// Following elements are for the different tools/buttons that are located on the
	// Results toolbar
	public GenElem mResultsTBarRoot = null;
	public GenElem mResultsTBarCmd = null;
	public GenButton mViewCmd = null;
	public GenButton optInViewCmd  = null;


	public ResultsToolbar() {
		mLog.trace("Start of NavCmdBar()");
		// mPageName must be set before the root is built, because the root's GenElem receives it.
		mPageName = "ResultsToolbar";
		mResultsTBarRoot = new GenElem(RESULTS_TOOLBAR_ROOT, mPageName, "ResultsToolbarRoot");
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// ///// ResultsToolbar element names
	// /////////////////////////////////////////////////////////////////////////////////////////////
	private static final String RESULTS_TOOLBAR_ROOT = "ResultsTBarRoot";

	// Reset the view.
	// Selects the given view from the view command, whose position is read from
	// the CMD_POSITION property, unless it is already selected.
	public void resetView(String viewName) 
	{

	    mLog.trace(" public void resetView( String viewName )");
	    
	    // If the property yields null or non numeric text, Integer.parseInt throws
	    // NumberFormatException here. That happens before the try block, so it propagates without
	    // the error log below.
	    String pos = SeleniumUtil.getProperty("CMD_POSITION", null);
	    ToolbarCmd cmdObj = new ToolbarCmd(mResultsTBarRoot, Integer.parseInt(pos),mPageName,
	            "ResultTBar_ViewCmd_" + viewName);
	    
	    try 
	    {
	        String selectedViewName = cmdObj.getCmdTitle();
	        mLog.info("resetView: Selected View Name is " + selectedViewName);
	        
	        // The title is compared exactly with viewName. For example, if the title is "List",
	        // requesting "List" does nothing, while requesting "Grid" calls clickOnGrpCmd("Grid").
	        if (selectedViewName.equals(viewName))
	        {
	            mLog.info("resetView : Desired view name is alredy selected.");
	        }
	        
	        else
	        {
	            // The view is chosen from the group command's sub menu instead of by clicking the
	            // command itself.
	            cmdObj.clickOnGrpCmd(viewName);
	        }
	    }
	    
	    catch (Exception ex) 
	    {
	        mLog.error("selNavViewOpt : Failed in selecting the view with exception :" + ex.getLocalizedMessage());
	        throw (ex);
	    }
	}

	// Click the given command on the Results toolbar
	public void selectNavBarCmd(String cmd) {
		mLog.trace("Start of  public void selectNavBarCmd( String cmd)");

		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;

		// The command is looked up by name under the toolbar root here, unlike resetView, which
		// uses a position.
		ToolbarCmd cmdObj = new ToolbarCmd(mResultsTBarRoot, cmd, mPageName, "ResultsToolbar_Cmd_" + cmd);
		try {
			cmdObj.findElem(driver, maxTimeOut, maxRetry);
		} catch (Exception ex) {
			mLog.error("selectNavBarCmd: Failed to find Results Toolbar command:" + cmdObj.getNameForLogs() + " with exception "
			        + ex.getLocalizedMessage());
			throw (ex);
		}
		// The click is attempted only after findElem has succeeded. Find failures and click
		// failures produce different log messages.
		try {
			cmdObj.clickOnCmd();

		} catch (Exception ex) {
			mLog.error("Failed to click on Results Toolbar command:" + ex.getLocalizedMessage());
			throw (ex);
		}

	}

}
