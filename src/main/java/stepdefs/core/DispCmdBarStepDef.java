/*
 * Turns Gherkin table steps into DispCmdBar calls that find cells, rows and links by column name
 * and value, or that change the displayed view. The steps share no fields; each fetches the
 * DispCmdBar instance afresh and keeps nothing between calls. Validation steps compare the string
 * returned by the page with the expected text without regard to case and treat null as a mismatch,
 * while the download check reads a boolean instead. Apart from selectValFrmDD-style codes, which
 * none of these steps use, a page call affects the result only through its return value in the
 * validation and download steps, or through an exception.
 */
package stepdefs.core;

import cucumber.api.java.en.Then;

import org.apache.log4j.Logger;

import pages.core.DispCmdBar;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

/**
 * Cucumber step definitions for tables and views behind the display command bar. Each step
 * resolves "$(" variables, calls the shared DispCmdBar instance, and reports a result code to
 * Util.logStepDefEnd. The codes are 0 for success, 100001 when the page action throws, 100252
 * when a validated value does not match, and 100111 when a file is not downloaded.
 */
public class DispCmdBarStepDef {
    /**
     * One logger is shared by all instances under this class's category, and it receives the
     * trace, info and error lines of every step.
     */
    static Logger mLog = Logger.getLogger(DispCmdBarStepDef.class);

    /**
     * Creating an instance only writes a trace line; the step methods rely on no constructor
     * setup.
     */
    public DispCmdBarStepDef() {
        mLog.trace("Start of DispCmdBarStepDef()");
    }

