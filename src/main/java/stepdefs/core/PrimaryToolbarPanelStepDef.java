/*
 * Cucumber step definitions that drive a primary toolbar panel: each step fills fields, picks
 * values, clicks commands or checks what the panel shows. Every step follows the same path. It
 * logs its start with Util.logStepDefStart and replaces any argument containing "$(" with the
 * result of GlobalVariable.getVariableValue. It then calls the PrimaryToolbarPanel singleton, and
 * sometimes GlobalHeader for a progress-bar check, reduces the outcome to an int err where 0 means
 * success, and passes err to Util.logStepDefEnd. Exceptions thrown inside the try block become
 * ErrorCodes.FAILED_WITH_EXCEPTION, except in the button-click step, which rethrows them. Two
 * store steps put panel values into the static GlobalVariable.glbVarMap, which is how values pass
 * between steps in this class.
 */
package stepdefs.core;

import cucumber.api.java.en.And;
import cucumber.api.java.en.Then;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

import pages.core.GlobalHeader;
import pages.core.PrimaryToolbarPanel;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

/**
 * Holds no instance state. Every step looks up the GlobalVariable, PrimaryToolbarPanel and
 * GlobalHeader singletons on each call, so steps share state only through those objects and the
 * static glbVarMap.
 */
public class PrimaryToolbarPanelStepDef {


	/**
	 * Static logger for start, info, error and most end records. It has package access, so other
	 * step classes in stepdefs.core can read it, the same way this class reads
	 * GlobalHdrStepDef.mLog.
	 */
	static Logger mLog = Logger.getLogger(PrimaryToolbarPanelStepDef.class);

	/**
	 * Cucumber creates instances through this no-argument constructor. It only writes trace
	 * records, so creating an instance has no effect beyond logging.
	 */
	public PrimaryToolbarPanelStepDef() {
		mLog.trace("Start of PrimaryToolbarPanelStepDef()");
		mLog.trace("End of PrimaryToolbarPanelStepDef()");
	}



	/**
	 * In every pattern here, the first quoted capture is the step id and the later captures map to
	 * the method parameters in order. Because [^"]* also matches nothing, an empty quoted argument
	 * arrives as an empty string, not null.
	 */
	@And("^\"([^\"]*)\" On Add primary toolbar panel, search and select type as \"([^\"]*)\"$")
	public void on_add_primary_toolbar_panel_search_and_select_type_as(String stepId, String type)
			throws Throwable {
		mLog.trace("Start of public void on_add_primary_toolbar_panel_search_and_select_type_as( String stepId, String type )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On Add primary toolbar panel, search and select type as " + type);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		// Variable resolution runs before the try block. If getVariableValue throws, the exception
		// leaves the step, err is not set and logStepDefEnd is not reached. The whole argument is
		// resolved when "$(" appears anywhere in it, not only at the start.
		type = type.contains("$(") ? glbVar.getVariableValue(type) : type;
		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			sideBarPnl.selectAddType(type);
			GlobalHeader glbHeader = GlobalHeader.getInstance();
			// err comes only from the progress-bar check after the selection. selectAddType
			// affects the result only by throwing, so a step that returns here with err 0 means no
			// exception occurred and the progress check reported 0.
			err = glbHeader.isProgressBarGone();

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}

	@Then("^\"([^\"]*)\" On Add primary toolbar panel, search and select user with name as \"([^\"]*)\", Group as \"([^\"]*)\" and role as \"([^\"]*)\"$")
	public void on_add_primary_toolbar_panel_search_and_select_user_with_name_as_group_as_and_role_as(String stepId, String name,String group,String role)
			throws Throwable {
		mLog.trace("Start of public void on_add_primary_toolbar_panel_search_and_select_user_with_name_as_group_as_and_role_as( String stepId, String name,String group,String role )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On Add primary toolbar panel, search and select user with name as " + name+", Group as "+group+" and role as "+role);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		// Each of the three arguments is resolved on its own, so a step may mix literal text and
		// variables, for example a literal name with a group held in a variable.
		name = name.contains("$(") ? glbVar.getVariableValue(name) : name;
		group = group.contains("$(") ? glbVar.getVariableValue(group) : group;
		role = role.contains("$(") ? glbVar.getVariableValue(role) : role;
		
		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			sideBarPnl.selectUserWithNameGrpAndRole(name,group,role);
			GlobalHeader glbHeader = GlobalHeader.getInstance();
			// As in the type-selection step, err reflects only the progress check after
			// selectUserWithNameGrpAndRole, plus any exception caught below.
			err = glbHeader.isProgressBarGone();

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}

