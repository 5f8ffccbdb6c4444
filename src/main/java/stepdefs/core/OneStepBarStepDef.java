/*
 * Cucumber step definitions for the one-step command bar and its navigation-view control. Each
 * step resolves any argument containing "$(" through GlobalVariable, works through the OneStepBar
 * page object, and reports an ErrorCodes value to Util.logStepDefEnd, with caught exceptions
 * mapped to FAILED_WITH_EXCEPTION.
 */
package stepdefs.core;

import cucumber.api.java.en.And;
import cucumber.api.java.en.Then;

import elems.GenButton;

import org.apache.log4j.Logger;

import pages.core.GlobalHeader;
import pages.core.OneStepBar;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

public class OneStepBarStepDef{
	static Logger mLog = Logger.getLogger( OneStepBarStepDef.class );
	
    public OneStepBarStepDef()
    {
    	mLog.trace( "Start of OneStepBarStepDef()" );
    	
    }
                
    @Then("^\"([^\"]*)\" Execute one step command with title \"([^\"]*)\"$")
    public void Execute_one_step_command_with_title( String stepId, String cmdTitle )
    	throws Throwable
    {
    	mLog.trace( "Start of public void Execute_one_step_command( String stepId, String cmdTitle )" );
      	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Execute one step command " + cmdTitle + " item" );

    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // The title is replaced through GlobalVariable only when it contains "$("; otherwise it is
        // used exactly as written in the step.
        cmdTitle = ((cmdTitle.contains( "$(" ))?glbVar.getVariableValue( cmdTitle ):cmdTitle);
 
        try {
        	OneStepBar oneStepBarPg = OneStepBar.getInstance();
        	// findCmdInOneStepBar returns a GenButton wrapper whose underlying WebElement is
        	// clicked directly; if it returned null, the resulting NullPointerException would be
        	// caught and end as FAILED_WITH_EXCEPTION.
        	GenButton resultObj = oneStepBarPg.findCmdInOneStepBar(cmdTitle);
        	resultObj.getWebELem().click();

        } catch( Exception ex ) {
        	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
        	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
       	Util.logStepDefEnd( mLog, stepId, err );
    }
    @And("^\"([^\"]*)\" In Navigation view, select view \"([^\"]*)\"$")
    public void in_Navigation_view_select_view( String stepId, String viewName )
    	throws Throwable
    {
    	mLog.trace( "Start of public void in_Navigation_view_select_view( String stepId, String viewName )" );
        Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " in_Navigation_view_select " + viewName + " cmdName" );

        int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        viewName = ((viewName.contains( "$(" ))?glbVar.getVariableValue( viewName ):viewName);
        try {
        	OneStepBar oneStepBarPg = OneStepBar.getInstance();
        	oneStepBarPg.selNavViewOpt(viewName);
            // Wait for the progress bar to finish
	  		GlobalHeader glbHeader = GlobalHeader.getInstance();
	  		// The step result is the code from isProgressBarGone, so the step passes only as far
	  		// as that wait reports; selNavViewOpt itself can fail the step only by throwing.
	  		err = glbHeader.isProgressBarGone();
	  		      		
		    
        } catch( Exception ex ) {
        	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
        	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd( mLog, stepId, err );
    }
    
   @Then("^\"([^\"]*)\" Verify tool tip of navigation view button, is \"([^\"]*)\"$")
    public void verify_tool_tip_of_navigation_view_button_is( String stepId, String expToolTip)
    	throws Throwable
    {
    	mLog.trace( "Starting of public void verify_tool_tip_of_navigation_view_button_is( String stepId, String expToolTip )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Verify tool tip of navigation view button, is " + expToolTip);
    			
    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        expToolTip = ((expToolTip.contains( "$(" ))?glbVar.getVariableValue( expToolTip ):expToolTip);
         
        try {
        	OneStepBar oneStepBarPg = OneStepBar.getInstance();
        	String navViewTooltip = oneStepBarPg.getNavViewTooltip(); 
        	
        	// The comparison ignores case, so "Tree View" matches "tree view"; a null tooltip
        	// would throw NullPointerException here and end as FAILED_WITH_EXCEPTION.
        	if(navViewTooltip.equalsIgnoreCase(expToolTip))
        	{
        		mLog.info("tool tip of navigation view button is matching with " + expToolTip);
        	}
        	else
        	{
        		err = ErrorCodes.TOOLTIP_MISMATCH;
        	}
        	
        	
        }catch( Exception ex ) {
     	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
     	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
     	}
    	Util.logStepDefEnd( mLog, stepId, err );
    }
   
}
