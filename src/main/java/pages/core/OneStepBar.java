package pages.core;

import elems.GenButton;
import elems.GenElem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

/**
 * 
 * This file contains operations for the one step bar.
 * 
 */
public class OneStepBar extends BasePage {

	static Logger mLog = Logger.getLogger(OneStepBar.class);

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////
	// //// Singleton Class Support
	// /////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////////
	private static OneStepBar mOneStepBar = null;

	/**
	 * The first call builds the instance and later calls return that same object, so its element
	 * fields are shared by every caller.
	 */
	public static OneStepBar getInstance() {

		if (mOneStepBar == null) {
			mOneStepBar = new OneStepBar();
		}

		return mOneStepBar;
	}

	// Element definitions for the one step bar and its navigate view list
	public GenElem mOneStepBarRoot = null;
	public GenElem mOptNavViewRoot = null;
	public GenButton cmdInOneStpBar = null;
	public GenButton optInNavView = null;

	public OneStepBar() {
		mLog.trace("Start of OneStepBar()");
		mPageName = "OneStepBar";
		// The roots are built once per instance, and every command lookup below is scoped under
		// one of them.
		mOneStepBarRoot = new GenElem(ONE_STEP_BAR, mPageName, "OneStepBarRootElem");
		mOptNavViewRoot = new GenElem(NAV_COMMAND_VIEW_ROOT, mPageName, "OneStepBarRootElem");
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// ///// OneStepBar element names
	// /////////////////////////////////////////////////////////////////////////////////////////////
	private static final String ONE_STEP_BAR = "OneStepBarRoot";
	private static final String ONE_STEP_COMMAND = "OneStepCmd";
	private static final String NAV_COMMAND = "NavCmd";
	private static final String NAV_COMMAND_VIEW_ROOT = "NavCmdViewRoot";
	private static final String NAV_VIEW_CMD = "NavViewCmd";

	// Find specified command object in One Step Bar , finds its web element and
	// returns the object
	public GenButton findCmdInOneStepBar(String title) {
		mLog.trace("public GenButton findCmdInOneStepBar( String title )");

		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		// This local hides the field of the same name, so this method leaves the field untouched,
		// unlike getNavViewTooltip and selNavViewOpt.
		GenButton cmdInOneStpBar = null;

		mLog.info("findCmdInOneStepBar with title = " + title);

		try {
			// Find the command in the one step bar
			List<String> substituteList = new ArrayList<String>();
			// The title is wrapped in single quotes, so Save becomes 'Save' in the substitute
			// list; selNavViewOpt passes its view name without quotes.
			substituteList.add("'" + title + "'");
			cmdInOneStpBar = new GenButton(mOneStepBarRoot, ONE_STEP_COMMAND, substituteList, mPageName, ONE_STEP_COMMAND + "[" + title + "]");
			cmdInOneStpBar.findElem(driver, maxWaitInSec, maxRetry);

		} catch (Exception ex) {
			mLog.error("Failed in findCmdInOneStepBar with exception:" + ex.getLocalizedMessage());
			// The exception is logged and then rethrown, so callers still see the failure.
			throw (ex);
		}

		return (cmdInOneStpBar);
	}

	// getNavViewTooltip()
	// This command queries the title attribute for the Navigate command.
	public String getNavViewTooltip() {
		SummaryView.mLog.trace("Start of  public String getValueForPropertyInTab( String navViewMode )");

		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		String rettooltip = null;
		try {
			// Find the command in the one step bar
			cmdInOneStpBar = new GenButton(mOneStepBarRoot, NAV_COMMAND, mPageName, "Navigation View Command");
			cmdInOneStpBar.findElem(driver, maxWaitInSec, maxRetry);
			// Selenium returns null when the element has no title attribute, and that null is
			// returned unchanged.
			rettooltip = cmdInOneStpBar.getWebELem().getAttribute("title");
		} catch (Exception ex) {
			mLog.error("Failed in getNavViewTooltip with exception:" + ex.getLocalizedMessage());
			throw (ex);
		}

		return rettooltip;
	}

	// Select the specified navigate view option from the list in the one step bar
	public void selNavViewOpt(String viewName) 
	{
		mLog.trace("public void selNavOpt( String optNav )");

		WebDriver driver = mDriver;
		int minWaitInSec = mTimeOutLow;	
		// Both lookups use the low timeout, so minWaitInSec and maxWaitInSec hold the same value
		// here.
		int maxWaitInSec = mTimeOutLow;
		int maxRetry = mMaxRetry;
		
		try 
		{
			// Find the command in the one step bar
			cmdInOneStpBar = new GenButton(mOneStepBarRoot, NAV_COMMAND, mPageName, "OneStepCmd[" + viewName + "]");
			cmdInOneStpBar.findElem(driver, minWaitInSec, maxRetry);
			// The nav command must be clicked first; the option is looked up under the view list
			// root only after this click.
			cmdInOneStpBar.getWebELem().click();

			// Click on the required view from the list
			List<String> substituteList = new ArrayList<String>();
			substituteList.add(viewName);
			// Each call replaces the optInNavView field, so it holds the option from the last
			// selection.
			optInNavView = new GenButton(mOptNavViewRoot, NAV_VIEW_CMD, substituteList, mPageName, "OneStepCmd[" + viewName + "]");
			optInNavView.findElem(driver, maxWaitInSec, maxRetry);
			optInNavView.getWebELem().click();
		} catch (Exception ex) 
		{
			mLog.error("selNavViewOpt : Failed in selecteing the view with exception :" + ex.getLocalizedMessage());
			throw(ex);
		}
	}
}