	@Then("^\"([^\"]*)\" On Primary Toolbar Panel, Click on Choose File button and select the file path \"([^\"]*)\"$")
	public void on_primary_toolbar_click_on_choose_file_button_and_select_the_file_path(String stepId, String filePath)
			throws Throwable {
		mLog.trace("Start of public void on_primary_toolbar_click_on_choose_file_button_and_select_the_file_path( String stepId, String filePath )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + "On Primary Toolbar Panel, Click on Choose File button and select the file path " + filePath);
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		filePath = filePath.contains("$(") ? glbVar.getVariableValue(filePath) : filePath;


		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			// Unlike the selection steps above, err here is the value clickOnChoosefileBtn
			// returns, and no progress-bar check follows the file choice.
			err = sideBarPnl.clickOnChoosefileBtn(filePath);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}

		// The end record goes through GlobalHdrStepDef's logger, while the start and error records
		// of this step use this class's mLog. The records of one step therefore appear under two
		// logger names.
		Util.logStepDefEnd(GlobalHdrStepDef.mLog, stepId, err);


	}

	@Then("^\"([^\"]*)\" On Primary Toolbar Panel, click on command with title \"([^\"]*)\"$")
	public void on_primary_toolbar_panel_click_on_command_with_title(String stepId, String cmdNm)
			throws Throwable {
		mLog.trace("Start of public void on_primary_toolbar_panel_click_on_command_with_title( String stepId, String cmdNm )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On Primary Toolbar Panel, click on command with title " + cmdNm);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		cmdNm = cmdNm.contains("$(") ? glbVar.getVariableValue(cmdNm) : cmdNm;
		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			// No return value is read and no progress check follows. err stays 0 unless
			// clickOnCommand throws, in which case the handler below sets FAILED_WITH_EXCEPTION.
			sideBarPnl.clickOnCommand(cmdNm);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	
	@Then("^\"([^\"]*)\" On Primary Toolbar Panel, click on command with title \"([^\"]*)\" under section \"([^\"]*)\"$")
	public void on_primary_toolbar_panel_click_on_command_with_title_under_section(String stepId, String cmdNm, String secNm )
			throws Throwable {
		mLog.trace("Start of public void on_primary_toolbar_panel_click_on_command_with_title_under_section( String stepId, String cmdNm, String secNm )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On Primary Toolbar Panel, click on command with title " + cmdNm+" under section "+secNm);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		cmdNm = cmdNm.contains("$(") ? glbVar.getVariableValue(cmdNm) : cmdNm;
		secNm = secNm.contains("$(") ? glbVar.getVariableValue(secNm) : secNm;
		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			// The resolved command and section are passed in that order. As with the
			// single-command step, only an exception changes err from 0.
			sideBarPnl.clickOnCmdInSec(cmdNm,secNm);


		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}


	
	
	
	/**
	 * 
	 * @param stepId
	 * @param value
	 * @param label
	 * @result write into corresponding text box
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" On primary toolbar panel, enter \"([^\"]*)\" in the textbox for \"([^\"]*)\"$")
	public void on_primary_toolbar_panel_enter_in_the_textbox_for(String stepId, String value, String label) throws Throwable {
		mLog.trace("Staring of StepDef on_primary_toolbar_panel_enter_in_the_textbox_for(String stepId, String value, String label)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On primary toolbar panel, enter " + value + " in the textbox for "+label);
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		value = value.contains("$(") ? glbVar.getVariableValue(value) : value;
		label = label.contains("$(") ? glbVar.getVariableValue(label) : label;
		try {
			PrimaryToolbarPanel primaryTBarPanel = PrimaryToolbarPanel.getInstance();
			// err is what writeInTextBox returns. Zero is logged as entered. Any other value is
			// logged at info level, not error, and passed to logStepDefEnd unchanged.
			err = primaryTBarPanel.writeInTextBox(value, label);
			if(err==0 ) {
				mLog.info(value +"is entered into the text box corresponding to"+label);
			}else {
				mLog.info("Error exist: "+ value +"is not entered into the text box corresponding to"+label);
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);

	}




	@Then("^\"([^\"]*)\" On Primary Toolbar Panel, search and select \"([^\"]*)\"$")
	public void on_primary_toolbar_panel_search_and_select(String stepId, String searchStr)
			throws Throwable {
		mLog.trace("Start of public void on_primary_toolbar_panel_search_and_select( String stepId, String searchStr )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On Primary Toolbar Panel, search and select " + searchStr);
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		searchStr = searchStr.contains("$(") ? glbVar.getVariableValue(searchStr) : searchStr;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// err is the code returned by searchAndSelect. There is no extra progress-bar check,
			// unlike the add-type and add-user search steps.
			err = primaryTBarPnl.searchAndSelect(searchStr);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}


	@And("^\"([^\"]*)\" On primary toolbar panel, select date as \"([^\"]*)\" also select time as \"([^\"]*)\" in \"([^\\\"]*)\"$")
	public void on_primary_toolbar_panel_select_date_also_select_time( String stepId, String date, String time,
			String Label ) throws Throwable {
		mLog.trace("Start of public void  on_primary_toolbar_panel_select_date_also_select_time( String stepId, String date, String time,\r\n" +
				"            String Label )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + "On Primary Toolbar Panel, select date as" +date+" also select time as "+time+" in "+Label);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		Label = Label.contains("$(") ? glbVar.getVariableValue(Label) : Label;
		// The date and time are copied into new locals, not reassigned, so the raw date is still
		// available for the Today check below.
		String actualDate=date.contains("$(") ? glbVar.getVariableValue(date): date;
		String actualTime=time.contains("$(") ? glbVar.getVariableValue(time): time;
		// dd-MM-yyyy formats the current date as numeric day and month with leading zeros and a
		// four-digit year. The date-only step uses dd-MMM-yyyy, a month abbreviation from the
		// default locale. So "Today" sends different text to enterDate depending on which step is
		// used.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		// The test uses the raw argument, not actualDate, so a variable that resolves to Today is
		// passed through unchanged. Any text that begins with Today, such as Today+1, is replaced
		// by the current date with no offset. The time has no such special case.
		if(date.startsWith("Today")) {
			actualDate = formatter.format(new Date());
		}
		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			// The date is entered first and the time only when enterDate returned 0. If the date
			// fails, its code is reported and the time field is left untouched. Both calls use the
			// same Label.
			err = sideBarPnl.enterDate(actualDate, Label);
			if(err==0) {
				err = sideBarPnl.enterTime(actualTime, Label);
			}
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		// As in the file-chooser step, the end record uses GlobalHdrStepDef.mLog, not this class's
		// logger.
		Util.logStepDefEnd(GlobalHdrStepDef.mLog, stepId, err);

	}


	@And("^\"([^\"]*)\" On primary toolbar panel, select date as \"([^\"]*)\" in \"([^\\\"]*)\"$")
	public void on_primary_toolbar_panel_select_date_as( String stepId, String date,
			String dateLabel ) throws Throwable {
		mLog.trace("Start of public void on_primary_toolbar_panel_select_date_as( String stepId, String date, String dateLabel )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + "On Primary Toolbar Panel, select date as" +date+" in "+dateLabel);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		dateLabel = dateLabel.contains("$(") ? glbVar.getVariableValue(dateLabel) : dateLabel;
		String actualDate=date.contains("$(") ? glbVar.getVariableValue(date): date;
		// MMM takes the month name abbreviation from the JVM default locale, so the text sent for
		// Today depends on where the run takes place. A literal or resolved date is sent exactly
		// as given.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		if(date.startsWith("Today")) {
			actualDate = formatter.format(new Date());
		}
		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			// err is the single code returned by enterDate. This step never touches the time
			// field.
			err = sideBarPnl.enterDate(actualDate, dateLabel);
			
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		// The end record goes to GlobalHdrStepDef's logger, as in the other date and time steps.
		Util.logStepDefEnd(GlobalHdrStepDef.mLog, stepId, err);

	}
	
	@And("^\"([^\"]*)\" On primary toolbar panel, select time as \"([^\"]*)\" in \"([^\\\"]*)\"$")
	public void on_primary_toolbar_panel_select_time_as( String stepId, String time,
			String timeLabel ) throws Throwable {
		mLog.trace("Start of public void on_primary_toolbar_panel_select_time_as( String stepId, String time, String timeLabel )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + "On Primary Toolbar Panel, select date as" +time+" in "+timeLabel);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		timeLabel = timeLabel.contains("$(") ? glbVar.getVariableValue(timeLabel) : timeLabel;
		// The time is passed through as given or as resolved. No format is applied and no
		// "Today"-style word is recognised.
		String actualTime=time.contains("$(") ? glbVar.getVariableValue(time): time;
		
		try {

			PrimaryToolbarPanel sideBarPnl = PrimaryToolbarPanel.getInstance();
			// err is the code returned by enterTime for the label's time input.
			err = sideBarPnl.enterTime(actualTime, timeLabel);
		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		// The end record uses GlobalHdrStepDef.mLog, matching the other date and time steps.
		Util.logStepDefEnd(GlobalHdrStepDef.mLog, stepId, err);

	}


	/**
	 * 
	 * @param stepId
	 * @param value
	 * @param label
	 * @result select from corresponding data-drop
	 * @throws Throwable
	 */


	@Then("^\"([^\"]*)\" On primary toolbar panel, select \"([^\"]*)\" in drop down for \"([^\"]*)\"$")
	public void on_primary_toolbar_panel_select_in_drop_down_for( String stepId, String value, String label )
			throws Throwable {
		mLog.trace("Staring of StepDef public void on_primary_toolbar_panel_select_in_drop_down_for( String stepId, String value, String label )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + "  On primary toolbar panel, select" + value + "  in drop down for " + label);
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		value = value.contains("$(") ? glbVar.getVariableValue(value) : value;
		label = label.contains("$(") ? glbVar.getVariableValue(label) : label;
		try {

			PrimaryToolbarPanel primaryTBarPanel = PrimaryToolbarPanel.getInstance();
			// This step, without "the" in its wording, calls selectValFrmDropdown. The "On the
			// primary toolbar panel" dropdown step calls selectValFromDropdown. The wording
			// therefore decides which panel method runs.
			err = primaryTBarPanel.selectValFrmDropdown(value, label);
			if(err==0) {
				mLog.info(value+" is selected from the corresponding dropdown "+ label);
			}else {
				mLog.info("Error exist: "+value+" is not selected from the corresponding dropdown "+ label);
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}

	/**
	 * 
	 * @param stepId
	 * @param templateNm
	 * @result select the given template from the dropdown of template
	 * @throws Throwable
	 */

	@Then("^\"([^\"]*)\" On the primary toolbar panel, select \"([^\"]*)\" template from drop down$")
	public void on_primary_toolbar_panel_select_template_from_drop_down(String stepId,String templateNm)
			throws Throwable {
		mLog.trace("Starting of StepDef on_primary_toolbar_panel_select_template_from_drop_down( String stepId, String templateNm )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On the primary toolbar panel, select " + templateNm + " template from drop down");
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		templateNm = templateNm.contains("$(") ? glbVar.getVariableValue(templateNm) : templateNm;
		try {
			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// err is the code returned by selectTepmlateFromDD for the resolved template name.
			err = primaryTBarPnl.selectTepmlateFromDD(templateNm);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}



	@Then("^\"([^\"]*)\" On Primary Toolbar Panel, select the \"([^\"]*)\" tab$")
	public void on_primary_toolbar_panel_select_the_tab(String stepId, String tabNm)
			throws Throwable {
		mLog.trace("Start of public void on_primary_toolbar_panel_select_the_tab( String stepId, String tabNm )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On Primary Toolbar Panel, select the "+tabNm+" tab");
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		tabNm = tabNm.contains("$(") ? glbVar.getVariableValue(tabNm) : tabNm;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// selectTab's outcome is not read, so err is 0 unless an exception is caught below.
			primaryTBarPnl.selectTab(tabNm);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}

	/**
	 * @param stepId
	 * @param propLabel
	 * @param varName
	 * @result get value of the property label and store the same properties value in variable for future update 
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" On primary toolbar panel, store value of \"([^\"]*)\" in global variable \"([^\"]*)\"$")
	public void on_primary_toolbar_panel_store_value_in_global_variable(String stepId,String propLabel, String varName) throws Throwable {
		// Neither propLabel nor varName is resolved through "$(". varName is the literal key
		// written into glbVarMap, and whatever getLabelVal returns is stored under it.
		mLog.trace("Staring of StepDef on_primary_toolbar_panel_store_value_in_global_variable( String stepId, String propLabel, String propVal )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId +" On primary toolbar panel, store value of "+propLabel +" in global variable "+varName);
		int err = 0;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// This step, without "the", reads through getLabelVal. The "On the primary toolbar
			// panel" store step reads through getLabelValue. glbVarMap is static, so the stored
			// entry outlives this instance and any step can read it. Any exception, including one
			// from the put, sets FAILED_WITH_EXCEPTION and skips the store.
			String value =primaryTBarPnl.getLabelVal(propLabel);
			GlobalVariable.glbVarMap.put(varName,value);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	
	/**
	 * @param stepId
	 * @param propLabel
	 * @param varName
	 * @result get value of the property label and store the same properties value in variable for future update 
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" On the primary toolbar panel, store value of \"([^\"]*)\" in global variable \"([^\"]*)\"$")
	public void on_primary_toolbar_panel_store_value_of_in_global_variable(String stepId,String propLabel, String varName) throws Throwable {
		mLog.trace("Staring of StepDef on_primary_toolbar_panel_store_value_of_in_global_variable( String stepId, String propLabel, String propVal )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId +" On the primary toolbar panel, store value of "+propLabel +" in global variable "+varName);
		int err = 0;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// Reads through getLabelValue, the same method the populated-check steps use, and
			// stores the result under the literal varName without resolving "$(".
			String value =primaryTBarPnl.getLabelValue(propLabel);
			GlobalVariable.glbVarMap.put(varName,value);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}

	
	
	/**
	 * 
	 * @param stepId
	 * @param btn
	 * @result click on the given button; "Add" uses the add panel button
	 * @throws Throwable
	 */

	@And("^\"([^\"]*)\" On the primary toolbar panel, click on \"([^\"]*)\" button$")
	public void on_the_primary_toolbar_panel_click_on_button(String stepId,String btn) throws Throwable {
		mLog.trace("Starting of StepDef of public void on_the_primary_toolbar_panel_click_on_button( String stepId,String btn )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId+" On the primary toolbar panel, click on "+btn+" button");
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		btn = btn.contains("$(") ? glbVar.getVariableValue(btn) : btn;
		try {
			PrimaryToolbarPanel primaryTBarPanel = PrimaryToolbarPanel.getInstance();
			// After resolution the comparison is exact and case-sensitive. Only "Add" reaches
			// clickAddPnlBtn; "add" or "ADD" go to clickSideBarPnlBtn. Both methods receive the
			// button text.
			if(btn.equals("Add")) {
				primaryTBarPanel.clickAddPnlBtn(btn);
			} else {
				primaryTBarPanel.clickSideBarPnlBtn(btn);
			}
			

		} catch (Exception ex) {
			// This handler rethrows. No stack trace is logged here, logStepDefEnd is skipped, and
			// the exception reaches Cucumber, which fails the step directly. The err assignment
			// does not change what is reported.
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
			throw ex;
		}
		Util.logStepDefEnd(mLog, stepId, err);

	}
	

	/**
	 * 
	 * @param stepId
	 * @param value
	 * @param label
	 * @result update corresponding text boxes into the property label value
	 * @throws Throwable
	 */
	@Then("^\"([^\"]*)\" On the primary toolbar panel, enter \"([^\"]*)\" in the textbox for \"([^\"]*)\"$")
	public void on_the_primary_toolbar_panel_enter_in_the_textbox_for(String stepId, String value, String label)
			throws Throwable {
		mLog.trace("Start of public void on_the_primary_toolbar_panel_enter_in_the_textbox_for( String stepId, String value, String label )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On the primary toolbar panel, enter "+value+" in the textbox for "+label);
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		value = value.contains("$(") ? glbVar.getVariableValue(value) : value;
		label = label.contains("$(") ? glbVar.getVariableValue(label) : label;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// This "the" variant calls writeIntoTextBox. The step without "the" calls
			// writeInTextBox. err is the returned code, and only the log text depends on it.
			err = primaryTBarPnl.writeIntoTextBox(value,label);
			if(err==0) {
				mLog.info(value+ " is entered into the text box corresponding to "+ label);
			}else {
				mLog.info("Error exist: "+ value+ " is not entered into the text box corresponding to "+ label);
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	
	/**
	 * 
	 * @param stepId
	 * @param labelName
	 * @result select corresponding checkbox
	 * @throws Throwable
	 */
	
	@And("^\"([^\"]*)\" On the primary toolbar panel, select \"([^\"]*)\" checkbox$")
	public void on_the_primary_toolbar_panel_select_checkbox(String stepId, String labelName) throws Throwable {
		mLog.trace("Start of  public void on_the_primary_toolbar_panel_select_checkbox(String stepId, String labelName)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On the primary toolbar panel, select "+labelName+"checkbox");
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		labelName = labelName.contains("$(") ? glbVar.getVariableValue(labelName) : labelName;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// selectCheckBox's outcome is not read. err changes only when an exception is caught,
			// so the step does not record the checkbox state.
			primaryTBarPnl.selectCheckBox(labelName);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	
	/**
	 * 
	 * @param stepId
	 * @param value
	 * @param dropdown
	 * @result select value from corresponding dropdown
	 * @throws Throwable
	 */

	
	@Then("^\"([^\"]*)\" On the primary toolbar panel, select \"([^\"]*)\" in drop down for \"([^\"]*)\"$")
	public void on_the_primary_toolbar_panel_select_value_from(String stepId, String value, String dropdown)
			throws Throwable {
		mLog.trace(" public void on_the_primary_toolbar_panel_select_value_from(String stepId, String value, String dropdown)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On the primary toolbar panel, select " + value+ "in drop down for" +dropdown);
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		value = value.contains("$(") ? glbVar.getVariableValue(value) : value;
		dropdown = dropdown.contains("$(") ? glbVar.getVariableValue(dropdown) : dropdown;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// err is the code from selectValFromDropdown. A non-zero value is logged at info level
			// and passed on unchanged.
			err = primaryTBarPnl.selectValFromDropdown(value, dropdown);
			if(err==0) {
				mLog.info(value + " is selected from the dropdown - " +dropdown);
			}else {
				mLog.info("Error exist: "+value + " is selected from the dropdown - " +dropdown);
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	
	/**
	 * 
	 * @param stepId
	 * @param labelName
	 * @result Unselect corresponding checkbox
	 * @throws Throwable
	 */
	
	@And("^\"([^\"]*)\" On the primary toolbar panel, unselect \"([^\"]*)\" checkbox$")
	public void on_the_primary_toolbar_panel_unselect_checkbox(String stepId, String labelName) throws Throwable {
		mLog.trace("Start of  public void on_the_primary_toolbar_panel_unselect_checkbox(String stepId, String labelName)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " On the primary toolbar panel, unselect "+labelName+"checkbox");
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		labelName = labelName.contains("$(") ? glbVar.getVariableValue(labelName) : labelName;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// Like the select-checkbox step, err here is set only by the exception handler, not by
			// the unselect result.
			primaryTBarPnl.unSelectCheckBox(labelName);

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	
	
	
	/**
	 * The literal text right after "Verify" keeps this pattern apart from the "Verify the ..."
	 * step, which calls verifyLabelValue.
	 */
	@Then("^\"([^\"]*)\" Verify \"([^\"]*)\" is \"([^\"]*)\" on the primary toolbar panel$")
	public void verify_is_on_the_primary_toolbar_panel(String stepId,String labelName,String value) throws Throwable {
		mLog.trace("Start of  public void verify_is_on_the_primary_toolbar_panel(String stepId, String labelName, String value)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " Verify " + labelName+" " + " is " + value + " on the primary toolbar panel");
		boolean flag = false;
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		value = value.contains("$(") ? glbVar.getVariableValue(value) : value;
		labelName = labelName.contains("$(") ? glbVar.getVariableValue(labelName) : labelName;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// verifyPropertyLabelValue returns a boolean. True keeps err at 0, false gives
			// PROPERTY_VALUE_NOT_AS_EXPECTED, and an exception gives FAILED_WITH_EXCEPTION. The
			// "Verify the" step instead calls verifyLabelValue.
			flag = primaryTBarPnl.verifyPropertyLabelValue(labelName, value);
			if (flag == true) {
				mLog.info("Label Name " + labelName + " is " + value + " on the primary toolbar panel");
			}else {
				mLog.info("Error exist: Verification failed");
				mLog.info("Label Name " + labelName + " is " + value + " on the primary toolbar panel");
				err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	

	@Then("^\"([^\"]*)\" Verify primary toolbar panel is shown with title \"([^\"]*)\"$")
	public void verify_primary_toolbar_panel_is_shown_with_title(String stepId, String expectedTitle )
			throws Throwable {
		mLog.trace("Starting of StepDef verify_primary_toolbar_panel_is_shown_with_title( String stepId, String expectedTitle )");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " Verify primary toolbar panel is shown with title "+expectedTitle);
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		expectedTitle = expectedTitle.contains("$(") ? glbVar.getVariableValue(expectedTitle) : expectedTitle;
		// actualTitle starts as null and stays null if the getter throws. The null test below
		// sends a null title to the mismatch branch instead of raising NullPointerException.
		String actualTitle=null;
		try {
			GlobalHeader glbHeader = GlobalHeader.getInstance();
			// err comes from the progress-bar check; a title that differs or is null gives 100301.
			err = glbHeader.isProgressBarGone();
			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			actualTitle=primaryTBarPnl.getSideBarPanelTitle();
			
			// A match leaves err at the progress-bar result, so a non-zero progress code is still
			// reported even though the titles agree. Only a mismatch replaces it.
			if(actualTitle != null && actualTitle.equals(expectedTitle)) {
				mLog.info("Both Actual value and expected value for the Title:('"+actualTitle+"') are same");
			}
			else err = ErrorCodes.TITLE_VALUE_NOT_AS_EXPECTED;

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}
	
	/**
	 * 
	 * @param stepId
	 * @param labelName
	 * @throws Throwable
	 */
	
	@Then("^\"([^\"]*)\" Verify that \"([^\"]*)\" is populated on the Primary Toolbar Panel$")
	public void verify_that_is_populated_on_the_primary_toolbar_panel(String stepId, String labelName) throws Throwable {
		mLog.trace("Start of public void verify_that_is_populated_on_the_primary_toolbar_panel( String stepId, String labelName)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId+ " Verify that "+labelName+" is populated on the Primary Toolbar Panel");
		String labelValue=null;
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		labelName = labelName.contains("$(") ? glbVar.getVariableValue(labelName) : labelName;
		try {
			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// A null or empty value is not populated and gives 100252.
			labelValue=primaryTBarPnl.getLabelValue(labelName);
		if(labelValue != null && !labelValue.isEmpty()) {
			mLog.info("The property "+labelName +" is auto populated while creating new object.");
		}else {
			mLog.info("Error exist: Verification failed");
			mLog.info("The property "+labelName +" is not populated while creating new object.");
			err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
		}

	} catch (Exception ex) {
		mLog.error(Util.getCompleteStackTraceInfo(ex));
		err = ErrorCodes.FAILED_WITH_EXCEPTION;
	}
	Util.logStepDefEnd(mLog, stepId, err);


}
	
	/**
	 * The pattern has no "is" before "populated" and adds two quoted arguments, the comparison
	 * word and the expected value. This keeps it apart from the presence check above.
	 */
	@Then("^\"([^\"]*)\" Verify that \"([^\"]*)\" populated on the Primary Toolbar Panel \"([^\"]*)\" \"([^\"]*)\"$")
	public void verify_that_populated_on_the_primary_toolbar_panel(String stepId, String labelName, String strType, String propVal) throws Throwable {
		mLog.trace("Start of public void verify_that_populated_on_the_primary_toolbar_panel( String stepId, String labelName)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId+ " Verify that "+labelName+" is populated on the Primary Toolbar Panel " +strType +" "+propVal);
		String labelValue=null;
		int err = 0;
		// Validate and updated into runtime if global variable exist
		GlobalVariable glbVar = GlobalVariable.getInstance();
		labelName = labelName.contains("$(") ? glbVar.getVariableValue(labelName) : labelName;
		// strType is resolved like the other arguments, so a variable can supply the comparison
		// word. It must then exactly equal one of the case labels below.
		strType =  strType.contains("$(") ? glbVar.getVariableValue(strType) : strType;
		propVal = propVal.contains("$(") ? glbVar.getVariableValue(propVal) : propVal;
		try {
			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// If getLabelValue returns null, the first String call in a matching case throws
			// NullPointerException. That is caught below as FAILED_WITH_EXCEPTION, not
			// PROPERTY_VALUE_NOT_AS_EXPECTED. An unknown strType never touches labelValue, so it
			// gets the mismatch code even when the value is null.
			labelValue=primaryTBarPnl.getLabelValue(labelName);
			// "is" compares ignoring case. "contains", "starts with" and "ends with" are
			// case-sensitive. With a label value of ABC-12, "is" with abc-12 passes, but "starts
			// with" with abc fails. A value that fails its test, or an unknown strType (the default
			// branch), gives 100252.
			switch(strType) {
			// Matching on strType is exact and case-sensitive, so "Contains" or "starts  with"
			// with two spaces fall to the default branch.
			case "contains":
				if(labelValue.contains(propVal)) {
					mLog.info("The property value for "+labelName+" "+strType+" "+propVal);
				}
				else err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
				break;
			case "is":
				if(labelValue.equalsIgnoreCase(propVal)) {
					mLog.info("The property value for "+labelName+" "+strType+" "+propVal);
				}
				else err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
				break;
			case "starts with":
				if(labelValue.startsWith(propVal)) {
					mLog.info("The property value for "+labelName+" "+strType+" "+propVal);
				}
				else err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
				break;
			case "ends with":
				if(labelValue.endsWith(propVal)) {
					mLog.info("The property value for "+labelName+" "+strType+" "+propVal);
				}
				else err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
				break;
			default:
				// Only the default branch logs its outcome. The failing side of each known
				// comparison sets the code without an info record.
				mLog.info("The property value for "+labelName+" does not "+strType+" "+propVal);
				err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
				break;
			
			}
	} catch (Exception ex) {
		mLog.error(Util.getCompleteStackTraceInfo(ex));
		err = ErrorCodes.FAILED_WITH_EXCEPTION;
	}
	Util.logStepDefEnd(mLog, stepId, err);


}
	
	@Then("^\"([^\"]*)\" Verify the \"([^\"]*)\" is \"([^\"]*)\" on the primary toolbar panel$")
	public void verify_the_is_on_the_primary_toolbar_panel(String stepId,String labelName,String value) throws Throwable {
		mLog.trace("Start of  public void verify_the_is_on_the_primary_toolbar_panel(String stepId, String labelName, String value)");
		Util.logStepDefStart(mLog, stepId);
		mLog.info(stepId + " Verify the " + labelName + " is " + value + " on the primary toolbar panel");
		boolean flag = false;
		int err = 0;
		GlobalVariable glbVar = GlobalVariable.getInstance();
		value = value.contains("$(") ? glbVar.getVariableValue(value) : value;
		labelName = labelName.contains("$(") ? glbVar.getVariableValue(labelName) : labelName;
		try {

			PrimaryToolbarPanel primaryTBarPnl = PrimaryToolbarPanel.getInstance();
			// This step checks through verifyLabelValue. The "Verify ... is" step without "the"
			// uses verifyPropertyLabelValue, so the same label and value can pass one step and
			// fail the other.
			flag = primaryTBarPnl.verifyLabelValue(labelName, value);
			// A mismatch gives 100252, an exception 100001.
			if (flag == true) {
				mLog.info("Label Name " + labelName + " is " + value + " on the primary toolbar panel");
			}else {
				mLog.info("Error exist: Verification failed");
				mLog.info("Label Name " + labelName + " is " + value + " on the primary toolbar panel");
				err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
			}

		} catch (Exception ex) {
			mLog.error(Util.getCompleteStackTraceInfo(ex));
			err = ErrorCodes.FAILED_WITH_EXCEPTION;
		}
		Util.logStepDefEnd(mLog, stepId, err);


	}


}
