/*
 * Drives the global navigation bar and its user panel in browser UI tests. It opens the panel
 * through the user link, picks group, role, revision rule, project or profile entries, chooses
 * from the option popup, switches theme, signs out and checks displayed texts. Each element is
 * named by a key paired with the page name "GlobalNavigation", then located with findElem and
 * acted on using the driver, medium timeout and retry count inherited from BasePage. getUserInfo,
 * logout and verifyUserProfilePage click the user link before reading panel entries, and
 * selectOptFromLink chains clickOnUserPanelOption with selectFromPopup. Failures are logged and
 * rethrown; logout and verifyUserProfilePage also stop at the first positive code from findElem or
 * click.
 */
package pages.core;

import elems.GenElem;
import elems.GenLink;
import elems.ToolbarCmd;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.ErrorCodes;
import util.SeleniumUtil;
import util.WebElemDefReader;

public class GlobalNavigation extends BasePage{
	
	static Logger mLog = Logger.getLogger(GlobalNavigation.class);		
	/**
	 * Created on the first getInstance call and returned on every later call; the constructor is
	 * public, so other instances can still be built.
	 */
	private static GlobalNavigation mGlobalNavigation = null;
	/**
	 * Each key below is paired with mPageName to name an element definition; PROJECT_LINK is also
	 * passed to WebElemDefReader.getLocatorObj to fetch every project entry at once.
	 */
	private static final String GLB_NAV_ROOT = "GlbNavigationRoot";	
	private static final String CHANGE_THEME_DROPDOWN_LIST = "ChangeThemeDropdownlist";
	private static final String USER_LINK = "UserLink";
	private static final String USER_LINK_CMD = "UserLinkCmd";
	private static final String USER_NAME = "UserName";
	private static final String GROUP_LINK = "GroupLink";
	private static final String POPUP_OPT_LINK = "PopupOptLink";
	private static final String ROLE_LINK = "RoleLink";
	private static final String PROJECT_LINK = "ProjectLink";
	private static final String REV_RULE_LINK = "RevRuleLink";
	
	public static GlobalNavigation getInstance() {
		if (mGlobalNavigation == null) {
			mGlobalNavigation = new GlobalNavigation();
		}
		return mGlobalNavigation;
	}
	
	public GenElem mGlbNavigationRoot = null;
	public GenLink mUserLink =null;
	public GenLink mUserName = null;
	public GenLink mGrpLink = null;
	public GenLink mGrpSysLink = null;
	public GenLink mGrpDbaLink = null;
	public GenLink mGrpEnggLink = null;
	public GenLink mGrpProjAdmLink =null;
	public GenLink mRoleDbaLink = null;
	public GenLink mRoleLink = null;   
	public GenLink mRevRuleLink = null;
	public GenLink mProjectLink = null;
	
	
	public GlobalNavigation() {
		mLog.trace("Start of GlobalNavigation()");		
		mPageName = "GlobalNavigation";		
		// Only the user link is built with the navigation root as its parent, which
		// clickOnGlbNavCmd also uses for its commands; the other links are built from their keys
		// alone.
		mGlbNavigationRoot = new GenElem( GLB_NAV_ROOT,mPageName, "GlbNavigationRootElem"  );
		mUserLink = new GenLink( mGlbNavigationRoot,USER_LINK, mPageName,"UserLink" );
		mUserName = new GenLink(USER_NAME, mPageName, "UserName" );
		mGrpLink = new GenLink(GROUP_LINK, mPageName, "GroupLink");
		mRoleLink = new GenLink(ROLE_LINK, mPageName, "RoleLink");
		mRevRuleLink = new GenLink(REV_RULE_LINK, mPageName, "RevisionRuleLink");
		mProjectLink = new GenLink(PROJECT_LINK, mPageName, "ProjectLink");
	}
	
	
	public void clickOnGlbNavCmd( String cmdTitle ){
		mLog.trace("Start of public void clickOnGlbNavCmd( String cmdTitle )");
		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		
		// A new command object is built on each call, scoped under the navigation root and
		// labelled for logs with the title appended, e.g. title "Help" gives "GlbNav_Cmd_Help".
		ToolbarCmd cmdObj = new ToolbarCmd( mGlbNavigationRoot,cmdTitle, mPageName, "GlbNav_Cmd_" + cmdTitle );
		try{
			// The code returned by findElem is ignored, so only an exception keeps the click from
			// running.
			cmdObj.findElem(driver, maxWaitInSec, maxRetry);
		}catch( Exception ex ){
			mLog.error("clickOnGlbNavCmd: failed to find the command: " + cmdObj.getNameForLogs()  +" with exception:"  + ex.getLocalizedMessage()  );
			throw ex;
		}
		
		try{
			cmdObj.clickOnCmd();		
		}catch( Exception ex ){
			mLog.error("clickOnGlbNavCmd: failed to click on command: " + cmdObj.getNameForLogs()+" with exception:" + ex.getLocalizedMessage()  );
			throw ex;
		}
	}

