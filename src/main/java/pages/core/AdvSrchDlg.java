package pages.core;

import elems.GenButton;
import elems.GenElem;
import elems.GenTextBox;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

import util.WebElemDefReader;

public class AdvSrchDlg extends BasePage {

	static Logger mLog = Logger.getLogger(AdvSrchDlg.class);

	private static AdvSrchDlg mAdvSrchDlg = null;

	private static final String ADV_SRCH_DLG_ROOT              = "AdvSrchDlgRoot";
	private static final String ADV_SRCH_TAB                   = "AdvSrchTab";
	private static final String QUICK_SRCH_PROP_DROP_DWN       = "QuickSrchPropDropDwn";
	private static final String QUICK_SRCH_PROP_OPTIONS        = "QuickSrchPropOptions";
	private static final String QUICK_SRCH_CRITERIA			   = "QuickSrchCriteria";
	private static final String QUICK_SRCH_CMD                 = "QuickSrchCmd";
	private static final String ADV_SRCH_QRY_NAME_DROP_DOWN    = "AdvSrchQryNmDropDwn";
	private static final String ADV_SRCH_QRY_NAME_OPT_LIST 	   = "AdvSrchQryNmOptList";
	private static final String ADV_SRCH_QRY_NAME_OPTION	   = "AdvSrchQryNmOption";
	private static final String ADV_SRCH_CRITERIA              = "AdvSrchCriteria";
	private static final String ADV_SRCH_CRITERIA_INPUT        = "AdvSrchCriteriaInput";
	private static final String ADV_SRCH_CMD                   = "AdvSrchCmd";
	private static final String ADV_SRCH_QRY_NM_HIDDEN_PROG_BAR     = "AdvSrchQryNmHiddenProgBar";

	/**
	 * Creates the dialog object on first use; later calls return that same object.
	 */
	public static AdvSrchDlg getInstance() {

		if (mAdvSrchDlg == null) {
			mAdvSrchDlg = new AdvSrchDlg();

		}

		return mAdvSrchDlg;
	}

	// Definition of all the Gui elements/objects of this class
	public GenElem      mAdvSrchDlgRoot = null;
	public GenButton    mQuickSrchTab = null;
	public GenElem      mQuickSrchPropDropDwn = null;
	public GenTextBox   mQuickSrchCriteriaTb = null;
	public GenButton    mQuickSrchCmd = null;
	public GenButton    mAdvSrchTab = null;
	public GenElem      mAdvSrchQryNmDropDown = null;
	public GenButton    mAdvSrchCmd = null;


	public AdvSrchDlg() {
		mLog.trace("Start of AdvSrchDlg()");

		mPageName = "AdvSrchDlg";

		// Every other element is located under this root.
		mAdvSrchDlgRoot = new GenElem( ADV_SRCH_DLG_ROOT, mPageName, "AdvSrchDlgRootElem" );

		List<String> subs1 = new ArrayList<String>();
		subs1.add( "Quick" );
		// Both tabs share one definition and differ only in the substituted tab text.
		mQuickSrchTab         = new GenButton( mAdvSrchDlgRoot, ADV_SRCH_TAB , subs1, mPageName, "QuickSrchTabOfAdvSrchDlg"  );

		mQuickSrchPropDropDwn = new GenElem( mAdvSrchDlgRoot, QUICK_SRCH_PROP_DROP_DWN , mPageName, "QuickSrchPropNameDropDown" );
		mQuickSrchCriteriaTb  = new GenTextBox( mAdvSrchDlgRoot, QUICK_SRCH_CRITERIA , mPageName, "QuickSrchSrchCriteriaInputTb" );
		mQuickSrchCmd         = new GenButton( mAdvSrchDlgRoot, QUICK_SRCH_CMD , mPageName, "QuickSrchCommand" );

		List<String> subs2 = new ArrayList<String>();
		subs2.add( "Advanced" );
		mAdvSrchTab           = new GenButton( mAdvSrchDlgRoot, ADV_SRCH_TAB , subs2, mPageName, "AdvSrchTabOfAdvSrchDlg"  );

		mAdvSrchQryNmDropDown = new GenElem( mAdvSrchDlgRoot, ADV_SRCH_QRY_NAME_DROP_DOWN , mPageName, "AdvSrchQryNmDropDown" );
		mAdvSrchCmd           = new GenButton( mAdvSrchDlgRoot, ADV_SRCH_CMD , mPageName, "SrchBtnOnAdvSrchTab" );
	}


