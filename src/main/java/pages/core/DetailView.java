package pages.core;

import elems.GenElem;

import org.apache.log4j.Logger;

/**Page object for the Detail View page.
*/
public class DetailView extends BasePage {

	static Logger mLog = Logger.getLogger(DetailView.class);
	
//	Singleton instance, created on first use.
	private static DetailView mDetailViewPage = null;
	
	/**
	 * Returns the same instance on every call. It is built on first use and reads the driver and
	 * timeouts from SeleniumUtil at that moment.
	 */
	public static DetailView  getInstance()
	{
		if(mDetailViewPage == null) 
		{
			mDetailViewPage = new DetailView();
		}
		return mDetailViewPage;
	}
	
	
	
	//Constants
	private static final String DETAIL_VIEW_ROOT = "DetailViewRoot";
	
	//Variables
	public GenElem mDetailViewPageRoot = null;
	
	public DetailView()
	{
		mLog.trace("Start of DetailViewPage()");
		mPageName = "DetailView";
		mDetailViewPageRoot = new GenElem(DETAIL_VIEW_ROOT,mPageName,"DetailViewRootElem");  
	}
}
