/*
 * Cucumber step definitions that drive the Advanced Search dialog, on its Quick and Advanced tabs,
 * through the shared AdvSrchDlg instance. Each step logs its start, resolves any "$(" arguments
 * through GlobalVariable, runs the page action inside a try block, and then passes a result code
 * to Util.logStepDefEnd. When a page action throws, the exception is caught, its full stack trace
 * is logged, and the result becomes ErrorCodes.FAILED_WITH_EXCEPTION, so the step method returns
 * normally instead of throwing. The drop-down and quick-search steps also call
 * GlobalHeader.isProgressBarGone after their action.
 */
package stepdefs.core;

import cucumber.api.java.en.And;
import cucumber.api.java.en.Then;

import org.apache.log4j.Logger;

import pages.core.AdvSrchDlg;
import pages.core.GlobalHeader;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

public class AdvSrchDlgStepDef {
    /**
     * One logger is shared by all instances, and its category is this class, so the trace, info
     * and error lines of every step below appear under one name.
     */
    static Logger mLog = Logger.getLogger(AdvSrchDlgStepDef.class);

    /**
     * The class holds no instance state, and each step fetches its page object through
     * getInstance, so every instance Cucumber creates behaves the same.
     */
    public AdvSrchDlgStepDef() {
        mLog.trace("Start of AdvSrchDlgStepDef()");
    }

