/*
 * Models a check box found through a shared definition under the page name "CheckBox", with the
 * label text quoted into the substitute list, and reads or changes its checked state from the
 * element's class attribute. findElem or click must first fill the cached element, because
 * getCurrentState, select and unselect all search from getWebELem() with the same locator. select
 * and unselect click only when getCurrentState reports a state other than the one wanted.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebElement;

import util.WebElemDefReader;

public class CheckBox extends BaseElem {

	 static Logger mLog = Logger.getLogger( CheckBox.class );

	 private static final String CHEKBOX_DEF = "CheckBox_Def";

	 
	 /**
	  * The implicit no-argument super constructor has already copied the driver settings before
	  * these checks run; a bad argument leaves the locator null.
	  */
	 public CheckBox(  BaseElem rootElem
			           ,String            labelName
			           ,String            pageName
			           ,String            nameForLogs  ){

		 mLog.trace( "Start of CheckBoxes( BaseElem rootElem, String labelName, String pageName, String nameForLogs )" );

		 if ( rootElem == null ) {
				mLog.error( "Invalid Argument: rootElem - it can not be null/ empty" );
				return;
			}
		 
		 if ( labelName == null || labelName.isEmpty() ){
				mLog.error( "Invalid Argument: labelName - it can not be null/ empty" );
				return;
			}
			if ( pageName == null || pageName.isEmpty() ){
				mLog.error( "Invalid Argument: pageName - it can not be null or empty string" );
				return;
			}

			if ( nameForLogs == null  || nameForLogs.isEmpty() ){
				mLog.error( "Invalid Argument: nameForLogs - it can not be null or empty string" );
				return;
			}
		 
		 
		 List<String> substituteList = new ArrayList<>();
		 
		 // The label is wrapped in single quotes before it becomes a substitute, for example
		 // Accept becomes 'Accept'.
		 substituteList.add("'" + labelName + "'");
				 
		 
		mRootElem = rootElem;
			 

		// The definition lookup uses this class's simple name as the page name, while pageName is
		// only stored for logs.
		mLocatorObj = WebElemDefReader.getLocatorObj( CheckBox.class.getSimpleName(), CHEKBOX_DEF, substituteList );
		mPageName = pageName;
		mNameForLogs = nameForLogs;

	 }

	 /**
	  * Returns true when the class attribute lacks "ng-not-empty". Any exception, including a null
	  * cached element or a missing class attribute, is logged and gives false.
	  */
	 public Boolean getCurrentState(){
		 
		 mLog.trace( "Start of public Boolean getCurrentState()" );
		 
		 boolean flag = false;

		 try{
			 
			 WebElement CheckBx = getWebELem().findElement(mLocatorObj);
			 String classNm = CheckBx.getAttribute("class");
			 System.out.println("Name of the Class is :" + classNm);
			 
			 // true means the checkbox is not checked yet
			 if (classNm.contains("ng-not-empty")){
				 mLog.info("getCurrentState : Checkbox is already checked" + mLocatorObj.toString());
			 }
			 else {
				 flag = true;
				 mLog.info("getCurrentState : Checkbox is not checked" + mLocatorObj.toString());
			 }
			 
			 
			 
			 
		 }
		 catch(Exception ex){
			 mLog.error( "Select: Exception in finding web element for locatorObj=" + mLocatorObj.toString() );
		     mLog.error( ex.getClass().getName(), ex);
		 }
		 
		 
		 return flag;
		 
	 }
	 
	 public void select() {
		 
		 mLog.trace( "Start of public void Select()" );
		 // This lookup sits outside the try, so a null cached element or a missing child throws to
		 // the caller.
		 WebElement CheckBx = getWebELem().findElement(mLocatorObj);
		 
		 try{
			 // An error inside getCurrentState yields false, which this method treats as already
			 // checked, so no click happens.
			 boolean flag = getCurrentState();
			 if (flag){
				 CheckBx.click();
				 mLog.info("select : Checkbox is now selected and checked" + mLocatorObj.toString());
			 }
			 else {
				 mLog.info("select : Checkbox is already checked" + mLocatorObj.toString());
			 }
		 }
		 catch(Exception ex){
			 mLog.error( "select: Exception in finding web element for locatorObj=" + mLocatorObj.toString() );
		     mLog.error( ex.getClass().getName(), ex);
		 }
		 
		 
	 }
	 
	 public void unselect(){
		 
		 mLog.trace( "Start of  public void unselect()" );
		 WebElement CheckBx = getWebELem().findElement(mLocatorObj);
		 
		 
		 try{
			 boolean flag = getCurrentState();
			 // A false result, whether the box is checked or getCurrentState failed, leads to a
			 // click here.
			 if (!flag){
				 CheckBx.click();
				 mLog.info("unselect : Checkbox is now unchecked" + mLocatorObj.toString());
			 }
			 else {
				 mLog.info("unselect : Checkbox is not checked" + mLocatorObj.toString());
			 }
		 }
		 catch(Exception ex){
			 mLog.error( "unselect: Exception in finding web element for locatorObj=" + mLocatorObj.toString() );
		     mLog.error( ex.getClass().getName(), ex);
		 }
		 
	 }

}
