/*
 * Drives a side panel of a web application through Selenium. Each public method builds element
 * wrappers from named locator keys, usually scoped under the panel root, finds them with the
 * inherited driver, timeout and retry settings, and then clicks, types into or reads them. The
 * keys in the constants are resolved together with the page name "PrimaryToolbarPanel", and many
 * take a substitution list built from the caller's label or value. Most methods have the same
 * two-step shape: locate, then act, with each failure logged and rethrown. A few hand the real
 * work to PropContainer, and getInstance gives callers one shared instance.
 */
package pages.core;

import elems.CheckBox;
import elems.GenButton;
import elems.GenElem;
import elems.GenText;
import elems.GenTextBox;
import elems.PropContainer;
import elems.ToolbarCmd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.WebElemDefReader;

/**
 * Takes mDriver, mPageName, mTimeOutMed, mTimeOutLow and mMaxRetry from BasePage; every lookup
 * here reads those inherited values at call time.
 */
public class PrimaryToolbarPanel extends BasePage {
	
	static Logger mLog = Logger.getLogger(PrimaryToolbarPanel.class);
	
	/**
	 * Holds the shared instance that getInstance creates on first use; it stays null until then.
	 */
	private static PrimaryToolbarPanel mPrimaryToolbarPanel = null ;
	/**
	 * Locator key for the panel root; most elements below are built as its children so that their
	 * lookups stay inside the panel.
	 */
	private static final String PRIMARY_TOOLBAR_PANEL_ROOT="PrimaryTBarPnlRoot";
	private static final String TITLE="Title";
	
	/**
	 * Shared by clickAddPnlBtn and clickSideBarPnlBtn, both of which substitute the button text
	 * into it.
	 */
	private static final String PRIMARY_TOOLBAR_PANEL_BTN = "PrimaryTBarPnlBtn";
	private static final String ADD_TYPE_OPTION = "AddTypeOption";
	private static final String ADD_REASSIGN_USER_OPTION = "ReassignUserObj";
	private static final String CHOOSE_FILE_BUTTON = "ChooseFileBtn";
	private static final String PANEL_DATE_OBJ = "PanelDateObj";
	private static final String PANEL_TIME_OBJ = "PanelTimeObj";
	/**
	 * Used by both checkbox methods without a label substitution, so the label only decides which
	 * CheckBox state is read.
	 */
	private static final String CHECKBOX_DESIGN_ELEM = "DsgnChkBox";
	private static final String TYPE_TB = "TypeTextBox";
	private static final String CHANGE_MANAGER_TYPE = "ChnMgrType";
	/**
	 * Resolves an element whose tag name decides whether a label's field is a text area or a plain
	 * input.
	 */
	private static final String TEXT_BOX_TYPE = "TextBoxType";
	private static final String INPUT_TEXT_BOX = "InputTextbox";
	private static final String INPUT_TEXT_AREA = "InputTextArea";
	private static final String PANEL_DROP_DOWN = "PanelDropDown";
	private static final String PANEL_DROP_DOWN_OBJ = "PanelDropDownObj";
	private static final String PANEL_TB_OBJ = "PanelTBObj";
	private static final String PANEL_TB1_OBJ = "PanelTB1Obj";
	private static final String PRIMARY_TOOLBAR_VALUE = "PrimaryTBarValue";
	private static final String PANEL_TABS = "PanelTabs";
	private static final String PANEL_SEARCH_TB = "PanelSearchTB";
	private static final String PANEL_SEARCH_CMD = "PanelSearchCmd";
	private static final String PANEL_SELECT_SEARCH_OBJ = "PanelSelectSrcObj";
	private static final String PANEL_SECTION_ROOT = "PanelWithSectionRoot";
	/**
	 * Matches the panel's tabs; clickAddPnlBtn reads their class and text to decide which button
	 * match to click.
	 */
	private static final String PANEL_TAB_LIST = "PanelTabList";
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static  PrimaryToolbarPanel getInstance() {
		if(null == mPrimaryToolbarPanel) {
			mPrimaryToolbarPanel = new PrimaryToolbarPanel();
		}

		return mPrimaryToolbarPanel;
	}
	
	/**
	 * Reassigned each time selectAddType or selectUserWithNameGrpAndRole runs, so it holds the
	 * last type search box used.
	 */
	public GenTextBox  mAddTypeTb =null;
	public GenElem  mOptAddType= null;
	/**
	 * Built once in the constructor as a child of the root and reused by getSideBarPanelTitle.
	 */
	GenElem mPrimaryTBarPnlTitle =null;
	public GenText mTitle =null;
	public  GenElem mPrimaryTBarPnlRoot= null;
	/**
	 * Overwritten on each clickSideBarPnlBtn call with the button for that call's label.
	 */
	public GenButton mPrimaryTBarPnlBtn=null;
	/**
	 * Replaced on each verifyPropertyLabelValue call.
	 */
	public PropContainer mPrimaryTBarPnlLabel=null;
	/**
	 * Replaced on each clickOnCmdInSec call with the section named by secNm; that section is
	 * searched page-wide, not under the panel root.
	 */
	public GenElem mPriTBarPnlSectionRoot = null;