    /**
     * The first capture group becomes stepId; [^\"]* accepts an empty id but never one that
     * contains a double quote.
     */
    @And("^\"([^\"]*)\" In Advanced Search dialog, click on Advanced tab$")
    public void in_adv_srch_dlg_click_on_advanced_tab(String stepId)
            throws Throwable {
        mLog.trace("Start of public void in_adv_srch_dlg_click_on_advanced_tab( String stepId )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " In Advanced Search dialog, click on Advanced tab");
        // err stays 0 unless the catch block records a failure, because nothing returned by the
        // tab selection is read.
        int err = 0;

        try {
            AdvSrchDlg advSrchDlg = AdvSrchDlg.getInstance();
            // The tab is chosen by its caption string, and the Quick-tab step below differs only
            // in this literal.
            advSrchDlg.selectTabOnAdvSrchDlg("Advanced");
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        // This runs after both a successful action and a caught exception, so the step always ends
        // with one end-of-step record that carries err.
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @And("^\"([^\"]*)\" In Advanced Search dialog, click on Quick tab$")
    public void in_adv_srch_dlg_click_on_quick_tab(String stepId)
            throws Throwable {
        mLog.trace("Start of public void in_adv_srch_dlg_click_on_quick_tab( String stepId )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " In Advanced Search dialog, click on Quick tab");
        int err = 0;

        try {
            AdvSrchDlg advSrchDlg = AdvSrchDlg.getInstance();
            advSrchDlg.selectTabOnAdvSrchDlg("Quick");
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * The captures arrive as stepId, value, label, matching the parameter order; the
     * search-by-property step below captures label before value.
     */
    @And("^\"([^\"]*)\" In Advanced Search Query dialog, put \"([^\"]*)\" for property \"([^\"]*)\"$")
    public void in_adv_srch_qry_dlg_put_val_for_prop(String stepId,
            String value, String label)
            throws Throwable {
        mLog.trace("Start of public void in_adv_srch_qry_dlg_put_val_for_prop( String stepId, String value, String label )");
        Util.logStepDefStart(mLog, stepId);
        // This is logged before variable resolution, so the log shows the raw "$(" text rather
        // than the resolved value.
        mLog.info(stepId + " In Advanced Search Query dialog, put " + value + " for property " + label);
        int err = 0;
        
        // Resolution runs outside the try block, so an exception from getVariableValue propagates
        // out of the step and skips logStepDefEnd; strings without "$(", including empty ones,
        // pass through unchanged.
        GlobalVariable glbVar = GlobalVariable.getInstance();
        //Handle values with variable.
        value = (value.contains("$("))? glbVar.getVariableValue(value):value;
        label = (label.contains("$("))? glbVar.getVariableValue(label):label;
        
        try{
            AdvSrchDlg advSrchDlg = AdvSrchDlg.getInstance();
            // The page method takes label first and value second, the reverse of the step's
            // capture order.
            advSrchDlg.setSrchCriteriaOnAdvSrcTab(label,value);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" In Advanced Search Query dialog, select \"([^\"]*)\" in drop down for \"([^\"]*)\"$")
    public void in_adv_srch_qry_dlg_select_in_drop_down_for(String stepId,
            String value, String label)
            throws Throwable {
        mLog.trace("Start of public void in_adv_srch_qry_dlg_select_in_drop_down_for( String stepId, String value, String label )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " In Advanced Search Query dialog, select " + value + " in drop down for " + label);
        int err = 0;
                
        GlobalVariable glbVar = GlobalVariable.getInstance();
        //Handle values with variable.
        value = (value.contains("$("))? glbVar.getVariableValue(value):value;
        label = (label.contains("$("))? glbVar.getVariableValue(label):label;
        
        try{
            AdvSrchDlg advSrchDlg = AdvSrchDlg.getInstance();
            // err takes the return code of selectValFrmDD, so a non-zero result is reported even
            // when nothing throws; an exception later in this block replaces it with
            // FAILED_WITH_EXCEPTION.
            err = advSrchDlg.selectValFrmDD(value, label);
            GlobalHeader glbHdr = GlobalHeader.getInstance();
            // The result of this call is not read; only an exception thrown here changes err, and
            // it does so even after the selection itself has succeeded.
            glbHdr.isProgressBarGone();
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * Here the second capture is the property label and the third is the value, which is the
     * reverse of the put-value step, although both pass label first to setSrchCriteriaOnAdvSrcTab.
     */
    @And("^\"([^\"]*)\" In Advanced Search Query dialog, search by property \"([^\"]*)\" as \"([^\"]*)\"$")
    public void in_adv_srch_qry_dlg_srch_by_prop(String stepId,
            String label, String value)
            throws Throwable {
        mLog.trace("Start of public void in_adv_srch_qry_dlg_put_val_for_prop( String stepId, String value, String label )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " In Advanced Search Query dialog, search by property " + label + " as " + value);
        int err = 0;
        
        GlobalVariable glbVar = GlobalVariable.getInstance();
        //Handle values with variable.
        value = (value.contains("$("))? glbVar.getVariableValue(value):value;
        label = (label.contains("$("))? glbVar.getVariableValue(label):label;
        
        try{
            AdvSrchDlg advSrchDlg = AdvSrchDlg.getInstance();
            // The criterion is filled exactly as in the put-value step, and the lines below then
            // submit the search.
            advSrchDlg.setSrchCriteriaOnAdvSrcTab(label,value);
            //Click the Search button
            advSrchDlg.mAdvSrchCmd.findElem(advSrchDlg.mDriver, advSrchDlg.mTimeOutMed, advSrchDlg.mMaxRetry);
            // The driver, the medium timeout and the retry count are read as fields of the
            // AdvSrchDlg instance; findElem on the previous line gets the same arguments before
            // this click.
            advSrchDlg.mAdvSrchCmd.click(advSrchDlg.mDriver, advSrchDlg.mTimeOutMed, advSrchDlg.mMaxRetry);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    @And("^\"([^\"]*)\" In Advanced Search tab, select \"([^\"]*)\" query$")
    public void in_adv_srch_tab_select_given_qry(String stepId,
            String qryName)
            throws Throwable {
        mLog.trace("Start of public void in_adv_srch_tab_select_given_qry( String stepId, String qryName )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " In Advanced Search tab, select " + qryName + " query");
        int err = 0;
        
        GlobalVariable glbVar = GlobalVariable.getInstance();
        //Handle values with variable.
        qryName = (qryName.contains("$("))? glbVar.getVariableValue(qryName):qryName;

        try{
            AdvSrchDlg advSrchDlg = AdvSrchDlg.getInstance();
            // The query is chosen by its resolved name, and unlike the drop-down and quick-search
            // steps, no progress-bar check follows.
            advSrchDlg.selectQueryInAdvTab(qryName);
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }

    /**
     * The captures are stepId, search option and search criteria, in the same order as the
     * parameters.
     */
    @And("^\"([^\"]*)\" In Quick Search dialog search by \"([^\"]*)\" option and \"([^\"]*)\" as search criteria$")
    public void in_qck_srch_dlg_srch_by_option_and_criteria(String stepId,
            String srchOption, String srchCriteria)
            throws Throwable {
        mLog.trace("Start of public void in_qck_srch_dlg_srch_by_option_and_criteria( String stepId, String srchOption, String srchCriteria )");
        Util.logStepDefStart(mLog, stepId);
        mLog.info(stepId + " In Quick Search dialog search by " + srchOption + " option and " + srchCriteria + " as search criteria");
        int err = 0;
                
        GlobalVariable glbVar = GlobalVariable.getInstance();
        //Handle values with variable.
        srchOption = (srchOption.contains("$("))? glbVar.getVariableValue(srchOption):srchOption;
        // Option and criteria are resolved independently, so either one may be a literal while the
        // other is a variable.
        srchCriteria = (srchCriteria.contains("$("))? glbVar.getVariableValue(srchCriteria):srchCriteria;
        
        try{
            AdvSrchDlg advSrchDlg = AdvSrchDlg.getInstance();
            // Both strings are passed in step order; nothing returned is read, so only an
            // exception marks the step failed.
            advSrchDlg.performQuickSearch(srchOption, srchCriteria);
            GlobalHeader glbHdr = GlobalHeader.getInstance();
            // This runs only after performQuickSearch returns; if it throws, the step reports
            // FAILED_WITH_EXCEPTION even though the search call itself completed.
            glbHdr.isProgressBarGone();
        } catch (Exception ex) {
            mLog.error(Util.getCompleteStackTraceInfo(ex));
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        Util.logStepDefEnd(mLog, stepId, err);
    }
}
