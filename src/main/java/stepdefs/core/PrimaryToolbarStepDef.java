/*
 * Cucumber step definitions that click commands on the primary toolbar, check whether a command is
 * enabled or visible there, and compare the global header's notification bar text with an expected
 * string. Each step logs its start and then replaces any argument containing "$(" with the value
 * GlobalVariable returns for it. It then calls the PrimaryToolbar or GlobalHeader singleton and
 * keeps an integer status that starts at 0. The status becomes a specific error code when a check
 * fails, or FAILED_WITH_EXCEPTION when the call throws. The status goes to Util.logStepDefEnd
 * instead of being thrown, and variable substitution runs before each try block, so an exception
 * there propagates out of the step instead of becoming a status.
 */
package stepdefs.core;

import cucumber.api.java.en.Then;

import org.apache.log4j.Logger;

import pages.core.GlobalHeader;
import pages.core.PrimaryToolbar;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

/**
 * Class to integrate the business logic with the functional test scripts
 * written in the Cucumber feature file for the primary tool bar feature for the application under test.
 * A non-zero status code means the business logic threw an exception, the page did not show what
 * the step expects, or the step received an unsupported comparison type.
 *
 */
public class PrimaryToolbarStepDef {
    /**
     * Shared by every step in the class; all trace, info and error output of these steps goes
     * here.
     */
    static Logger mLog = Logger.getLogger(PrimaryToolbarStepDef.class);



    /**
     * The class holds no per-instance state, so the constructor only traces its entry and exit.
     */
    public PrimaryToolbarStepDef() {
        mLog.trace("Start of PrimaryToolbarStepDef()");
        mLog.trace("End of PrimaryToolbarStepDef()");
    }


