/*
 * Models the shared header shown on most pages as a set of element wrappers and turns them into
 * test steps: global search, waiting for the progress bar, reading the location title and
 * notification message, opening tabs, choosing owner or category options and checking the category
 * list. Every wrapper is built once in the constructor from a locator key plus the page name
 * "GlobalHeader", and each method finds an element before acting on it, using the driver, medium
 * timeout and retry count inherited from BasePage. Some methods report failure through an int code
 * where 0 means success and any positive value is the failing step's code; others log and rethrow
 * the exception. globalSearch chains find, write, find, click and the progress-bar wait, returning
 * at the first positive code.
 */
package pages.core;

import elems.GenCommand;
import elems.GenElem;
import elems.GenLink;
import elems.GenText;
import elems.GenTextBox;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.SeleniumUtil;
import util.Util;
import util.WebElemDefReader;

/*
 * Object for the 'Global Header' located at most of the pages
 * Search text box is part if it
 */
public class GlobalHeader extends BasePage {

   static Logger mLog = Logger.getLogger( GlobalHeader.class );
   /**
    * Lazily filled by getInstance; the constructor is public, so an instance made with new is
    * separate from this one.
    */
   private static GlobalHeader mGlobalPage      = null;
   
   /**
    * Locator keys, not locators: each is combined with mPageName to look up a definition, as
    * verifyCategoryItem does with WebElemDefReader.getLocatorObj.
    */
   private static final String  GLB_HDR_ROOT           = "GlbHdrRoot";
   private static final String  LOCATION_TITLE         = "LocationTitle";
   private static final String  SEARCH_TB              = "SearchTextBox";
   private static final String  SEL_OWNER_LINK         = "SelectOwnerLink";
   private static final String  SEL_CATEGORY_LINK      = "SelectCategoryLink";
   private static final String  SEARCH_CMD             = "SearchCmd";
   private static final String  ADV_SEARCH_LINK        = "AdvanceSearchLink";
   private static final String  GLB_PROGRESS_BAR       = "GlbProgressBar";
   private static final String  GLB_PROGRESS_BAR_HIDDEN = "GlbProgressBarHidden";
   private static final String  OPTIONS_MARKER         = "OptionsM"; 
   private static final String  NOTIFY_BAR_ROOT        = "NotificationBarRoot"; 
   private static final String  NOTIFY_BAR_MSG         = "NotificationBarMsg";
   private static final String  SEARCH_BREAD_CRUMB         = "SearchBreadCrumb";
   private static final String  SEARCH_CATEGORY_LIST          = "CategoryLinkList";
   private static final String  SUBMITTED_TAB         = "SubmittedTab";
   
   /**
    * Creates the header on the first call and hands back that same object on every later call, so
    * its element wrappers are reused across steps.
    */
   public static GlobalHeader getInstance()
   {
      if(mGlobalPage == null)
      {
         mGlobalPage = new GlobalHeader();
      }
      return mGlobalPage;
   }
   
   /************ Web elements from the Global Header ************/
   public GenElem     mGlbHdrRoot            = null;
   public GenText     mLocTitle              = null;
   public GenTextBox  mSearchTb              = null;
   public GenLink     mSelOwnerLink          = null;
   public GenLink     mSelCategoryLink       = null;
   public GenCommand  mSearchCmd             = null;
   public GenLink     mAdvSearchLink         = null;
   /**
    * The visible bar and its hidden state are separate definitions; the wait methods look for the
    * first briefly and then wait on the second.
    */
   public GenElem     mGlbProgBar            = null; 
   public GenElem     mGlbProgBarHidden      = null;
   public GenElem     mNotyBarRoot           = null;
  
   
   /**
    * Builds every wrapper up front; nothing is located here, since each method calls findElem
    * itself before using an element.
    */
   public GlobalHeader()
   {
      mLog.trace( "Start of GlobalHeader()" );
      mPageName = "GlobalHeader";
      
      //Instantiate Global header web elements
      mGlbHdrRoot           = new GenElem      (GLB_HDR_ROOT,      mPageName, "GlobalHeaderRoot"      );
      // These six are created with mGlbHdrRoot as their parent element, tying them to the header
      // root.
      mLocTitle             = new GenText      (mGlbHdrRoot,       LOCATION_TITLE,         mPageName, "LocationTitle"         );
      mSearchTb             = new GenTextBox   (mGlbHdrRoot,       SEARCH_TB,              mPageName, "GlobalSearchTextBox"   );
      mSelOwnerLink         = new GenLink      (mGlbHdrRoot,       SEL_OWNER_LINK,         mPageName, "SelectOwnerLink"       );
      mSelCategoryLink      = new GenLink      (mGlbHdrRoot,       SEL_CATEGORY_LINK,      mPageName, "SelectCategoryLink"    );
      mSearchCmd            = new GenCommand   (mGlbHdrRoot,       SEARCH_CMD,             mPageName, "GlobalSearchCmd"       );
      mAdvSearchLink        = new GenLink      (mGlbHdrRoot,       ADV_SEARCH_LINK,        mPageName, "AdvanceSearchLink"     );
      // The progress bars and the notification bar root are built without a parent, unlike the
      // header controls above.
      mGlbProgBar           = new GenElem      (GLB_PROGRESS_BAR,  mPageName, "GlobalProgressBar"     );
      mGlbProgBarHidden     = new GenElem      (GLB_PROGRESS_BAR_HIDDEN,  mPageName, "GlobalProgressBarHidden");
      mNotyBarRoot          = new GenElem      (NOTIFY_BAR_ROOT,   mPageName, "NotificationBarRoot"             );
   }
   
