package stepdefs.core;

import cucumber.api.java.en.Given;

import org.apache.log4j.Logger;

import pages.core.GlobalHeader;
import pages.core.TopTabPnl;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

public class TopTabPnlStepDef {
	
	//Log4j Logger instance.
	static Logger mLog = Logger.getLogger( TopTabPnlStepDef.class );
	
	public TopTabPnlStepDef() {
		mLog.trace( "Start of TopTabPnlStepDef()" );
		
	}
	
	/**
	 * Cucumber Step-Definition will perform click on the top tab topTabName.
	 * @param stepId
	 * @param topTabName
	 * @throws Throwable
	 */
	@Given( "^\"([^\"]*)\" On the Top Tab Panel, click on \"([^\"]*)\" tab$" )
	public void on_the_Top_Tab_Panel_click_on_tab( String stepId, String topTabName ) 
			throws Throwable {
		
		mLog.trace( "Starting of  public void on_the_Top_Tab_Panel_click_on_tab( String stepId, String topTabName )" );
		Util.logStepDefStart( mLog, stepId );
		
		OneStepBarStepDef.mLog.info( stepId + " On the Top Tab Panel, click on " + topTabName );
		
		int err = 0;
		
		GlobalVariable glbVar = GlobalVariable.getInstance();
		// A name containing "$(" is resolved through GlobalVariable before the click, so a feature
		// file can pass a variable such as "$(TAB)" instead of a literal tab name.
		topTabName = topTabName.contains( "$(" ) ? glbVar.getVariableValue( topTabName ) : topTabName;
			
		try {
			TopTabPnl topTabPanelrPg = TopTabPnl.getInstance();
			
			err = topTabPanelrPg.clickTabs( topTabName );
			
			// The progress bar is awaited only after a successful click, so a failed click keeps
			// its code.
			if( err == 0 ) {
				GlobalHeader glbHeader = GlobalHeader.getInstance();
				err = glbHeader.isProgressBarGone();
			}
		}
		catch( Exception ex ) {
			OneStepBarStepDef.mLog.error( Util.getCompleteStackTraceInfo( ex ) );
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		
		// err holds the code of the click, else of the progress-bar wait, or FAILED_WITH_EXCEPTION.
		Util.logStepDefEnd( OneStepBarStepDef.mLog, stepId, err );
	}
}
