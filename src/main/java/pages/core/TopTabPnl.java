/*
 * Clicks a named tab in the top tab panel: getInstance hands out one lazily created object whose
 * constructor builds the panel root, and clickTabs builds a button under that root, finds it, then
 * clicks it, logging and rethrowing any failure.
 */
package pages.core;

import elems.GenButton;
import elems.GenElem;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

public class TopTabPnl extends BasePage   {
	
	static Logger mLog = Logger.getLogger( TopTabPnl.class );
	
	private static TopTabPnl mTopTabPanel = null;
	
	private static final String TOP_TAB_PNL = "TopTabPnlRoot";
	
	private static final String	TOP_TABS = "TopTabs";
	
	public static TopTabPnl getInstance() {

		if (mTopTabPanel == null) {
			
			mTopTabPanel =  new TopTabPnl();
			
		}
		
		return mTopTabPanel;
	}
	
	public GenElem mTopTabPanelRoot = null;
	
	public GenButton mTopTabs = null;
	
	
	public TopTabPnl()
	{
		mLog.trace( "Start of TopTabPanel()" );
		
		mPageName = "TopTabPnl";
		mTopTabPanelRoot = new GenElem( TOP_TAB_PNL, mPageName, "TopTabPanelRootElem" ); 

	}
	
	/**********************************************************
	 * Finds the top tab with the given name and clicks on it.
	 **********************************************************/
	public int clickTabs( String topTabs ) 	
	{
		mLog.trace( "Starting  of public int clickTabs( String topTabs )" );
		
		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		
		int err = 0;
		
		List<String> subs3 = new ArrayList<String>();
		
		// The tab name is wrapped in single quotes before substitution, so Home becomes 'Home'.
		subs3.add("'" + topTabs + "'");;
		
		// Replaced on each call, so the field holds the last tab clicked.
		mTopTabs = new GenButton( mTopTabPanelRoot, 
																TOP_TABS, 
																subs3, 
																mPageName, 
																"Tabs : " + topTabs ); 
		
		try {
			
			err = mTopTabs.findElem( driver, maxTimeOut, maxRetry );
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "clickTabs : failed to find the Tab " + mTopTabs.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );			
			throw ex;
		
		}

		try {
			
			err = mTopTabs.click(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "clickTabs: failed to click on the Top Tabs " + mTopTabs.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		
	// err holds the click's value, which replaced the value from findElem.
	return err;
}
	
	
}