	public PrimaryToolbarPanel()
	{
		mLog.trace("Start of PrimaryToolbarPanel()");
		// mPageName is set before the elements are built because each element takes the page name
		// that is used to look up its locator key.
		mPageName = "PrimaryToolbarPanel";
		mPrimaryTBarPnlRoot= new GenElem(PRIMARY_TOOLBAR_PANEL_ROOT, mPageName,"PrimaryToolbarPanelRoot");
		mPrimaryTBarPnlTitle = new GenElem(mPrimaryTBarPnlRoot,TITLE,mPageName,"PrimaryToolbarPanelTitle");
	}
	
	/**
	 * The button locator can match several elements, and which one is clicked depends on the
	 * selected tab. Example: if the tab whose class contains "selected" reads "Palette", the
	 * second match (index 1) is clicked; if it reads "New", the first match (index 0) is clicked.
	 * The loop stops at the first selected tab that fits either case; if none fits, nothing is
	 * clicked and no error is raised.
	 */
	public void clickAddPnlBtn(String btn)
	{
		mLog.trace("Start of  public int clickSideBarBtn( String btn )");
		
		// Locators
		List<String> subs3 = new ArrayList<>();
		subs3.add(btn);
		// The button text is the only substitution; the tab list locator takes none.
		By btnLocator = WebElemDefReader.getLocatorObj(mPageName, PRIMARY_TOOLBAR_PANEL_BTN,subs3);
		By tabLocator = WebElemDefReader.getLocatorObj(mPageName, PANEL_TAB_LIST);
		
		// Web Objects
		List<WebElement> btnObj = null;
		
		try {
			// findElements returns an empty list rather than throwing when nothing matches, so a
			// missing button only shows up later as an index error in the click step.
			btnObj = this.mDriver.findElements(btnLocator);
		}
		catch (Exception ex) {
			// The log-and-rethrow pattern used throughout keeps the original exception for the
			// caller while recording which element failed.
			mLog.error("clickAddPnlBtn: failed to find the button " + btnLocator.toString() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
				
		try {
			
			List<WebElement> tabList = this.mDriver.findElements(tabLocator);

			for(WebElement tab: tabList) {
				String classNm = tab.getAttribute("class");
				String tabNm = tab.getText();
				// The class check ignores case but the tab text must match exactly, so a tab
				// reading "search" in lower case takes neither branch.
				if(classNm.toLowerCase().contains("selected") && (tabNm.equals("Search") || tabNm.equals("Palette"))) {
					// Needs at least two matches; with only one, get(1) throws
					// IndexOutOfBoundsException, which the catch below logs and rethrows.
					btnObj.get(1).click();
					break;					
				}
				else if(classNm.toLowerCase().contains("selected") && tabNm.equals("New")) {
					btnObj.get(0).click();
					break;										
				}				
			}
		}
		catch (Exception ex) {
			mLog.error("clickAddPnlBtn: failed to click on the primary toolbar panel button " + btnLocator.toString() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}		
	}
	
	/**
	 * Returns the status code from findElem; the file path is typed into the element, not clicked.
	 */
	public int clickOnChoosefileBtn(String fileLoc)
	{
		mLog.trace("Start of  public int clickOnChoosefileBtn( String fileLoc )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		
		// Web Elements
		GenElem	chooseFile = new GenElem(this.mPrimaryTBarPnlRoot,CHOOSE_FILE_BUTTON,mPageName,"PrimaryTB_Panel_Choose_File");		
		
		try {
			err = chooseFile.findElem(driver,maxWaitInSec,maxRetry);
		}
		catch (Exception ex) {
			mLog.error("clickOnChoosefileBtn : failed to find button :" + chooseFile.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			// Sending the path as keystrokes instead of clicking sets the chosen file on a file
			// input without opening the native file dialog.
			chooseFile.getWebELem().sendKeys(fileLoc);
			
		}
		catch (Exception ex) {
			mLog.error("clickOnChoosefileBtn : failed to copy file path :" + chooseFile.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return err;
	}
	
	/**
	 * Two-level lookup: the section root is found by its name anywhere on the page, and the
	 * command is then searched inside that section, so commands with the same name in different
	 * sections are told apart.
	 */
	public void clickOnCmdInSec(String cmdNm,String secNm)
	{
		mLog.trace("Start of public void clickOnCommand( String cmdNm )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		List<String> subList = new ArrayList<>();
		subList.add(secNm);		
		
		mPriTBarPnlSectionRoot = new GenElem(PANEL_SECTION_ROOT, subList, mPageName,"PrimaryTB_Panel_Section_Root");
		
		ToolbarCmd cmdObj = new ToolbarCmd(mPriTBarPnlSectionRoot,cmdNm,mPageName,"PrimaryTBPanel_Cmd_"+cmdNm);
		
		try {
			cmdObj.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {			
			mLog.error("clickOnCmdInSec: failed to find the command " + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			cmdObj.clickOnCmd();
		}
		catch (Exception ex) {
			mLog.error("clickOnCmdInSec: failed to click on command " + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());		
			throw ex;
		}
	}
	
	/**
	 * Same find-then-click flow as clickOnCmdInSec, but the command is searched anywhere under the
	 * panel root.
	 */
	public void clickOnCommand(String cmdNm)
	{
		mLog.trace("Start of public void clickOnCommand( String cmdNm )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		
		ToolbarCmd cmdObj = new ToolbarCmd(this.mPrimaryTBarPnlRoot,cmdNm,this.mPageName,"PrimaryTBPanel_Cmd_"+cmdNm);
		
		try {
			cmdObj.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("clickOnCommand: failed to find the command " + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			cmdObj.clickOnCmd();
		}
		catch (Exception ex) {
			mLog.error("clickOnCommand: failed to click on command " + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());		
			throw ex;
		}
	}
	
	/**
	 * Uses the same locator key as clickAddPnlBtn but resolves one element through GenButton, with
	 * its own wait and retry and without the tab-based choice between matches; the lookup is not
	 * scoped to the panel root.
	 */
	public void clickSideBarPnlBtn(String btn)
	{
		mLog.trace("Start of  public int clickSideBarBtn( String btn )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		
		// Web Objects,Elements
		List<String> subs3 = new ArrayList<>();
		subs3.add(btn);
		this.mPrimaryTBarPnlBtn = new GenButton(PRIMARY_TOOLBAR_PANEL_BTN,subs3,mPageName,"Button_ "+btn);
		//After clicking on the button,it opens up the list of objects for the respective button
				
		try {
			this.mPrimaryTBarPnlBtn.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("clickSideBarBtn: failed to find the button " + this.mPrimaryTBarPnlBtn.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			this.mPrimaryTBarPnlBtn.click(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("clickSideBarBtn: failed to click on the Side Bar Panel button " + this.mPrimaryTBarPnlBtn.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
	}
	
	/**
	 * Types the date into the field for the given label, then finds the time field for the same
	 * label and presses Enter there. The returned value is the code from the time field's
	 * findElem, because err is overwritten after the date lookup.
	 */
	public int enterDate(String date,String label)
	{
		mLog.trace("Start of  public int enterDate( String date, String label )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		List<String> subList = new ArrayList<>();
		subList.add(label);		
		
		//web elements		
		GenElem dateObj = new GenElem(this.mPrimaryTBarPnlRoot,PANEL_DATE_OBJ,subList,mPageName,"PrimaryTB_Panel_enterDate");
		GenElem timeObj = new GenElem(this.mPrimaryTBarPnlRoot,PANEL_TIME_OBJ,subList,mPageName,"PrimaryTB_Panel_enterDate");
		
		try {
			err = dateObj.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("enterDate : failed to find date field :" + dateObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			
			// The placeholder is read only to log the format the field expects; the date text is
			// sent unchanged, so a format mismatch is left for the page to reject.
			String dateFormat = dateObj.getWebELem().getAttribute("placeholder");
			mLog.error("enterDate : The accepted date format for the field "+ label + " is "+dateFormat);
			mLog.error("enterDate : The date provided by user is "+date);
			mLog.error("enterDate : The step will fail to enter date if accepted and provided format are not same ");
			// The click focuses the field, Control+A with Delete clears what is there so that the
			// new text replaces it rather than adding to it, and Enter commits the typed date.
			dateObj.getWebELem().click();
			dateObj.getWebELem().sendKeys(Keys.CONTROL,"a",Keys.DELETE);
			dateObj.getWebELem().sendKeys(date);			 						
			dateObj.getWebELem().sendKeys(Keys.ENTER);
		}
		catch (Exception ex) {
			mLog.error("enterDate : failed to enter date :" + dateObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			// Pressing Enter in the time field for the same label commits the date and time pair;
			// both elements share one log name.
			err = timeObj.findElem(driver, maxWaitInSec, maxRetry);
			timeObj.getWebELem().sendKeys(Keys.ENTER);
		}
		catch (Exception ex) {
			mLog.error("enterDate : failed to find time field :" + dateObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return err;
	}
	
	/**
	 * Applies the same clear, type and commit sequence as the date step of enterDate, to the time
	 * field only; returns the findElem code.
	 */
	public int enterTime(String time,String label)
	{
		mLog.trace("Start of  public int enterTime( String time, String label )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		List<String> subList = new ArrayList<>();
		subList.add(label);
		
		//web elements
		GenElem	timeObj = new GenElem(this.mPrimaryTBarPnlRoot,PANEL_TIME_OBJ,subList,mPageName,"PrimaryTB_Panel_enterTime");
		
		try {
			err = timeObj.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("enterTime : failed to find time field :" + timeObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			
			String timeFormat = timeObj.getWebELem().getAttribute("placeholder");
			mLog.error("enterDate : The accepted time format for the field "+label + " is "+timeFormat);
			mLog.error("enterDate : The time provided by user is "+time);
			mLog.error("enterDate : The step will fail to enter time if accepted and provided format are not same ");
			timeObj.getWebELem().click();
			timeObj.getWebELem().sendKeys(Keys.CONTROL,"a",Keys.DELETE);
			timeObj.getWebELem().sendKeys(time);			 						
			timeObj.getWebELem().sendKeys(Keys.ENTER);
		}
		catch (Exception ex) {
			mLog.error("enterTime : failed to enter time  :" + timeObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return err;
	}
	
	/**
	 * Picks a locator from the element's tag name, then reads that element's value attribute.
	 * Failures while finding the text box or reading its value are logged and not rethrown, so the
	 * caller gets null or whatever value was read; only a failure in the tag-name lookup
	 * propagates. It waits with the shorter mTimeOutLow.
	 */
	public String getLabelVal(String label)
	{
		mLog.trace("Start of public String getLabelVal(String label)");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutLow;
		int maxRetry = this.mMaxRetry;
		String tagNm = null;
		String value = null;
		
		//Web Elements 
		
		GenTextBox propTxtbox = null;
		List<String> subList = new ArrayList<>();
		subList.add(label);
		List<String> subList1 = new ArrayList<>();
		// The value locators take the label wrapped in single quotes while the type locator takes
		// it bare; for the label Name the lists are [Name] and ['Name'].
		subList1.add("'"+label+"'");

		// Built without the panel root, so the type element is searched across the whole page.
		GenElem tbType = new GenElem(TEXT_BOX_TYPE ,subList ,mPageName,"Type of Textbox");
		
		tbType.findElem(driver, maxWaitInSec, maxRetry);
		tagNm = tbType.getWebELem().getTagName();
		mLog.info("Tag name found is: "+tagNm);
		
		// The tag aw-property-text-area-val selects the text area locator; any other tag selects
		// the single-line one.
		if (tagNm.equals("aw-property-text-area-val"))
		{
			propTxtbox = new GenTextBox(PANEL_TB_OBJ,subList1,mPageName,"PropertyVal_For_"+label);
		}
		else
		{
			propTxtbox = new GenTextBox(PANEL_TB1_OBJ,subList1,mPageName,"PropertyVal_For_"+label);
		}
		
		try {
			propTxtbox.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("getLabelVal: Failed to find the textbox."+ propTxtbox.getNameForLogs());			
			mLog.error(ex.getClass().getName(), ex);
		}
		
		try {
			 // The value attribute is read instead of getText because input and text area elements
			 // hold their current content there.
			 value = propTxtbox.getWebELem().getAttribute("value");
			 if (value == null)
			 {
				 mLog.error("getLabelVal: Null string found for "+propTxtbox.getNameForLogs());
			 }
			 else 
			 {
				 mLog.info("getLabelVal: String found for "+propTxtbox.getNameForLogs()+" is "+value);
			 }
		}			
		catch (Exception ex) {
			mLog.error("getLabelVal: Exception in finding web element for "+propTxtbox.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
		}
		return value;
	}
	
	/**
	 * Chooses the reader from the panel title: when the title is exactly "Information" the
	 * container's property reader is used, otherwise its text box reader. The title comes from a
	 * separate find inside the try, so a failure there is logged both in getSideBarPanelTitle and
	 * here before being rethrown.
	 */
	public String getLabelValue(String label)
	{
		mLog.trace("Start of public String String getTxtBoxLabelValue( String label )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		String propVal = null;
		
		// Web Elements
		PropContainer propConObj = new PropContainer(this.mPrimaryTBarPnlRoot,mPageName, "PropContainer_GetTBValFor_"+label);
	
		try {
			propConObj.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("getTxtBoxLabelValue: failed to find the web element representing property value:" + propConObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			String panelTitle = this.getSideBarPanelTitle();
			if (panelTitle.equals("Information")) {
				propVal = propConObj.getPropertyValue(label);
			} else {
				propVal = propConObj.getValueFromTB(label);
			}
		}
		catch (Exception ex) {
			mLog.error("getTxtBoxLabelValue: failed to find the get the property value:" + propConObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		return  propVal;
	}
	
	/**
	 * Returns the panel title text; an empty title only triggers a warning and is still returned,
	 * so callers comparing it get no match rather than an exception.
	 */
	public String getSideBarPanelTitle()
	{
		mLog.trace("Starting of public String getSideBarPanelTitle()");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		String actualTitleStr = null;
		
		try {
			this.mPrimaryTBarPnlTitle.findElem(driver, maxTimeOut, maxRetry);
			actualTitleStr = this.mPrimaryTBarPnlTitle.getWebELem().getText();
			if ((actualTitleStr == null) || actualTitleStr.isEmpty()) {
				mLog.warn("getSideBarPanelTitle: Actual title is Null/ Empty");
			}
			
		}
		catch (Exception ex) {
			mLog.error("getSideBarPanelTitle : failed to find :" + this.mPrimaryTBarPnlTitle.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return actualTitleStr;
	}
	
	/**
	 * Three steps in order: type into the search box, click the search command, then click the
	 * result through selectSrcObj. err is overwritten at each step, so the returned code is
	 * selectSrcObj's click result; any failing step throws instead of returning a code.
	 */
	public int searchAndSelect(String searchStr)
	{
		mLog.trace("Start of public int searchAndSelect( String searchStr )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		
		// Web Elements
		GenTextBox srcTBObj = new GenTextBox(this.mPrimaryTBarPnlRoot,PANEL_SEARCH_TB,mPageName,"PrimaryTB_Panel_SearchTB");
		GenButton srcCmdObj = new GenButton(this.mPrimaryTBarPnlRoot,PANEL_SEARCH_CMD,mPageName,"PrimaryTB_Panel_SearchCmd");
		
		try {
			err = srcTBObj.findElem(driver, maxWaitInSec, maxRetry);
			err = srcTBObj.write(searchStr, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("searchAndSelect : failed to find and write in :" + srcTBObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			err = srcCmdObj.findElem(driver, maxWaitInSec, maxRetry);
			err = srcCmdObj.click(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("searchAndSelect : failed to find and click on :" + srcCmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		err = this.selectSrcObj();		
		return err;
	}
	
	/**
	 * Types the type name into the search box, waits on the global header, then clicks the option
	 * whose locator is filled with the same name.
	 */
	public void selectAddType(String selType)
	{
		mLog.trace("Start of public void selectAddType( String selType )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		
		try {
			// Write in search box
			this.mAddTypeTb = new GenTextBox(this.mPrimaryTBarPnlRoot, TYPE_TB,mPageName,TYPE_TB);
			mAddTypeTb.findElem(driver, maxTimeOut, maxRetry);
			mAddTypeTb.write(selType, maxRetry);
			// The wait sits between typing and the option lookup so that the option list has been
			// refreshed for the typed text before it is searched.
			GlobalHeader glbHeader = GlobalHeader.getInstance();
			glbHeader.isProgressBarGone();
			
			// Select the Object Type
			List<String> substituteList = new ArrayList<>();
			substituteList.add(selType);
			// The same selType fills the option locator, so the option must match the text that
			// was typed.
			GenElem typeOpt = new GenElem(this.mPrimaryTBarPnlRoot,ADD_TYPE_OPTION,substituteList,mPageName,"Select type: "+selType);
			typeOpt.findElem(driver, maxTimeOut, maxRetry);
			typeOpt.click(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("Failed to search and select type:" + ex.getLocalizedMessage());
			throw ex;
		}
	}
	
	/**
	 * Reads the checkbox state for the label and clicks only when getCurrentState returns true;
	 * when it returns false nothing happens. The state is a Boolean, so a null state unboxes in
	 * the comparison and throws NullPointerException before any click.
	 */
	public void selectCheckBox(String chkBoxlabel)
	{
		mLog.trace("Start of  public void selectCheckBox( String chkBoxlabel )");
		
		//Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry= this.mMaxRetry;
		
		CheckBox chkBox= new CheckBox(this.mPrimaryTBarPnlRoot, chkBoxlabel, mPageName, "Checkbox "+chkBoxlabel);
		chkBox.findElem(driver, maxTimeOut, maxRetry);
		Boolean flag = chkBox.getCurrentState();
		if (flag == true) { 
			//click
			GenElem chkBoxElem = new GenElem(this.mPrimaryTBarPnlRoot, CHECKBOX_DESIGN_ELEM, mPageName, "PrimaryTB_Panel_Choose_File");
			try {
				chkBoxElem.findElem(driver, maxTimeOut, maxRetry);
			}
			catch (Exception ex) {
				mLog.error("selectCheckBox : failed to find the checkbox " + chkBoxElem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
				throw ex;
			}
			
			try {
				chkBoxElem.getWebELem();
				chkBoxElem.click(driver, maxTimeOut, maxRetry);
			}
			catch (Exception ex) {
				mLog.error("selectCheckBox : failed to select the checkbox " + chkBoxElem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
				throw ex;
			}
		}		
	}

	/**
	 * Clicks the change manager type option whose locator is filled with cmType, searched under
	 * the panel root.
	 */
	public void selectChnMgrType(String cmType)
	{
		mLog.trace("Start of public void selectChnMgrType( String cmType )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		
		// Web Object
		List<String> subList = new ArrayList<>();
		subList.add(cmType);		
		
		GenElem cmTypeObj = new GenElem(this.mPrimaryTBarPnlRoot,CHANGE_MANAGER_TYPE,subList,mPageName,"ChangeManager_Type: "+cmType);
		try {
			cmTypeObj.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectChnMgrType: failed to find: " + cmTypeObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			cmTypeObj.click(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectChnMgrType: failed to click on: " + cmTypeObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
	}
	
	/**
	 * Clicks the search result element under the panel root; its locator takes no substitution, so
	 * it clicks whatever that key matches once the search has run. Returns the click code.
	 */
	private int selectSrcObj()
	{
		mLog.trace("Start of public int selectSrcObj()");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxWaitInSec = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		
		// Web Elements
		GenElem selectItem = new GenElem(this.mPrimaryTBarPnlRoot,PANEL_SELECT_SEARCH_OBJ,mPageName,"PrimaryTB_Panel_Select_SearchItem");
		
		try {
			err = selectItem.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectSrcObj : failed to find the searched item :" + selectItem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			err = selectItem.click(driver, maxWaitInSec, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectSrcObj : failed to select the searched item :" + selectItem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return err;
	}
	
	/**
	 * Finds the tab by name under the panel root and clicks it; find and click failures are logged
	 * separately, so the log shows which step failed.
	 */
	public void selectTab(String tabNm)
	{
		mLog.trace("Start of public void selectTab( String tabNm )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		
		// Web Object
		List<String> subList = new ArrayList<>();
		subList.add(tabNm);
		GenElem tabObj = new GenElem(this.mPrimaryTBarPnlRoot,PANEL_TABS,subList,mPageName,"PrimaryTB_Panel_Tab:"+tabNm);
		
		try {
			tabObj.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectTab: failed to web element for tab " + tabObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			tabObj.click(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectTab: failed to click on tab " + tabObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
	}
	
	/**
	 * The drop-down locator takes no substitution; templateNm is used only for the log name and as
	 * the text typed in. The element is clicked to open it, the name is written, and Enter picks
	 * the matching entry; the returned code comes from write.
	 */
	public int selectTepmlateFromDD(String templateNm)
	{
		mLog.trace("Start of public int selectTepmlateFromDD( String templateNm )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		
		// Web Object
		GenElem selectDDOpt = new GenElem(this.mPrimaryTBarPnlRoot, PANEL_DROP_DOWN,mPageName,"Template_"+templateNm);
		
		try {
			err = selectDDOpt.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectTepmlateFromDD: failed to find: " + selectDDOpt.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			selectDDOpt.click(driver, maxTimeOut, maxRetry);
			err = selectDDOpt.write(templateNm, maxRetry);			
			selectDDOpt.getWebELem().sendKeys(Keys.ENTER);
		}
		catch (Exception ex) {
			mLog.error("selectTepmlateFromDD: failed to select: " + selectDDOpt.getNameForLogs() + " from drop down with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return err;
	}
		
	/**
	 * Same flow as selectAddType, but only the name goes into the search box, while the option
	 * locator is filled with three values in this order: name, group and role, so the option is
	 * identified by all three.
	 */
	public void selectUserWithNameGrpAndRole(String usrName,String usrGrp,String usrRole)
	{
		mLog.trace("Start of public void selectUserWithNameGrpAndRole( String usrName,String usrGrp,String usrRole )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		
		try {
			// Write in search box
			this.mAddTypeTb = new GenTextBox(this.mPrimaryTBarPnlRoot, TYPE_TB,mPageName,TYPE_TB);
			mAddTypeTb.findElem(driver, maxTimeOut, maxRetry);
			mAddTypeTb.write(usrName, maxRetry);
			GlobalHeader glbHeader = GlobalHeader.getInstance();
			glbHeader.isProgressBarGone();
			
			// Select the user
			List<String> substituteList = new ArrayList<>();
			substituteList.add(usrName);
			substituteList.add(usrGrp);
			substituteList.add(usrRole);
			GenElem userOpt = new GenElem(this.mPrimaryTBarPnlRoot,ADD_REASSIGN_USER_OPTION,substituteList,mPageName,"Select user: "+usrName);
			userOpt.findElem(driver, maxTimeOut, maxRetry);
			userOpt.click(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("Failed to search and select user:" + ex.getLocalizedMessage());
			throw ex;
		}
	}
	
	/**
	 * Searches the whole page for the drop-down by its quoted name (Status becomes 'Status'), then
	 * types the value into it.
	 */
	public int selectValFrmDropdown(String value, String dropdownname){
		mLog.trace("Start of  public int selectValFrmDropdown( String value, String dropdownname )");
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		List<String> subList = new ArrayList<>();
		subList.add("'"+dropdownname+"'");
		GenElem dropDown = new GenElem(PANEL_DROP_DOWN_OBJ, subList ,mPageName,	"Dropdwon");

		// Failures in both blocks are logged and rethrown. The returned err is the code of write.
		try {
			err = dropDown.findElem(driver,maxTimeOut, maxRetry); //find the drop-down
		}
		catch(Exception ex) {
			mLog.error("selectValFrmDropdown: Exception in finding label for drop down."+ dropDown.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
			throw ex;
		}

		try {
			err = dropDown.write(value, maxRetry); //write the option in text box			
			// Enter confirms the typed option.
			dropDown.getWebELem().sendKeys(Keys.ENTER); //press enter key
		}
		catch(Exception ex) {
			mLog.error("selectValFrmDropdown: Exception in selecting the given drop down option."+dropDown.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
			throw ex;
		}
		return err;
	}
	
	/**
	 * Delegates to the property container under the panel root; the call passes the drop-down name
	 * first and the value second, the reverse of this method's parameters. Returns the code from
	 * selectPropDDOption.
	 */
	public int selectValFromDropdown(String value, String dropdownname)
	 {
		mLog.trace("Start of  public int selectValFromDropdown( String Val, String InputTextBox )");
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		PropContainer propConObj = new PropContainer(this.mPrimaryTBarPnlRoot,this.mPageName,"SideBarPanel["+dropdownname+"]");
		
		try {
			propConObj.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("selectValFromDropdown : failed to find the dropdown:" + propConObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			err = propConObj.selectPropDDOption(dropdownname, value);
		}
		catch (Exception ex) {
			mLog.error("selectValFromDropdown: failed to select the value from :" + propConObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return err;
	 }
	
	/**
	 * Mirror of selectCheckBox: clicks only when getCurrentState returns false and does nothing
	 * when it returns true; a null state throws NullPointerException in the comparison.
	 */
	public void unSelectCheckBox(String chkBoxlabel)
	{
		mLog.trace("Start of  public void unSelectCheckBox( String chkBoxlabel )");
		
		//Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry= this.mMaxRetry;
		
		CheckBox chkBox= new CheckBox(this.mPrimaryTBarPnlRoot, chkBoxlabel, mPageName, "Checkbox "+chkBoxlabel);
		chkBox.findElem(driver, maxTimeOut, maxRetry);
		Boolean flag = chkBox.getCurrentState();
		if (flag == false) { 
			//click
			GenElem chkBoxElem = new GenElem(this.mPrimaryTBarPnlRoot, CHECKBOX_DESIGN_ELEM, mPageName, "PrimaryTB_Panel_Choose_File");
			try {
				chkBoxElem.findElem(driver, maxTimeOut, maxRetry);
			}
			catch (Exception ex) {
				mLog.error("unSelectCheckBox : failed to find the checkbox " + chkBoxElem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
				throw ex;
			}
			
			try {
				chkBoxElem.getWebELem();
				chkBoxElem.click(driver, maxTimeOut, maxRetry);
			}
			catch (Exception ex) {
				mLog.error("unSelectCheckBox : failed to unselect checkbox " + chkBoxElem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
				throw ex;
			}
		}		
	}
	
	/**
	 * Compares the visible text of the value element for labelName with the expected value using
	 * an exact, case-sensitive equals; for the text "Open" and the value "open" it returns false.
	 * A missing element throws rather than returning false.
	 */
	public boolean verifyLabelValue(String labelName,String value)
	{
		mLog.trace("Start of public boolean verifyLabelValue( String labelName, String value )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		boolean flag = false;
		
		// Web Object Elements Locators
		List<String> subList = new ArrayList<>();
		subList.add(labelName);

		// Web Objects and Elements		
		GenElem attributeVal = new GenElem(this.mPrimaryTBarPnlRoot,PRIMARY_TOOLBAR_VALUE,subList,mPageName,"Attribute_Value_For:"+labelName);
		try {
			attributeVal.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("verifyLabelValue : failed to find the attribute value " + attributeVal.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			String attriVal = attributeVal.getWebELem().getText();
			if (attriVal == null) {
				mLog.info("The attribute value found for '"+labelName+"' is null.");
			}
			
			if(attriVal.equals(value)) {
				flag = true;
			} 
		}
		catch (Exception ex) {
			mLog.error("verifyLabelValue : failed to verify that label name " +  attributeVal.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
						
		return flag;
	}
		
	/**
	 * The result comes from validatePropValue on a property container under the panel root, which
	 * is kept in mPrimaryTBarPnlLabel. Only a true result is logged. findElem and
	 * validatePropValue sit outside the try, so their exceptions reach the caller without this
	 * method's error log.
	 */
	public boolean verifyPropertyLabelValue(String labelName,String value)
	{
		mLog.trace("Start of public boolean verifyPropertyLabelValue( String labelName, String value )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		boolean res = false;
		
		// Web Objects and Elements
		this.mPrimaryTBarPnlLabel = new PropContainer(this.mPrimaryTBarPnlRoot,this.mPageName,"SideBarPanel[Property Container]");						
		this.mPrimaryTBarPnlLabel.findElem(driver, maxTimeOut, maxRetry);
		
		res = this.mPrimaryTBarPnlLabel.validatePropValue(labelName, value);
		
		try {
			if (res) {
				mLog.info("verifyPropertyLabelValue : Verified that label name " + labelName + " has the value " + value);
			}
		}
		catch (Exception ex) {
			mLog.error("verifyPropertyLabelValue : failed to verify that label name " +  this.mPrimaryTBarPnlLabel.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		return res;
	}
	
	/**
	 * Uses the same tag-name test as getLabelVal, but scoped under the panel root and with the
	 * bare label in every locator. The text area tag selects INPUT_TEXT_AREA and any other tag
	 * selects INPUT_TEXT_BOX. The tag lookup is outside a try, so its failure propagates without
	 * this method's log. Returns the write code.
	 */
	public int writeInTextBox(String value, String label)
	{
		mLog.trace("Start of public int writeInTextBox( String value, String label )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		
		GenTextBox textbox = null;
		String tagNm = null;
		int err = 0;
		
		List<String> subList = new ArrayList<>();
		subList.add(label);

		GenElem tbType = new GenElem(this.mPrimaryTBarPnlRoot,PrimaryToolbarPanel.TEXT_BOX_TYPE ,subList ,this.mPageName,"Type of Textbox");
		
		tbType.findElem(driver, maxTimeOut, maxRetry);
		tagNm = tbType.getWebELem().getTagName();
		mLog.info("Tag name found is: "+tagNm);
		
		if (tagNm.equals("aw-property-text-area-val"))
		{
			textbox = new GenTextBox(this.mPrimaryTBarPnlRoot,PrimaryToolbarPanel.INPUT_TEXT_AREA,subList,this.mPageName,"Input_Textarea_"+label);
		}
		else
		{
			textbox = new GenTextBox(this.mPrimaryTBarPnlRoot,PrimaryToolbarPanel.INPUT_TEXT_BOX,subList,this.mPageName,"Input_Textbox_"+label);
		}
		
		try {
			err = textbox.findElem(driver,maxTimeOut,maxRetry);
		}
		catch (Exception ex) {
			mLog.error("writeInTextBox: failed to find the text box for " + textbox.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			err = textbox.write(value, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("writeInTextBox: failed to write in the text box for " + textbox.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		return err;
	}
	
	/**
	 * Delegates the write to the property container under the panel root; writeToPropTB takes the
	 * label first and the value second, and its code is what the method returns.
	 */
	public int writeIntoTextBox(String value,String label)
	{
		mLog.trace("Start of public int writeIntoTextBox( String value, String label )");
		
		// Locators
		WebDriver driver = this.mDriver;
		int maxTimeOut = this.mTimeOutMed;
		int maxRetry = this.mMaxRetry;
		int err = 0;
		
		PropContainer propTBObj = new PropContainer(this.mPrimaryTBarPnlRoot,this.mPageName,"SideBarPanel[Property Container]");
		
		try {
			err = propTBObj.findElem(driver, maxTimeOut, maxRetry);
		}
		catch (Exception ex) {
			mLog.error("writeIntoTextBox: failed to find the " + propTBObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		
		try {
			err = propTBObj.writeToPropTB(label, value);
		}
		catch (Exception ex) {
			mLog.error("writeIntoTextBox: failed to write in the text box for " + propTBObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
			throw ex;
		}
		return err;
	}
}
