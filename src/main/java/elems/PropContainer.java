/*
 * Reads, writes and clicks labelled properties inside one container on a page. Each method builds
 * a child element (GenElem, GenText, GenTextBox or GenButton), passing this object as its root, so
 * each lookup is made relative to the container. Each child's locator is found by key, with the
 * property label wrapped in single quotes filled in. The container's own locator comes from
 * PropContainerDef and takes no label. Each method calls findElem on its child with the inherited
 * driver, timeout and retry settings, then acts on the web element it finds. Most failures are
 * logged and turn into null, false or the last status code, but some paths rethrow.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;

import util.WebElemDefReader;

public class PropContainer extends BaseElem
{
	static Logger mLog = Logger.getLogger(PropContainer.class);

	/**
	 * Keys into the element definitions that WebElemDefReader reads under the PropContainer
	 * section. PropTBObj and PropTB1Obj are alternative text-box locators, and the tag name of the
	 * element found through PropTBType picks between them.
	 */
	private static final String PROP_CONTAINER_DEF 	= "PropContainerDef";
    private static final String PROP_VAL_OBJ 		= "PropValObj";
	private static final String PROP_TB_OBJ 		= "PropTBObj";
	private static final String PROP_TB1_OBJ 		= "PropTB1Obj";
	private static final String PROP_TB_TYPE 		= "PropTBType";
	private static final String PROP_RB_OBJ 		= "PropRBObj";
    private static final String PROP_RB_SEL_OPT_LABEL   = "PropRBSelOptLabel";
	private static final String PROP_DD_OBJ 		= "PropDDObj";

	/**
	 * Arguments are checked in the order rootElem, pageName, nameForLogs. The first invalid one is
	 * only logged and no field is assigned, so the object is still built but has no root, locator
	 * or names.
	 */
	public PropContainer(BaseElem rootElem, String pageName, String nameForLogs)
	{
		mLog.trace("Start of PropContainer( BaseElem rootElem, String pageName, String nameForLogs )");
		if((rootElem != null))
		{
			if( (pageName != null) && (!pageName.isEmpty()) )
			{
				if( (nameForLogs != null) && (!nameForLogs.isEmpty()) )
				{
					mRootElem  = rootElem;
					mLocatorObj 	= WebElemDefReader.getLocatorObj("PropContainer", PROP_CONTAINER_DEF);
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
			mLog.error("Invalid Argument: rootElem - it can not be null/ empty");
		}
	}

	/**
	 * Clicks the value element of the property named label. The label is quoted before it is
	 * filled in, so a label Status becomes 'Status' in the PropValObj locator.
	 */
	public void clickOnProp(String label)
	{
		WebDriver driver 	= mDriver;
		int    maxWaitInSec = mTimeOutLow;
		int    maxRetry 	= mMaxRetry;
		mLog.trace("Start of public void clickOnProp(String label)");
		List<String> subList = new ArrayList<String>();
		subList.add("'" + label + "'");

		// The log name uses the raw label, for example PropertyVal_For_Status, while the locator
		// gets the quoted form.
		GenElem propVal = new GenElem(this, PROP_VAL_OBJ, subList, "PropContainer", "PropertyVal_For_" + label);
		// A failed find is only logged. The click below is still attempted, and its own failure is
		// logged and rethrown.
		try
		{
			propVal.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("clickOnProp: Exception in finding web element for " + propVal.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
		}

		try
		{
			propVal.click(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("clickOnProp: Exception in clicking on web element for " +  propVal.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
			throw ex;
		}
	}

    /**
     * Returns the visible text of the property value, or null when reading it fails.
     */
    public String getPropertyValue(String label)
    {
        String value = null;
		WebDriver driver 	= mDriver;
		int    maxWaitInSec = mTimeOutLow;
		int    maxRetry 	= mMaxRetry;

        mLog.trace("Start of public String getPropertyValue(String label)");
		List<String> subList = new ArrayList<String>();
		subList.add("'" + label + "'");

		GenElem propVal = new GenElem(this, PROP_VAL_OBJ, subList, "PropContainer", "PropertyVal_For_" + label);
		// This find sits outside any try, so a find exception reaches the caller, while a failure
		// in getText below is only logged.
		propVal.findElem(driver, maxWaitInSec, maxRetry);
		try
		{
		    value = propVal.getWebELem().getText();
		    if(value == null)
		    {
    		    mLog.error("getPropertyValue: Null string found for " + propVal.getNameForLogs());
		    }
		    else
		    {
		        mLog.info("getPropertyValue: String found for " + propVal.getNameForLogs());
		    }
		}
		catch(Exception ex)
		{
		    mLog.error("getPropertyValue: Exception in finding web element for " + propVal.getNameForLogs());
		    mLog.error(ex.getClass().getName(), ex);
		}
        return( value );
    }

    /**
     * Returns the text of the selected radio option inside this container, or null on failure. The
     * PropRBSelOptLabel locator takes no label, so it points at a single selected-option label
     * within the container. Find and read failures are both logged and neither is rethrown.
     */
    public String getSelectedRadioBtnOption()
    {
        String optionLabel = null;
		WebDriver driver 	= mDriver;
		int    maxWaitInSec = mTimeOutLow;
		int    maxRetry 	= mMaxRetry;

        mLog.trace("Start of public String getSelectedRadioBtnOption()");

		GenText selOptLabel = new GenText(this, PROP_RB_SEL_OPT_LABEL, "PropContainer", "RadioButtonSelectedOptionLabel");
		try
		{
			selOptLabel.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("getSelectedRadioBtnOption: Exception in finding option label" + selOptLabel.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
		}
        
		try
        {
            optionLabel    = selOptLabel.getWebELem().getText();
            if (optionLabel == null)
            {
                mLog.error("getSelectedRadioBtnOption: Null label found for radio button option." + selOptLabel.getNameForLogs());
            }
            else
            {
                mLog.info("getSelectedOption: Label found for radio button: " + optionLabel);
            }
        }
        catch (Exception ex)
        {
            mLog.error("getSelectedRadioBtnOption: Exception in getting radio button label"+ selOptLabel.getNameForLogs());
            mLog.error(ex.getClass().getName(), ex);
        }
        return( optionLabel );
    }

	/**
	 * Returns the text box's value attribute rather than its visible text, or null when it cannot
	 * be read.
	 */
	public String getValueFromTB(String label)
	{
		WebDriver driver 	= mDriver;
		int    maxWaitInSec = mTimeOutLow;
		int    maxRetry 	= mMaxRetry;
		mLog.trace("Start of public String getValueFromTB(String label)");
		String tagNm = null;
		String value = null;
		GenTextBox propTxtbox = null;
		List<String> subList = new ArrayList<String>();
		subList.add("'" + label + "'");

		// determine the type of text box
		// Find text box type
		GenElem tbType = new GenElem(this, PROP_TB_TYPE, subList, "PropContainer", "Type of Textbox");
		// This find is outside any try, so a failure to locate the type element propagates before
		// any text box is chosen.
		tbType.findElem(driver, maxWaitInSec, maxRetry);
		tagNm = tbType.getWebELem().getTagName();
		mLog.info("Tag name found is: " + tagNm);
		// A PropTBType element with tag aw-property-text-area-val selects the PropTBObj locator,
		// and any other tag name selects PropTB1Obj. Both get the same quoted label.
		if(tagNm.equals("aw-property-text-area-val"))
		{
			propTxtbox = new GenTextBox(this, PROP_TB_OBJ, subList, "PropContainer", "PropertyVal_For_" + label);
		}
		else
		{
			propTxtbox = new GenTextBox(this, PROP_TB1_OBJ, subList, "PropContainer", "PropertyVal_For_" + label);
		}
		// Find the text box
		try
		{
			propTxtbox.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("getValueFromTB: Failed to find the textbox." + propTxtbox.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
		}

		// get the string from the text box
		try
		{
			// A null attribute is logged as an error and returned as null, the same as a failed
			// read.
			value = propTxtbox.getWebELem().getAttribute("value");
			if(value == null)
			{
			    mLog.error("getValueFromTB: Null string found for " + propTxtbox.getNameForLogs());
			}
			else
			{
				mLog.info("getValueFromTB: String found for " + propTxtbox.getNameForLogs() + " is " + value);
			}
		}
		catch(Exception ex)
		{
		    mLog.error("getValueFromTB: Exception in finding web element for " + propTxtbox.getNameForLogs());
		    mLog.error(ex.getClass().getName(), ex);
		}
		return( value );
	}

	/**
	 * The label picks the drop-down, and the option appears only in the log name and as the text
	 * typed in. The option is written into the drop-down and confirmed with Enter. Find, write and
	 * Enter failures are all logged and rethrown, so a value returned here is always the write
	 * status.
	 */
	public int selectPropDDOption(String label, String option)
	{
		WebDriver driver		= mDriver;
		int    maxWaitInSec 	= mTimeOutLow;
		int    maxRetry 		= mMaxRetry;
		int    err				= 0;
		mLog.trace("Start of public int selectPropDDOption( String label, String option )");

		List<String> subList = new ArrayList<String>();
		subList.add("'" + label + "'");

		// Selects the property drop down option provided by the user
		GenElem selectDDOpt = new GenElem(this, PROP_DD_OBJ, subList, "PropContainer", "SelectDropDownOption_" + option);
		try
		{
			err = selectDDOpt.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("selectPropDDOption: Exception in finding property label for drop down." + selectDDOpt.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
			throw ex;
		}
		
		try
		{
			// This overwrites the find result; a find failure has been rethrown above.
			err = selectDDOpt.write(option, maxRetry);
			// Send enter to select the option from drop down list
			selectDDOpt.getWebELem().sendKeys(Keys.ENTER);
		}
		catch(Exception ex)
		{
			mLog.error("selectPropDDOption: Exception in selecting the given drop down option." + selectDDOpt.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
			throw ex;
		}
		return( err );
	}

    /**
     * Selects the radio option named optionName inside this container, reading the current
     * selection first so that an already selected option is not clicked again.
     */
    public void selectRadioBtnOption(String optionName)
    {
		WebDriver driver 	= mDriver;
		int    maxWaitInSec = mTimeOutLow;
		int    maxRetry 	= mMaxRetry;
        mLog.trace("Start of public void selectRadioBtnOption( String optionName )");
		List<String> subList = new ArrayList<String>();
        subList.add("'" + optionName + "'");

        // selects the radio button option provided by the user
        GenButton selectOpt = new GenButton(this, PROP_RB_OBJ, subList, "PropContainer", "SelectRadioButton");
        // Get the currently selected option to check if it is same as the option that user wants to select
        String selectedOptLabel = getSelectedRadioBtnOption();
        // The current selection is read before the option is found. A null selection (no option
        // selected yet) matches no option, so the option is clicked.
        try
        {
        	selectOpt.findElem(driver, maxWaitInSec, maxRetry);
        }
        catch(Exception ex)
        {
        	mLog.error("selectRadioBtnOption: Exception in finding radio button option."+ selectOpt.getNameForLogs());
        	mLog.error(ex.getClass().getName(), ex);
        }
        
        try
        {
            // The comparison ignores case, so asking for yes when Yes is selected skips the click.
            // A failure to find or click is only logged, so the method returns normally either
            // way.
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
        	mLog.error("selectRadioBtnOption: Exception in selecting the option: "+ optionName);
        	mLog.error(ex.getClass().getName(), ex);
        }
    }

	/**
	 * Returns true only when getPropertyValue yields text exactly equal to expectedPropValue, with
	 * case counted, unlike the radio-button comparison.
	 */
	public boolean validatePropValue(String label, String expectedPropValue)
	{
		mLog.trace("Start of public boolean validatePropValue( String label, String expectedPropValue )");
		String  actPropValue = null;
		boolean flag 		 = false;

		try
		{
			// The try here also catches the find exception that getPropertyValue lets through, so
			// a missing property gives false instead of an exception.
			actPropValue = getPropertyValue(label);
			if(actPropValue == null)
			{
                mLog.error("validatePropValue: Null string found for " + label);
			}
			else
			{
                mLog.info("validatePropValue: String found for " + label);
                if(actPropValue.equals(expectedPropValue))
                {
                	flag = true;
                	mLog.info("validatePropValue: String found for " + label + " and the expected string is same. ");
                }
    		}
		}
		catch(Exception ex)
		{
        	mLog.error("validatePropValue: Exception in finding the value for " + label);
        	mLog.error(ex.getClass().getName(), ex);
		}

		return( flag );
	}

	/*
	 * This API will write given string on the property text box
	 * @param propLabel, property label on which the text to be written
	 * @param propVal, value to be written on the given property 
	 * @return returns the status of the operation
	 */
	public int writeToPropTB(String propLabel, String propVal)
	{
		WebDriver driver        = mDriver;
		// Uses the medium timeout, while the other methods in this class use mTimeOutLow.
		int    maxWaitInSec 	= mTimeOutMed;
		int    maxRetry 		= mMaxRetry;
		int    err				= 0;
		String tagNm 			= null;
		GenTextBox propTxtbox 	= null;
		mLog.trace("Start of public int writeToPropTB( String propLabel, String propVal )");

		List<String> subList = new ArrayList<String>();
		subList.add("'" + propLabel + "'");
		// determine the type of text box
		// Find text box type
		GenElem tbType = new GenElem(this, PROP_TB_TYPE, subList, "PropContainer", "Type of Textbox");
		// The text box type is chosen here the same way as in getValueFromTB, and this find is
		// also outside any try.
		tbType.findElem(driver, maxWaitInSec, maxRetry);
		tagNm = tbType.getWebELem().getTagName();
		mLog.info("Tag name found is: " + tagNm);
		if(tagNm.equals("aw-property-text-area-val"))
		{
			propTxtbox = new GenTextBox(this, PROP_TB_OBJ, subList, "PropContainer", "PropertyVal_For_" + propLabel);
		}
		else
		{
			propTxtbox = new GenTextBox(this, PROP_TB1_OBJ, subList, "PropContainer", "PropertyVal_For_" + propLabel);
		}
		
		try
		{
            err = propTxtbox.findElem(driver, maxWaitInSec, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("writeToPropTB: Failed to find the textbox." + propTxtbox.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
		}

		// write's status replaces the find status. If findElem returns a status and write then
		// throws, that find status is returned. If findElem throws and write succeeds, write's
		// status is returned. If both throw, the initial 0 is returned.
		try
		{
            err = propTxtbox.write(propVal, maxRetry);
		}
		catch(Exception ex)
		{
			mLog.error("writeToPropTB: Failed to write into the textbox." + propTxtbox.getNameForLogs());
			mLog.error(ex.getClass().getName(), ex);
		}
		return( err );
	}
}
