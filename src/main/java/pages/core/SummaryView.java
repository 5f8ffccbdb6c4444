/*
 * Drives a summary page in Selenium-based tests: each public method builds element wrappers
 * (GenElem, GenButton, Table, PropContainer, ListObj, ToolbarCmd, GenTextBox) from string
 * definition keys and mPageName, then finds and acts on them with the driver, medium timeout and
 * retry count inherited from BasePage. Each find, click, read or write step sits in its own
 * try/catch that logs the wrapper's log name and rethrows the same exception, so failures reach
 * the caller unchanged. Page-level wrappers hang off mSummaryPageRoot, built once in the
 * constructor, while section-scoped methods rebuild mSectionRoot or mSectionDispCmdRoot on every
 * call, so those fields hold whichever section was used last. verifyPropLabel and
 * verifyTabIsPresent skip the wrappers and match element text from driver lookups directly.
 */
package pages.core;

import elems.GenButton;
import elems.GenElem;
import elems.GenTextBox;
import elems.ListObj;
import elems.PropContainer;
import elems.Table;
import elems.ToolbarCmd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.SeleniumUtil;
import util.WebElemDefReader;

public class SummaryView extends BasePage {
	
	static Logger mLog = Logger.getLogger(SummaryView.class);
	
	/**
	 * Null until the first getInstance call, then holds the shared instance that getInstance keeps
	 * returning.
	 */
	private static SummaryView mSummaryPage = null;

	/**
	 * Definition keys, read together with mPageName, that pick which element definition a wrapper
	 * or WebElemDefReader resolves.
	 */
	private static final String SUMMARY_ROOT = "SummaryRoot";
	
	private static final String SUMMARY_VIEW_TAB = "SummaryViewTab";
	
	private static final String SUMMARY_TABS_SECTS = "SummaryTabsSects";
	
	private static final String OBJECT_WITH_NAME_AND_TYPE = "ObjNameAndType";
	
	private static final String OBJECT_WITH_NAME_AND_OWNER_OR_DATE = "ObjNameAndOwnerOrDate";
	
	private static final String TAB_SECTION_ROOT = "TabSectionRoot";
	
	private static final String SEC_WITH_DISP_CMD_ROOT = "SecWithDispCmdRoot";
	
	private static final String SUMMARY_TAB_LIST = "SummaryTabList";
	
	private static final String SUMMARY_VIEW_BUTTON = "SummaryViewBtn";
	
	private static final String  TEXT_BOX_TYPE= "TextBoxType";
	
	private static final String INPUT_TEXT_BOX = "InputTextbox";
	
	private static final String INPUT_TEXT_AREA  = "InputTextArea";
	
	private static final String  PROP_LABEL = "PropLabel";
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards; the
	 * constructor is public, so callers can still create separate instances.
	 */
	public static SummaryView getInstance() {
		
		if ( mSummaryPage == null )
		{
			mSummaryPage =  new SummaryView();
		}
		
		return mSummaryPage;
		
	}
	
	
	/**
	 * Parent for every page-level wrapper in this class; assigned once in the constructor.
	 */
	public GenElem mSummaryPageRoot = null;
	
	/**
	 * Overwritten by clickOnValLinkInTbl, selectItemNameWith1Label, selectRowInTable and
	 * verifyObjInSectionList with a root for the section named in that call.
	 */
	public GenElem mSectionRoot = null;
	
	/**
	 * Overwritten by each setViewInSection call with the root of the section holding the view
	 * command.
	 */
	public GenElem mSectionDispCmdRoot = null;
	
	
	public SummaryView()
	{
		mLog.trace( "Start of SummaryPage()" );
		
		// mPageName must be assigned before the root is built, because the root and every later
		// wrapper receive it.
		mPageName = "SummaryView";
								
		mSummaryPageRoot = new GenElem( SUMMARY_ROOT, mPageName, "SummaryPageRootElem" ); 
		
		
		
	}
	
	
	/************************************************************************
	 * 
	 * @param btnName
	 **********************************************************************/	
	public void clickOnButton( String btnName )
	{
		
		mLog.trace("Start of public void clickOnButton( String btnName )");
		
		WebDriver driver = mDriver;
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		// The button name is the only substitution value for the button definition; for example
		// "Save" gives the log name Button_OnSummaryView_Save.
		List<String> subList = new ArrayList<String>();
		
		subList.add(btnName);
				
		GenButton btnObj = new GenButton( mSummaryPageRoot, SUMMARY_VIEW_BUTTON, subList, mPageName, "Button_OnSummaryView_" + btnName );
		
		try {
			
			// The button is found before it is clicked, and a failure in either step is logged
			// with its own message and rethrown.
			btnObj.findElem( driver, maxTimeOut, maxRetry );
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "clickOnButton: failed to find the button " +  
							btnObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );			
			throw ex;
		
		}

