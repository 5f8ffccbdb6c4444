/*
 * Cucumber step definitions that drive the main work area of the application under test through
 * page objects. Each step logs its start, resolves any argument containing "$(" through the
 * GlobalVariable instance, then calls SummaryView, TopTabPnl or MainWorkArea methods inside a try
 * block. Exceptions from those page calls do not escape the step: a caught Exception becomes
 * FAILED_WITH_EXCEPTION, a failed check becomes a more specific ErrorCodes value, and the
 * resulting code is handed to Util.logStepDefEnd together with the step id. Steps that name a tab
 * select it first and only then act on a section.
 */
package stepdefs.core;

import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.apache.log4j.Logger;

import pages.core.MainWorkArea;
import pages.core.SummaryView;
import pages.core.TopTabPnl;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

public class MainWorkAreaStepDef{
	/**
	 * Static, so every instance of this class logs through the same logger.
	 */
	static Logger mLog = Logger.getLogger( MainWorkAreaStepDef.class );
	
    public MainWorkAreaStepDef()
    {
    	mLog.trace( "Start of MainWorkAreaStepDef()" );
    	
    }
                
    /**
     * Each capture group matches a quoted string with no inner quotes, and the groups map in order
     * onto the parameters; the first, the step id, only labels the start, info and end log lines.
     */
    @Then("^\"([^\"]*)\" Click on \"([^\"]*)\" command under \"([^\"]*)\" section of \"([^\"]*)\" tab$")
    public void click_on_command_under_section_of_tab( String stepId, String cmdNm, String secNm, String tabNm )
    	throws Throwable
    {
    	mLog.trace( "Start of public void click_on_command_under_section_of_tab( String stepId, String cmdNm, String secNm, String tabNm )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Click on " + cmdNm + " command under " + secNm + " section of " + tabNm + " tab" );
    	
    	// err stays 0 unless a failure path sets an ErrorCodes value, and it is always passed to
    	// logStepDefEnd, whichever path was taken.
    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();

        // A value is looked up only when it contains "$(" somewhere, and then the whole string
        // goes to getVariableValue; for example "Summary" is used as written, while "$(tab)" is
        // replaced by whatever GlobalVariable returns for it. This happens before the try block,
        // so a failure during substitution is not turned into an error code.
        cmdNm = ((cmdNm.contains( "$(" ))?glbVar.getVariableValue( cmdNm ):cmdNm);
        secNm = ((secNm.contains( "$(" ))?glbVar.getVariableValue( secNm ):secNm);
        tabNm = ((tabNm.contains( "$(" ))?glbVar.getVariableValue( tabNm ):tabNm);

        try {
        	SummaryView sumView = SummaryView.getInstance();
        	
        	// The tab is selected before the command is searched for, so clickOnCmdInSection runs
        	// against the tab this step names rather than whichever tab was showing.
        	sumView.selectTab(tabNm);
        	
        	MainWorkArea mainWorkAreaPage = MainWorkArea.getInstance();
        	
        	mainWorkAreaPage.clickOnCmdInSection(secNm, cmdNm);
        } catch( Exception ex ) {
    	   // The full stack trace is logged and the step records FAILED_WITH_EXCEPTION instead of
    	   // rethrowing, so the scenario outcome rests on the code given to logStepDefEnd.
    	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
    	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
       	}
    
    	Util.logStepDefEnd( mLog, stepId, err );
    }
    