   /**
    * Opens the category selector; failures surface only as logged and rethrown exceptions, never
    * as a return code.
    */
   public void clickOnCategoryLink()
   {
	   mLog.trace("Start of public void clickOnCategoryLink()");
	   try
	   {
		   // The int returned by findElem is ignored, so a positive code here does not stop the
		   // click that follows.
		   mSelCategoryLink.findElem(mDriver, mTimeOutMed, mMaxRetry);
	   }
	   catch(Exception ex)
	   {
		   mLog.error("clickOnCategoryLink : failed to find the "+mSelCategoryLink+" with exception "+ex.getLocalizedMessage());
		   throw ex;
	   }
	   try
   	   {
		   mSelCategoryLink.click(mDriver, mTimeOutMed, mMaxRetry);
       }
       catch(Exception ex)
       {
           mLog.error("clickOnCategoryLink : failed to click on category link "+ex.getLocalizedMessage());
           throw ex;
       }
   }
   /*
    * Purpose : Method to get the number of items displayed for given Search from Global Search panel
    */
   public int getGlbSrchRsltCount()
   {
      mLog.trace( "Start of public int getGlbSrchRsltCount()" );
      
      // Local copies of the inherited driver, medium timeout and retry count, used for the
      // breadcrumb lookup below.
      WebDriver driver        = mDriver;
      int       maxWaitInSec  = mTimeOutMed;
      int       maxRetry      = mMaxRetry;
      int       resultCount   = 0;
  
      // Built on each call with no parent, so the breadcrumb is looked up by its own definition
      // alone.
      GenLink breadCrumb = new GenLink( SEARCH_BREAD_CRUMB, mPageName, "Header.BreadCrumbLink");
      
      try
      {   
         breadCrumb.findElem(driver, maxWaitInSec, maxRetry);   
         // The whole breadcrumb text is read straight from the underlying WebElement; the count is
         // taken from its first word.
         String breadCrumbStr = breadCrumb.getWebELem().getText();
         if(breadCrumbStr == null || breadCrumbStr.isEmpty() == true)
         {
            mLog.error("getGlbSrchRsltCount: breadCrumbStr is null or empty");
            return 0;
         }
         
         // For "25 results for abc" the tokens are "25", "results", "for", "abc", and the method
         // returns 25.
         String[] tokens = breadCrumbStr.split(" ");        
         if( tokens == null || tokens.length == 0)
         {
            mLog.error("getGlbSrchRsltCount: Failed in breadCrumbStr.split(\" \") where breadCrumbStr is:" + "'" + breadCrumbStr +"'");  
            return 0;
         }
         
         // Text such as "No results" is matched case-insensitively and yields 0 without parsing.
         if(tokens[0].equalsIgnoreCase("NO") == true)
         {
            mLog.warn("getGlbSrchRsltCount: No Search results found. The first token is:" + tokens[0]);  
            return 0;
         }
         
         // Any other first word, or a leading space that makes the first token empty, makes
         // parseInt throw NumberFormatException, which the catch below logs and rethrows.
         resultCount = Integer.parseInt( tokens[0] );
         mLog.info("getGlbSrchRsltCount: "+ String.valueOf(resultCount)+" Search Reults found. The first token is:" + tokens[0]);  
         
      }
      catch(Exception ex)
      {
         mLog.error("Failed in getGlbSrchRsltCount wih exception:" + ex.getLocalizedMessage() );
         mLog.trace(Util.getCompleteStackTraceInfo(ex));
         throw ex;
      }
      
      return resultCount;
   }
    
