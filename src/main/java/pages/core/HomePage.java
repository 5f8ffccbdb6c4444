/*
 * Handles the home page's tiles in UI tests: it clicks a tile by caption, looks one up among the
 * pinned tiles, and checks that the location title marks the home page. Tiles are GenTile objects
 * built from the TILE key with the caption, wrapped in single quotes, as the only substitution.
 * They are located and clicked using the driver, medium timeout and retry count inherited from
 * BasePage, while verifyHomePage reads the title through GlobalHeader.
 */
package pages.core;

import elems.GenTile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.WebElemDefReader;

public class HomePage extends BasePage {
	
	static Logger mLog = Logger.getLogger(HomePage.class);
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static HomePage mHomePage = null;
	private static final String TILE = "Tile";
	private static final String PINNED_TILE_LIST = "PinnedTileList";

	public static HomePage getInstance() {
		if (mHomePage == null) {
			mHomePage = new HomePage();
		}
		return mHomePage;
	}

	public HomePage() {
		mLog.trace("Start of Home()");
		mPageName = "Home";
	}

	//*****************************************************************
	// Method Name : clickOnTile
	// Inputs: String -tileName 
	//  Method Intent		: To click on specific Tile from Home Page.
	 
	//  Returns 			: int - error code
	//*****************************************************************


	public int clickOnTile( String tileName  ){

		mLog.trace("Start of public int clickOnTile( String tileName )");
		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		int err = 0;
		
		List subs = new ArrayList();
		// The caption is wrapped in single quotes for the substitution, e.g. Search becomes
		// 'Search'.
		subs.add( "'" + tileName + "'" );
		
		GenTile tile = new GenTile(TILE,subs, mPageName, 
				"Tile:" + tileName );
		
		// Returns the first positive code from find or click; errors are written to GlobalHeader's
		// logger.
		err = tile.findElem(driver, maxTimeOut, maxRetry);
		if( err > 0 ){
			GlobalHeader.mLog.error("clickOnTile: Failed to Locate Tile element :" + tile.toString());
			return err;
		}
		
		err = tile.click(driver, maxTimeOut, maxRetry);
		if( err > 0 ){
			GlobalHeader.mLog.error("clickOnTile: Failed in click action on web element:" + tile.toString());
			return err;
		}

		return err;
	}
	
	
	
	//*****************************************************************
	// Method Name : findTileWithName
	// Inputs: String -tileName
	//  Method Intent		: To find the available tile with name from the Pinned tile list.
	//  Returns 			:web element of the GenTile
	//*****************************************************************
	
	public GenTile findTileWithName(String tileName) {

		mLog.trace("Start of public GenTile findTileWithName( String tileName )");
		WebDriver driver = mDriver;
		int maxTimeOut = mTimeOutMed;
		int maxRetry = mMaxRetry;
		
		try {

			By locatorForTileName = WebElemDefReader.getLocatorObj(mPageName,
					PINNED_TILE_LIST);

			List<WebElement> listOfTiles = null;
			mLog.info("findTileWithName: Finding all tiles on Home Page");
			listOfTiles = mDriver.findElements(locatorForTileName);
			GenTile tileObj;

			// Only the first tile whose text equals the upper-cased name is used; no tiles, no
			// match, or a failed lookup all return null.
			if (listOfTiles.size() != 0) {

				Iterator<WebElement> iterator = listOfTiles.iterator();
				WebElement tile;
				while (iterator.hasNext()) {
					tile = iterator.next();

					// Tile captions are displayed in upper case
					if (tile.getText().equals(tileName.toUpperCase())) {
						List subs = new ArrayList();
						// The quoted caption keeps the original case, e.g. "Search" matches list
						// text "SEARCH" but substitutes 'Search'.
						subs.add("'" + tileName + "'");

						tileObj = new GenTile(TILE, subs, mPageName, "Tile: "
								+ tileName);
						// A failed lookup returns null, as for a tile that is not listed.
						if (tileObj.findElem(driver, maxTimeOut, maxRetry) > 0) {
							return null;
						}
						mLog.info("findTileWithName: Web element for tile "
								+ tileName + " found.");
						return tileObj;
					}

				}
			} else {
				mLog.error("findTileWithName: No web element found in the Pinned Tile List.");
				return null;
			}

		} catch (Exception ex) {
			mLog.error("Failed in findTileWithName with exception:"
					+ ex.getLocalizedMessage());
			throw ex;
		}

		return null;

	}





	//*****************************************************************
	// Method Name : verifyHomePage
	//  Method Intent		: To verify if already on Home Page.
	
	//  Returns 			: int - error code
	//*****************************************************************
	
	public int verifyHomePage() {
		GlobalHeader.mLog.trace("Start of public int verifyHomePage()");
		int err=0;
		String HomepageTitle = "Teamcenter";
		
		try{	
		GlobalHeader globalhdrpg = GlobalHeader.getInstance();
		String pagetitle = globalhdrpg.getLocationTitle();
		
		// The comparison is exact and case-sensitive against the fixed home title; any other title
		// returns the location-title error code from ErrorCodes.
		if (pagetitle.equals(HomepageTitle) ) {
			GlobalHeader.mLog.info("Verified that Home page is opened.");
		} else {
			GlobalHeader.mLog.info("failed to verify page.");
			err = util.ErrorCodes.LOC_TITLE_NOT_TEAMCENTER;
		}
	
			return err;
		}catch( Exception ex ){
			GlobalHeader.mLog.error("verifyUserProfilePage : failed to verif page name with exception:"+  ex.getLocalizedMessage() );
			throw ex;
		}	
		
	}

}