	/**
	 * Toggles the user panel open or closed; the find code is overwritten, so the return value is
	 * the click code.
	 */
	public int clickOnUserLink (){
		mLog.trace("Start of  public int clickOnUserLink( )");		
		int err = 0; 		
		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		
		try{						
			err = mUserLink.findElem(driver, maxWaitInSec, maxRetry);			
		}catch( Exception ex ){
			mLog.error("clickOnUserLink : failed to find :" + mUserLink.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
			
		}
		try{
			err = mUserLink.click(driver, maxWaitInSec, maxRetry);
		}catch( Exception ex ){
			mLog.error("clickOnUserLink: failed to click on:" + mUserLink.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
		
		return err;		
	}
	
	
	public int clickOnUserPanelOption(String optName ){
		mLog.trace("Start of  public int clickOnUserPanelOption( String optName )");
		int err = 0;		
		GenLink linkObj = null;
		
			// Maps the four panel labels, matched ignoring case, to their links; "Profile" leaves
			// linkObj null and is handled by its own branch below.
			if (optName.equalsIgnoreCase("Group Link") ) {
				linkObj = mGrpLink;
			} else if (optName.equalsIgnoreCase("Role Link") ) {
				linkObj = mRoleLink;
			} else if (optName.equalsIgnoreCase("Revision Rule Link") ) {
				linkObj = mRevRuleLink;
			} else if (optName.equalsIgnoreCase("Project Link")) {
				linkObj = mProjectLink;
			}
			// Profile has no field of its own, so it is built from USER_LINK_CMD with the option
			// name as the only substitution, the same way logout builds the sign-out option.
			if (optName.equalsIgnoreCase("Profile"))
			{
				GenElem optElem = null;
				try{
					List subsList = new ArrayList();
					subsList.add(optName);
					optElem = new GenElem( USER_LINK_CMD, subsList,mPageName, "UserLinkOption:" + optName);
					err = optElem.findElem(mDriver, mTimeOutMed, mMaxRetry);
				}catch( Exception ex ){
					mLog.error("clickOnUserPanelOption : failed to find :" + optElem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
					throw ex;
					
				}
				
				try{				
					err = optElem.click(mDriver, mTimeOutMed, mMaxRetry);
				}catch( Exception ex ){
					mLog.error("clickOnUserPanelOption : failed to click on:" + optElem.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
					throw ex;
					
				}
			}
			else
			{
				try{
					// Project Link skips this lookup because the branch below reads all matching
					// project entries through a locator instead of one located element.
					if(!optName.equalsIgnoreCase("Project Link"))
					{
						err = linkObj.findElem(mDriver, mTimeOutMed, mMaxRetry);
					}
				}catch( Exception ex ){
					mLog.error("clickOnUserPanelOption : failed to find :" + linkObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
					throw ex;
				}
				
				try{
					if(optName.equalsIgnoreCase("Project Link"))
					{
							// Pick the project entry depending on whether the first item is empty or "no project"
							By itemLocator = WebElemDefReader.getLocatorObj( mPageName, PROJECT_LINK);
							List<WebElement> itemList= mDriver.findElements( itemLocator );
							// With fewer than two entries nothing is clicked and err stays 0. The
							// first entry is clicked only when its text is "no project"; an empty
							// or any other first text picks the second, e.g. ["", "P1"] clicks
							// "P1" while ["no project", "P1"] clicks "no project".
							if (itemList.size() > 1)  {
								String value=itemList.get(0).getText();
								if(value.equalsIgnoreCase(""))
								{
									itemList.get(1).click();
								}
								else if(value.equalsIgnoreCase("no project"))
								{
									itemList.get(0).click();
								}
								else
								{
									itemList.get(1).click();
								}
							}
						}else
						{
							// For the other links the click code becomes the return value,
							// replacing the find code.
							err = linkObj.click(mDriver, mTimeOutMed, mMaxRetry);
						}
				}catch( Exception ex ){
					mLog.error("clickOnUserPanelOption: failed to click on:" + linkObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
					throw ex;
				
				}
			}
		return err;
	}


	/**
	 * Opens the user panel, locates the chosen entry, reads its text, and clicks the user link
	 * again before returning. Accepted options are "User_Name", "Group Link" and "Role Link"
	 * ignoring case; any other value still toggles the panel twice and returns null. If reading
	 * fails, the second click is skipped and the exception is rethrown.
	 */
	public String getUserInfo( String userOpt ){
		mLog.trace("Start of public String getUserInfo( String userOpt )");
		String userInfo = null;
		clickOnUserLink();
		
		try{
			if (userOpt.equalsIgnoreCase( "User_Name")) {
				mUserName.findElem(mDriver, mTimeOutMed, mMaxRetry);
				userInfo = mUserName.getWebELem().getText();
			} else if (userOpt.equalsIgnoreCase( "Group Link")) {
				mGrpLink.findElem(mDriver, mTimeOutMed, mMaxRetry);
				userInfo = mGrpLink.getWebELem().getText();		
			}
			else if (userOpt.equalsIgnoreCase( "Role Link")) {
				mRoleLink.findElem(mDriver, mTimeOutMed, mMaxRetry);
				userInfo = mRoleLink.getWebELem().getText();		
			}
			clickOnUserLink();
			return userInfo;
		}
		catch( Exception ex ){ 
			mLog.error("getUserInfo: Failed to get the user informtion." + ex.getLocalizedMessage() );
			throw ex;
		}
	}

	public int logout() throws Exception {

		mLog.trace("Start of public int logout()");
		int err = 0;

		// Each step returns the first positive code at once, so the next step runs only after the
		// previous one reported 0.
		err = mUserLink.findElem(mDriver, mTimeOutMed, mMaxRetry);
		if (err > 0) {
			mLog.warn("logout: Failed to find element :" + mUserLink.toString());
			return err;
		}

		err = mUserLink.click(mDriver, mTimeOutMed, mMaxRetry);
		if (err > 0) {
			mLog.warn("logout: Failed in click action on web element:" + mUserLink.toString());
			return err;
		}

		// The sign-out option text comes from the SIGN_OUT_OPT property; when it is missing or
		// empty an Exception is thrown, at which point the user panel has already been clicked
		// open.
		String signOutOpt = SeleniumUtil.getProperty("SIGN_OUT_OPT",null);
		if(signOutOpt == null || signOutOpt.isEmpty()) {
			throw new Exception("Null value found for property: SIGN_OUT_OPT. Please define it in config.properties file");			
		}
		
		List subsList = new ArrayList();
		subsList.add( signOutOpt );
		GenElem signOutOptElem = new GenElem( USER_LINK_CMD,subsList,mPageName,
				"Sign Out Option" );
		
		err = signOutOptElem.findElem(mDriver, mTimeOutMed, mMaxRetry);
		if (err > 0) {
			mLog.warn("logout: Failed to find element :" + signOutOptElem.toString());
			return err;
		}

		err = signOutOptElem.click(mDriver, mTimeOutMed, mMaxRetry);
		if (err > 0) {
			mLog.warn("logout: Failed in click action on web element:" + signOutOptElem.toString());
			return err;
		}

		return err;
	}
	
	
	/**
	 * Builds the option link from POPUP_OPT_LINK with optName as the only substitution, then
	 * clicks it or re-clicks the user link depending on browser type and the option's class
	 * attribute.
	 */
	public int selectFromPopup( String optName ){
		mLog.trace("Start of  public int selectFromPopup( String optName )");		
		int err = 0;
		GenLink linkObj = null;
		boolean reClickUsrLink = false;
		GenLink userElem = mUserLink;
		
		List<String> subs1 = new ArrayList<String>();
		subs1.add( optName );
		
		linkObj = new GenLink(POPUP_OPT_LINK, subs1, mPageName, optName+ "_option from popup");
		
		try{
			linkObj.findElem(mDriver, mTimeOutMed, mMaxRetry);
		}catch( Exception ex )
		{
			mLog.error("selectFromPopup : failed to find :" + linkObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;			
		} 

		try{

			String browserType = SeleniumUtil.getProperty("BROSWER_TYPE", null);

			ResultsToolbarPanel.mLog.info("Browsertype found is: " + browserType);

			 String className = linkObj.getWebELem().getAttribute("class");

			mLog.info("ClassName found is: " + className);

			// Internet Explorer, matched ignoring case, always clicks the option whatever its
			// class; other browsers check the class first.
			if (browserType.equalsIgnoreCase("InternetExplorer")) {
				err = linkObj.click(mDriver, mTimeOutMed, mMaxRetry);
			} else {

				// An already selected option only closes the popup, so re-click the user link instead
				if (className.toLowerCase().contains("selected")) {
					reClickUsrLink = true; 

				}else
				{
				err = linkObj.click(mDriver, mTimeOutMed, mMaxRetry);
				}
			}

			// The re-click code is not stored, so err stays 0 on that path.
			if (reClickUsrLink) {
				userElem.click(mDriver, mTimeOutMed, mMaxRetry);
			}

			return err;
		}catch( Exception ex ){
			mLog.error("selectFromPopup: failed to click on:" + linkObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
	}
	
	
	/**
	 * Return codes of both calls are discarded; failures surface only as rethrown exceptions, e.g.
	 * ("Role Link", "Designer") opens the role entry and then picks "Designer".
	 */
	public void selectOptFromLink( String linkName, String optName ){
		mLog.trace("Start of public void selectOptFromLink( String linkName, String optName )");
		
		clickOnUserPanelOption ( linkName );
		selectFromPopup( optName );
	}
	
	public int selGivenTheme( String value ){
		mLog.trace("Starting of  public int selGivenTheme( String value )");	
		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		int err = 0;
		GenElem dropdownValue = null;
		mLog.info("Select theme = " + value + "From dropdown" );
		
			try{

				List<String> substituteList = new ArrayList<String>();
				substituteList.add( value );
				
				// The dropdown entry is built from CHANGE_THEME_DROPDOWN_LIST with the theme name
				// as substitution; find and click codes are ignored, so the method returns 0
				// unless an exception is thrown.
				dropdownValue = new GenElem( CHANGE_THEME_DROPDOWN_LIST, substituteList, mPageName,"DrodownValue"  );
				dropdownValue.findElem(driver, maxWaitInSec, maxRetry);
				
			dropdownValue.click( driver, maxWaitInSec, maxRetry );
	
			}
				catch( Exception ex ){
				mLog.error("Failed in selGivenTheme with exception:" + ex.getLocalizedMessage() );
				throw ex;
			}
			return err;
	}


	
	/**
	 * Compares a link's text case-sensitively to value and returns the ErrorCodes mismatch code
	 * when they differ; linkName itself is matched ignoring case.
	 */
	public int verifyLinkText( String value, String linkName ) {
		mLog.trace("Start of public int verifyLinkText( String value, String linkName )");
		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		int err = 0;
		GenLink linkElem = null;
		
		if (linkName.equalsIgnoreCase("Group Link") ) {
			linkElem = mGrpLink;
		}
		else if (linkName.equalsIgnoreCase("Role Link") ) {
			linkElem = mRoleLink;
		}
		else if (linkName.equalsIgnoreCase("Revision Rule Link") ) {
			linkElem = mRevRuleLink;
		}
		
		try{
			// Reads the same project entries as clickOnUserPanelOption: the first entry's text is
			// compared unless it is empty or "no project", in which case the second is compared,
			// e.g. ["", "P1"] with value "P1" passes.
			if(linkName.equalsIgnoreCase("Project Link"))
			{
				By itemLocator = WebElemDefReader.getLocatorObj( mPageName, PROJECT_LINK);
				List<WebElement> itemList= mDriver.findElements( itemLocator );
				String origValue=itemList.get(0).getText();
				if(!origValue.equalsIgnoreCase("") && !origValue.equalsIgnoreCase("no project"))
				{
				
				if(itemList.get(0).getText().equals( value )){
					mLog.info("Link text " + value + " is present on the "+ linkName + ", is verified" );
				}
					else{
					mLog.info("Link text " + value + " doesn't matches with the linkname " + linkName);
					err =ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED; 
					}
				}
				else
				{
					if(itemList.get(1).getText().equals( value )){
						mLog.info("Link text " + value + " is present on the "+ linkName + ", is verified" );
					}
				else {
					mLog.info("Link text " + value + " doesn't matches with the linkname " + linkName);
					err =ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED; 
					}
				}
				
			}
			else
			{
			// The find code is kept when the texts match and replaced by the mismatch code when
			// they differ.
			err = linkElem.findElem(driver, maxWaitInSec, maxRetry); 
			String linkTxt = linkElem.getWebELem().getText();
			
			if (linkTxt.equals(value) ) {					
				mLog.info("Link text " + value + " is present on the "+ linkName + ", is verified" );			
			} else {
				mLog.info("Link text " + value + " doesn't matches with the linkname " + linkName);
				err =ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
			}		
			
			}
			return err;
		}catch( Exception ex ){
			// The log falls back to linkName when no link object was chosen, as on the Project
			// Link path.
			mLog.error("verifyLinkText : failed to find :" + (linkElem == null ? linkName : linkElem.getNameForLogs()) + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		} 
	}
	
	
	/**
	 * Opens the user panel and checks that the displayed user name contains the location title. A
	 * mismatch gives 100252; otherwise the return value is the code from finding the user name.
	 */
	public int verifyUserProfilePage() {
		mLog.trace("Start of  public int verifyUserProfilePage()");		 
		WebDriver driver = mDriver;
		int maxWaitInSec = mTimeOutMed;
		int maxRetry = mMaxRetry;
		int err = 0;
		
			
		// A separate link on the USER_NAME key, labelled for logs apart from the mUserName field.
		GenLink userName = new GenLink(USER_NAME, mPageName, "LoggedIn_UserName" );
		
		try
		{
			err = mUserLink.findElem(mDriver, mTimeOutMed, mMaxRetry);
			if (err > 0) {
				mLog.warn("logout: Failed to find element :" + mUserLink.toString());
				return err;
			}
	
			err = mUserLink.click(mDriver, mTimeOutMed, mMaxRetry);
			if (err > 0) {
				mLog.warn("logout: Failed in click action on web element:" + mUserLink.toString());
				return err;
			}
		}catch( Exception ex ){
			mLog.error("verifyUserProfilePage : failed to find and click on User Link: " + mUserLink.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
		
		try {			
			err = userName.findElem(driver, maxWaitInSec, maxRetry);
		}catch( Exception ex ){
			mLog.error("verifyUserProfilePage : failed to find web element for user name: " + userName.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}	
		
		// The text is read even if findElem returned a positive code, since only exceptions stop
		// this step.
		String usrNametext = userName.getWebELem().getText();
		
		try {
		GlobalHeader glbHeaderPg = GlobalHeader.getInstance();
		String pagetitle = glbHeaderPg.getLocationTitle();
		
		// Passes when the user name text contains the location title as a substring, e.g. text
		// "user1 (user1)" with title "user1"; otherwise err becomes the mismatch code.
		if (usrNametext.contains(pagetitle) ) {
			mLog.info("Verified that user profile page is opened.");
		} else {
			mLog.info("Failed to verify user profile page.");
			err = ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
		}
		
		return err;
		}catch( Exception ex ){
			mLog.error("verifyUserProfilePage : failed to verif page name:" + userName.getNameForLogs() + " with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
	}

}