   /*
    * Purpose : Method to get the page location title e.g. My Favorites, Open Defects etc.
    * 
    * Return value: String
    * The method returns the location title,
    * or null if the title element is not found or its text is null/empty
    */
   public String getLocationTitle()
   {
      // Returns null, not an exception, both when the title element is not found and when its text
      // is empty.
      mLog.trace( "Start of public String getLocationTitle( WebDriver driver, int maxTimeOut, int maxRetry )" );
      int err = 0;
      
      // A positive code from findElem means the element was not found; zero lets the text be read.
      err = mLocTitle.findElem(mDriver, mTimeOutMed, mMaxRetry);
      if( err > 0 ){
         mLog.warn( "getLocationTitle: Failed to find element:" + mLocTitle.toString() );
         return null;
      }
      
      String locationTitle = null;
      locationTitle = mLocTitle.getText(mDriver, mTimeOutMed, mMaxRetry);
      if( locationTitle == null || locationTitle.isEmpty() == true )
      {
         mLog.warn( "getLocationTitle: Null/ empty Location title found for web element:" + mLocTitle.toString() );
         return null;
      }
      
      mLog.info( "getLocationTitle: Location title found for web element:" + mLocTitle.toString() + ", is:" + locationTitle );
      return locationTitle;
   }
   
   /*
    * Purpose : Method to get the text of notification message at the bottom of the page
    * 
    * Return value: String
    * The method returns notification bar message
    * In case of any exception, it raises exception
    */
    public String getNotyBarMsg() 
    {
    	// Unlike getLocationTitle, a missing element here is not turned into null: the find
    	// exception is logged and rethrown.
    	mLog.trace( "Start of public String getNotyBarMsg()" );
        GenElem notyBarObj= null;
        String notyBarMsg = null;
        // The message element is created under mNotyBarRoot on each call.
        notyBarObj = new GenElem(mNotyBarRoot, NOTIFY_BAR_MSG, mPageName, "MessageOnNotificationBar" );
        try 
        {
          notyBarObj.findElem(mDriver, mTimeOutMed, mMaxRetry );
        }
        catch(Exception ex){
            mLog.error("getNotyBarMsg: failed to find the web element representing " +
                    "notification bar messagee:"+notyBarObj.getNameForLogs()+" with exception:"+ex.getLocalizedMessage());
            throw ex;
        }
            
        // The text is returned as read, so callers can receive null or an empty string after the
        // warning below.
        notyBarMsg = notyBarObj.getWebELem().getText();
        
        
        if( notyBarMsg == null || notyBarMsg.isEmpty() == true )
        {
           mLog.warn( "getNotyBarMsg: message found is null or empty " );	
        }
        else
        {
           // Success is logged through SummaryView's logger, so these lines appear under that
           // class rather than GlobalHeader.
           SummaryView.mLog.info("getNotyBarMsg: message found is " + notyBarMsg );
        }
         
        return notyBarMsg;
    }
    
    /*
     * Purpose : Method to do a global search from the global Header panel
     *  
     * Parameters : 
     * searchStr - string to be searched
     * 
     * Return value: int 
     * 0 - success
     * otherwise the error code of the step that failed
     */
    public int globalSearch( String searchStr )
    {
       // Each step returns early with its own code, so the caller learns which stage failed by the
       // code, not by an exception.
       mLog.trace( "Start of public int globalSearch( String searchStr )" );
       int      err = 0;
      
       // The text box must be found first so that write acts on a located element.
       err = mSearchTb.findElem( mDriver, mTimeOutMed, mMaxRetry );
       
       if( err > 0 ){
          mLog.warn( "globalSearch: Failed to find element :" + mSearchTb.toString());
          return err;
       }
       
       // write takes only the retry count, with no timeout argument.
       err = mSearchTb.write(searchStr, mMaxRetry);
       
       if( err > 0 ){
          mLog.warn( "globalSearch: Failed to write into web element:" + mSearchTb.toString());
          return err;
       }
       
       // The search command is only looked up after the text is in place, so a failed write never
       // triggers a search.
       err = mSearchCmd.findElem( mDriver, mTimeOutMed, mMaxRetry );
       
       if( err > 0 ){
          mLog.warn( "globalSearch: Failed to find element :" + mSearchCmd.toString());
          return err;
       }
       
       err = mSearchCmd.click( mDriver, mTimeOutMed, mMaxRetry );
       
       if( err > 0 ){
          mLog.warn( "globalSearch: Failed in click action on web element:" + mSearchCmd.toString());
          return err;
       }
       
       // The wait's code is returned, so a search whose results do not finish loading fails.
       err = isProgressBarGone();
       
       return err;
    
    }
    