    /**
     * After stepId the captures are the column whose value is clicked, then the column and the
     * value used to pick the row.
     */
    @Then("^\"([^\"]*)\" Click on value of \"([^\"]*)\" column, where value in \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void click_on_value_of_column_where_value_in_column_is(
            String stepId, String colNm, String column1, String value1)
            throws Throwable {
        mLog.trace("Starting of public void click_on_value_of_column_where_value_in_column_is( String stepId, String colNm, String column1, String value1 )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Click on value of " + colNm
                        + " column, where value in " + column1
                        + " column is " + value1);
        int err = 0;
        // Fetched before the try block, so a failure in GlobalVariable or in variable resolution
        // leaves the step without its end-of-step log.
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        colNm = (colNm.contains("$("))? glbVar.getVariableValue(colNm):colNm;
        column1 = (column1.contains("$("))? glbVar.getVariableValue(column1):column1;
        value1 = (value1.contains("$("))? glbVar.getVariableValue(value1):value1;

        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // The arguments reach clickOnValLinkInTbl in step order (target column, match column,
            // match value); no return value is read, so only an exception marks the step failed.
            dispCmdBarPg.clickOnValLinkInTbl(colNm, column1, value1);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * Only one value is captured, because the Name column is fixed by the step wording rather than
     * passed as an argument.
     */
    @Then("^\"([^\"]*)\" Download file from table, where value in Name column is \"([^\"]*)\"$")
    public void download_file_from_table_where_value_in_name_column_is(String stepId,
            String value) throws Throwable {
        mLog.trace("Starting of public void download_file_from_table_where_value_in_name_column_is( String stepId, String value )");        
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Download file from table, where value in Name column is "
                        + value);
        int err = 0;
        
        // The variable lookup runs before the try block, so an exception here propagates out
        // without reaching logStepDefEnd.
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        value = (value.contains("$("))? glbVar.getVariableValue(value):value;
        
        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // This is the same clickLinkInTable call the open-item step makes, so nothing in this
            // method tells a download apart from an open.
            dispCmdBarPg.clickLinkInTable(value);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Open item from table, where value in Name column is \"([^\"]*)\"$")
    public void open_item_from_table_where_value_in_name_column_is(String stepId,
            String value) throws Throwable {
        mLog.trace("Starting of public open_item_from_table_where_value_in_column_is( String stepId, String value )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Open item from table, where value in Name column is "
                        + value);
        int err = 0;
        
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        value = (value.contains("$("))? glbVar.getVariableValue(value):value;
        
        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // This is identical to the download step's call; the two steps differ only in their
            // pattern and log text.
            dispCmdBarPg.clickLinkInTable(value);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * The column name comes before the value, and both are resolved before selRowInTab receives
     * them in that order.
     */
    @Then("^\"([^\"]*)\" Select the row in table, where value in \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void select_the_row_in_table_where_value_in_column_is(String stepId,
            String colNm, String colVal)
            throws Throwable {
        mLog.trace("Starting of public void select_the_row_in_table_where_column_is_and_value_is( String stepId, String colNm, String colVal )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Select the row in table, where column is " + colNm + " and value is " + colVal);
        int err = 0;
        
        GlobalVariable glbVar = GlobalVariable.getInstance();
        //Handle values with variable.
        colNm = (colNm.contains("$("))? glbVar.getVariableValue(colNm):colNm;
        colVal = (colVal.contains("$("))? glbVar.getVariableValue(colVal):colVal;
        
        try{
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // No return value is read, so a row that cannot be selected counts as a failure only
            // if selRowInTab throws.
            dispCmdBarPg.selRowInTab(colNm,colVal);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Set the view to \"([^\"]*)\" in display command bar$")
    public void set_the_view_to_in_display_command_bar(String stepId,
            String viewName) throws Throwable {
        mLog.trace("Starting of public void set_the_view_to_in_display_command_bar( String stepId, String viewName )");        
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Set the view to " + viewName + " in display command bar");
        int err = 0;
        
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        viewName = (viewName.contains("$("))? glbVar.getVariableValue(viewName):viewName;
        
        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // The view is chosen by its display name; nothing returned is checked, so only an
            // exception fails the step.
            dispCmdBarPg.setDispViewCmd(viewName);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * The captures, in order, are the target column, its expected value, and one column/value pair
     * that selects the row.
     */
    @Then("^\"([^\"]*)\" Validate value in \"([^\"]*)\" is \"([^\"]*)\", where value in \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void validate_value_in_is_where_value_in_column_is(
            String stepId, String column1, String value1, String column2,
            String value2) throws Throwable {
        mLog.trace("Starting of public void validate_value_in_is_where_value_in_column_is( String stepId, String column1, String value1,\r\n" + 
                "            String column2, String value2 )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Validate value in " + column1 + " is " + value1
                        + ", where value in " + column2 + " column is "
                        + value2);
        int err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        column1 = (column1.contains("$("))? glbVar.getVariableValue(column1):column1;
        value1 = (value1.contains("$("))? glbVar.getVariableValue(value1):value1;
        column2 = (column2.contains("$("))? glbVar.getVariableValue(column2):column2;
        // All four strings are resolved independently, so any mix of literals and "$(" variables
        // is accepted.
        value2 = (value2.contains("$("))? glbVar.getVariableValue(value2):value2;
        
        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // value1 is passed to getValueInCol and is also the expected text in the comparison
            // below.
            String actualValue = dispCmdBarPg.getValueInCol(column1, value1, column2, value2);
            // A null result is only logged here; it then fails the comparison below, which gives
            // PROPERTY_VALUE_NOT_AS_EXPECTED rather than an exception.
            if (actualValue == null) {
                mLog.info("Actual value found in column " + column1
                                + " is null");
            }
            // The comparison ignores case but not spacing: an actual "Approved" matches an
            // expected "APPROVED", while "Approved " with a trailing space does not, because
            // nothing is trimmed.
            if(actualValue != null && actualValue.equalsIgnoreCase(value1))
            {
                mLog.info("The value found in column '" + column1
                        + "', is: '" + actualValue + "'.");
            }
            else
            {
                // A mismatch sets this code and the method still returns normally, and the actual
                // value is logged only on the matching branch.
                err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * After stepId come the target column and its expected value, then two column/value pairs that
     * together pick the row.
     */
    @Then("^\"([^\"]*)\" Validate value in \"([^\"]*)\" is \"([^\"]*)\", where value in \"([^\"]*)\" column is \"([^\"]*)\" and \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void validate_value_in_is_where_value_in_column_is_and_column_is(
            String stepId, String column1, String value1, String column2,
            String value2, String column3, String value3) throws Throwable {
        mLog.trace("Starting of public void validate_value_in_is_where_value_in_column_is_and_column_is( String stepId, String column1, String value1,\r\n" + 
                "            String column2, String value2, String column3, String value3 )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Validate value in " + column1 + " is " + value1
                        + ", where value in " + column2 + " column is "
                        + value2 + " and " + column3 + " column is " + value3);
        int err = 0;
        
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        column1 = (column1.contains("$("))? glbVar.getVariableValue(column1):column1;
        value1 = (value1.contains("$("))? glbVar.getVariableValue(value1):value1;
        column2 = (column2.contains("$("))? glbVar.getVariableValue(column2):column2;
        value2 = (value2.contains("$("))? glbVar.getVariableValue(value2):value2;
        column3 = (column3.contains("$("))? glbVar.getVariableValue(column3):column3;
        // All six captures are resolved independently before the try block, and each one is
        // checked for "$(" separately.
        value3 = (value3.contains("$("))? glbVar.getVariableValue(value3):value3;
        
        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // All six resolved strings reach getValueWith2Col in step order, with the target
            // column and expected value first.
            String actualValue = dispCmdBarPg.getValueWith2Col(column1, value1, column2, value2, column3, value3);
            if (actualValue == null) {
                mLog.info("Actual value found in column " + column1
                                + " is null");
            }
            // The null handling and case-insensitive comparison are the same as in the
            // single-condition step, and value1 again serves as the expected text.
            if(actualValue != null && actualValue.equalsIgnoreCase(value1))
            {
                mLog.info("The value found in column '" + column1
                        + "', is: '" + actualValue + "'.");
            }
            else
            {
                // A mismatch, including a null result, returns normally with this code rather than
                // throwing.
                err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * The target column and expected value are followed by three column/value pairs that together
     * pick the row.
     */
    @Then("^\"([^\"]*)\" Validate value in \"([^\"]*)\" is \"([^\"]*)\", where value in \"([^\"]*)\" column is \"([^\"]*)\", \"([^\"]*)\" column is \"([^\"]*)\" and \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void validate_value_in_is_where_value_in_column_is_column_is_and_column_is(
            String stepId, String column1, String value1, String column2,
            String value2, String column3, String value3, String column4,
            String value4) throws Throwable {
        mLog.trace("Starting of public void validate_value_in_is_where_value_in_column_is_column_is_and_column_is( String stepId, String column1,\r\n" + 
                "            String value1, String column2, String value2, String column3, String value3, String column4, String value4 )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Validate value in " + column1 + " is " + value1
                        + ", where value in " + column2 + " column is "
                        + value2 + ", " + column3 + " column is " + value3
                        + " and " + column4 + " column is " + value4);
        int err = 0;
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        column1 = (column1.contains("$("))? glbVar.getVariableValue(column1):column1;
        value1 = (value1.contains("$("))? glbVar.getVariableValue(value1):value1;
        column2 = (column2.contains("$("))? glbVar.getVariableValue(column2):column2;
        value2 = (value2.contains("$("))? glbVar.getVariableValue(value2):value2;
        column3 = (column3.contains("$("))? glbVar.getVariableValue(column3):column3;
        value3 = (value3.contains("$("))? glbVar.getVariableValue(value3):value3;
        column4 = (column4.contains("$("))? glbVar.getVariableValue(column4):column4;
        // All eight captures are resolved independently, so any of them may be a literal or a "$("
        // variable.
        value4 = (value4.contains("$("))? glbVar.getVariableValue(value4):value4;
        
        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // The arguments reach getValueWith3Col in capture order: the target pair first, then
            // the three filter pairs.
            String actualValue = dispCmdBarPg.getValueWith3Col(column1, value1, column2, value2, column3, value3, column4, value4);
            if (actualValue == null) {
                mLog.info("Actual value found in column " + column1
                                + " is null");
            }
            // This uses the same case-insensitive comparison as the other validation steps, and a
            // null actual value also falls to the else branch.
            if(actualValue != null && actualValue.equalsIgnoreCase(value1))
            {
                mLog.info("The value found in column '" + column1
                        + "', is: '" + actualValue + "'.");
            }
            else
            {
                // As in the other validation steps, a mismatch is reported through err and the
                // method does not throw.
                err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Verify the \"([^\"]*)\" file is downloaded$")
    public void verify_the_file_is_downloaded(String stepId, String fileNm)
            throws Throwable {
        mLog.trace("Starting of public void verify_the_file_is_downloaded( String stepId, String fileNm )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Verify the " + fileNm + " file is downloaded ");
        int err = 0;
        // The file name is resolved before the try block, so a lookup failure propagates and skips
        // logStepDefEnd.
        GlobalVariable glbVar = GlobalVariable.getInstance();
        
        // Handle values with variable.
        fileNm = (fileNm.contains("$("))? glbVar.getVariableValue(fileNm):fileNm;
                
        try {
            DispCmdBar dispCmdBarPg = DispCmdBar.getInstance();
            // A false result from validateDwnldFile gives 100111, an exception 100001.
            boolean flag = dispCmdBarPg.validateDwnldFile(fileNm);
            // Only a true result passes; a false result goes to the else branch, where a
            // not-downloaded line is logged before err is set.
            if(flag == true)
            {
                mLog.info("The '" + fileNm + "' file is downloaded successfully.");
            }
            else
            {
                mLog.info("The '" + fileNm + "' file is NOT downloaded.");
                // Unlike the validation steps, a false result here uses STEP_HAS_FAILED rather
                // than PROPERTY_VALUE_NOT_AS_EXPECTED.
                err = ErrorCodes.STEP_HAS_FAILED;
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        // This is reached after a pass, a false result or a caught exception alike, and it carries
        // whichever code was set last.
        Util.logStepDefEnd(mLog, stepId, err);
    }
}
