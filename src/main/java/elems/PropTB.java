/*
 * Wraps a single property text box and writes a value into it. The text box is located through
 * PropTBDef with its quoted label filled in. writeToPropTB finds the element with the low timeout
 * and then writes, logging either failure without rethrowing it.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

import util.WebElemDefReader;

public class PropTB extends BaseElem
{
	static Logger mLog = Logger.getLogger(PropTB.class);

	private static final String PROP_TB_DEF = "PropTBDef";

	/**
	 * Arguments are checked in the order rootElem, label, pageName, nameForLogs. An invalid one is
	 * only logged and leaves the fields unassigned.
	 */
	public PropTB(BaseElem rootElem, String label, String pageName, String nameForLogs)
	{
		mLog.trace("Start of ListObj( BaseElem rootElem, String label, String pageName, String nameForLogs )");
		if(rootElem != null)
		{
			if(label != null && !label.isEmpty())
			{
				if( (pageName != null) && (!pageName.isEmpty()) )
				{
					if( (nameForLogs != null) && (!nameForLogs.isEmpty()) )
					{
						mRootElem  = rootElem;
						List<String> substituteList = new ArrayList<String>();
						substituteList.add("'" + label + "'");
						mLocatorObj 	= WebElemDefReader.getLocatorObj("PropTB", PROP_TB_DEF, substituteList);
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
				mLog.error("Invalid Argument: label - it can not be null or empty string");
			}
		}
		else
		{
			mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
		}
	}

	public int writeToPropTB(String propVal)
	{
		WebDriver driver        = mDriver;
		int    maxWaitInSec 	= mTimeOutLow;
		int    maxRetry 		= mMaxRetry;
		int    err				= 0;
		
		mLog.trace("Start of public int writeToPropTB( String propVal )");
		try
		{
			err = findElem(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("writeToPropTB: Exception in finding the textbox.");
			mLog.error(ex.getClass().getName(), ex);
		}
		
		// The write status replaces the find status, so the find status is returned only if write
		// throws. If both throw, the initial 0 is returned.
		try
		{
            err = write(propVal, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("writeToPropTB: Failed to write into the textbox.");
			mLog.error(ex.getClass().getName(), ex);
		}
		return( err );
	}
}