    /*
     * Purpose : Method to wait until global progress bar is disappeared
     *  
     * Return value: int error code
     * 0 - the hidden progress bar is found within the high time out
     * otherwise the error code of finding the hidden progress bar
     */
    public int isProgressBarGone()
    {
       // Waits for the page to finish loading by requiring the hidden-bar marker to appear, after
       // giving the visible bar a short chance to show up.
       mLog.trace("Start of public int isProgressBarGone()");
       int err=0;
     
       //If the progress bar is not apeared within given small time, continue anyway
       try{
          // One attempt with the low timeout; the bar may already be gone or may never show for a
          // fast load, so both a positive code and an exception are reset to 0.
          err = mGlbProgBar.findElem(mDriver, SeleniumUtil.getInstance().mTimeOutLow, 1);
          if( err > 0 ){
             mLog.warn( "isProgressBarGone: Failed to find element:" + mGlbProgBar.getNameForLogs() + ", but ignoring this");
             err = 0;
          }  
       }
       catch(Exception Ex){
          mLog.warn( "isProgressBarGone: Failed to find element:" + mGlbProgBar.getNameForLogs() + ", but ignoring this");
          err = 0;
       }
       
       // The real wait: high timeout with the full retry count, and the result of this lookup
       // alone decides the returned code.
       err = mGlbProgBarHidden.findElem(mDriver, SeleniumUtil.getInstance().mTimeOutHigh, mMaxRetry);
       
       if( err > 0 ){
          mLog.warn( "isProgressBarGone: Failed to find element:" + mGlbProgBarHidden.toString() );
          return err;
       }
       
       return err;
    }
    
    /*
     * Purpose : Method to wait until global progress bar is disappeared,
     *           looking for the hidden progress bar only once
     *  
     * Return value: int error code
     * 0 - the hidden progress bar is found within the medium time out
     * otherwise the error code of finding the hidden progress bar
     */
    public int isProgressBarGoneRetryOnce()
    {
       // Same steps as isProgressBarGone but with a shorter final wait; its log lines carry the
       // isProgressBarGone name, so both read the same in the logs.
       mLog.trace("Start of public int isProgressBarGone()");
       int err=0;
     
       //If the progress bar is not apeared within given small time, continue anyway
       try{
          err = mGlbProgBar.findElem(mDriver, SeleniumUtil.getInstance().mTimeOutLow, 1);
          if( err > 0 ){
             mLog.warn( "isProgressBarGone: Failed to find element:" + mGlbProgBar.getNameForLogs() + ", but ignoring this");
             err = 0;
          }  
       }
       catch(Exception Ex){
          mLog.warn( "isProgressBarGone: Failed to find element:" + mGlbProgBar.getNameForLogs() + ", but ignoring this");
          err = 0;
       }
       
       // Medium timeout and a single attempt, so a load that outlasts one medium wait fails here
       // where isProgressBarGone would still be waiting.
       err = mGlbProgBarHidden.findElem(mDriver, SeleniumUtil.getInstance().mTimeOutMed, 1);
       
       if( err > 0 ){
          mLog.warn( "isProgressBarGone: Failed to find element:" + mGlbProgBarHidden.toString() );
          return err;
       }
       
       return err;
    }
    