    /**
     * The capture groups bind in order to stepId, sub-command and main command. Each group is
     * [^"]*, so a quoted argument may be empty but cannot itself contain a double quote.
     */
    @Then("^\"([^\"]*)\" Click on \"([^\"]*)\" under the \"([^\"]*)\" command$")
    public void click_on_under_the_command(String stepId, String sideBarSubCmd, String sideBarMainCmd ) throws Throwable {
        mLog.trace( "Starting of StepDef of public void click_on_under_the_command( String stepId, String subCmd, String mainCmd )");
        Util.logStepDefStart( mLog, stepId );
        mLog.info(stepId + " Click on " + sideBarSubCmd + " under the " + sideBarMainCmd + " command " );
        int err=0;

        GlobalVariable glbVar = GlobalVariable.getInstance();
        // Each argument is substituted on its own and plain text passes through unchanged: "$(x)"
        // becomes getVariableValue("$(x)"), while "Save" stays "Save".
        sideBarSubCmd   = ( sideBarSubCmd.contains("$(") )  ? glbVar.getVariableValue( sideBarSubCmd )  : sideBarSubCmd ;
        sideBarMainCmd  = ( sideBarMainCmd.contains("$(") ) ? glbVar.getVariableValue( sideBarMainCmd ) : sideBarMainCmd ;

        try {
            PrimaryToolbar primaryTBar = PrimaryToolbar.getInstance();
            // The sub-command is passed first and the main command second, the same order as in
            // the step text.
            primaryTBar.clickOnPrimaryTBarCmd(sideBarSubCmd, sideBarMainCmd);
        }
        catch(Exception ex)
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ));
            // Any exception is reduced to this one code, including one from getInstance, so the
            // stack trace logged just above is the only record of the cause.
            err=ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        // This runs after the try/catch on both paths, so each step ends with one end record
        // carrying its final status.
        Util.logStepDefEnd( mLog, stepId, err );

    }

    /**
     * Single-argument form of the click step, for a command named without a parent command.
     */
    @Then("^\"([^\"]*)\" On the Primary Toolbar, click on \"([^\"]*)\" command$")
    public void On_the_primary_toolbar_click_on_command(String stepId, String sideBarCmd) throws Throwable {
        mLog.trace( "Starting of StepDef of public void on_the_primary_toolbar_click_on_command( String stepId, String sideBarCmd )");
        Util.logStepDefStart( mLog, stepId );
        mLog.info(stepId + " On the Primary Toolbar, click on " + sideBarCmd + " command" );
        int err=0;

        GlobalVariable glbVar = GlobalVariable.getInstance();
        sideBarCmd   = ( sideBarCmd.contains("$(") )  ? glbVar.getVariableValue( sideBarCmd )  : sideBarCmd ;

        try
        {
            PrimaryToolbar primaryTBar = PrimaryToolbar.getInstance();
            // Reuses the two-argument click with null as the sub-command, so only the main command
            // name is supplied.
            primaryTBar.clickOnPrimaryTBarCmd(null, sideBarCmd);
        }
        catch(Exception ex)
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ));
            err=ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd( mLog, stepId, err );
    }

    /**
     * strType chooses the comparison, and only the four case labels below are accepted. Matching
     * on strType is case-sensitive.
     */
    @Then("^\"([^\"]*)\" Validate the notification bar \"([^\"]*)\" the string \"([^\"]*)\"$")
    public void validate_the_notification_bar_the_string( String stepId, String strType, String notyMessage )
            throws Throwable
    {
        mLog.trace( "Start of public void validate_the_notification_bar_the_string( String stepId, String strType, " +
                "String notyMessage )" );
        Util.logStepDefStart( mLog, stepId );
        mLog.info(stepId + " Validate the notification bar " + strType + " the string " + notyMessage );
        int err=0;

        GlobalVariable glbVar = GlobalVariable.getInstance();
        strType   = ( strType.contains("$(") )  ? glbVar.getVariableValue( strType )  : strType ;
        notyMessage   = ( notyMessage.contains("$(") )  ? glbVar.getVariableValue( notyMessage )  : notyMessage ;

        try
        {
            GlobalHeader glbHeader = GlobalHeader.getInstance();
            // The bar text is read once before the switch, so whichever case runs compares against
            // the same snapshot.
            String actualMessage = glbHeader.getNotyBarMsg();

            switch ( strType ) {
                case "contains":
                    if ( actualMessage.contains(notyMessage) ) {
                        mLog.info("The message found on notification bar " + strType + " the string " + notyMessage );
                    }
                    else { err = ErrorCodes.NOTY_BAR_MSG_NOT_AS_EXPECTED; }
                    break;
                case "is":
                    // Only "is" ignores case; "contains", "starts with" and "ends with" are
                    // case-sensitive. With actual "Saved" and expected "saved", "is" passes but
                    // "starts with" fails.
                    if ( actualMessage.equalsIgnoreCase( notyMessage ) ) {
                        mLog.info("The message found on notification bar " + strType + " the string " + notyMessage );
                    }
                    else { err = ErrorCodes.NOTY_BAR_MSG_NOT_AS_EXPECTED; }
                    break;
                case "starts with":
                    if ( actualMessage.startsWith( notyMessage ) ) {
                        mLog.info("The message found on notification bar " + strType + " the string " + notyMessage );
                    }
                    else { err = ErrorCodes.NOTY_BAR_MSG_NOT_AS_EXPECTED; }
                    break;
                case "ends with":
                    if ( actualMessage.endsWith( notyMessage ) ) {
                        mLog.info("The message found on notification bar " + strType + " the string " + notyMessage );
                    }
                    else { err = ErrorCodes.NOTY_BAR_MSG_NOT_AS_EXPECTED; }
                    break;
                // An unrecognised comparison word, such as "Contains" with a capital C, is
                // reported with the same code as a real text mismatch.
                default:
                    err = ErrorCodes.NOTY_BAR_MSG_NOT_AS_EXPECTED;
                    break;
            }
            // This runs even after a mismatch, and its boolean result is discarded, so it can
            // change err only by throwing.
            glbHeader.isProgressBarGone();
        }
        catch(Exception ex)
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ));
            err=ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd( mLog, stepId, err );
    }


    /**
     * Fails with ITEM_NOT_AVAILABLE when the command is reported inactive.
     */
    @Then("^\"([^\"]*)\" Verify that the \"([^\"]*)\" command is enabled on Primary Toolbar$")
    public void verify_that_the_command_is_enabled_on_primary_toolbar( String stepId, String cmd )
            throws Throwable
    {
        mLog.trace( "Starting of StepDef of public verify_that_the_command_is_enabled_on_primary_toolbar( String " +
                "stepId, String subCmd )");
        Util.logStepDefStart( mLog, stepId );
        mLog.info(stepId + " Verify that the " + cmd + " command is enabled on Primary Toolbar" );
        int err=0;

        GlobalVariable glbVar = GlobalVariable.getInstance();
        cmd   = ( cmd.contains("$(") )  ? glbVar.getVariableValue( cmd )  : cmd ;

        try
        {
            PrimaryToolbar primaryTBar = PrimaryToolbar.getInstance();
            // The Boolean is unboxed in the if, so a null result would throw inside the try and
            // end as FAILED_WITH_EXCEPTION, not as ITEM_NOT_AVAILABLE.
            Boolean flag = primaryTBar.verifyCmdIsActive(cmd);
            if (flag)
            {
                mLog.info("The command '"+ cmd +"' is enabled on the Primary Toolbar.");
            }
            else{
                mLog.info("The command '"+ cmd +"' is disabled on the Primary Toolbar.");
                // This code differs from the visibility step's ITEM_AVAILABLE_ERROR, so the status
                // shows which check failed.
                err = ErrorCodes.ITEM_NOT_AVAILABLE;
            }
        }
        catch(Exception ex)
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ));
            err=ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd( mLog, stepId, err );

    }

    /**
     * Mirrors the enabled check but asks verifyCmdVisibility, so a command can pass this step
     * while failing the enabled one.
     */
    @Then("^\"([^\"]*)\" Verify that the \"([^\"]*)\" command is visible on Primary Toolbar$")
    public void verify_that_the_command_is_visible_on_primary_toolbar( String stepId, String subCmd )
    throws Throwable
    {
        mLog.trace( "Starting of StepDef of public verify_that_the_command_is_visible_on_primary_toolbar( String " +
                "stepId, String subCmd )");
        Util.logStepDefStart( mLog, stepId );
        mLog.info(stepId + " Verify that the " + subCmd + " command is visible on Primary Toolbar" );
        int err=0;

        GlobalVariable glbVar = GlobalVariable.getInstance();
        subCmd   = ( subCmd.contains("$(") )  ? glbVar.getVariableValue( subCmd )  : subCmd ;

        try
        {
            PrimaryToolbar primaryTBar = PrimaryToolbar.getInstance();
            // The same null-unboxing rule as in the enabled check applies to this Boolean.
            Boolean flag = primaryTBar.verifyCmdVisibility(subCmd);
            if (flag)
            {
                mLog.info("The command '"+ subCmd +"' is visible on the Primary Toolbar.");
            }
            else{
                mLog.info("The command '"+ subCmd +"' is not visible on the Primary Toolbar.");
                // A command that is not visible is reported with ITEM_AVAILABLE_ERROR. The step
                // still ends normally, so the outcome is known only from the status passed to
                // logStepDefEnd.
                err = ErrorCodes.ITEM_AVAILABLE_ERROR;
            }
        }
        catch(Exception ex)
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ));
            err=ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd( mLog, stepId, err );

    }

}
