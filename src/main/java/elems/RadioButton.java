/*
 * Models a radio-button group located by one or two labels, and reads or changes its selected
 * option. The constructor fills RadioBtn2LbDef with the labels. getSelectedOption reads the text
 * of the selected-option label within the group. selectOption compares that text with the
 * requested option before clicking. Both methods use the inherited driver, low timeout and retry
 * count, and log failures instead of rethrowing them.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

import util.WebElemDefReader;

public class RadioButton extends BaseElem
{
    static Logger mLog = Logger.getLogger(RadioButton.class);

	private static final String RADIO_BTN_2LB_DEF 	= "RadioBtn2LbDef";
	private static final String RADIO_BTN_OPT 		= "RadioBtnOpt";
	private static final String RADIO_BTN_SEL_OPT_LABEL  = "RadioBtnSelOptLabel";
	
    /**
     * label2 is optional. Given Gender and Male, the substitutes are 'Gender' and 'Male'. With
     * label2 null or empty, the second substitute is the bare text() in place of a quoted literal.
     * rootElem, label1, pageName and nameForLogs must be present, or the error is only logged and
     * no field is set.
     */
    public RadioButton(BaseElem rootElem, String label1, String label2, String pageName, String nameForLogs)
    {
        mLog.trace("Start of ListObj( BaseElem rootElem, String label1, String label2, String pageName, String nameForLogs )");

		if(rootElem != null)
		{
			if(label1 != null && !label1.isEmpty())
			{
				if( (pageName != null) && (!pageName.isEmpty()) )
				{
					if( (nameForLogs != null) && (!nameForLogs.isEmpty()) )
					{
						List<String> substituteList = new ArrayList<String>();
						substituteList.add("'" + label1 + "'");
						if(label2 != null && !label2.isEmpty())
						{
							substituteList.add("'" + label2 + "'");
						}
						else
						{
							substituteList.add("text()");
						}
						mRootElem  = rootElem;
						mLocatorObj 	= WebElemDefReader.getLocatorObj("RadioButton", RADIO_BTN_2LB_DEF, substituteList);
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
				mLog.error("Invalid Argument: label1 - it can not be null/ empty");
			}
		}
		else
		{
			mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
		}
    }

    /**
     * The RadioBtnSelOptLabel locator takes no substitutes and is resolved with this group as
     * root. The method returns null when the find or the read fails.
     */
    public String getSelectedOption()
    {
        String optionLabel = null;
		WebDriver driver 	= mDriver;
		int    maxWaitInSec = mTimeOutLow;
		int    maxRetry 	= mMaxRetry;

        mLog.trace("Start of public String getSelectedOption()");

		GenText selOptLabel = new GenText(this, RADIO_BTN_SEL_OPT_LABEL, "RadioButton", "RadioButtonSelectedOptionLabel");
		try
		{
			selOptLabel.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("getSelectedOption: Exception in finding option label" + selOptLabel.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
		}
        
		try
        {
            optionLabel    = selOptLabel.getWebELem().getText();
            if (optionLabel == null)
            {
                mLog.error("getSelectedOption: Null label found for radio button option."+ selOptLabel.getNameForLogs());
            }
            else
            {
                mLog.info("getSelectedOption: Label found for radio button: " + optionLabel);
            }
        }
        catch (Exception ex)
        {
            mLog.error("getSelectedOption: Exception in getting radio button label"+ selOptLabel.getNameForLogs());
            mLog.error(ex.getClass().getName(), ex);
        }

        return( optionLabel );
    }

    /**
     * The option name is quoted into RadioBtnOpt, so option Male becomes 'Male'.
     */
    public void selectOption(String optionName)
    {
		WebDriver driver 	= mDriver;
		int    maxWaitInSec = mTimeOutLow;
		int    maxRetry 	= mMaxRetry;
		mLog.trace("Start of public void selectOption( String optionName )");

		List<String> subList = new ArrayList<String>();
        subList.add("'" + optionName + "'");

        GenButton selectOpt = new GenButton(this, RADIO_BTN_OPT, subList, "RadioButton", "SelectRadioButton");
        String selectedOptLabel = getSelectedOption();
        
        // The selection is read before the option is found. A null label (no option selected
        // yet) matches no option, so the option is clicked.
        try
        {
        	selectOpt.findElem(driver, maxWaitInSec, maxRetry);
        }
        catch(Exception ex)
        {
        	mLog.error("selectOption: Exception in finding radio button option."+ selectOpt.getNameForLogs());
        	mLog.error(ex.getClass().getName(), ex);
        }

        try
        {
            // Matching ignores case, so a request for male when Male is selected skips the click.
            // A find or click failure is only logged, so the method returns normally whether or
            // not the option was selected.
            if (optionName.equalsIgnoreCase(selectedOptLabel))
            {
                mLog.info("The given option " + optionName + " is already selected.");
            }
            else
            {
            	selectOpt.getWebELem().click();
                mLog.info("The given option " + optionName + " is now selected.");
            }
        }
        catch(Exception ex)
        {
        	mLog.error("selectOption: Exception in selecting the option: "+ optionName);
        	mLog.error(ex.getClass().getName(), ex);
        }
    }
}
