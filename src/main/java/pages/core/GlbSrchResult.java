/*
 * Provides a page object that getInstance creates once on first call and reuses afterward;
 * construction only logs and sets the page name.
 */
package pages.core;

import org.apache.log4j.Logger;

public class GlbSrchResult extends BasePage {

	static Logger mLog = Logger.getLogger(GlbSrchResult.class);

	private static GlbSrchResult mGlbSrchResult = null;

	public static GlbSrchResult getInstance() {
		if (mGlbSrchResult == null) {
			mGlbSrchResult = new GlbSrchResult();
		}
		return mGlbSrchResult;
	}

	/**
	 * Public, so callers can still create separate instances beside the one getInstance shares.
	 */
	public GlbSrchResult() {

		mLog.trace("Start of GlbSrchResult()");
		mPageName = "GlbSrchResult";
	}


}
