package stepdefs.core;

import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import elems.GenElem;

import org.apache.log4j.Logger;

import pages.core.GlobalHeader;
import pages.core.ResultsToolbarPanel;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

/**
 * <p>
 * Supports step definitions for Results Toolbar Panel related scenarios.
 * </p>
 */
public class ResultsToolbarPanelStepDef {
	/**
	 * Every step here follows one pattern. It resolves "$(" placeholders, calls the
	 * ResultsToolbarPanel singleton, and passes err to Util.logStepDefEnd. err is 0 on success,
	 * 100001 for any caught exception, or a code returned by a page method.
	 */
	static Logger mLog = Logger.getLogger(ResultsToolbarPanelStepDef.class);

	/**
	 * Constructor.
	 */
	public ResultsToolbarPanelStepDef() {
		mLog.trace("Start of ResultsToolbarPanelStepDef()");// Trace
		mLog.trace("End of ResultsToolbarPanelStepDef()");// Trace
	}// end of ResultsToolbarPanelStepDef()

	/**
	 * <b>In Results Toolbar Panel, click <a> checkbox under <b></b>
	 * <p>
	 * Click on the checkbox for the specified filter that appears under the
	 * specified section
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param value
	 * @param sectionOnfilter
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, click on \"([^\"]*)\" under \"([^\"]*)\"$")
	public void in_results_toolbar_panel_click_on_under(String stepId, String value, String sectionOnfilter)
			throws Throwable {
		mLog.trace("Start of public void in_results_toolbar_panel_click_on_under( String stepId, String value, String sectionOnfilter )\r\n        throws Throwable");// TRACE
		Util.logStepDefStart(mLog, stepId);

		OneStepBarStepDef.mLog.info(stepId + " In Results Toolbar Panel, click on " + value + " under" + sectionOnfilter);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		// A captured group is never null, though it may be empty. getVariableValue is called only
		// when the text contains "$(", and it receives the whole string. Any other text is used
		// literally. Resolution runs before the try block, so an exception here leaves the step
		// instead of becoming 100001.
		value = (value.contains("$(")) ? glbVar.getVariableValue(value) : value;
		sectionOnfilter = (sectionOnfilter.contains("$(")) ? glbVar.getVariableValue(sectionOnfilter) : sectionOnfilter;

		try {
			ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();
			// Click the filter checkbox, then wait for the progress bar. Filtering reloads the
			// results, so later steps need that wait.
			rsltTBarPnl.clickOnFilterUnderSection(value, sectionOnfilter);

			GlobalHeader glbHeader = GlobalHeader.getInstance();
			// err is taken from the progress-bar wait alone. The click reports failure only by
			// throwing.
			err = glbHeader.isProgressBarGone();
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of in_results_toolbar_panel_click_on_under( String stepId, String
		// value, String sectionOnfilter ) throws Throwable

	/**
	 * <b>In Results Toolbar Panel, open the <a> item (row)</b>
	 * <p>
	 * Open the item within the given row (on the Results Panel). <a> can be "1st"
	 * or "2nd" or ...
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param itemIndex
	 * @throws Throwable
	 */
	@When("^\"([^\"]*)\" In Results Toolbar Panel, open \"([^\"]*)\" item$")
	public void in_results_toolbar_panel_open_item(String stepId, String itemIndex) throws Throwable {
		// Opens the nth row of the results navigation panel. The index is written as an ordinal
		// such as "2nd".
		mLog.trace("Start of public void in_results_toolbar_panel_open_item( String stepId, String itemIndex )");
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, open " + itemIndex + " item");

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		itemIndex = (itemIndex.contains("$(")) ? glbVar.getVariableValue(itemIndex) : itemIndex;

		try {
			// Get only number before /th and remove the substring (st,nd,rd,th)
			String index = itemIndex.substring(0, (itemIndex.length() - 2));

			// The last two characters are dropped and the rest is parsed. "3rd" gives "3" and then
			// 3, and "12th" gives 12. The suffix is never checked, so "5xx" also gives 5. "1" or
			// an empty string throws StringIndexOutOfBoundsException, and "first" leaves "fir" and
			// throws NumberFormatException. Both end as 100001.
			int ind = Integer.parseInt(index); // convert String to Integer
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();
			// Here err is whatever openObjInNavBar returns, not a fixed code.
			err = resTBarPnl.openObjInNavBar(ind);
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end in_results_toolbar_panel_open_item( String stepId, String
		// itemIndex ) throws Throwable

	/**
	 * <b>In Results Toolbar Panel, open item with <a> as <b></b>
	 * <p>
	 * In Results Toolbar Panel, open item with <a> as <b>
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param propLabel
	 * @param propVal
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, open item with \"([^\"]*)\" as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_open_item_with_as(String stepId, String propLabel, String propVal)
			throws Throwable {
		// Opens the item whose propLabel property equals propVal. There is no progress-bar wait,
		// so err is nonzero only if an exception is caught.
		mLog.trace("Starting of StepDef " + "in_results_toolbar_panel_open_item_with_as( " + "String stepId )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, open item with " + propLabel + " as " + propVal);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		propLabel = (propLabel.contains("$(")) ? glbVar.getVariableValue(propLabel) : propLabel;
		propVal = (propVal.contains("$(")) ? glbVar.getVariableValue(propVal) : propVal;

		try {
			ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();

			rsltTBarPnl.clickOpenCmd(propLabel, propVal);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of in_results_toolbar_panel_open_item_with_as( String stepId, String
		// propLabel, String propVal ) throws Throwable

	/**
	 * <b>In Results Toolbar Panel, search by <a></b>
	 * <p>
	 * Search by text for Results Panel.
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param searchStr
	 * @throws Throwable
	 */
	@Given("^\"([^\"]*)\" In Results Toolbar Panel, search by \"([^\"]*)\"$")
	public void in_results_toolbar_panel_search_by(String stepId, String searchStr) throws Throwable {
		// Types searchStr into the results panel search and uses the page's return code as err.
		mLog.trace("public void in_results_toolbar_panel_search_by( String stepId, String searchStr )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, search by " + searchStr);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		searchStr = (searchStr.contains("$(")) ? glbVar.getVariableValue(searchStr) : searchStr;

		ResultsToolbarPanel rsltTBar = ResultsToolbarPanel.getInstance();

		// This call sits outside any try block. An exception from the panel propagates out of the
		// step instead of being logged and mapped to 100001.
		err = rsltTBar.resultsPanelSearch(searchStr);

		Util.logStepDefEnd(GlobalHdrStepDef.mLog, stepId, err);
	}// end in_results_toolbar_panel_search_by( String stepId, String searchStr
		// ) throws Throwable

	/**
	 * <b>In Results Toolbar Panel, select all items with name as <a> and <b> as
	 * <c></b>
	 * <p>
	 * Selects all the item with the given name and filtered value on nav bar.
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param attribute1Val
	 * @param attribute2
	 * @param attribute2Val
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, select all items with name as \"([^\"]*)\" and \"([^\"]*)\" as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_select_all_items_with_name_as_and_as(String stepId, String attribute1Val,
			String attribute2, String attribute2Val) throws Throwable {
		// Selects every item whose name matches attribute1Val and whose property matches
		// attribute2Val, then waits for the progress bar.
		mLog.trace("Start of public void in_results_toolbar_panel_select_all_items_with_as( String stepId, String attribute1Val, String attribute2, String attribute2Val )");// Trace
		Util.logStepDefStart(mLog, stepId);

		OneStepBarStepDef.mLog.info(stepId + " In Results Toolbar Panel, select all items with name as " + attribute1Val
				+ " and " + attribute2 + " as " + attribute2Val);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		attribute1Val = (attribute1Val.contains("$(")) ? glbVar.getVariableValue(attribute1Val) : attribute1Val;
		attribute2 = (attribute2.contains("$(")) ? glbVar.getVariableValue(attribute2) : attribute2;
		attribute2Val = (attribute2Val.contains("$(")) ? glbVar.getVariableValue(attribute2Val) : attribute2Val;

		try {
			ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();
			rsltTBarPnl.selectMultipleItemNameWithProp(attribute1Val, attribute2Val);

			GlobalHeader glbHeader = GlobalHeader.getInstance();
			// As in the filter click, err reflects only the progress-bar wait after the selection.
			err = glbHeader.isProgressBarGone();
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end in_results_toolbar_panel_select_all_items_with_name_as_and_as( String
		// stepId, String attribute1Val, String attribute2, String attribute2Val )
		// throws Throwable

	/**
	 * <b>In Results Toolbar Panel, select <a> item</b>
	 * <p>
	 * Selects the "nth" item on nav bar.
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param itemIndex
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, select \"([^\"]*)\" item$")
	public void in_results_toolbar_panel_select_item(String stepId, String itemIndex) throws Throwable {
		// Selects the nth row using the same ordinal parsing as the open-item step. For example,
		// "2nd" selects row 2.
		mLog.trace("Start of public void in_results_toolbar_panel_select_item( String stepId, String itemIndex )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, select " + itemIndex + " item");

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		itemIndex = (itemIndex.contains("$(")) ? glbVar.getVariableValue(itemIndex) : itemIndex;

		try {
			// Get only number before /th and remove the substring (st,nd,rd,th)
			String index = itemIndex.substring(0, (itemIndex.length() - 2));

			int ind = Integer.parseInt(index); // convert String to Integer
			// selectObjInNavBar works on the element returned by findObjInNavBar, so the find must
			// come first. Either call throwing gives 100001.
			ResultsToolbarPanel resultTBarPnl = ResultsToolbarPanel.getInstance();

			// Find the "nth" item in the Results Navigation Panel
			GenElem resultObj = resultTBarPnl.findObjInNavBar(ind);
			// Select the "nth" item in the Results Navigation Panel
			resultTBarPnl.selectObjInNavBar(resultObj);
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end in_results_toolbar_panel_select_item( String stepId, String
		// itemIndex ) throws Throwable

	/**
	 * <b>In Results Toolbar Panel, select item with <a> as <b></b>
	 * <p>
	 * In Results Toolbar Panel, select item with <a> as <b>
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param label
	 * @param value
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, select item with \"([^\"]*)\" as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_select_item_with_as(String stepId, String label, String value)
			throws Throwable {
		// Selects the item whose label property has the given value. Both strings are resolved
		// before the lookup.
		mLog.trace("Start of public void in_results_toolbar_panel_select_item_with_as( String stepId, String label, String mapKey )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, select item with " + label + " as " + value);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		value = (value.contains("$(")) ? glbVar.getVariableValue(value) : value;
		label = (label.contains("$(")) ? glbVar.getVariableValue(label) : label;

		try {
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();

			resTBarPnl.selectItemWithLabel(label, value);
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of in_results_toolbar_panel_select_item_with_as( String stepId,
		// String label, String value ) throws Throwable

	/**
	 * <b>In Results Toolbar Panel, select item with <a> as <b> and <c> as
	 * <d></b>
	 * <p>
	 * In Results Toolbar Panel, select item with <a> as <b> and <c> as <d>
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param label1
	 * @param value1
	 * @param label2
	 * @param value2
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, select item with \"([^\"]*)\" as \"([^\"]*)\" and \"([^\"]*)\" as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_select_item_with_as_and_as(String stepId, String label1, String value1,
			String label2, String value2) throws Throwable {
		// Selects an item by two label/value pairs, with no name condition.
		mLog.trace("Start of public void in_results_toolbar_panel_select_item_with_as_and_as( String stepId, String label1, String value1, String label2, String value2 )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, select item with " + label1 + " as " + value1 + " and " + label2
				+ " as " + value2);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		label1 = (label1.contains("$(")) ? glbVar.getVariableValue(label1) : label1;
		value1 = (value1.contains("$(")) ? glbVar.getVariableValue(value1) : value1;
		label2 = (label2.contains("$(")) ? glbVar.getVariableValue(label2) : label2;
		value2 = (value2.contains("$(")) ? glbVar.getVariableValue(value2) : value2;

		try {
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();
			// null in the name position asks the page method to match on the two label/value pairs
			// only. The name-based step passes a real name to the same method.
			resTBarPnl.selectItemNameWithLabelAndProp(null, label1, value1, label2, value2);
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end in_results_toolbar_panel_select_item_with_as_and_as( String stepId,
		// String label1, String value1, String label2, String value2 ) throws
		// Throwable

	/**
	 * <b>In Results Toolbar Panel, select item with name as <a></b>
	 * <p>
	 * In Results Toolbar Panel, select item with name as <a>
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param itemNm
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, select item with name as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_select_item_with_name_as(String stepId, String itemNm) throws Throwable {
		// Selects the item whose name equals itemNm. err changes only on an exception.
		mLog.trace("Start of public void in_results_toolbar_panel_select_item_with_name_as( String stepId, String itemNm )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, select item with name as " + itemNm);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		itemNm = (itemNm.contains("$(")) ? glbVar.getVariableValue(itemNm) : itemNm;

		try {
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();

			resTBarPnl.selectItemWithName(itemNm);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end in_results_toolbar_panel_select_item_with_name_as( String stepId,
		// String itemNm ) throws Throwable

	/**
	 * <b>In Results Toolbar Panel, select item with name as <a> and <b> as
	 * <c></b>
	 * <p>
	 * Selects the item with the given name and filtered value on nav bar.
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param attribute1Val
	 * @param attribute2
	 * @param attribute2Val
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, select item with name as \"([^\"]*)\" and \"([^\"]*)\" as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_select_item_with_name_as_and_as(String stepId, String attribute1Val,
			String attribute2, String attribute2Val) throws Throwable {
		// Selects one item by name plus one label/value pair, then waits for the progress bar.
		mLog.trace("Start of public void in_results_toolbar_panel_select_item_with_as( String stepId, String attribute1Val, String attribute2, String attribute2Val )");// Trace
		Util.logStepDefStart(mLog, stepId);

		OneStepBarStepDef.mLog.info(stepId + " In Results Toolbar Panel, select item with name as " + attribute1Val
				+ " and " + attribute2 + " as " + attribute2Val);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		attribute1Val = (attribute1Val.contains("$(")) ? glbVar.getVariableValue(attribute1Val) : attribute1Val;
		attribute2 = (attribute2.contains("$(")) ? glbVar.getVariableValue(attribute2) : attribute2;
		attribute2Val = (attribute2Val.contains("$(")) ? glbVar.getVariableValue(attribute2Val) : attribute2Val;

		try {
			ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();
			rsltTBarPnl.selectItemNameWithLabel(attribute1Val, attribute2, attribute2Val);

			GlobalHeader glbHeader = GlobalHeader.getInstance();
			// err comes from the progress-bar wait after the selection.
			err = glbHeader.isProgressBarGone();
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end in_results_toolbar_panel_select_item_with_name_as_and_as( String
		// stepId, String attribute1Val, String attribute2, String
		// attribute2Val ) throws Throwable

	// ///////////////////////////////////////////////////////////
	// In Results Toolbar Panel, select item with name as <a>, <b> as <c> and
	// <d> as <e>
	// ///////////////////////////////////////////////////////////

	/**
	 * <b>In Results Toolbar Panel, select item with name as <a>, <b> as <c> and
	 * <d> as <e></b>
	 * <p>
	 * Selects the item with the given name and filtered value on nav bar.
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param itemNm
	 * @param label1
	 * @param value1
	 * @param label2
	 * @param value2
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, select item with name as \"([^\"]*)\", \"([^\"]*)\" as \"([^\"]*)\" and \"([^\"]*)\" as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_select_item_with_name_as_as_and_as(String stepId, String itemNm,
			String label1, String value1, String label2, String value2) throws Throwable {
		// Selects the item matching a name and two label/value pairs. The panel call's return
		// value does not affect err.
		mLog.trace("Start of public void in_results_toolbar_panel_select_item_with_name_as_as_and_as( String stepId, String itemNm, String label1, String value1, String label2, String value2 )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, select item with name as " + itemNm + ", " + label1 + " as "
				+ value1 + " and " + label2 + " as " + value2);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		itemNm = (itemNm.contains("$(")) ? glbVar.getVariableValue(itemNm) : itemNm;
		label1 = (label1.contains("$(")) ? glbVar.getVariableValue(label1) : label1;
		value1 = (value1.contains("$(")) ? glbVar.getVariableValue(value1) : value1;
		label2 = (label2.contains("$(")) ? glbVar.getVariableValue(label2) : label2;
		value2 = (value2.contains("$(")) ? glbVar.getVariableValue(value2) : value2;

		try {
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();
			// Same page method as the two-pair step, here with the item name filled in.
			resTBarPnl.selectItemNameWithLabelAndProp(itemNm, label1, value1, label2, value2);
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of in_results_toolbar_panel_select_item_with_name_as_as_and_as(
		// String stepId, String itemNm, String label1, String value1, String
		// label2, String value2 ) throws Throwable

	// ///////////////////////////////////////////////////////////
	// In Results Toolbar Panel, unselect item with name as <a>
	// ///////////////////////////////////////////////////////////

	/**
	 * <b>In Results Toolbar Panel, unselect item with name as <a></b>
	 * <p>
	 * Un selects the item with the given name from already selected items on
	 * nav bar.
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param itemNm
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, unselect item with name as \"([^\"]*)\"$")
	public void in_results_toolbar_panel_unselect_item_with_name_as(String stepId, String itemNm) throws Throwable {
		// Removes the named item from the current selection. It does not clear the other selected
		// items.
		mLog.trace("Start of public void in_results_toolbar_panel_unselect_item_with_name_as( String stepId, String itemNm )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In Results Toolbar Panel, unselect item with name as " + itemNm);

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		itemNm = (itemNm.contains("$(")) ? glbVar.getVariableValue(itemNm) : itemNm;

		try {
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();
			resTBarPnl.unselectItemWithName(itemNm);
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of in_results_toolbar_panel_unselect_item_with_name_as( String
		// stepId, String itemNm ) throws Throwable

	// ///////////////////////////////////////////////////////////
	// In Results Toolbar Panel, validate item with <a> as <b> is available
	// ///////////////////////////////////////////////////////////

	/**
	 * <b>In Results Toolbar Panel, validate item with <a> as <b> is available</b>
	 * <p>
	 * In Results Toolbar Panel, validate item with <a> as <b> is available
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param label
	 * @param value
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, validate item with \"([^\"]*)\" as \"([^\"]*)\" is available$")
	public void in_results_toolbar_panel_validate_item_with_name_is_available(String stepId, String label, String value)
			throws Throwable {
		mLog.trace("Start of public void in_results_toolbar_panel_validate_item_with_name_is_available( String stepId, String label, String value )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + "In Results Toolbar Panel, validate item with " + label + " as " + value + " is available");

		int err = 0; // assume success till error

		// found starts as true but is always overwritten by validateItemWithLabel before it is
		// read.
		boolean found = true;
		GlobalVariable glbVar = GlobalVariable.getInstance();

		value = (value.contains("$(")) ? glbVar.getVariableValue(value) : value;
		label = (label.contains("$(")) ? glbVar.getVariableValue(label) : label;
		try {
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();
			// This step passes only when the item is present. Absence gives 100353, and an
			// exception gives 100001, not 100353.
			found = resTBarPnl.validateItemWithLabel( label, value);
			if (!found) {
				mLog.trace("Item not found in Result Panel");// Trace
				err = ErrorCodes.ITEM_NOT_AVAILABLE;
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of in_results_toolbar_panel_validate_item_with_name_is_available(
		// String stepId, String label, String value ) throws Throwable

	// ///////////////////////////////////////////////////////////
	// In Results Toolbar Panel, validate item with <a> as <b> is not available
	// ///////////////////////////////////////////////////////////

	/**
	 * <b>In Results Toolbar Panel, validate item with <a> as <b> is not
	 * available</b>
	 * <p>
	 * In Results Toolbar Panel, validate item with <a> as <b> is not available
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param label
	 * @param value
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In Results Toolbar Panel, validate item with \"([^\"]*)\" as \"([^\"]*)\" is not available$")
	public void in_results_toolbar_panel_validate_item_with_name_is_not_available(String stepId, String label,
			String value) throws Throwable {
		// Inverse of the availability check above, using the same validateItemWithLabel lookup.
		mLog.trace("Start of public void in_results_toolbar_panel_validate_item_with_name_is_not_available( String stepId, String label, String value )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + "In Results Toolbar Panel, validate item with " + label + " as " + value + " is not available");

		int err = 0; // assume success till error

		boolean found = true;
		GlobalVariable glbVar = GlobalVariable.getInstance();

		value = (value.contains("$(")) ? glbVar.getVariableValue(value) : value;
		label = (label.contains("$(")) ? glbVar.getVariableValue(label) : label;
		try {
			ResultsToolbarPanel resTBarPnl = ResultsToolbarPanel.getInstance();
			// A present item gives 100354. If the lookup throws, err is 100001, so a panel failure
			// is never reported as "not available".
			found = resTBarPnl.validateItemWithLabel( label, value);
			if (found) {
				mLog.trace("Item found in Result Panel");// Trace
				err = ErrorCodes.ITEM_AVAILABLE_ERROR;
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of in_results_toolbar_panel_validate_item_with_name_is_not_available(
		// String stepId, String label, String value ) throws Throwable

	/**
	 * <b>In the Filters panel, verify that <a> under <b> is selected</b>
	 * <p>
	 * In the Filters panel, verify that <a> under <b> is selected
	 * </p>
	 * 
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param value
	 * @param sectionOnfilter
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" In the Filters panel, verify that \"([^\"]*)\" under \"([^\"]*)\" is selected$")
	public void in_the_filters_panel_verify_that_under_is_selected(String stepId, String value, String sectionOnfilter)
			throws Throwable {
		// Checks whether the filter value is ticked under the given section of the Filters panel.
		mLog.trace("Starting of StepDef " + "in_the_filters_panel_verify_that_under_is_selected( "
				+ "String stepId, String value, String sectionOnfilter )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + " In the Filters panel, verify that " + value + " under " + sectionOnfilter + " is selected");

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();

		value = (value.contains("$(")) ? glbVar.getVariableValue(value) : value;
		sectionOnfilter = (sectionOnfilter.contains("$(")) ? glbVar.getVariableValue(sectionOnfilter) : sectionOnfilter;

		try {
			ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();
			// A filter that is not checked gives 100111, an exception 100001.
			boolean flag = rsltTBarPnl.verifyFilterIsChecked(value, sectionOnfilter);

			if (flag)
				mLog.info("The filter " + value + " is selected.");
			else {
				mLog.info("The filter " + value + " is not selected.");
				err = ErrorCodes.STEP_HAS_FAILED;
			}
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of public void in_the_filters_panel_verify_that_under_is_selected(
		// String stepId, String value, String sectionOnfilter ) throws
		// Throwable

	/**
	 * <b>Validate Results Toolbar Panel with title <title> is shown</b>
	 * <p>
	 * Validate Results Toolbar Panel with title <title> is shown
	 * </p>
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param title
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" Validate Results Toolbar Panel with title \"([^\"]*)\" is shown$")
	public void validate_results_toolbar_panel_with_title_is_shown(String stepId, String title) throws Throwable {
		// Reads the navigation panel title and compares it with the expected title.
		mLog.trace("Starting of StepDef " + "validate_results_toolbar_panel_with_title( " + "String stepId, String title )");// TRACE
		Util.logStepDefStart(mLog, stepId);

		mLog.info(stepId + "Validate Results Toolbar Panel with title" + title + " is shown" );

		int err = 0; // assume success till error

		GlobalVariable glbVar = GlobalVariable.getInstance();
		title = (title.contains("$(")) ? glbVar.getVariableValue(title) : title;
		try {
			ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();
			String actualTitle = rsltTBarPnl.getNavBarPnlTitle();
			// The comparison uses String.equals, so it is exact and case-sensitive. A mismatch
			// gives 100301. A null title from the page throws here and becomes 100001.
			if (actualTitle.equals(title)) {
				mLog.info("Both Actual value and expected value for the Title:('" + actualTitle
						+ "') are same");// Trace
			}
			else err = ErrorCodes.TITLE_VALUE_NOT_AS_EXPECTED;

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		Util.logStepDefEnd(mLog, stepId, err);
	}// end of public void validate_results_toolbar_panel_with_title_is_shown( String
		// stepId, String title ) throws Throwable


	/**
	 * <b>Verify the item <a> is successfully removed from favorites</b>
	 * <p>
	 * Verifies that the item is successfully removed from favorites 
	 * </p>
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param itemNm
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" Verify the item \"([^\"]*)\" is successfully removed from favorites$")
	public void verify_the_item_is_successfully_removed_from_favorites(String stepId, String itemNm) throws Throwable {
	    // verifyItemInRsltPnl returning false is the expected outcome of this step, because the
	    // item should no longer be listed.
	    mLog.trace("Starting of StepDef "+ "verify_the_item_is_successfully_removed_from_favorites( "+ "String stepId, String itemNm )");//TRACE
	    Util.logStepDefStart(mLog,stepId);
	    
	    mLog.info(stepId + " Verify the item " + itemNm + " is successfully removed from favorites ");
	    
	    int err = 0; // assume success till error
	    
	    GlobalVariable glbVar = GlobalVariable.getInstance();
	    
	    itemNm = (itemNm.contains("$(")) ? glbVar.getVariableValue(itemNm) : itemNm;
	    
	    try {
	      ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();
	      boolean flag = rsltTBarPnl.verifyItemInRsltPnl(itemNm);
	      // An item still listed gives 100354, an exception 100001.
	      if( !flag )
	        mLog.info("Item " + itemNm + " is successfully removed from favorites.");
	      else {
	        mLog.info("Item " + itemNm + " is NOT removed from favorites.");
	        err = ErrorCodes.ITEM_AVAILABLE_ERROR;
	      }
	      
	    } catch (Exception ex) {
	      mLog.error(Util.getCompleteStackTraceInfo(ex));
	      err = ErrorCodes.FAILED_WITH_EXCEPTION;
	    }
	    
	    Util.logStepDefEnd(mLog,stepId,err);
	  }

	/**
	 * <b>Verify the item <a> is successfully added to favorites</b>
	 * <p>
	 * Verify the item <a> is successfully added to favorites
	 * </p>
	 * @param stepId
	 *            an identifier that may be used in error messages
	 * @param itemNm
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" Verify the item \"([^\"]*)\" is successfully added to favorites$")
	public void verify_the_item_with_as_is_successfully_added_to_favorites( String stepId, String itemNm) throws Throwable {
	    // Mirror of the removal check. Here true from verifyItemInRsltPnl means the item is listed
	    // in the results panel.
	    mLog.trace("Starting of StepDef " + "verify_the_item_is_successfully_added_to_favorites( " + "String stepId, String itemNm )");// TRACE
	    Util.logStepDefStart(mLog, stepId);
	    
	    mLog.info(stepId + " Verify the item " + itemNm + " is successfully added to favorites ");
	    
	    int err = 0; // assume success till error
	    
	    GlobalVariable glbVar = GlobalVariable.getInstance();
	    
	    itemNm = (itemNm.contains("$(")) ? glbVar.getVariableValue(itemNm) : itemNm;
	    
	    try {
	      ResultsToolbarPanel rsltTBarPnl = ResultsToolbarPanel.getInstance();
	      boolean flag = rsltTBarPnl.verifyItemInRsltPnl(itemNm);
	      // An item not listed gives 100353, an exception 100001.
	      if (flag)
	        mLog.info("Item " + itemNm + " is successfully added to favorites.");
	      else {
	        mLog.info("Item " + itemNm + " is NOT added to favorites.");
	        err = ErrorCodes.ITEM_NOT_AVAILABLE;
	      }
	    } catch (Exception ex) {
	      mLog.error(Util.getCompleteStackTraceInfo(ex));
	      err = ErrorCodes.FAILED_WITH_EXCEPTION;
	    }
	    
	    Util.logStepDefEnd(mLog, stepId, err);
	  }

}// end class ResultsToolbarPanelStepDef