    /*
     * Purpose : Method to open a tab displayed in global header.
     *  
     * Return value: int 
     */
    public int openTab(String tabNme) 
    {
  	   // Returns the click's code; lookup failures that throw are logged and rethrown instead.
  	   mLog.trace( "Start of public int openTab( String tabNme )" );
  	   int err = 0;
  	   List<String> substituteList = null;
  	   GenElem tabElem = null; 
  	   
  	   try
  	   {
  		   // The tab name is the single substitution value for the SUBMITTED_TAB definition, so
  		   // one definition serves any tab, and the element is placed under mGlbHdrRoot.
  		   substituteList = new ArrayList<String>();
  	       substituteList.add(tabNme);
  	       tabElem = new GenElem(mGlbHdrRoot, SUBMITTED_TAB,
	              substituteList, mPageName,
	              "Global header tab name:" + tabNme);
  	       err = tabElem.findElem(mDriver, mTimeOutMed, mMaxRetry);
  	   }
  	   catch(Exception ex)
  	   {
  	       mLog.error("openTab: Failed to find tab :" + tabElem.toString() +" with exception "+ex.getLocalizedMessage());
  	       throw ex;
  	      
  	   }
  	   try
  	   {
  	       // The find code is overwritten here, so a positive code from findElem does not stop the
  	       // click and only the click's code is returned.
  	       err = tabElem.click(mDriver, mTimeOutMed, mMaxRetry);
  	   }
  	   catch(Exception ex)
  	   {
    	       mLog.error("openTab: Failed to click on tab :" + tabElem.toString() +" with exception "+ex.getLocalizedMessage());
    	       throw ex;
    	   }
  	   return err;
   }
   
/*
 * Purpose : Method to select item from Category links present in global header.
 *  
 * Return value: int 
 */
   public int setCategory(String categoryOptNm) 
   {
	   // Needs the category selector open first, which clickOnCategoryLink does and which throws
	   // if it fails.
	   mLog.trace( "Start of public int setCategory( String categoryOptNm )" );
	   int err = 0;
	   GenElem optElem;
	   // Opening the list comes before building the option, since the option is looked up only
	   // after the selector has been clicked.
	   clickOnCategoryLink();
	   List<String> substituteList= new ArrayList<String>();
	   substituteList.add(categoryOptNm);
	   // Uses the same OPTIONS_MARKER definition as setOwner, with the category name as the
	   // substitution value.
	   optElem = new GenElem(mGlbHdrRoot, OPTIONS_MARKER, substituteList, mPageName, "Category_Option:" + categoryOptNm);
	   try
	   {
	       err = optElem.findElem(mDriver, mTimeOutMed, mMaxRetry);
	   }
	   catch(Exception ex)
	   {
	       mLog.error("setCategory: Failed to find element :" + optElem.toString()+" with exception "+ex.getLocalizedMessage());
	       throw ex;
	   }
	   try
	   {
	       // As in openTab, the returned code is the click's, replacing the find result.
	       err = optElem.click(mDriver, mTimeOutMed, mMaxRetry);
	   }
	   catch(Exception ex)
	   {
    	       mLog.error("setCategory: Failed to click element :" + optElem.toString()+" with exception "+ex.getLocalizedMessage());
    	       throw ex;
    	   }
	   return err;
   }
   
   /*
    * Purpose : Method to Select item from Owner links present in global header.
    *  
    * Return value: int 
    */
      public int setOwner(String ownerOptNm) 
      {
    	  // Opens the owner selector, then picks the option whose name fills OPTIONS_MARKER; each
    	  // failure that throws is logged and rethrown.
    	  mLog.trace( "Start of public int setOwner( String ownerOptNm )" );
    	  int err = 0;
    	  try
    	  {
    	      err = mSelOwnerLink.findElem(mDriver, mTimeOutMed, mMaxRetry);
    	  }
    	  catch(Exception ex)
    	  {
    	      mLog.error("setOwner: Failed to find element :" + mSelOwnerLink.toString() +" with exception "+ex.getLocalizedMessage());
    	      throw ex;
    	  }
    	  try
    	  {
    	      // The link's codes are discarded once the option step starts, since err is
    	      // reassigned below.
    	      err = mSelOwnerLink.click(mDriver, mTimeOutMed, mMaxRetry);
    	  }
    	  catch(Exception ex)
      	  {
      	      mLog.error("setOwner: Failed to clcik element :" + mSelOwnerLink.toString() +" with exception "+ex.getLocalizedMessage());
      	      throw ex;
      	  }
    	  List<String> substituteList = null;
    	  GenElem optElem = null;
	  try
	  {
	   	   substituteList = new ArrayList<String>();
	       substituteList.add(ownerOptNm);
	       // Built with the owner option name after the selector is clicked, so the option is
	       // searched for once the list has been opened.
	       optElem = new GenElem(mGlbHdrRoot, OPTIONS_MARKER, substituteList, mPageName, "Option:" + ownerOptNm);
	       err = optElem.findElem(mDriver, mTimeOutMed, mMaxRetry);
	  }
	  catch(Exception ex)
	  {
	      mLog.error("setOwner: Failed to find element :" + optElem.toString()+" with exception "+ex.getLocalizedMessage());
	      throw ex;
	  }
	  try
	  {
	       err = optElem.click(mDriver, mTimeOutMed, mMaxRetry);
	  }
	  catch(Exception ex)
      	  {
      	       mLog.error("setOwner: Failed to clcik element :" + optElem.toString()+" with exception "+ex.getLocalizedMessage());
      	       throw ex;
      	  }
	       return err;
      }
      
