package stepdefs.core;

import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import org.apache.log4j.Logger;

import pages.core.DispCmdBar;
import pages.core.MainWorkArea;
import pages.core.SummaryView;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

/**
 * Cucumber step definitions for the summary view. Every step's first capture is a step id used
 * only for logging. Each step catches Exception, so a failing page call never aborts the scenario
 * by itself; the outcome is reported through an int code passed to Util.logStepDefEnd. Errors that
 * are not Exceptions still propagate.
 */
public class SummaryViewStepDef {

    static Logger mLog = Logger.getLogger(SummaryViewStepDef.class);

    public SummaryViewStepDef() {
        mLog.trace("Start of SummaryPageStepDef()");
    }

    @Then("^\"([^\"]*)\" Download file from table, where value in object column is \"([^\"]*)\"$")
    public void download_file_from_table_where_value_in_object_column_is(String stepId, String value) throws Throwable {
        mLog.trace("Starting of public void download_file_from_table_where_value_in_object_column_is( String stepId, String value )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " Download file from table, where value in object column is " + value);
        // Codes used in this class: 0 means success, 100001 means an exception was caught,
        // 100252 means a validated value did not match, 100353 that a tab, property or object is
        // missing and 100354 that an object is still listed. Page methods that return an int can
        // also leave their own code here.
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        // Only an argument containing "$(" anywhere is sent to the variable store. Any other text,
        // including an empty capture, is used as written. The regex capture [^"]* cannot contain a
        // double quote.
        value = value.contains("$(") ? glbVar.getVariableValue(value) : value;

        try {
            DispCmdBar dispCmdBar = DispCmdBar.getInstance();
            // The value is matched against the object column only. The table and column are fixed
            // by the page object, not chosen by the step.
            dispCmdBar.clickLinkInTable(value);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    @Then("^\"([^\"]*)\" In Overview tab, enter \"([^\"]*)\" in textbox for \"([^\"]*)\"$")
    public void in_overview_tab_enter_in_textbox_for(String stepId, String propVal, String propName) throws Throwable {
        mLog.trace("public void in_overview_tab_enter_in_textbox_for( String stepId, String propName, String propVal )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In Overview tab, enter " + propVal + " in textbox for " + propName);
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        propVal = propVal.contains("$(") ? glbVar.getVariableValue(propVal) : propVal;
        propName = propName.contains("$(") ? glbVar.getVariableValue(propName) : propName;

        try {
            SummaryView summaryPg = SummaryView.getInstance();
            // This page call takes the name first and the value second. The near-identical step
            // below calls writeInTextBox with the value first, so keep each argument order matched
            // to its own method.
            err = summaryPg.writeToTextbox(propName, propVal);

            if (err == 0) {
                mLog.info(propVal + "is entered into the text box corresponding to" + propName);
            } else {
                mLog.info("Error exist: " + propVal + "is not entered into the text box corresponding to" + propName);
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    @Then("^\"([^\"]*)\" In Summary View, click on \"([^\"]*)\" button$")
    public void in_summary_view_click_on_button(String stepId, String btnName) throws Throwable {
        mLog.trace("Starting of public void in_summary_view_click_on_button( String stepId, String btnName )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In Summary View, click on " + btnName + " button");
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        btnName = btnName.contains("$(") ? glbVar.getVariableValue(btnName) : btnName;

        try {
            SummaryView summaryPg = SummaryView.getInstance();
            // Any result of the click is discarded, so only an exception changes the reported
            // code.
            summaryPg.clickOnButton(btnName);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * This pattern differs from the earlier Overview step only by "the". Both exist so either
     * wording in a feature file binds, and each goes to a different SummaryView method.
     */
    @Then("^\"([^\"]*)\" In the Overview tab, enter \"([^\"]*)\" in textbox for \"([^\"]*)\"$")
    public void in_the_overview_tab_enter_in_textbox_for(String stepId, String propVal, String propName) throws Throwable {
        mLog.trace("public void in_the_overview_tab_enter_in_textbox_for( String stepId, String propName, String propVal )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In the Overview tab, enter " + propVal + " in textbox for " + propName);
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        propVal = propVal.contains("$(") ? glbVar.getVariableValue(propVal) : propVal;
        propName = propName.contains("$(") ? glbVar.getVariableValue(propName) : propName;

        try {
            SummaryView summaryPg = SummaryView.getInstance();
            // The argument order is value then name, the reverse of writeToTextbox above.
            err = summaryPg.writeInTextBox(propVal, propName);

            if (err == 0) {
                mLog.info(propVal + "is entered into the text box corresponding to" + propName);
            } else {
                mLog.info("Error exist: " + propVal + "is not entered into the text box corresponding to" + propName);
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * In the "<sectionName>" section, click on "<commandName>" command
     *
     * @param stepId
     * @param secNm
     * @param cmdNm
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" section, click on \"([^\"]*)\" command$")
    public void in_the_section_click_on_command(String stepId, String secNm, String cmdNm) throws Throwable {
        mLog.trace("Start of public void in_the_section_click_on_command( String stepId, String secNm, String cmdNm )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In the " + secNm + " section, click on " + cmdNm + " command");
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        secNm = secNm.contains("$(") ? glbVar.getVariableValue(secNm) : secNm;
        cmdNm = cmdNm.contains("$(") ? glbVar.getVariableValue(cmdNm) : cmdNm;

        try {
            MainWorkArea mainWrkArea = MainWorkArea.getInstance();
            // The section is found on the main work area rather than the summary view, so this
            // step does not depend on a selected item.
            mainWrkArea.clickOnCmdInSection(secNm, cmdNm);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * Arguments are, in order: section, the column whose value is clicked, and the column and
     * value that pick the row.
     */
    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" section of selected item, click on value of \"([^\"]*)\" column, where value in \"([^\"]*)\" column is \"([^\"]*)\"$")
    public void in_the_section_of_selected_item_click_on_value_of_column_where_value_in_column_is(String stepId, String secName, String colName, String column1, String value1) throws Throwable {
        mLog.trace("public void in_the_section_of_selected_item_click_on_value_of_column_where_value_in_column_is( String stepId, String secName, String colName, String column1, String value1 )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In the " + secName + " section of selected item, click on value of " + colName + " column, where value in " + column1 + " column is " + value1);
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        secName = secName.contains("$(") ? glbVar.getVariableValue(secName) : secName;
        colName = colName.contains("$(") ? glbVar.getVariableValue(colName) : colName;
        column1 = column1.contains("$(") ? glbVar.getVariableValue(column1) : column1;
        value1 = value1.contains("$(") ? glbVar.getVariableValue(value1) : value1;

        try {
            SummaryView summaryViewPg = SummaryView.getInstance();
            // The section, target column, match column and match value are passed in the same
            // order the step text gives them.
            summaryViewPg.clickOnValLinkInTbl(secName, colName, column1, value1);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" section of selected item, set the view to \"([^\"]*)\"$")
    public void in_the_section_of_selected_item_set_the_view_to(String stepId, String secName, String viewName) throws Throwable {
        mLog.trace("public void in_the_section_of_selected_item_set_the_view_to( String stepId, String secName, String viewName )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In the " + secName + " section of selected item, set the view to " + viewName);
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        secName = secName.contains("$(") ? glbVar.getVariableValue(secName) : secName;
        viewName = viewName.contains("$(") ? glbVar.getVariableValue(viewName) : viewName;

        try {
            SummaryView summaryViewPg = SummaryView.getInstance();
            // A nonzero code returned by the page method is kept as the step result. An exception
            // replaces it with 100001.
            err = summaryViewPg.setViewInSection(secName, viewName);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    @Then("^\"([^\"]*)\" In the Summary View, select the \"([^\"]*)\" tab$")
    public void in_the_summary_view_select_the_tab(String stepId, String tabName) throws Throwable {
        mLog.trace("public void in_the_summary_view_select_the_tab( String stepId, String tabName )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In the Summary View, select the " + tabName + " tab ");
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        tabName = tabName.contains("$(") ? glbVar.getVariableValue(tabName) : tabName;

        try {
            SummaryView summaryViewPg = SummaryView.getInstance();
            // The code returned by selectTab becomes the step result unless an exception occurs.
            err = summaryViewPg.selectTab(tabName);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" tab of selected item, click on the value of \"([^\"]*)\"$")
    public void in_the_tab_of_selected_item_click_on_the_value_of(String stepId, String tabNm, String propName) throws Throwable {
        mLog.trace("public void in_the_tab_of_selected_item_click_on_the_value_of( String stepId, String tabNm, String propName )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In the " + tabNm + " tab of selected item, click on the value of " + propName);
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        tabNm = tabNm.contains("$(") ? glbVar.getVariableValue(tabNm) : tabNm;
        propName = propName.contains("$(") ? glbVar.getVariableValue(propName) : propName;

        try {
            SummaryView summaryPage = SummaryView.getInstance();
            // The click passes only the property name; the page object decides which tab it
            // searches.
            summaryPage.clickOnPropValLink(propName);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * In the "<TabName>" tab of selected item, store value of "<Label>" in global variable "<VariableName>
     *
     * @param stepId
     * @param tabNm
     * @param label
     * @param varName
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" In the \"([^\"]*)\" tab of selected item, store value of \"([^\"]*)\" in global variable \"([^\"]*)\"$")
    public void in_the_tab_of_selected_item_store_value_of_in_global_variable(String stepId, String tabNm, String label, String varName) throws Throwable {
        // None of these arguments goes through the "$(" lookup. The variable name in varName is used
        // verbatim as the map key, and a null read from the page is stored as null.
        mLog.trace("Staring of StepDef in_the_tab_of_selected_item_store_value_of_in_global_variable( String stepId, String tabNm, String label, String value )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " In the " + tabNm + " tab of selected item, store value of " + label + " in global variable " + varName);
        int err = 0; // zero for success

        try {
            SummaryView summaryView = SummaryView.getInstance();
            String varVal = summaryView.getValueForPropertyInTab(tabNm, label);
            // The map is written directly, so a later step can read this value by passing the name
            // in "$(" form. An existing entry under the same name is replaced.
            GlobalVariable.glbVarMap.put(varName, varVal);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * In the "<tabName>" tab of selected item, under section "<sectionName>", select object with name "<objectName>" and "<labelName>" "<labelValue>"
     *
     * @param stepId
     * @param tabName
     * @param secName
     * @param objName
     * @param labelName
     * @param labelValue
     * @throws Throwable
     */
    @When("^\"([^\"]*)\" In the \"([^\"]*)\" tab of selected item, under section \"([^\"]*)\", select object with name \"([^\"]*)\" and \"([^\"]*)\" \"([^\"]*)\"$")
    public void in_the_tab_of_selected_item_under_section_select_object_with_name_and(String stepId, String tabName, String secName, String objName, String labelName, String labelValue) throws Throwable {
        mLog.trace("Start of public void in_the_tab_of_selected_item_under_section_select_object_with_name_and(String stepId, String tabName, String sectname, String objName, String attName, String attValue)");

        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " In the " + tabName + " tab, under section " + secName + " select object with name " + objName + " and " + labelName + labelValue);

        int err = 0;
        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        // tabName and secName are not resolved here; they reach the page calls exactly as written
        // in the step.
        objName = objName.contains("$(") ? glbVar.getVariableValue(objName) : objName;
        labelValue = labelValue.contains("$(") ? glbVar.getVariableValue(labelValue) : labelValue;
        labelName = labelName.contains("$(") ? glbVar.getVariableValue(labelName) : labelName;

        try {
            SummaryView summaryPage = SummaryView.getInstance();

            // The tab is selected first so the section lookup below runs inside that tab. The code
            // returned by selectTab is not checked here, so the step reports failure only if an
            // exception occurs.
            summaryPage.selectTab(tabName);
            // One label and value pair, together with the name, identifies the object in the
            // section.
            summaryPage.selectItemNameWith1Label(secName, objName, labelName, labelValue);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }

        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * Select row in table, under "<section>" section of selected item, where value in "<column1>" column is "<value1>" and "<column2>" cloumn is "<value2>"
     *
     * @param stepId
     * @param secNm
     * @param colNm1
     * @param val1
     * @param colNm2
     * @param val2
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" Select row in table, under \"([^\"]*)\" section of selected item, where value in \"([^\"]*)\" column is \"([^\"]*)\" and \"([^\"]*)\" cloumn is \"([^\"]*)\"$")
    public void select_row_in_table_under_section_of_selected_item_where_value_in_column_is_and_column_is(String stepId, String secNm, String colNm1,
            String val1, String colNm2, String val2) throws Throwable {

        mLog.trace("public void select_row_in_table_under_section_of_selected_item_where_value_in_column_is_and_column_is(String stepId, String secNm, String colNm1, String val1, String colNm2, String val2)");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " Select row in table, under " + secNm + " section of selected item, where value in " + colNm1 + " column is " + val1
                + " and " + colNm2 + " column is " + val2);
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        secNm = secNm.contains("$(") ? glbVar.getVariableValue(secNm) : secNm;
        colNm1 = colNm1.contains("$(") ? glbVar.getVariableValue(colNm1) : colNm1;
        val1 = val1.contains("$(") ? glbVar.getVariableValue(val1) : val1;
        colNm2 = colNm2.contains("$(") ? glbVar.getVariableValue(colNm2) : colNm2;
        val2 = val2.contains("$(") ? glbVar.getVariableValue(val2) : val2;

        try {
            SummaryView summaryViewPg = SummaryView.getInstance();
            // All five arguments go through the "$(" lookup before this call, so any of them may
            // name a stored variable.
            summaryViewPg.selectRowInTable(secNm, colNm1, val1, colNm2, val2);

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }
        Util.logStepDefEnd(mLog, stepId, err);

    }

    /**
     * In the "<tabName>" tab, "<propNm>" is "<exptdVal>"
     *
     * @param stepId
     * @param tabNm
     * @param propName
     * @param expectedPropVal
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" Validate in the \"([^\"]*)\" tab of selected item, \"([^\"]*)\" is \"([^\"]*)\"$")
    public void validate_in_the_tab_of_selected_item_is(String stepId, String tabNm, String propName, String expectedPropVal) throws Throwable {
        mLog.trace("public void i_validate_in_the_tab_of_selected_item_is( String stepId, String tabNm, String attrName, String attrVal )");

        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " I validate in the " + tabNm + " tab of selected item, " + propName + " is " + expectedPropVal);
        int err = 0; // zero for success

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        tabNm = tabNm.contains("$(") ? glbVar.getVariableValue(tabNm) : tabNm;
        propName = propName.contains("$(") ? glbVar.getVariableValue(propName) : propName;
        expectedPropVal = expectedPropVal.contains("$(") ? glbVar.getVariableValue(expectedPropVal) : expectedPropVal;

        try {
            SummaryView summaryPage = SummaryView.getInstance();
            String actualPropVal = summaryPage.getValueForPropertyInTab(tabNm, propName);

            // A missing value is compared as "", so an expected value written as an empty capture
            // passes when the page returns null.
            if (actualPropVal == null) {
                mLog.info("Actual value for the property:'" + propName + "' is null");
                //treat a null value as an empty string
                actualPropVal = "";
            }
            // The match ignores case, so an actual value of "Open" passes when "OPEN" is expected.
            // Leading or trailing spaces still make the values differ.
            if (actualPropVal.equalsIgnoreCase(expectedPropVal)) {
                mLog.info("Both Actual value and expected value for the property:'" + propName + "' found is: '" + actualPropVal + "', which are same.");
            } else {
                mLog.info("Property value found is: " + actualPropVal);
                // A mismatch is reported with its own code rather than 100001, so an unexpected
                // value can be told apart from a page error.
                err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
            }

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }

        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * In the "<tabName>" tab, "<propNm>" should be blank.
     *
     * @param stepId
     * @param tabName
     * @param propName
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" Validate in the \"([^\"]*)\" tab of selected item, \"([^\"]*)\" is blank$")
    public void validate_in_the_tab_of_selected_item_is_blank(String stepId, String tabName, String propName) throws Throwable {
        mLog.trace("Start of validate_in_the_tab_of_selected_item_is_blank( String stepId, String tabName, String propName )");

        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " Validate in the " + tabName + " tab of selected item" + propName + "is blank");
        int err = 0;

        GlobalVariable glbVar = GlobalVariable.getInstance();
        tabName = tabName.contains("$(") ? glbVar.getVariableValue(tabName) : tabName;
        propName = propName.contains("$(") ? glbVar.getVariableValue(propName) : propName;

        try {
            SummaryView summaryPage = SummaryView.getInstance();
            String actualPropVal = summaryPage.getValueForPropertyInTab(tabName, propName);

            // Both null and "" count as blank. A value made only of spaces is not blank and gives
            // 100252.
            if (actualPropVal != null && !actualPropVal.isEmpty()) {
                err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
            } else {
                mLog.info("Both Actual value and expected value for the property:'" + propName + "' are same");
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION; // Some Exception is generated
        }

        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * Verify that property "<propertyName>" is displayed in the "<tabName>" tab
     *
     * @param stepId
     * @param propNm
     * @param tabNm
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" Verify that property \"([^\"]*)\" is displayed in the \"([^\"]*)\" tab$")
    public void verify_that_property_is_displayed_in_the_tab(String stepId, String propNm, String tabNm) throws Throwable {

        mLog.trace("Start of public void verify_that_property_is_displayed_in_the_tab( String stepId, String propNm, String tabNm )");
        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + "Verify that property " + propNm + " is displayed in the " + tabNm + " tab");
        int err = 0;

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        tabNm = tabNm.contains("$(") ? glbVar.getVariableValue(tabNm) : tabNm;
        propNm = propNm.contains("$(") ? glbVar.getVariableValue(propNm) : propNm;

        try {
            SummaryView summaryView = SummaryView.getInstance();

            // The tab must be selected before the label check, because verifyPropLabel receives no
            // tab name and looks in whatever is showing.
            summaryView.selectTab(tabNm);
            boolean flag = summaryView.verifyPropLabel(propNm);

            if (flag == true) {
                mLog.info("The property " + propNm + " is displayed in " + tabNm + " tab.");
            } else {
                mLog.info("The property " + propNm + " is not displayed in " + tabNm + " tab.");
                err = ErrorCodes.ITEM_NOT_AVAILABLE;
            }
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * Verify that the "<tabName>" tab exists for the object
     *
     * @param stepId
     * @param tabNm
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" Verify that the \"([^\"]*)\" tab exists for the object$")
    public void verify_that_the_tab_exists_for_the_object(String stepId, String tabNm) throws Throwable {
        mLog.trace("Start of public void verify_that_the_tab_exists_for_the_object( String stepId, String tabNm )");

        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " Verify that the " + tabNm + " tab exists for the object");
        int err = 0;

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        tabNm = tabNm.contains("$(") ? glbVar.getVariableValue(tabNm) : tabNm;

        try {
            SummaryView summaryPage = SummaryView.getInstance();
            // The Boolean is unboxed by the comparison. A null result throws there and is reported
            // as 100001, like any other exception.
            Boolean flag = summaryPage.verifyTabIsPresent(tabNm);

            if (flag == true) {
                mLog.info("The " + tabNm + " tab is seen for the selected item.");
            } else {
                mLog.info("The " + tabNm + " tab is not seen for the selected item.");
                err = ErrorCodes.ITEM_NOT_AVAILABLE;
            }

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }

        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * Verify the object "<objectName>" is added to the "<sectionName>" section list
     *
     * @param stepId
     * @param objNm
     * @param secNm
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" Verify the object \"([^\"]*)\" is added to the \"([^\"]*)\" section list$")
    public void verify_the_object_is_added_to_the_section_list(String stepId, String objNm, String secNm) throws Throwable {
        mLog.trace("Start of public void verify_the_object_is_added_to_the_section_list( String stepId, String objNm, String secNm )");
        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " Verify the object " + objNm + " is added to the " + secNm + " section list");
        int err = 0;

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        objNm = objNm.contains("$(") ? glbVar.getVariableValue(objNm) : objNm;
        secNm = secNm.contains("$(") ? glbVar.getVariableValue(secNm) : secNm;

        try {
            SummaryView summaryPage = SummaryView.getInstance();
            // The same lookup serves both the added and the removed checks; only the branch taken
            // differs. A null result fails on unboxing and is caught as 100001.
            Boolean flag = summaryPage.verifyObjInSectionList(objNm, secNm);

            if (flag == true) {
                mLog.info(objNm + " is added to the " + secNm + " section list.");
            } else {
                mLog.error(objNm + " is not added to the " + secNm + " section list.");
                err = ErrorCodes.ITEM_NOT_AVAILABLE;
            }

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }

        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * Verify the object "<objectName>" is removed from the "<sectionName>" section list
     *
     * @param stepId
     * @param objNm
     * @param secNm
     * @throws Throwable
     */
    @Then("^\"([^\"]*)\" Verify the object \"([^\"]*)\" is removed from the \"([^\"]*)\" section list$")
    public void verify_the_object_is_removed_from_the_section_list(String stepId, String objNm, String secNm) throws Throwable {
        mLog.trace("Start of public void verify_the_object_is_removed_from_the_section_list( String stepId, String objNm, String secNm )");
        Util.logStepDefStart(mLog, stepId);

        mLog.info(stepId + " Verify the object " + objNm + " is removed from the " + secNm + " section list");
        int err = 0;

        //get value from variable store only if the value is like this $(VAR_NAME)
        GlobalVariable glbVar = GlobalVariable.getInstance();
        objNm = objNm.contains("$(") ? glbVar.getVariableValue(objNm) : objNm;
        secNm = secNm.contains("$(") ? glbVar.getVariableValue(secNm) : secNm;

        try {
            SummaryView summaryPage = SummaryView.getInstance();
            // The object counts as removed when the lookup returns false. Unboxing a null result
            // throws and is reported as 100001.
            Boolean flag = summaryPage.verifyObjInSectionList(objNm, secNm);

            if (flag == false) {
                mLog.info(objNm + " is removed from the " + secNm + " section list.");
            } else {
                mLog.error(objNm + " is not removed from the " + secNm + " section list.");
                err = ErrorCodes.ITEM_AVAILABLE_ERROR;
            }

        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }

        Util.logStepDefEnd(mLog, stepId, err);
    }

}