    /**
     * Only the step id is captured, so nothing is resolved through GlobalVariable here.
     */
    @Then("^\"([^\"]*)\" Close the child window and switch back to parent window$")
    public void close_the_child_window_and_switch_back_to_parent_window( String stepId )
    	throws Throwable
    {
    	mLog.trace( "Start of public void close_the_child_window_and_switch_back_to_parent_window( String stepId )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Close the child window and switch back to parent window" );
    	
    	int           err = 0;
    	try {
    		
        	MainWorkArea mainWrkArea = MainWorkArea.getInstance();
        	
        	// Any return value of closeNewWindow is not used; the step fails only if the call
        	// throws.
        	mainWrkArea.closeNewWindow();
        	
    	} catch( Exception ex ) {
        	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
        	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
    	
    	Util.logStepDefEnd( mLog, stepId, err );
    }

    /**
     * The section name and label name are passed straight to clickOnPropValLink, which picks the
     * property value link to click.
     */
    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" section, click on the value of \"([^\"]*)\"$")
    public void in_the_section_click_on_the_value_of( String stepId, String sectName, String labelName )
    	throws Throwable
    {
    	mLog.trace( "Start of   public void in_the_section_click_on_the_value_of( String stepId, String sectName, String labelName )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " In the " + sectName + " section, click on the value of " + labelName );
    	
    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        sectName = ((sectName.contains( "$(" ))?glbVar.getVariableValue( sectName ):sectName);
        labelName = ((labelName.contains( "$(" ))?glbVar.getVariableValue( labelName ):labelName);
        
        try {
        	MainWorkArea mainWrkArea = MainWorkArea.getInstance();
        	
     	   	mainWrkArea.clickOnPropValLink(sectName, labelName);
     	   	
     	} catch( Exception ex ) {
        	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
        	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
    	
    	Util.logStepDefEnd( mLog, stepId, err );
    }

    /**
     * Per the step text, column1 and value1 choose the table row and colName chooses which cell of
     * that row is clicked; all four strings are resolved before clickOnValLinkInTbl receives them
     * in the order section, target column, filter column, filter value.
     */
    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" section, click on value of \"([^\"]*)\" column, where value in \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void in_the_section_click_on_value_of_column_where_value_in_column_is( String stepId, String secName, String colName, String column1, String value1 )
    	throws Throwable
    {
    	mLog.trace( "public void in_the_section_click_on_value_of_column_where_value_in_column_is( String stepId, String secName, String colName, String column1, String value1 )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " In the " + secName + " section, click on value of " + colName + " column, where value in " + column1 + " column is " + value1 );
    			
    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        secName = ((secName.contains( "$(" ))?glbVar.getVariableValue( secName ):secName);
        colName = ((colName.contains( "$(" ))?glbVar.getVariableValue( colName ):colName);
        column1 = ((column1.contains( "$(" ))?glbVar.getVariableValue( column1 ):column1);
        value1 = ((value1.contains( "$(" ))?glbVar.getVariableValue( value1 ):value1);
        
        try {
	        MainWorkArea mainWorkArea = MainWorkArea.getInstance();
	        
	        // Nothing is returned to the step here, so a failed lookup only counts if
	        // clickOnValLinkInTbl throws.
	        mainWorkArea.clickOnValLinkInTbl(secName, colName, column1, value1);
        } catch( Exception ex ) {
     	   SummaryViewStepDef.mLog.error( Util.getCompleteStackTraceInfo( ex ) );
     	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
     	}
    	
    	Util.logStepDefEnd( mLog, stepId, err );
    }

    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" section, set the view to \"([^\"]*)\"$")
    public void in_the_section_set_the_view_to( String stepId, String secName, String viewName )
    	throws Throwable
    {
    	mLog.trace( "Start of   public void in_the_section_set_the_view_to( String stepId, String sectName, String labelName )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " In the " + secName + " section, set the view to " + viewName );
    	
    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        secName = ((secName.contains( "$(" ))?glbVar.getVariableValue( secName ):secName);
        viewName = ((viewName.contains( "$(" ))?glbVar.getVariableValue( viewName ):viewName);
        
        try {
        	MainWorkArea mainWrkArea = MainWorkArea.getInstance();
        	
     	   	// Unlike most steps here, the page method's return value becomes the step result, so
     	   	// whatever code selViewInSection returns is reported without any exception being
     	   	// needed.
     	   	err = mainWrkArea.selViewInSection( secName, viewName );
     	   	
     	} catch( Exception ex ) {
        	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
        	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
    	
    	Util.logStepDefEnd( mLog, stepId, err );
    }
    
    /**
     * labelName and labelValue are an extra label and its value passed along with the object name,
     * to narrow which item in the section is selected.
     */
    @When( "^\"([^\"]*)\" In the \"([^\"]*)\" tab, under section \"([^\"]*)\", select object with name \"([^\"]*)\" and \"([^\"]*)\" \"([^\"]*)\"$" )
    public void in_the_tab_under_section_select_object_with_name_and( String stepId, String tabName, String secName, String objName, String labelName, String labelValue )
    	throws Throwable
    {
    	mLog.trace( "Start of public void in_the_tab_under_section_select_object_with_name_and(String stepId, String tabName, String sectname, String objName, String attName, String attValue)" );
    		Util.logStepDefStart( SummaryViewStepDef.mLog, stepId );
    		mLog.info( stepId + " In the " + tabName + " tab, under section " + secName + " select object with name " + objName + " and " + labelName + labelValue );
    		int err = 0;
    		GlobalVariable glbVar = GlobalVariable.getInstance();
    		
    		secName = ((secName.contains( "$(" ))?glbVar.getVariableValue( secName ):secName);
    		tabName = ((tabName.contains( "$(" ))?glbVar.getVariableValue( tabName ):tabName);
    		objName = ((objName.contains( "$(" ))?glbVar.getVariableValue( objName ):objName);
    		labelName = ((labelName.contains( "$(" ))?glbVar.getVariableValue( labelName ):labelName);
    		labelValue = ((labelValue.contains( "$(" ))?glbVar.getVariableValue( labelValue ):labelValue);
    		
    		try
    		{        	
    			TopTabPnl topTabPanelrPg = TopTabPnl.getInstance();
    						
    			// The code from clickTabs is kept as the step result; selectItemNameWith1Label
    			// still runs whatever that code is, and its own return, if any, is not used, so it
    			// can only fail the step by throwing.
    			err = topTabPanelrPg.clickTabs( tabName );
    			
    			MainWorkArea mainWorkAreaPage = MainWorkArea.getInstance();
    	    	mainWorkAreaPage.selectItemNameWith1Label(secName, objName, labelName, labelValue);
    			
    		}
    		catch( Exception ex )
    		{
    			mLog.error( Util.getCompleteStackTraceInfo( ex ) );
    			err = ErrorCodes.FAILED_WITH_EXCEPTION;
    		}
    		Util.logStepDefEnd( mLog, stepId, err );
    }
    
    @Then("^\"([^\"]*)\" Select row in table, under \"([^\"]*)\" section, where value in \"([^\"]*)\" column is \"([^\"]*)\" and \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void select_row_in_table_under_section_where_value_in_column_is_and_column_is(String stepId, String secNm, String colNm1, String val1, String colNm2, String val2)
    	throws Throwable
 	{
    	mLog.trace( "public void select_row_in_table_under_section_where_value_in_column_is_and_column_is(String stepId, String secNm, String colNm1, String val1, String colNm2, String val2)" );
        Util.logStepDefStart( mLog, stepId );
        mLog.info( stepId + " Select row in table, under " + secNm + " section, where value in " + colNm1 + " column is " + val1 + " and " +colNm2+ " column is " +val2);
        
        int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        secNm = ((secNm.contains( "$(" ))?glbVar.getVariableValue( secNm ):secNm);
        colNm1 = ((colNm1.contains( "$(" ))?glbVar.getVariableValue( colNm1 ):colNm1);
        val1 = ((val1.contains( "$(" ))?glbVar.getVariableValue( val1 ):val1);
        colNm2 = ((colNm2.contains( "$(" ))?glbVar.getVariableValue( colNm2 ):colNm2);
        val2 = ((val2.contains( "$(" ))?glbVar.getVariableValue( val2 ):val2);
        
        try 
        {
        	MainWorkArea mainWrkArea = MainWorkArea.getInstance();
        	// Both column/value pairs are passed, so the row is chosen by two cells; any return
        	// value is ignored and only an exception fails the step.
        	mainWrkArea.selectRowInTable(secNm, colNm1, val1, colNm2, val2);
	        
        } 
        catch( Exception ex ) 
        {
    	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
    	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
       	}
    
    	Util.logStepDefEnd( mLog, stepId, err );
	 }
    
    @Then("^\"([^\"]*)\" Validate a new window is opened$")
    public void validate_a_new_window_is_opened( String stepId )
    	throws Throwable
    {
    	mLog.trace( "Start of public void validate_a_new_window_is_opened( String stepId )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Validate a new window is opened" );
    	
    	int err = 0;
    	
    	try {
    	   
    	   	MainWorkArea mainWrkArea = MainWorkArea.getInstance();
    	   	
    	   	// Any result of verifyNewWindow is ignored; the step fails only when it throws.
    	   	mainWrkArea.verifyNewWindow();
    	   	
    	} catch( Exception ex ) {
    	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
    	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
    	}
    	
    	Util.logStepDefEnd( mLog, stepId, err );
    }
    
    @Then("^\"([^\"]*)\" Validate in \"([^\"]*)\" section, value of \"([^\"]*)\" is \"([^\"]*)\"$")
    public void validate_in_section_value_of_is( String stepId, String sectName, String labelName, String expectedval )
    	throws Throwable
    {
    	mLog.trace( "Start of   public void validate_in_section_value_of_is( String stepId, String sectName, String labelName, String expectedval )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Validate in the " + sectName + " section, value of " + labelName + " is " + expectedval);
    	
    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        sectName = ((sectName.contains( "$(" ))?glbVar.getVariableValue( sectName ):sectName);
        labelName = ((labelName.contains( "$(" ))?glbVar.getVariableValue( labelName ):labelName);
        expectedval = ((expectedval.contains( "$(" ))?glbVar.getVariableValue( expectedval ):expectedval);
        
        
        try {
        	MainWorkArea  MainWorkAreaPage = MainWorkArea.getInstance();
        	
        	// The comparison below uses equals, so it is exact and case-sensitive: an expected
        	// "Online" fails against an actual "online", unlike the case-insensitive tooltip check
        	// in OneStepBarStepDef.
        	String actualPropVal = MainWorkAreaPage.getValueForLabelInPropertySec(sectName, labelName);
        	// A null value is treated as an empty string, so an expected value of "" passes when
        	// the property shows nothing, and the equals call cannot throw.
        	if( actualPropVal == null )
        	{
        		mLog.info( "Actual value for the property:'" + labelName + "' is null" );
  
        		actualPropVal = "";
        	}
        	
        	// Let us compare and see if they are same or not. 
        	if( actualPropVal.equals(expectedval) ) // both are same.
        		mLog.info( "Both Actual value and expected value for the property:'" + labelName + "' found is: '" + actualPropVal + "', which are same.");
        	else // both are NOT Same.
        	{
        		// A mismatch sets the code but logs neither value, so the start and end log lines
        		// are the only record of the failure.
        		err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;  // Set the error code
        	}
     	   	
        }catch( Exception ex ) {
     	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
     	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
     	}
     	
     	Util.logStepDefEnd( mLog, stepId, err );
    }

     
    @Then("^\"([^\"]*)\" Validate that the report is generated successfully$")
    public void validate_that_the_report_is_generated_successfully( String stepId )
    	throws Throwable
    {
    	mLog.trace( "Start of public void validate_that_the_report_is_generated_successfully( String stepId)" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Validate that the report is generated successfully" );
    	
    	int err = 0;
    	
    	try {
    	    	
    	   	MainWorkArea mainWorkAreaPage = MainWorkArea.getInstance();
    	   	
    	   	// A false result gives 100111, an exception 100001.
    	   	boolean flag = mainWorkAreaPage.validateReportGeneration();
    	   	
    	   	if( flag )
    	   		mLog.info("Report generated successfully.");
    	   	else {
    	   		mLog.info("Report NOT generated.");
    	   		// Only the boolean decides between success and STEP_HAS_FAILED; a false result is
    	   		// not treated as an exception.
    	   		err = ErrorCodes.STEP_HAS_FAILED;
    	   	}
    	   	
    	} catch( Exception ex ) {
    	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
    	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
    	}
    	
    	Util.logStepDefEnd( mLog, stepId, err );
    }

    @Then("^\"([^\"]*)\" Verify that property \"([^\"]*)\" is displayed under section \"([^\"]*)\", in the \"([^\"]*)\" tab$")
    public void verify_that_property_is_displayed_under_section_in_the_tab( String stepId, String labelName, String sectName, String tabName )
    	throws Throwable
    {
    	mLog.trace( "Start of   public void verify_that_property_is_displayed_under_section_in_the_tab( String stepId, String labelName, String sectName, String tabName )" );
    	Util.logStepDefStart( mLog, stepId );
    	mLog.info( stepId + " Verify that property " + labelName + " is displayed under section " + sectName + " in the " + tabName + " tab");
    	
    	int           err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        sectName = ((sectName.contains( "$(" ))?glbVar.getVariableValue( sectName ):sectName);
        labelName = ((labelName.contains( "$(" ))?glbVar.getVariableValue( labelName ):labelName);
        tabName = ((tabName.contains( "$(" ))?glbVar.getVariableValue( tabName ):tabName);
        
        try {
            TopTabPnl topTabPnl = TopTabPnl.getInstance();
            // The code returned by clickTabs is discarded here, unlike the object selection step,
            // so only the property check and exceptions decide the result.
            topTabPnl.clickTabs(tabName);
        	MainWorkArea mainWrkArea = MainWorkArea.getInstance();
 	   	    // A property not displayed gives 100353, an exception 100001.
 	   	    boolean flag= mainWrkArea.verifyPropUnderSection(sectName, labelName);
     	   	if(flag)
     	   	mLog.info("The property "+labelName+" is displayed under the "+sectName+" section.");
     	   	else{
     	    mLog.info("The property "+labelName+" is not displayed in "+sectName+" section.");
     	    // A property missing from the section is reported as ITEM_NOT_AVAILABLE rather than as
     	    // a generic step failure.
     	    err = ErrorCodes.ITEM_NOT_AVAILABLE;
     	   	}
     	   	
     	} catch( Exception ex ) {
        	   mLog.error( Util.getCompleteStackTraceInfo( ex ) );
        	   err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
    	
    	Util.logStepDefEnd( mLog, stepId, err );
    }

}
