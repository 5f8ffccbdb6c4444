/*
 * Models one labelled property and reads, checks or clicks the value element nested inside it. The
 * property's own element is located through PropElemDef with the quoted label filled in. Each
 * method first locates that element with findElem using the medium timeout. It then looks for the
 * PropElemVal locator inside it through WebElement.findElement, so the value is resolved relative
 * to the labelled element rather than the whole page. findElem is called outside the try blocks,
 * so its exceptions reach the caller in each method.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import util.WebElemDefReader;

public class PropElem extends BaseElem
{
	static Logger mLog = Logger.getLogger(PropElem.class);

	private static final String PROP_ELEM_DEF = "PropElemDef";
	private static final String PROP_ELEM_VAL = "PropElemVal";

	/**
	 * The label is checked between rootElem and pageName. An invalid argument is only logged and
	 * leaves the fields unset. The label is quoted before it is filled in, so Owner becomes
	 * 'Owner' in PropElemDef.
	 */
	public PropElem(BaseElem rootElem, String labelName, String pageName, String nameForLogs)
	{
		mLog.trace("Start of PropElem( BaseElem rootElem, String labelName, String pageName, String nameForLogs )");
		if((rootElem != null))
		{
			if(labelName != null && !labelName.isEmpty())
			{
				if( (pageName != null) && (!pageName.isEmpty()) )
				{
					if( (nameForLogs != null) && (!nameForLogs.isEmpty()) )
					{
						List<String> substituteList = new ArrayList<String>();
				        substituteList.add("'" + labelName + "'");

						mRootElem  = rootElem;
						mLocatorObj 	= WebElemDefReader.getLocatorObj("PropElem", PROP_ELEM_DEF, substituteList);
						mPageName 		= pageName;
						mNameForLogs 	= nameForLogs;
					}
					else
					{
						mLog.error("Invalid Argument: nameForLogs - it can not be null or empty string");
					}
				}
				else
				{
					mLog.error("Invalid Argument: pageName - it can not be null or empty string");
				}
			}
			else
			{
				mLog.error("Invalid Argument: labelName - it can not be null/ empty");
			}
		}
		else
		{
			mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
		}
	}

	/**
	 * Selenium's findElement throws when nothing matches, so a missing value element ends in the
	 * catch, where it is logged and rethrown.
	 */
	public void clickOnProp()
	{
		mLog.trace("Start of public void clickOnProp()");
		By 			locatorObj   = WebElemDefReader.getLocatorObj("PropElem", PROP_ELEM_VAL);
		findElem(mDriver, mTimeOutMed, mMaxRetry);
		WebElement propVal   	 = null;
		try
		{
			propVal = getWebELem().findElement(locatorObj);
		    if(propVal == null)
		    {
    		    mLog.error("PropVal: Null web element found for locatorObj=" + locatorObj.toString());
		    }
		    else
		    {
		    	propVal.click();
		        mLog.info("PropVal: Web element found for locatorObj=" + locatorObj.toString());
		    }
		}
		catch(Exception ex)
		{
		    mLog.error("clickOnProp: Exception in finding web element for locatorObj=" + locatorObj.toString());
		    mLog.error(ex.getClass().getName(), ex);
		    throw ex;
		}
	}

	/**
	 * Returns the value text or null. A missing value element is logged and gives null rather than
	 * an exception.
	 */
	public String getPropertyValue()
	{
		mLog.trace("Start of public String getPropertyValue()");
		By 		    locatorObj   = WebElemDefReader.getLocatorObj("PropElem", PROP_ELEM_VAL);
		findElem(mDriver, mTimeOutMed, mMaxRetry);
		String 	    propValue    = null;
		try
		{
			propValue = getWebELem().findElement(locatorObj).getText();
		    if(propValue == null)
		    {
    		    mLog.error("getPropertyValue: Null string found for locatorObj=" + locatorObj.toString());
		    }
		    else
		    {
		        mLog.info("getPropertyValue: String found for locatorObj=" + locatorObj.toString());
		    }
		}
		catch(Exception ex)
		{
		    mLog.error("getPropertyValue: Exception in finding web element for locatorObj=" + locatorObj.toString());
		    mLog.error(ex.getClass().getName(), ex);
		}

		return( propValue );
	}
	
	/**
	 * Repeats the lookup of getPropertyValue inline, then compares the text exactly, with case
	 * counted. A null text, a missing value element or a mismatch all give false.
	 */
	public boolean validatePropValue(String expectedPropValue)
	{
		mLog.trace("Start of  public boolean validatePropValue( String expectedValue )");
		By locatorObj = WebElemDefReader.getLocatorObj("PropElem", PROP_ELEM_VAL);
		findElem(mDriver, mTimeOutMed, mMaxRetry);
		String  actPropValue = null;
		boolean flag 		 = false;

		try
		{
			actPropValue = getWebELem().findElement(locatorObj).getText();
			if(actPropValue == null)
			{
                mLog.error("validatePropValue: Null string found for locatorObj=" + locatorObj.toString());
			}
			else
			{
                mLog.info("validatePropValue: String found for locatorObj=" + locatorObj.toString());
                if(actPropValue.equals(expectedPropValue))
                {
                	flag = true;
                	mLog.info("validatePropValue: String found for locatorObj and the String expected is same."+ locatorObj.toString());
                }
    		}
		}
		catch(Exception ex)
		{
        	mLog.error("validatePropValue: Exception in finding web element for locatorObj=" + locatorObj.toString());
        	mLog.error(ex.getClass().getName(), ex);
		}
        return( flag );
	}
}
