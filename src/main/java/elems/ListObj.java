/*
 * Wraps one item of a list on a page as a BaseElem and reads or toggles parts of it. Each
 * constructor checks its arguments, builds a substitution list from quoted titles or a property,
 * and asks WebElemDefReader for mLocatorObj under the "ListObj" group. Each sub-element getter
 * first calls findElem with the medium timeout and retry count, then searches for a sub-locator
 * inside getWebELem(), so lookups are scoped to the item rather than the whole page. The *Text
 * methods layer getText() over those getters. Most failures are logged and come back as null,
 * false or no action rather than as thrown exceptions.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import util.WebElemDefReader;

public class ListObj extends BaseElem {
  static Logger mLog = Logger.getLogger(ListObj.class); 
  /**
   * The four *_DEF keys name item definitions that receive the substitution list built by the
   * matching constructor. The other keys name sub-locators that are fetched without substitution
   * and searched inside the item.
   */
  private static final String LIST_OBJ_T1_DEF = "ListObjT1Def";
  private static final String LIST_OBJ_T1_T2_DEF = "ListObjT1T2Def";
  private static final String LIST_OBJ_T1_P1_DEF = "ListObjT1P1Def";
  private static final String LIST_OBJ_T1_T2_P1_DEF = "ListObjT1T2P1Def";
  private static final String LIST_OBJ_T1 = "ListObjT1";
  private static final String LIST_OBJ_T2 = "ListObjT2";
  private static final String LIST_OBJ_P1_LABEL = "ListObjP1Label";
  private static final String LIST_OBJ_P1_VALUE = "ListObjP1Value";
  private static final String LIST_OBJ_P2_LABEL = "ListObjP2Label";
  private static final String LIST_OBJ_P2_VALUE = "ListObjP2Value";
  private static final String LIST_OBJ_VIS_INDICATORS = "ListObjVisIndicators";
  private static final String LIST_OBJ_CMD = "ListObjCommand";
  private static final String LIST_OBJ_ICON = "ListObjIcon";
  /**
   * Used by selectListObj, unselectListObj and validateListObj to reach the element whose class
   * attribute carries the selected state.
   */
  private static final String LIST_OBJ_SELECT = "ListObjSelection";

  /**
   * Locates the item by title1 alone. If any argument is invalid, the constructor logs it and
   * returns early, so this constructor does not assign mRootElem, mLocatorObj, mPageName or
   * mNameForLogs.
   */
  public ListObj( BaseElem rootElem, String title1, String pageName, String nameForLogs ) {
    mLog.trace("Start of ListObj( BaseElem rootElem, String title1, String pageName, String nameForLogs )");

    if( rootElem == null ) {
      mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
      return;
    }
    if( title1 == null || title1.isEmpty() ) {
      mLog.error("Invalid Argument: title1 - it can not be null/ empty");
      return;
    }
    if( pageName == null || pageName.isEmpty()) {
      mLog.error("Invalid Argument: pageName - it can not be null or empty string");
      return;
    }
    if( nameForLogs == null || nameForLogs.isEmpty()) {
      mLog.error("Invalid Argument: nameForLogs - it can not be null or empty string");
      return;
    }
    List<String> substituteList = new ArrayList<String>();
    // Titles are wrapped in single quotes before substitution. For example, title1 Inbox becomes
    // the list entry 'Inbox'.
    substituteList.add("'" + title1 + "'");
    mRootElem = rootElem;
    mLocatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_T1_DEF, substituteList);
    mPageName = pageName;
    mNameForLogs = nameForLogs;  
  }
  
  /**
   * title1 is optional here and is not validated. rootElem, title2, pageName and nameForLogs are
   * required, with the same early return on a bad value.
   */
  public ListObj( BaseElem rootElem, String title1, String title2, String pageName, String nameForLogs ) {
    mLog.trace("Start of ListObj( BaseElem rootElem, String title1, String title2, String pageName, String nameForLogs )");

    if( rootElem == null ) {
      mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
      return;
    }
    if( title2 == null || title2.isEmpty()) {
      mLog.error("Invalid Argument: title2 - it can not be null/ empty");
      return;
    }
    if( pageName == null || pageName.isEmpty()) {
      mLog.error("Invalid Argument: pageName - it can not be null or empty string");
      return;
    }
    if( nameForLogs == null || nameForLogs.isEmpty()) {
      mLog.error("Invalid Argument: nameForLogs - it can not be null or empty string");
      return;
    }
    List<String> substituteList = new ArrayList<String>();
    // With title1 null or empty, the first slot gets the unquoted token @title instead of a quoted
    // string. The list therefore always holds two entries in the same order, the title1 slot and
    // then title2. For example, (null, Sent) gives [@title, 'Sent'].
    if( title1 != null && !title1.isEmpty()) {
      substituteList.add("'" + title1 + "'");
    }
    else {
      substituteList.add("@title");
    }
    substituteList.add("'" + title2 + "'");
    mRootElem = rootElem;
    mLocatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_T1_T2_DEF, substituteList);
    mPageName = pageName;
    mNameForLogs = nameForLogs;
  }
  
  /**
   * Follows the same optional-title1 rule as the two-title constructor and adds a required prop1.
   * The list holds three entries in order: the title1 slot, title2, then prop1.
   */
  public ListObj( BaseElem rootElem, String title1, String title2, String prop1, String pageName, String nameForLogs ) {
    mLog.trace("Start of ListObj( BaseElem rootElem, String title1, String title2, String prop1, String pageName, String nameForLogs )");
    if( rootElem == null ) {
      mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
      return;
    }
    if( title2 == null || title2.isEmpty()) {
      mLog.error("Invalid Argument: title2 - it can not be null/ empty");
      return;
    }
    if( prop1 == null || prop1.isEmpty()) {
      mLog.error("Invalid Argument: prop1 - it can not be null/ empty");
      return;
    }
    if( pageName == null || pageName.isEmpty()) {
      mLog.error("Invalid Argument: pageName - it can not be null or empty string");
      return;
    }
    if( nameForLogs == null || nameForLogs.isEmpty()) {
      mLog.error("Invalid Argument: nameForLogs - it can not be null or empty string");
      return;
    }
    List<String> substituteList = new ArrayList<String>();
    if( title1 != null && !title1.isEmpty()) {
      substituteList.add("'" + title1 + "'");
    }
    else {
      substituteList.add("@title");
    }
    substituteList.add("'" + title2 + "'");
    substituteList.add("'" + prop1 + "'");
    mRootElem = rootElem;
    mLocatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_T1_T2_P1_DEF, substituteList);
    mPageName = pageName;
    mNameForLogs = nameForLogs;
  }

  /**
   * The parameter order, with two Strings before rootElem, is what separates this overload from
   * the two-title constructor, which also takes one BaseElem and four Strings. Here both title1
   * and prop1 are required and both are quoted.
   */
  public ListObj( String title1, String prop1, BaseElem rootElem, String pageName, String nameForLogs ) {
    mLog.trace("Start of ListObj( String title1, String prop1, BaseElem rootElem, String pageName, String nameForLogs )");
    if( rootElem == null ) {
      mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
      return;
    }
    if( title1 == null || title1.isEmpty()) {
      mLog.error("Invalid Argument: title2 - it can not be null/ empty");
      return;
    }
    if( prop1 == null || prop1.isEmpty()) {
      mLog.error("Invalid Argument: prop1 - it can not be null/ empty");
      return;
    }
    if( pageName == null || pageName.isEmpty()) {
      mLog.error("Invalid Argument: pageName - it can not be null or empty string");
      return;
    }
    if( nameForLogs == null || nameForLogs.isEmpty()) {
      mLog.error("Invalid Argument: nameForLogs - it can not be null or empty string");
      return;
    }
    List<String> substituteList = new ArrayList<String>();
    substituteList.add("'" + title1 + "'");
    substituteList.add("'" + prop1 + "'");
    mRootElem = rootElem;
    mLocatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_T1_P1_DEF, substituteList);
    mPageName = pageName;
    mNameForLogs = nameForLogs;
  }
  
  /**
   * Clicks the item's command element. If getCommand returns null, itemObj.click() throws
   * NullPointerException, which the catch logs. A missing command therefore shows up only in the
   * log, and the caller gets no signal.
   */
  public void clickOnCmd() {
    mLog.trace("Start of public void clickOnCmd()");
    WebElement itemObj = getCommand();
    try {
      itemObj.click();
    } catch( Exception ex ) {
      mLog.error("clickOnCmd: Exception in click on command.");
      mLog.error(ex.getClass().getName(), ex);
    }
  }

  /**
   * Pattern shared by every sub-element getter below: resolve the sub-locator by key, call
   * findElem with mTimeOutMed and mMaxRetry, then call findElement on getWebELem(). Selenium's
   * findElement throws NoSuchElementException when nothing matches, so a miss normally lands in
   * the catch. The method then returns null, and callers must null-check.
   */
  public WebElement getCommand() {
    mLog.trace("Start of public WebElement getCommand()");
    By locatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_CMD);
    // findElem runs on every call, and nothing caches the sub-element. Each getter call repeats
    // the item lookup and the nested search.
    findElem(mDriver, mTimeOutMed, mMaxRetry);
    WebElement cmdElem = null;
    try {
      cmdElem = getWebELem().findElement(locatorObj);
      if( cmdElem == null ) {
        mLog.error("getCommand: Null web element found for locatorObj="+locatorObj.toString());
      }
      else {
        mLog.info("getCommand: Web element found for locatorObj="+locatorObj.toString());
      }      
    } catch( Exception ex ) {
      mLog.error("getCommand: Exception in finding web element for locatorObj="+locatorObj.toString());
      mLog.error( ex.getClass().getName(), ex);
    }
    return cmdElem;
  }
  
  /**
   * Same lookup as getCommand, using the property 1 label key.
   */
  public WebElement getProp1Label() {
    mLog.trace("Start of public WebElement getProp1Label()");
    By locatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_P1_LABEL);
    findElem(mDriver, mTimeOutMed, mMaxRetry);
    WebElement prop1LabelElem = null;
    try {
      prop1LabelElem = getWebELem().findElement(locatorObj);
      if( prop1LabelElem == null ) {
        mLog.error("getProp1Label: Null web element found for locatorObj="+locatorObj.toString());
      }
      else {
        mLog.info("getProp1Label: Web element found for locatorObj="+locatorObj.toString());
      }      
    } catch( Exception ex ) {
      mLog.error("getProp1Label: Exception in finding web element for locatorObj="+locatorObj.toString());
      mLog.error( ex.getClass().getName(), ex);
    }
    return prop1LabelElem;
  }
  
  /**
   * Returns null when the label element is missing or getText() throws. Returns the empty string,
   * logged as an error, when the element exists but shows no text. Callers can tell a missing
   * element from an empty one only by null versus empty.
   */
  public String getProp1LabelText() {
    mLog.trace("Start of public String getProp1LabelText()");
    WebElement prop1LabelElem = getProp1Label();
    if( prop1LabelElem == null ) {
      mLog.error("getProp1LabelText: Property 1 label web element not found");
      return null;
    }
    String prop1LabelText = null;
    try {
      prop1LabelText = prop1LabelElem.getText();
      if( prop1LabelText == null || prop1LabelText.isEmpty() ) {
        mLog.error("getProp1LabelText: getText() on title2Elem returned null string");
      }
      else {
        mLog.info("getProp1LabelText: prop1LabelText=" + prop1LabelText);
      }
    } catch( Exception ex ) {
      mLog.error( "getProp1LabelText: Exception in title2Elem.getText()" );
      mLog.error(ex.getClass().getName(), ex);    
    }
    return prop1LabelText;
  }
  
  /**
   * Same lookup as getCommand, using the property 1 value key.
   */
  public WebElement getProp1Value() {
    mLog.trace("Start of public WebElement getProp1Value()");
    By locatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_P1_VALUE);
    findElem(mDriver, mTimeOutMed, mMaxRetry);
    WebElement prop1ValElem = null;
    try {
      prop1ValElem = getWebELem().findElement(locatorObj);
      if( prop1ValElem == null ) {
        mLog.error("getProp1Value: Null web element found for locatorObj="+locatorObj.toString());
      }
      else {
        mLog.info("getProp1Value: Web element found for locatorObj="+locatorObj.toString());
      }      
    } catch( Exception ex ) {
      mLog.error("getProp1Value: Exception in finding web element for locatorObj="+locatorObj.toString());
      mLog.error( ex.getClass().getName(), ex);
    }
    return prop1ValElem;
  }
  
  /**
   * Same null-versus-empty contract as getProp1LabelText, applied to the property 1 value element.
   */
  public String getProp1ValueText() {
    mLog.trace("Start of public String getProp1ValueText()");
    WebElement prop1ValueElem = getProp1Value();
    if( prop1ValueElem == null ) {
      mLog.error("getProp1ValueText: Property 1 value web element not found");
      return null;
    }
    String prop1ValueText = null;
    try {
      prop1ValueText = prop1ValueElem.getText();
      if( prop1ValueText == null || prop1ValueText.isEmpty() ) {
        mLog.error("getProp1ValueText: getText() on title2Elem returned null string");
      }
      else {
        mLog.info("getProp1ValueText: prop1ValueText=" + prop1ValueText);
      }
    } catch( Exception ex ) {
      mLog.error( "getProp1ValueText: Exception in title2Elem.getText()" );
      mLog.error(ex.getClass().getName(), ex);    
    }
    return prop1ValueText;
  }
  
  /**
   * Same lookup as getCommand, using the property 2 label key.
   */
  public WebElement getProp2Label() {
    mLog.trace("Start of public WebElement getProp2Label()");
    By locatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_P2_LABEL);
    findElem(mDriver, mTimeOutMed, mMaxRetry);
    WebElement prop2LabelElem = null;
    try {
      prop2LabelElem = getWebELem().findElement(locatorObj);
      if( prop2LabelElem == null ) {
        mLog.error("getProp2Label: Null web element found for locatorObj="+locatorObj.toString());
      }
      else {
        mLog.info("getProp2Label: Web element found for locatorObj="+locatorObj.toString());
      }      
    } catch( Exception ex ) {
      mLog.error("getProp2Label: Exception in finding web element for locatorObj="+locatorObj.toString());
      mLog.error( ex.getClass().getName(), ex);
    }
    return prop2LabelElem;
  }  
  
  /**
   * Same null-versus-empty contract as getProp1LabelText, applied to the property 2 label element.
   */
  public String getProp2LabelText() {
    mLog.trace("Start of public String getProp2LabelText()");
    WebElement prop2LabelElem = getProp2Label();
    if( prop2LabelElem == null ) {
      mLog.error("getProp2LabelText: Property 2 label web element not found");
      return null;
    }
    String prop2LabelText = null;
    try {
      prop2LabelText = prop2LabelElem.getText();
      if( prop2LabelText == null || prop2LabelText.isEmpty() ) {
        mLog.error("getProp2LabelText: getText() on title2Elem returned null string");
      }
      else {
        mLog.info("getProp2LabelText: prop2LabelText=" + prop2LabelText);
      }
    } catch( Exception ex ) {
      mLog.error( "getProp2LabelText: Exception in prop2LabelElem.getText()" );
      mLog.error(ex.getClass().getName(), ex);    
    }
    return prop2LabelText;
  }
  
  /**
   * Same lookup as getCommand, using the property 2 value key.
   */
  public WebElement getProp2Value() {
    mLog.trace("Start of public WebElement getProp2Value()");
    By locatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_P2_VALUE);
    findElem(mDriver, mTimeOutMed, mMaxRetry);
    WebElement prop2ValElem = null;
    try {
      prop2ValElem = getWebELem().findElement(locatorObj);
      if( prop2ValElem == null ) {
        mLog.error("getProp2Value: Null web element found for locatorObj="+locatorObj.toString());
      }
      else {
        mLog.info("getProp2Value: Web element found for locatorObj="+locatorObj.toString());
      }      
    } catch( Exception ex ) {
      mLog.error("getProp2Value: Exception in finding web element for locatorObj="+locatorObj.toString());
      mLog.error( ex.getClass().getName(), ex);
    }
    return prop2ValElem;
  }  
  
  /**
   * Same null-versus-empty contract as getProp1LabelText, applied to the property 2 value element.
   */
  public String getProp2ValueText() {
    mLog.trace("Start of public String getProp2ValueText()");
    WebElement prop2ValueElem = getProp2Value();
    if( prop2ValueElem == null ) {
      mLog.error("getProp2ValueText: Property 2 value web element not found");
      return null;
    }
    String prop2ValueText = null;
    try {
      prop2ValueText = prop2ValueElem.getText();
      if( prop2ValueText == null || prop2ValueText.isEmpty() ) {
        mLog.error("getProp2ValueText: getText() on prop2ValueElem returned null string");
      }
      else {
        mLog.info("getProp2ValueText: prop2ValueText=" + prop2ValueText);
      }
    } catch( Exception ex ) {
      mLog.error( "getProp2ValueText: Exception in prop2ValueElem.getText()" );
      mLog.error(ex.getClass().getName(), ex);    
    }
    return prop2ValueText;
  }
  
  /**
   * Same lookup as getCommand, using the title 1 key. selectListObj and unselectListObj use the
   * element returned here as the scope for the selection sub-locator.
   */
  public WebElement getTitle1() {
    mLog.trace("Start of public WebElement getTitle1()");
    By locatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_T1);
    findElem(mDriver, mTimeOutMed, mMaxRetry);
    WebElement title1Elem = null;
    try {
      title1Elem = getWebELem().findElement(locatorObj);
      if( title1Elem == null ) {
        mLog.error("getTitle1: Null web element found for locatorObj="+locatorObj.toString());
      }
      else {
        mLog.info("getTitle1: Web element found for locatorObj="+locatorObj.toString());
      }      
    } catch( Exception ex ) {
      mLog.error("getTitle1: Exception in finding web element for locatorObj="+locatorObj.toString());
      mLog.error( ex.getClass().getName(), ex);
    }
    return title1Elem;
  }

  /**
   * Unlike the other *Text methods, this one does not log a missing element itself, because every
   * path on which getTitle1 returns null has already logged an error.
   */
  public String getTitle1Text() {
    mLog.trace("Start of public String getTitle1Text()");
    WebElement title1Elem = getTitle1();
    if( title1Elem == null ) {
      return null;
    }
    String title1 = null;
    try {
      title1 = title1Elem.getText();
      if( title1 == null || title1.isEmpty() ) {
        mLog.error( "getTitle1Text: getText() on title1Elem returned null string" );
      }
      else {
        mLog.info( "getTitle1Text: title1=" + title1);
      }
    } catch( Exception ex ) {
      mLog.error( "getTitle1Text: Exception in title1Elem.getText()" );
      mLog.error(ex.getClass().getName(), ex);
    }
    return title1;
  }

  /**
   * Same lookup as getCommand, using the title 2 key.
   */
  public WebElement getTitle2() {
    mLog.trace("Start of public WebElement getTitle2()");
    By locatorObj = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_T2);
    findElem(mDriver, mTimeOutMed, mMaxRetry);
    WebElement title2Elem = null;
    try {
      title2Elem = getWebELem().findElement(locatorObj);
      if( title2Elem == null ) {
        mLog.error("getTitle2: Null web element found for locatorObj="+locatorObj.toString());
      }
      else {
        mLog.info("getTitle2: Web element found for locatorObj="+locatorObj.toString());
      }      
    } catch( Exception ex ) {
      mLog.error("getTitle2: Exception in finding web element for locatorObj="+locatorObj.toString());
      mLog.error( ex.getClass().getName(), ex);
    }
    return title2Elem;
  }  
  
  /**
   * Same null-versus-empty contract as getProp1LabelText, applied to the title 2 element.
   */
  public String getTitle2Text() {
    mLog.trace("Start of public String getTitle2Text()");
    WebElement title2Elem = getTitle2();
    if( title2Elem == null ) {
      mLog.error("getTitle2Text: Title 2 web element not found");
      return null;
    }
    String title2 = null;
    try {
      title2 = title2Elem.getText();
      if( title2 == null || title2.isEmpty() ) {
        mLog.error("getTitle2Text: getText() on title2Elem returned null string");
      }
      else {
        mLog.info("getTitle2Text: title2=" + title2);
      }
    } catch( Exception ex ) {
      mLog.error( "getTitle2Text: Exception in title2Elem.getText()" );
      mLog.error(ex.getClass().getName(), ex);    
    }
    return title2;
  }
  
  /**
   * Idempotent select. Finds the selection element inside the title1 element, reads its class
   * attribute, and clicks only when that value does not contain selected in any letter case. For
   * example, class "row Selected" lowercases to "row selected", so no click happens. A null title
   * element or a missing class attribute raises NullPointerException, which the catch logs, and
   * the item is left unchanged.
   */
  public void selectListObj() {
    mLog.trace("Start of public void selectListObj()");
    WebElement itemObj = getTitle1();
    WebElement listObj = null;
    By locatorClass = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_SELECT);
    try {
      listObj = itemObj.findElement(locatorClass);
      String classNm = listObj.getAttribute("class");
      mLog.info("ClassName found is:" + classNm);
      if(!classNm.toLowerCase().contains("selected")) {
        mLog.trace("The item is not selected already");
        listObj.click();
      }
    } catch( Exception ex ) {
      mLog.error( "selectListObj: Exception in finding the item to be selected." );
      mLog.error( ex.getClass().getName() , ex);
    }
  }

  /**
   * Mirror of selectListObj: clicks only when the lowercased class contains selected. Calling it
   * on an item that is not selected does nothing. Null and lookup failures are logged the same
   * way.
   */
  public void unselectListObj() {
    mLog.trace("Start of public void unselectListObj()");
    WebElement itemObj = getTitle1();
    WebElement listObj = null;
    By locatorClass = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_SELECT);
    try {
      listObj = itemObj.findElement(locatorClass);
      String classNm = listObj.getAttribute("class");
      mLog.info("ClassName found is:" + classNm);
      if(classNm.toLowerCase().contains("selected")) {
        mLog.trace("The item is not selected already");
        listObj.click();
      }
    } catch( Exception ex ) {
      mLog.error( "selectListObj: Exception in finding the item to be selected." );
      mLog.error( ex.getClass().getName() , ex);
    }
  }
  
  /**
   * Waits up to mTimeOutMed for a selection element nested inside an element matching this item's
   * mLocatorObj and returns whether one appeared. Only the two caught exception types map to
   * false; any other exception propagates to the caller.
   */
  public boolean validateListObj() {
    mLog.trace("Start of public void validateListObj()");
    // Unlike the getters, this method does not go through findElem.
    // presenceOfNestedElementLocatedBy(By, By) locates the parent from the driver itself, so the
    // result does not depend on the item already being found.
    WebDriverWait wait = new WebDriverWait( mDriver, mTimeOutMed );
    boolean found=false;
    By locatorClass = WebElemDefReader.getLocatorObj("ListObj", LIST_OBJ_SELECT);
    try {
      // On success, the nested selection element, not the item itself, is stored in mWebElem and
      // replaces whatever that field held before.
      mWebElem = wait.until(ExpectedConditions.presenceOfNestedElementLocatedBy(mLocatorObj, locatorClass));
      found=true;
    }
    catch( NoSuchElementException ex ) {
      mLog.error( "validateListObj: Item not found in list" );
      found=false;
    }
    catch( TimeoutException ex ) {
      mLog.error( "validateListObj: Item not found in list" );
      found=false;
    }
    return found;
  }
}
