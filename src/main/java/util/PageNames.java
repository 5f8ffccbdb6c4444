/*
 * Holds one public string constant per page or page part, so callers share a single spelling for
 * each name instead of repeating literals. The class has no methods, and its logger is declared
 * but nothing shown writes to it.
 */
package util;

import org.apache.log4j.Logger;

public class PageNames {
	
	//Log4j Logger instance.
	static Logger mLog = Logger.getLogger( PageNames.class );
	
	
	/**
	 * Values are case-sensitive, and several differ from their field names, e.g.
	 * GLOBAL_SEARCH_RESULT is "GlbSrchResult" and DETAIL_VIEW_PAGE is "DetailView", so code that
	 * matches on them must use the value.
	 */
	public static final String LOGIN = "Login"; 
	public static final String HOME = "Home";
	public static final String GLOBAL_HEADER = "GlobalHeader";
	public static final String GLOBAL_SEARCH_RESULT = "GlbSrchResult";
	public static final String ADVANCED_SEARCH_DIALOG = "AdvSrchDlg";
	public static final String PRIMARY_TOOLBAR_PANEL = "PrimaryToolbarPanel";
	public static final String PRIMARY_TOOLBAR = "PrimaryToolbar";
	public static final String ONE_STEP_BAR = "OneStepBar";
	public static final String SUMMARY_VIEW = "SummaryView";
	public static final String GLOBAL_NAVIGATION = "GlobalNavigation";
	public static final String TOP_TAB_PANEL = "TopTabPnl";
	public static final String MAIN_WORK_AERA = "MainWorkArea";
	public static final String RESULTS_TOOLBAR_PANEL = "ResultsToolbarPanel";
	public static final String RESULTS_TOOLBAR = "ResultsToolbar";
	public static final String DISP_CMD_BAR = "DispCmdBar";
	public static final String DETAIL_VIEW_PAGE = "DetailView";
	public static final String LIST_OBJ = "ListObj";
	public static final String TABLE = "Table";
	public static final String PROP_ELEM = "PropElem";
	public static final String FILTERTB = "FilterTB";
	public static final String CHECKBOX = "CheckBox";
	public static final String PROP_TB = "PropTB";
	public static final String RADIO_BUTTON = "RadioButton";
	public static final String PROP_CONTAINER = "PropContainer";
	public static final String TOOLBARCMD = "ToolbarCmd";
}