		try {
			
			btnObj.click( driver, maxTimeOut, maxRetry );
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "clickOnButton: failed to click on button " + 
							btnObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );			
			throw ex;
		
		}
		
		
	}	
	
	
	/************************************************************************
	 * 
	 * @param  propLabel
	 ************************************************************************/
	public void clickOnPropValLink( String propLabel )
	{
		
		mLog.trace( "public int clickOnPropValLink( String propVal )" );
		
		// No findElem is called here; locating and clicking the value next to propLabel is left
		// entirely to clickOnProp.
		PropContainer propConObj = new PropContainer( mSummaryPageRoot, 
																		mPageName, 
																		"PropContainer_ClickOn_ValueOf" + propLabel ); 
		
				
		try {
			
			propConObj.clickOnProp(propLabel);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "clickOnPropValLink: failed to click on link " + 
							propConObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
	} 
	
	
	/************************************************************************
	 * 
	 * @param1  secName 
	 * @param2  colName 
	 * @param3  column1
	 * @param4  value1
	 ************************************************************************/
	public void clickOnValLinkInTbl( String secName, String colName, String column1, String value1 )
	{
		
		mLog.trace( "public int clickOnValLinkInTbl( String secName, String colName, String column1, String value1 )" );
		
		List<String> subList = new ArrayList<String>();
		
		subList.add(secName);
		
		// The section root is built from the section name alone, without mSummaryPageRoot as
		// parent, and replaces whatever mSectionRoot held from an earlier call.
		mSectionRoot =  new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" ); 
		
		Table tblObj = new Table( mSectionRoot, mPageName,  
				 								  	   "TableUnderSection_" + secName );
		
		try {
			
			// The table is not found explicitly first; the column name and the column/value pair
			// are handed on in the order received.
			tblObj.clickOnValueTblCellVal( colName, column1, value1);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "clickOnValLinkInTbl: failed to click on the link in column of table." + 
							tblObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
	}


	/************************************************************************
	 * 
	 * @param   tabNm
	 * @param   propNm
	 * @return  propVal
	 ************************************************************************/
	public String getValueForPropertyInTab( String tabNm, String propNm )
	{		
		
		mLog.trace("Start of " +   
				      " public String getValueForPropertyInTab( String tabNm, String propNm )" );
		
		WebDriver driver = mDriver;		
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		String propVal = null;
		
		List<String> subs1 = new ArrayList<String>();
		
		subs1.add(tabNm);
		
		// The tab button uses the tab name as its only substitution value; its log name is the tab
		// name plus "_tab".
		GenButton tab = new GenButton( mSummaryPageRoot, 
														SUMMARY_VIEW_TAB, 
														subs1, 
														mPageName, 
														tabNm  + "_tab" );
		
		
		// The tab is found and clicked before the property container is built, so the property is
		// read only after the tab switch has been made.
		try {
			
			tab.findElem(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "getValueForPropertyInTab: failed to find the tab:" + 
							tab.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );			
			throw ex;
		
		}

		try {
			
			tab.click(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "getValueForPropertyInTab: failed to click the tab:" + 
							tab.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		PropContainer propConObj = new PropContainer( mSummaryPageRoot, 
															mPageName, 
															"PropContainer_GetValFor_" + propNm);
		
		// The container is located before getPropertyValue is asked for the named property.
		try {
			
			propConObj.findElem(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "getValueForPropertyInTab: failed to find the web element representing property value:" + 
							propConObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		try {
		
		    propVal =	propConObj.getPropertyValue(propNm);
		    
		   }
		   catch (Exception ex) 
		   {
			
			 mLog.error( "getValueForPropertyInTab: failed to find the web element representing property value:" + 
							propConObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		   }
		
		
		
		// Holds the value getPropertyValue returned; a failure in any earlier step rethrows
		// instead of reaching this return.
		return propVal;
	}
	
       
	
	/************************************************************************
	 * 
	 * @param  secName
	 * @param  name
	 * @param  label
	 * @param  labelVal
	 ************************************************************************/
		public void selectItemNameWith1Label( String secName,String name,  String label, String labelVal)
		{
			
			mLog.trace("Start of public void selectItemNameWith1Label( String secName, String name, String label, String labelVal )");
					
			List<String> subList = new ArrayList<String>();
			
			subList.add(secName);
			
			mSectionRoot =  new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" ); 
			
			
			ListObj itemObj = null;
			
			try
			{
				// "ID" and "Type" use the ListObj constructor that takes the section root first,
				// while "Owner:", "Date Modified:" and "Revision:" (colons included) use the one
				// that takes the name first; any other label builds and selects nothing and the
				// method returns normally.
				if ( label.equals("ID") || label.equals("Type") )
				{

				 itemObj = new ListObj( mSectionRoot, name, labelVal, mPageName, "Item_with_Name_and_Title2: "+ label);

				 itemObj.selectListObj();			
				}
				if ( label.equals("Owner:") || label.equals("Date Modified:") || label.equals("Revision:")) 
				{
					itemObj = new ListObj( name, labelVal, mSectionRoot, mPageName, "Item_with_Name_and_Prop1: "+ label);

					itemObj.selectListObj();
				}
				
			
			}
			catch (Exception ex) 
			{
				
				mLog.error( "selectItemNameWith1Label: failed to select the item in results toolbar panel." + 
								itemObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
				
				throw ex;
			
			}	
			
		}
	
	
	/************************************************************************
	 * 
	 * @param  1 secNm
	 * @param  2 colNm1
	 * @param  3 value1
	 * @param  4 colNm2
	 * @param  5 value2
	 ************************************************************************/
	public void selectRowInTable( String secNm, String colNm1, String value1, String colNm2, String value2 )
	{
		
		mLog.trace( "public int selectRowInTable( String secNm, String colNm1, String value1, String colNm2, String value2 )" );
		
		boolean flag = false;
		
		List<String> subList = new ArrayList<String>();
		
		subList.add(secNm);
		
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" ); 
		
		Table tblObj = new Table( mSectionRoot, mPageName,  
				 								  	   "TableUnderSection_" + secNm );
		try {
			// colNm1 serves only to choose the table: if it is a column of the name table, the row
			// is picked by value1 there and colNm2/value2 go unused; otherwise the row is picked
			// in the value table by colNm2 and value2.
			flag = tblObj.isColInNameTbl(colNm1);
			
			if ( flag )
			{
				tblObj.selectRowInNameTbl( value1 );
			}
			else
			{
				tblObj.selectRowInValueTbl( colNm2, value2);
			}
		
		}
		catch ( Exception ex ) 
		{
			
			mLog.error( "selectRowInTable: failed to select the row :" + 
							tblObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
	}
	
	
	/************************************************************************
	 * 
	 * @param  tabName
	 * @return
	 **********************************************************************/
	public int selectTab( String tabName )
	{
		
		mLog.trace("public int selectTab( String tabName )");
		
		WebDriver driver = mDriver;		
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		int err = 0;
		
		List<String> subList = new ArrayList<String>();
		
		subList.add(tabName);
		
		GenButton tab = new GenButton( mSummaryPageRoot, 
														SUMMARY_VIEW_TAB, 
														subList, 
														mPageName, 
														tabName  + "_tab" );
		
		
		try {
			
			// The value from findElem is replaced by the click's value, so the method returns the
			// click status.
			err = tab.findElem(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "selectTab: failed to find the tab:" + 
							tab.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );			
			throw ex;
		
		}

		try {
			
			err = tab.click(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "selectTab: failed to click on tab:" + 
							tab.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		return err;
		
	}
	

	/************************************************************************
	 * 
	 * @param tabName, 
	 * @param sectname, 
	 * @param objName , 
	 * @param labelName, 
	 * @param labelValue
	 * @return
	 * ***********************************************************************/
	public int selObjwithNameAndGivenLabelName(  String tabName, String sectname, String objName , String labelName, String labelValue)
	{
		mLog.trace(" public int selObjwithNameAndType( String tabName, String secName, String objName, String attName, String attValue )");
		
		WebDriver driver = mDriver;	
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		int err = 0;
		
		GenElem Obj = null;
		
		List<String> subs2 = new ArrayList<String>();
		
		subs2.add(sectname);
		
		// The section is looked up under the page root by section name, with a log name built from
		// tabName.
		GenElem sect = new GenElem( mSummaryPageRoot, 
				SUMMARY_TABS_SECTS, 
				subs2, 
				mPageName, 
				tabName  + "_tab" );


		// A missing section fails here, before any object element is built.
		try {
				
			       sect.findElem(driver, maxTimeOut, maxRetry);
				
				}
				catch (Exception ex) 
				{
					
					mLog.error( "setViewInSection: failed to find the sect:" + 
									sect.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			        	throw ex;
				
					}
		
		try {
			
			           // These literals serve both as match targets for labelName and as
			           // substitution values passed to the element definition.
			           String Type = "Type";
			           
			           String Owner = "Owner";
					   	String ModifiedDate = "Date";
			        // labelName is compared case-insensitively with "Type", "Owner" and "Date".
			        // Only these three values build an element to click; any other is rejected.
			        if(labelName.equalsIgnoreCase(Type)) {
			        	
			        	// The Type definition takes two values, objName then labelValue.
			        	List<String> subs3 = new ArrayList<String>();
						
						subs3.add(objName);	
						subs3.add(labelValue);	
					
						Obj = new GenElem( mSummaryPageRoot, 
								OBJECT_WITH_NAME_AND_TYPE, 
								subs3, 
								mPageName, 
								tabName  +  "click on Object having given name and type " ); 
		   
			             }
			        else if(labelName.equalsIgnoreCase(Owner))
			        	 {
			        	        // The Owner and Date branches share one definition with three
			        	        // values; the middle one is the fixed literal, not labelName as
			        	        // typed, so labelName "OWNER" with objName "Report" and labelValue
			        	        // "x" gives ["Report", "Owner", "x"].
			        	        List<String> subs3 = new ArrayList<String>();
									
								subs3.add(objName);	
								subs3.add(Owner);	
								subs3.add(labelValue);	
								
								Obj = new GenElem( mSummaryPageRoot, 
										OBJECT_WITH_NAME_AND_OWNER_OR_DATE, 
										subs3, 
										mPageName, 
										tabName  +  "click on Object having given name and type " ); 

			        	 
			        	 }	
			        else if(labelName.equalsIgnoreCase(ModifiedDate)) {
			        				        	        	List<String> subs3 = new ArrayList<String>();
													
													subs3.add(objName);	
													subs3.add(ModifiedDate);	
													subs3.add(labelValue);	
													
													Obj = new GenElem( mSummaryPageRoot, 
															OBJECT_WITH_NAME_AND_OWNER_OR_DATE, 
															subs3, 
															mPageName, 
															tabName  +  "click on Object having given name and type " ); 

											        	 	}		 
			        else {
			        	// Thrown inside the try, so the catch below logs it with objName (Obj is
			        	// still null) and rethrows it.
			        	throw new IllegalArgumentException( "labelName is none of Type, Owner and Date: " + labelName );
			        }
					// Obj is non-null here, because each branch that does not build it throws.
					Obj.findElem(driver, maxTimeOut, maxRetry);
			      }
			    
			catch (Exception ex) 
			{
				
				mLog.error( "selObjwithNameAndGivenLabelName : failed to find the Object:" + 
								( Obj == null ? objName : Obj.getNameForLogs() ) + " with exception:" + ex.getLocalizedMessage()  );
				
				throw ex;
			
			}	
		
		try
		{
		    // Reached only after Obj was built and found, since every earlier failure rethrows.
		    Obj.click(driver, maxTimeOut, maxRetry);
		}
    catch (Exception ex) 
	{
		
		mLog.error( "selObjwithNameAndGivenLabelName: failed to click on the object:" + 
						Obj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
		
		throw ex;
	
	}


		// err is never reassigned in this method, so a call that completes returns 0.
		return err;
		
		
	}
	
	
	
	
	/************************************************************************
	 * 
	 * @param secName
	 * @param viewName
	 * @return
	 **********************************************************************/
	/*
	 * This method does the following: 
	 * 1. Use the section name to locate the target section.
	 * 2. Locate the view command element in the target section.
	 * 3. Retrieve the name of the view in view command.
	 * 4. Compare the name of new view with old view i.e current displayed view in command.
	 * 5. If both names are same, then no need to change the view and if they are different then click on new view in view list. 
	 */
	
	public int setViewInSection( String secName, String viewName )
	{
		
		mLog.trace("Start of public int setViewInSection( String tabName, String secName, String viewName )" );
		
		WebDriver driver = mDriver;		
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		int err = 0;
		
		// CMD_POSITION is read with a null default; parseInt below needs integer text in it and
		// throws NumberFormatException otherwise.
		String pos = SeleniumUtil.getProperty( "CMD_POSITION", null ) ;
		
		List<String> subList = new ArrayList<String>();
		
		subList.add (secName);
	
		
		// Built from the section name alone and replaces the previous mSectionDispCmdRoot.
		mSectionDispCmdRoot = new GenElem(SEC_WITH_DISP_CMD_ROOT, subList, mPageName,  "DispViewCmd_InSection_AsRoot" ); 
		
		// The toolbar command is chosen by its position from CMD_POSITION, not by viewName;
		// viewName appears only in the log name here.
		ToolbarCmd cmdObj = new ToolbarCmd( mSectionDispCmdRoot, 
																		 Integer.parseInt(pos), 
																		 mPageName, 
																		 "ViewCommand: " + viewName  ); 

		try {
			
			cmdObj.findElem(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "setViewInSection: failed to find the web element representing the view:" + 
							cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}

		
		// The title is read only after findElem succeeded, so it comes from the located command.
		String currViewName = cmdObj.getCmdTitle();
		
		// Case is ignored, so a current title "List" and a requested "list" count as equal and no
		// click is made.
		if(currViewName.equalsIgnoreCase(viewName)){
			mLog.info( "setViewInSection : The current display view is "+viewName +". Therefore no change in view required. ");
		}
		else {
		
		try {
			
			cmdObj.clickOnGrpCmd( viewName );
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "setViewInSection : failed to click on:" + 
							cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		}
		// err is not reassigned, so both the no-change path and the click path return 0.
		return err;

	}  // setViewInSection()
	
	
		
	
	/**************************************************************************
	 * 
	 * @param itemNm
	 * @param secNm
	 * @return
	 * *************************************************************************/
	public boolean verifyObjInSectionList( String itemNm, String secNm )
	{
		
		mLog.trace("Start of public boolean verifyObjInSectionList(String itemNm, String secNm)" );
		
		WebDriver driver = mDriver;		
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		boolean flag = false;
		
		List<String> subList = new ArrayList<String>();
		
		subList.add(secNm);
		
		// Replaces mSectionRoot with a root for secNm before the table under it is built.
		mSectionRoot = new GenElem( TAB_SECTION_ROOT, subList, mPageName, "TabSectionRoot" ); 
		
		
		Table tblObj = new Table( mSectionRoot, mPageName,  
				 							  	   "TableUnderSection_" + secNm );
		try {
			
			// The table must be found before isValInNameTbl is asked whether itemNm is present.
			tblObj.findElem(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "verifyObjInSectionList : failed to find the table " + 
							tblObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );			
			throw ex;
		
		}
		
		try 
		{
			
			flag =  tblObj.isValInNameTbl(itemNm);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "verifyObjInSectionList : failed to verfiy the object in " + secNm + " section list  with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		
		// The flag is the result of isValInNameTbl; failures are rethrown rather than turned into
		// false.
		return flag;
	}
	
	
	/************************************************************************
	 * 
	 * @param propNm
	 * @return
	 **********************************************************************/
	public boolean verifyPropLabel( String propNm )
	{
		
		mLog.trace("Start of public boolean verifyPropLabel( String propNm )");
		
		boolean flag = false;
		
		// The locator is resolved outside the try, so a failure here propagates without this
		// method's error log.
		By propNmLocator = WebElemDefReader.getLocatorObj( mPageName, PROP_LABEL );
		
		try 
		{
						
			// Selenium's findElements returns an empty list when nothing matches, so no labels
			// simply yields false.
			List<WebElement> propNmList = mDriver.findElements( propNmLocator );
			
			Iterator<WebElement> it = propNmList.iterator();
			
	        while ( it.hasNext() )
	        {
	        	
	            WebElement label = it.next();
	            
	            String propName = label.getText();
	            
	            mLog.info( "Property found is: " + propName );
	            
	            // The match is exact and case-sensitive; the loop stops at the first match, and
	            // each label checked up to then is logged.
	            if ( propName.equals( propNm) )
	            {
	            	flag = true;
	            	break;
	            }
	            
			}
			
		}

		catch (Exception ex) 
		{
			
			mLog.error( "verifyPropLabel : failed to find the property: " + propNmLocator.toString() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		return flag;
	}
	
	
	/************************************************************************
	 * 
	 * @param tabNm
	 * @return
	 **********************************************************************/
	public Boolean verifyTabIsPresent( String tabNm )
	{
		
		mLog.trace("Start of public Boolean verifyTabIsPresent( String tabNm )");
		
		// Boxed Boolean that starts at false, so the result is never null.
		Boolean flag = false;
		
		By tabLocatorObj = WebElemDefReader.getLocatorObj( mPageName, SUMMARY_TAB_LIST );
		
		try 
		{
						
			// An empty result from findElements means no tabs, and the method returns false.
			List<WebElement> tabList = mDriver.findElements( tabLocatorObj );
			
			Iterator<WebElement> it = tabList.iterator();
			
	        while ( it.hasNext() )
	        {
	        	
	        	 WebElement tab = it.next();
	            
	            String tabName = tab.getText();
	            
	            mLog.info( "Tab name found is: " + tabName );
	            
	            // Exact, case-sensitive comparison of the visible tab text; the first match ends
	            // the loop.
	            if ( tabName.equals(tabNm) )
	            {
	            	
	            	flag = true;
	            	
	            	break;
	            	
	            }
	            
			}
			
		}

		catch (Exception ex) 
		{
			
			mLog.error( "verifyTabIsPresent : failed to find the tab: " + tabLocatorObj.toString() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		return flag;
	}
	
	
	/************************************************************************
	 * 
	 * @param value
	 * @param label
	 * @return
	 **********************************************************************/
	public int writeInTextBox( String value, String label )
	{
		
		mLog.trace("Start of public int writeInTextBox( String value, String label )");
		
		WebDriver driver = mDriver;		
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		GenTextBox textbox = null;
		
		String tagNm = null;
		
		int err = 0;
		
		List<String> subList = new ArrayList<String>();
		
		// The label is the only substitution value and is reused for the type probe and for
		// whichever input definition is chosen.
		subList.add(label);
		
		GenElem tbType = new GenElem( mSummaryPageRoot, TEXT_BOX_TYPE, 
				subList, 
				mPageName, 
				"Type of Textbox" );
			// The probe find and the tag-name read sit outside any try, so their failures
			// propagate without this method's error log.
			tbType.findElem( driver, maxTimeOut, maxRetry );
		    tagNm  = tbType.getWebELem().getTagName();
			mLog.info("Tag name found is: " + tagNm);
			
			// the tag name decides whether the property is edited in a text area or a text box
			if ( tagNm.equals("aw-property-text-area-val") )
			{
				textbox = new GenTextBox( mSummaryPageRoot, INPUT_TEXT_AREA, 
						subList, 
						mPageName,  "Input_Textarea_" + label);
			}
			else 				
			{
				// Any tag name other than the text-area one falls back to the text box definition.
				textbox = new GenTextBox( mSummaryPageRoot, INPUT_TEXT_BOX, 
						subList, 
						mPageName,  "Input_Textbox_" + label);
			}
			
			try {
				
				err = textbox.findElem( driver, maxTimeOut, maxRetry );
				
			}
			catch (Exception ex) 
			{
				
				mLog.error( "writeInTextBox: failed to find the text box for " + 
								textbox.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
				
				throw ex;
			
			}
			
		try {
				
				// err takes the write's value, which replaces the findElem value; write receives
				// only the retry count, not the timeout.
				err = textbox.write(value, maxRetry);
				
			}
			catch (Exception ex) 
			{
				
				mLog.error( "writeInTextBox: failed to write in the text box for " + 
								textbox.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
				
				throw ex;
			
			}
		
		return err;
		
	}
	
		
	/************************************************************************
	 * 
	 * @param propName
	 * @param propVal
	 * @return
	 **********************************************************************/	
	public int writeToTextbox(  String propName, String propVal )
	{
		
		mLog.trace("Start of public int writeToTextbox( String propName, String propVal )");
		
		WebDriver driver = mDriver;		
		
		int maxTimeOut = mTimeOutMed;
		
		int maxRetry = mMaxRetry;
		
		int err = 0;
	     
		// The container is tied only to the page root; propName appears in its log name and is
		// passed to writeToPropTB along with the value.
		PropContainer propTextbox = new PropContainer( mSummaryPageRoot, mPageName,  
						                                       "SummaryPage[" + propName + "]" );
		try {
			
			err = propTextbox.findElem(driver, maxTimeOut, maxRetry);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "writeToTextbox: failed to find the text box for " + 
							propTextbox.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
try {
			
			// The returned err is this write's value, which replaces the value from findElem.
			err = propTextbox.writeToPropTB(propName, propVal);
			
		}
		catch (Exception ex) 
		{
			
			mLog.error( "writeToTextbox: failed to write in the text box for " + 
							propTextbox.getNameForLogs() + " with exception:" + ex.getLocalizedMessage()  );
			
			throw ex;
		
		}
		
		return err;
		
	}

}