      /*
       * Purpose : Method to verify given item from Category links present in global header
       *  
       * Return value: boolean 
       */
      public boolean verifyCategoryItem(String catName) 
      {
    	  // Scans every category link and reports whether any title attribute equals catName
    	  // exactly, including case.
    	  mLog.trace( "Start of public boolean verifyCategoryList( String catNum )" );
    	  boolean flag=false; 
    	  String catgryNm = null;
    	  By categoryListLoctor = WebElemDefReader.getLocatorObj( mPageName, SEARCH_CATEGORY_LIST );
    	  try
    	  {
    	      // findElements does not wait or retry and returns an empty list when nothing
    	      // matches, which leaves the result false.
    	      List<WebElement>categoryList= mDriver.findElements(categoryListLoctor);
    	      for(WebElement category:categoryList)
    	      {
    	    	  // Selenium returns null for an absent attribute, and equals on null then throws,
    	    	  // which the catch logs and rethrows.
    	    	  catgryNm=category.getAttribute("title");
    	    	  mLog.info("Category name found is: "+catgryNm);
    	    	   // The loop keeps going after a match, so every title is still logged.
    	    	   if(catgryNm.equals(catName))
    	    	   {
    	    		   flag=true;
    	    	   }
    	      }   
    	  }
    	  catch(Exception ex)
    	  {
    	      mLog.error("verifyCategoryList : failed to verify category list"+categoryListLoctor.toString()+" with exception "+ex.getLocalizedMessage());
    	      throw ex;
    	  }
    	 return flag; 
      }
      
      /*
       * Purpose : Method to verify number of items from Category links present in global header
       *  
       * Return value: boolean 
       */
      public boolean verifyCategoryList(int catNum) 
      {
    	  // True only when the number of category links found equals catNum.
    	  mLog.trace( "Start of public boolean verifyCategoryList( String catNum )" );
    	  boolean flag=false; 
    	  int i=0;
    	 By categoryListLoctor = WebElemDefReader.getLocatorObj( mPageName, SEARCH_CATEGORY_LIST );
    	  try
    	  {
    	      // Counted without waiting: if the links are not yet on the page the count is 0, so
    	      // the result is true only for catNum 0.
    	      List<WebElement>categoryList= mDriver.findElements(categoryListLoctor);
    	      for(WebElement category:categoryList)
    	      {
    	    	   i++; 
    	    	  
    	      }
    	      // For example, four links with catNum 4 gives true, while four links with catNum 5
    	      // gives false.
    	      if(i==catNum)
	    	   {
	    		   flag=true;
	    	   }
    	  }
    	  catch(Exception ex)
    	  {
    	      mLog.error("verifyCategoryList : failed to verify category list"+categoryListLoctor.toString()+" with exception "+ex.getLocalizedMessage());
    	      throw ex;
    	  }
    	 return flag; 
      }
      
     /*
      * Purpose : Method to verify the page heading
      *  
      * Return value: int 
      */
      public int verifyPage(String pgHeading) 
      {
    	  // Returns 0 when the location title matches pgHeading exactly, case included.
    	  mLog.trace( "Start of public int verifyPage()" );
    	  int err = 0;
    	  try
    	  {
    		  // getLocationTitle returns null rather than throwing when the title cannot be read,
    		  // so that case falls through to the mismatch branch.
    		  String pagetitle=this.getLocationTitle();
    		  // A missing or different title gives 100252.
    		  if(pagetitle != null && pagetitle.equals(pgHeading))
    	            mLog.info("Verified that page name " + pagetitle + " is opened");
    		  else {
    			  mLog.info("Failed to verify page.");
    			  err = util.ErrorCodes.PROPERTY_VALUE_NOT_AS_EXPECTED;
    		  }
    	  }   
    	  catch(Exception ex)
    	  {
    	      mLog.error("verifyPage : failed to verify page name"+ex.getLocalizedMessage());
    	      throw ex;
    	  }
    	 return err; 
      }
}