	/***************************************************
	 * Name        : performQuickSearch
	 * Description : Method to perform quick search
	 * 				 from search dialog
	 * Input(s)    : String srchOption -- option to
	 *                  be selected in quick search
	 *                  option drop down.
	 *               String srchCriteria -- Search
	 *                    criteria
	 * output(s)   : None
	 * Exception   : Throw Exception in case of failure.
	 *               We never swallow an exception.
	 *****************************************************/
	public void performQuickSearch( String srchOption, String srchCriteria ) throws Throwable {
		mLog.trace("Start of public void performQuickSearch( String srchOption, String srchCriteria )");

		try {

			//if srchOption is null or empty , then throw exception
			if ( ( srchOption == null ) || ( srchOption.isEmpty() )  ) {
				mLog.error( "Error in performQuickSearch: srchOption is null/ empty " );
				throw new Exception();
			}

			//if srchCriteria is null or empty, then throw exception
			if( ( srchCriteria == null ) || ( srchCriteria.isEmpty() ) ) {
				mLog.error( "Error in performQuickSearch: srchCriteria is null/ empty " );
				throw new Exception();
			}

			//Find and click srchOption drop-down
			mQuickSrchPropDropDwn.findElem       ( mDriver, mTimeOutMed, mMaxRetry );
			// The drop-down must be open before the option inside it can be found.
			mQuickSrchPropDropDwn.click          ( mDriver, mTimeOutMed, mMaxRetry );

			//Find and click on srchOption
			List<String> subs = new ArrayList<String>();
			subs.add       ( srchOption );
			// The option is built per call, since its locator depends on srchOption.
			GenButton quickSrchOption = new GenButton( mAdvSrchDlgRoot, QUICK_SRCH_PROP_OPTIONS, subs, mPageName, "QuickSearchOpt:"+srchOption );
			quickSrchOption.findElem( mDriver, mTimeOutMed, mMaxRetry );
			quickSrchOption.click   ( mDriver, mTimeOutMed, mMaxRetry );

			//Find and write srchCriteria
			mQuickSrchCriteriaTb.findElem       ( mDriver, mTimeOutMed, mMaxRetry );
			mQuickSrchCriteriaTb.write          ( srchCriteria, mMaxRetry);

			//Find and click srch command
			mQuickSrchCmd.findElem           ( mDriver, mTimeOutMed, mMaxRetry );
			mQuickSrchCmd.click              ( mDriver, mTimeOutMed, mMaxRetry );
		}
		catch( Exception ex ) {
			mLog.error( "Failed in selectTabOnAdvSrchDlg with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
	}


	/***************************************************
	 * Name        : selectQueryInAdvTab
	 * Description : This method is used to select query
	 *               in query name drop down in advance tab
	 * Input(s)    : String qryName -- query name option to be selected
	 * output(s)   : None
	 * Exception   : Throw Exception in case of failure.
	 *               We never swallow an exception.
	 *****************************************************/
	public void selectQueryInAdvTab( String qryName ) throws Exception {
		// The loop assumes the drop-down lists names in ascending String.compareTo order. That
		// order is case-sensitive. qryName must not be null, because compareTo is called on it.
		mLog.trace("Start of public void selectQueryInAdvTab( String qryName )");

		try {
			mLog.info( "selectQueryInAdvTab: finding query name drop down..." );
			mAdvSrchQryNmDropDown.findElem( mDriver, mTimeOutMed, mMaxRetry );

			mLog.info( "selectQueryInAdvTab: clicking query name drop down..." );
			mAdvSrchQryNmDropDown.click   ( mDriver, mTimeOutMed, mMaxRetry );

			GenElem circularProgressBarHidden =  new GenElem( mAdvSrchDlgRoot, ADV_SRCH_QRY_NM_HIDDEN_PROG_BAR, mPageName, "AdvSrchQryNmHiddenProgBar"  );

			mLog.info( "selectQueryInAdvTab: getting locator for all the query options..." );
			By locatorForAllQryOptions = WebElemDefReader.getLocatorObj( mPageName, ADV_SRCH_QRY_NAME_OPT_LIST );

			List<WebElement> qryOptList = null;
			// For any non-empty qryName the comparison with "" is positive, so the loop runs at
			// least once. An empty qryName skips loading and goes straight to the option lookup.
			String lastQryNm            = "";
			int currentSize = 0;
			int prevSize = 0;
			int prevToPrevSize = 0;
			// This value is only logged; the loop condition recomputes the comparison itself.
			int cmpResult = qryName.compareTo( lastQryNm );
			mLog.info( "selectQueryInAdvTab: test="+Integer.toString( cmpResult ) );

			int i = 1;

			/* keep on scrolling the drop down elements until
			the given query name found */
			while ( qryName.compareTo( lastQryNm ) > 0 )  {

				//move the last option into view,
				//so that next set of options get loaded
				if ( currentSize > 0 ) {
					mLog.info( "selectQueryInAdvTab: moving to option at index " + Integer.toString( currentSize - 1 ) + "..." );
					Actions advActions = new Actions( mDriver );
					advActions.moveToElement( qryOptList.get( currentSize - 1 ) ).perform();
				}

				mLog.info( "selectQueryInAdvTab: Finding hidden circular progress bar..." );
				// Located on every pass before the options are counted. This is meant to keep the
				// count from being taken while the progress bar element is present in another
				// state.
				circularProgressBarHidden.findElem         ( mDriver, mTimeOutMed, mMaxRetry );

				//Get all the query name options currently loaded
				mLog.info( "selectQueryInAdvTab: Finding all options in the query name drop down..." );
				qryOptList = mDriver.findElements( locatorForAllQryOptions );

				currentSize = qryOptList.size();
				mLog.info( "selectQueryInAdvTab: iteration:" + Integer.toString( i ) + ":Size of qryOptList=" + currentSize );

				//get last query name option value
				lastQryNm = qryOptList.get( currentSize - 1 ).getText();
				mLog.info( "selectQueryInAdvTab: Currently last option in the query name drop down is:" + lastQryNm );

				//if all the query name options are loaded, but still the given query name is lexicographically greater than last query name,
				//then throw exception
				//keeping check with current, previous and previous to previous size, becoz scrolling will take some time
				//and in that process size might not change ( for e.g. from 6 to 12 ), or it may take while and it might
				//seem that all the options are loaded, if we compare just current and prev size ( 12,12 )
				if ( ( currentSize == prevSize  ) && ( currentSize == prevToPrevSize ) ) {
					mLog.error( "selectQueryInAdvTab: iteration:" + Integer.toString( i ) + ":All query name options are loaded, but input query(" + qryName + ") is still lexicographically greater than the last query name(" + lastQryNm + ")");
					throw new Exception( "All query name options are loaded, but input query(" + qryName + ") is still lexicographically greater than the last query name option (" + lastQryNm + ")" );
				}

				// The shift must happen after the check, so the check compares against the two
				// earlier passes.
				prevToPrevSize = prevSize;
				prevSize       = currentSize;

				i++;
			}

			List<String> subList2 = new ArrayList<String>();
			subList2.add( qryName );

			// The final lookup is by exact name. Reaching here proves only ordering, not that the
			// name exists.
			GenElem qryNameOpt = new GenElem( mAdvSrchDlgRoot, ADV_SRCH_QRY_NAME_OPTION, subList2, mPageName, "QryOpt:"+qryName );

			mLog.info( "selectQueryInAdvTab: Finding the option in the query name drop down with given name..." );
			qryNameOpt.findElem( mDriver, mTimeOutMed, mMaxRetry );

			mLog.info( "selectQueryInAdvTab: Selecting the option in the query name drop down with given name..." );
			qryNameOpt.click   ( mDriver, mTimeOutMed, mMaxRetry );
		}
		catch( Exception ex ) {
			mLog.error( "***Failed in selectQueryInAdvTab with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
	}


	/***************************************************
	 * Name        : selectTabOnAdvSrchDlg
	 * Description : This method is used to select tab
	 *               both in quick and advance search dialog
	 * Input(s)    : String tabName -- "Quick" or "Advanced"
	 * output(s)   : None
	 * Exception   : Throw Exception in case of failure.
	 *               We never swallow an exception.
	 *****************************************************/
	public void selectTabOnAdvSrchDlg( String tabName ) {
		mLog.trace("Start of public void selectTabOnAdvSrchDlg( String tabName)");

		GenButton tabObj = null;

		try {
			//check tab name and select tab accordingly
			if( tabName.equals( "Quick" ) ) {
				tabObj = mQuickSrchTab;
			}
			else
			if( tabName.equals( "Advanced" ) ) {
				tabObj = mAdvSrchTab;
			}
			else {
				// Any name other than the two prepared tabs builds a button from the same tab
				// definition with that name substituted.
				List<String> subs = new ArrayList<String>();
				subs.add( tabName );
				tabObj    = new GenButton( mAdvSrchDlgRoot, ADV_SRCH_TAB , subs, mPageName, tabName + "_TabOfAdvSrchDlg" );
			}

			tabObj.findElem( mDriver, mTimeOutMed, mMaxRetry );
			tabObj.click   ( mDriver, mTimeOutMed, mMaxRetry );
		}
		catch( Exception ex ) {
			mLog.error( "Failed in selectTabOnAdvSrchDlg with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}
	}

	/**
	 * The value is typed into the criteria input for the label and committed with ENTER. The
	 * findElem result is overwritten, so only the write result is returned.
	 */
	public int selectValFrmDD( String value, String label ) {

		mLog.trace("Start of public int selectValFrmDD( String value, String label )");

		WebDriver driver  = mDriver;
		int maxTimeOut    = mTimeOutMed;
		int    maxRetry   = mMaxRetry;
		int err           = 0;


		List<String> subsList = new ArrayList<String>();
		subsList.add(label);

		try {
			GenTextBox dropDwnObj = new GenTextBox(mAdvSrchDlgRoot, ADV_SRCH_CRITERIA_INPUT, subsList, mPageName,
					"Property_" + label);

			err = dropDwnObj.findElem(driver, maxTimeOut, maxRetry);

			err = dropDwnObj.write(value, maxRetry);
			// Sent after write so the typed value is committed.
			dropDwnObj.getWebELem().sendKeys(Keys.ENTER);
		} catch (Exception ex) {
			mLog.error("Failed in selectValFrmDD with exception:" + ex.getLocalizedMessage());
			throw ex;
		}

		return err;
	}








	/**
	 * Locates the criteria text box by its label text and types the value into it. Any exception
	 * is logged and rethrown.
	 */
	public void setSrchCriteriaOnAdvSrcTab( String label, String value ) {

		mLog.trace("Start of public void setSrchCriteriaOnAdvSrcTab( String label, String value )");

		try{

			//Find and write value to the textbox for the label
			List<String> subsList = new ArrayList<String>();
			subsList.add(label);

			GenTextBox textBoxForValue = new GenTextBox(mAdvSrchDlgRoot, ADV_SRCH_CRITERIA, subsList, mPageName,
					"AdvSrchCriteria_" + label);

			textBoxForValue.findElem( mDriver, mTimeOutMed, mMaxRetry );
			textBoxForValue.write   ( value, mMaxRetry );
		}
		catch( Exception ex ) {
			mLog.error( "Failed in setSrchCriteriaOnAdvSrcTab with exception:" + ex.getLocalizedMessage() );
			throw ex;
		}

	}



}
