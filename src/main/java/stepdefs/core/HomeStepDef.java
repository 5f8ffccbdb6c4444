/*
 * Cucumber step definitions for the home page, each bound by a regular expression whose first
 * quoted group is a step id used only for logging. Each step resolves a "$(" tile name through the
 * GlobalVariable singleton, then asks the HomePage singleton to click a tile, verify the page, or
 * look up a tile by name. The outcome becomes an integer error code: zero unless a lookup result
 * or an exception sets a code. Every step ends by passing that code to Util.logStepDefEnd.
 */
package stepdefs.core;

import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import elems.GenTile;

import org.apache.log4j.Logger;

import pages.core.HomePage;

import util.ErrorCodes;
import util.GlobalVariable;
import util.Util;

public class HomeStepDef 
{
    public HomeStepDef( ) 
    {
        mLog.trace(  "Start of HomeStepDef()" );
        mLog.trace(  "End of HomeStepDef()" );
    }
    
    /**
     * For the text "S1" Click on "$(tile1)" tile on home page, stepId is S1 and tileName is
     * $(tile1), which is resolved before the click.
     */
    @When("^\"([^\"]*)\" Click on \"([^\"]*)\" tile on home page$")
    public void  Click_on_tile_on_home_page( String stepId, String tileName ) throws Throwable 
    {
        mLog.trace(  "public void  Click_on_tile_on_home_page( String stepId, String tileName )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " Click on " + tileName + " tile on home page " );
        int err = 0;
        
        // test if tileName needs to be retrieved from GlobalVariable
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        // Any name containing "$(" anywhere is passed whole to getVariableValue; a plain name such
        // as Reports is used unchanged.
        tileName = tileName.contains( "$(" ) ? glbVar.getVariableValue( tileName ) : tileName;
        try
        {
            // get a reference to the singleton page
            HomePage HomePg = HomePage.getInstance();
            // The click's own return code is kept as the step result, so a failed click is
            // reported through logStepDefEnd rather than by an exception.
            err = HomePg.clickOnTile( tileName );
        }
        catch( Exception ex )
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ) );
            // The exception is logged and turned into an error code instead of propagating, so
            // logStepDefEnd below is still reached.
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Validate that Home Page is opened\\.$")
    public void validate_that_Home_Page_is_opened( String stepId ) throws Throwable 
    {
        mLog.trace(  "Starting of StepDef public void validate_that_Home_Page_is_opened( String stepId )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + "Validate that Home page is opened" );
        int err = 0;
        try
        {
            // get a reference to the singleton page
            HomePage HomePg = HomePage.getInstance();
            // verifyHomePage decides the result alone; this step takes no tile name and does no
            // variable lookup.
            err = HomePg.verifyHomePage();
        }
        catch( Exception ex )
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ) );
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Verify tile with \"([^\"]*)\" title is successfully pinned on Home page$" )
    public void verify_tile_with_title_is_successfully_pinned_on_Home_page( String stepId, String expectedTileName ) throws Throwable 
    {
        mLog.trace(  "public void verify_tile_with_title_is_successfully_pinned_on_Home_page( String stepId, String expectedTileName )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " Verify tile with " + expectedTileName + " title is successfully pinned on Home page " );
        int err = 0;
        
        // test if expectedTileName needs to be retrieved from GlobalVariable
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        expectedTileName = expectedTileName.contains( "$(" ) ? glbVar.getVariableValue( expectedTileName ) : expectedTileName;
        
        try
        {
            HomePage homePage = HomePage.getInstance();
            // A null return is treated as the tile not being on the home page; any non-null tile
            // counts as pinned.
            GenTile tileNameObj = homePage.findTileWithName(expectedTileName);
            
            if ( tileNameObj != null )
            {
                mLog.info("The tile with name: ('" +expectedTileName + "') is successfully Pinned to Home page");
            }
            else
            {
                mLog.error("The tile with name: ('" +expectedTileName + "') is not Pinned to Home page");
                // Only this null case sets ELEM_NOT_PINNED; a found tile leaves err at 0.
                err = ErrorCodes.ELEM_NOT_PINNED;
            }
        }
        catch( Exception ex )
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ) );
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    @Then("^\"([^\"]*)\" Verify tile with \"([^\"]*)\" title is successfully unpinned from Home page$" )
    public void verify_tile_with_title_is_successfully_unpinned_from_Home_page( String stepId, String tileName ) throws Throwable 
    {
        mLog.trace(  "public void verify_tile_with_title_is_successfully_unpined_from_Home_page( String stepId, String tileName )" );
        Util.logStepDefStart(mLog, stepId);
        mLog.info( stepId + " Verify tile with " + tileName + " title is successfully unpinned from Home page " );
        int err = 0;
        
        // test if tileName needs to be retrieved from GlobalVariable
        GlobalVariable glbVar = GlobalVariable.getInstance( );
        tileName = tileName.contains( "$(" ) ? glbVar.getVariableValue( tileName ) : tileName;
        
        try
        {
            HomePage homePage = HomePage.getInstance();
            GenTile tileNameObj = homePage.findTileWithName(tileName);
            
            // The reverse of the pinned check: the step passes only when the lookup finds no tile
            // with this name.
            if ( tileNameObj == null )
            {
                mLog.info("The tile with name: ('" +tileName + "') is successfully Unpinned from Home page");
            }
            else
            {
                mLog.error("The tile with name: ('" +tileName + "') is not Unpinned from Home page");
                // A tile still found means the unpin did not take effect, so ELEM_NOT_UNPINNED is
                // reported.
                err = ErrorCodes.ELEM_NOT_UNPINNED;
            }
        }
        catch( Exception ex )
        {
            mLog.error( Util.getCompleteStackTraceInfo( ex ) );
            err = ErrorCodes.FAILED_WITH_EXCEPTION;
        }
        
        Util.logStepDefEnd(mLog, stepId, err);
    }
    
    /**
     * One class-wide log4j logger shared by every step method and the constructor.
     */
    static Logger mLog = Logger.getLogger(HomeStepDef.class);
}
