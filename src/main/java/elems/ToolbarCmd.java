/*
 * Wraps one toolbar command as a page element and lets tests click it, read its title and inspect
 * its state. The command is located under a root element, either by its position or by its title.
 * Each constructor substitutes the quoted position or title into a named definition read through
 * WebElemDefReader. Each method then locates the element with findElem, using the inherited
 * driver, medium timeout and retry count. Enabled state and group membership are both read from
 * the element's class attribute. Group commands are handled by clicking the toolbar command and
 * then locating a pop-up entry by its title through a separate GenCommand.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

import util.WebElemDefReader;

public class ToolbarCmd extends BaseElem
{
    /**
     * Shared class-wide logger; each method traces its entry, and caught exceptions are logged
     * with their class name and stack.
     */
    static Logger mLog = Logger.getLogger( ToolbarCmd.class );

    /**
     * Definition key for locating a command by its title, used by the String constructor.
     */
    private static final String TOOLBAR_CMD_DEF           = "TBarCmdDef";
    /**
     * Definition key for locating a command by its position, used by the int constructor.
     */
    private static final String TOOLBAR_CMD_POS_DEF       = "TBarCmdPosDef";
    /**
     * Definition key for an entry of a group command's pop-up, filled with that entry's quoted
     * title.
     */
    private static final String TOOLBAR_GRP_POPUP_CMD     = "TBarGrpPopupCmd";

    /**
     * Locates the command by position. On a null root, or a null or empty page name or log name,
     * it logs an error and returns early, leaving the root, locator and names unset.
     */
    public ToolbarCmd( BaseElem rootObj, int cmdPosition, String pageName, String nameForLogs )
    {
        mLog.trace( "Start of public ToolbarCmd( BaseElem rootObj, int cmdPosition, String pageName, String nameForLogs )" );

        //validate
        if( rootObj == null )
        {
            mLog.error( "Invalid Argument: rootObj - it can not be null" );
            return;
        }

        if( Integer.toString( cmdPosition ) == null )
        {
            mLog.error( "Invalid Argument: cmdPosition - it can not be null" );
            return;
        }

        if( ( pageName == null ) ||
            ( pageName.isEmpty() )  )
        {
            mLog.error( "Invalid Argument: pageName - it can not be null or empty string" );
            return;
        }

        if( ( nameForLogs == null ) ||
            ( nameForLogs.isEmpty() )  )
        {
            mLog.error( "Invalid Argument: nameForLogs - it can not be null or empty string" );
            return;
        }

        //set rootObj
        mRootElem = rootObj;

        //set locator obj
        List<String> subList  = new ArrayList<String>();
        // The position is wrapped in single quotes before substitution, e.g. 3 becomes '3', and
        // that string is handed to the reader with the position definition.
        subList.add( "'" + Integer.toString( cmdPosition ) + "'" );

        mLocatorObj = WebElemDefReader.getLocatorObj( "ToolbarCmd" , TOOLBAR_CMD_POS_DEF, subList );

        //set the other attributes
        mPageName   = pageName;
        mNameForLogs   = nameForLogs;
    }

    /**
     * Same validation and early return as the position constructor, except that an empty title is
     * accepted and only a null title is rejected.
     */
    public ToolbarCmd( BaseElem rootObj, String cmdTitle, String pageName, String nameForLogs )
    {
        mLog.trace( "Start of public ToolbarCmd( BaseElem rootObj, String cmdTitle, String pageName, String nameForLogs )" );

        //validate
        if( rootObj == null )
        {
            mLog.error( "Invalid Argument: rootObj - it can not be null" );
            return;
        }

        if( cmdTitle == null )
        {
            mLog.error( "Invalid Argument: cmdTitle - it can not be null" );
            return;
        }

        if( ( pageName == null ) ||
            ( pageName.isEmpty() )  )
        {
            mLog.error( "Invalid Argument: pageName - it can not be null or empty string" );
            return;
        }

        if( ( nameForLogs == null ) ||
            ( nameForLogs.isEmpty() )  )
        {
            mLog.error( "Invalid Argument: nameForLogs - it can not be null or empty string" );
            return;
        }

        //set rootObj
        mRootElem = rootObj;

        //set locator obj
        List<String> subList  = new ArrayList<String>();
        // The title is quoted the same way, e.g. Save becomes 'Save', for substitution into the
        // title definition.
        subList.add( "'"+cmdTitle+"'" );

        mLocatorObj = WebElemDefReader.getLocatorObj( "ToolbarCmd" , TOOLBAR_CMD_DEF, subList );

        //set the other attributes
        mPageName   = pageName;
        mNameForLogs   = nameForLogs;
    }

    /**
     * Clicks only when isCmdActive reports the command enabled; a disabled command is logged at
     * info level and the method returns without clicking.
     */
    public void clickOnCmd()
    {
        mLog.trace( "Start of public void clickOnCmd()" );

        WebDriver driver     = mDriver;
        int       maxWaitInSec     = mTimeOutMed;
        int       maxRetry   = mMaxRetry;

        // isCmdActive runs its own findElem, so the element has already been looked up before
        // click is called.
        boolean isActive = isCmdActive();
        try{
            if( isActive )
            {
                click( driver, maxWaitInSec, maxRetry );
            }
            else
            {
                mLog.info( "The command to be clicked is not enabled."
                         + toString() );
            }
        }
        catch( Exception ex )
        {
            mLog.error( "clickOnCmd: Failed to click on command in toolbar : "+getNameForLogs() );
            mLog.error( ex.getClass().getName(), ex );
        }
    }

    /**
     * Order matters: the toolbar command is clicked first so its pop-up opens, then the entry with
     * the given title is found, its state checked, and it is clicked only if enabled.
     */
    public void clickOnGrpCmd( String grpCmdTitle )
    {
        mLog.trace( "Start of public void clickOnGrpCmd(String grpCmdTitle)" );

        WebDriver driver     = mDriver;
        int       maxWaitInSec     = mTimeOutMed;
        int       maxRetry   = mMaxRetry;

        // This click sits outside any try block, so an exception from it leaves the method before
        // the pop-up entry is searched for.
        click( driver, maxWaitInSec, maxRetry );

        List<String> subList  = new ArrayList<String>();
        subList.add( "'" + grpCmdTitle + "'" );

        GenCommand grpCmdObj = new GenCommand( TOOLBAR_GRP_POPUP_CMD,
                                               subList,
                                               "ToolbarCmd",
                                               "ClickOn_GroupCmd: "+grpCmdTitle );

        try
        {
            grpCmdObj.findElem( driver, maxWaitInSec, maxRetry );
        }
        catch( Exception ex )
        {
            mLog.error( "clickOnGrpCmd: Failed to find the pop-up command in toolbar : "+ grpCmdObj.toString() );
            mLog.error( ex.getClass().getName(), ex );
        }

        // isGrpCmdActive builds and finds its own GenCommand for the same title, so the entry is
        // looked up twice; the click below uses grpCmdObj from above.
        boolean isActive = isGrpCmdActive( grpCmdTitle );
        try{
            if( isActive )
            {
                grpCmdObj.click( driver, maxWaitInSec, maxRetry );
            }
            else
            {
                mLog.info( "The pop-up command to be clicked is not enabled."
                        + grpCmdObj.toString() );
            }

        }
        catch( Exception ex )
        {
            mLog.error( "clickOnGrpCmd: Failed to click on the pop-up command in toolbar : "+ grpCmdObj.toString() );
            mLog.error( ex.getClass().getName(), ex );
        }
    }

    /**
     * Returns the element's title attribute, or null if reading it throws; a failed lookup is only
     * logged, and the attribute read is still attempted.
     */
    public String getCmdTitle()
    {
        mLog.trace( "Start of String getCmdTitle()" );

        WebDriver driver     = mDriver;
        int       maxWaitInSec     = mTimeOutMed;
        int       maxRetry   = mMaxRetry;

        String title = null;

        try
        {
            findElem( driver, maxWaitInSec, maxRetry );
        }
        catch( Exception ex )
        {
            mLog.error( "getCmdTitle: Failed to find command on toolbar : " +toString() );
            mLog.error( ex.getClass().getName(), ex );
        }

        try{
            title = getWebELem().getAttribute("title");
            mLog.info( "getCmdTitle: The command title found is: "+ title );
        }
        catch( Exception ex )
        {
            mLog.error( "getCmdTitle: Failed to get the command title : " +toString() );
            mLog.error( ex.getClass().getName(), ex );
        }

        return title;
    }

    /**
     * The command counts as active unless its class attribute contains "disabled" in any letter
     * case, e.g. "cmd Disabled" gives false and "cmd selected" gives true.
     */
    public boolean isCmdActive()
    {
        mLog.trace( "Start of public boolean isCmdActive()" );

        WebDriver driver         = mDriver;
        int       maxWaitInSec   = mTimeOutMed;
        int       maxRetry       = mMaxRetry;

        Boolean isActive = false;

        try
        {
            findElem( driver, maxWaitInSec, maxRetry );
        }
        catch( Exception ex )
        {
            mLog.error( "isCmdActive: Failed to find command in toolbar : " +getNameForLogs() );
            mLog.error( ex.getClass().getName(), ex );
        }

        // Read outside the try block, so anything thrown while reading the attribute reaches the
        // caller.
        String classNm = getWebELem().getAttribute("class");
        mLog.info( "Class name found is: " + classNm );

        if( classNm.toLowerCase().contains( "disabled" ) )
        {
            isActive = false;
        }
        else
        {
            isActive = true;
        }
        return isActive;
    }

    /**
     * A command is a group command when its class attribute contains "group" in any letter case,
     * e.g. "tb-group" gives true; every other value gives false.
     */
    public boolean isGrpCmd()
    {
        mLog.trace( "Start of boolean isGrpCmd()" );

        WebDriver driver     = mDriver;
        int       maxWaitInSec     = mTimeOutMed;
        int       maxRetry   = mMaxRetry;

        Boolean isGrpCmd = false;

        try
        {
            findElem( driver, maxWaitInSec, maxRetry );
        }
        catch( Exception ex )
        {
            mLog.error( "isGrpCmd: Failed to find command in toolbar : " +getNameForLogs() );
            mLog.error( ex.getClass().getName(), ex );
        }

        String classNm = getWebELem().getAttribute("class");
        mLog.info( "Class name found is: " + classNm );

        if( classNm.toLowerCase().contains( "group" ) )
        {
            isGrpCmd = true;
        }

        return isGrpCmd;
    }

    /**
     * Checks a pop-up entry rather than this command. It builds a GenCommand for the quoted title
     * and applies the same "disabled" class test as isCmdActive. clickOnGrpCmd calls it after
     * opening the pop-up.
     */
    public boolean isGrpCmdActive( String grpCmdTitle )
    {
        mLog.trace( "Start of public boolean isGrpCmdActive(String grpCmdTitle)" );

        WebDriver driver     = mDriver;
        int       maxWaitInSec     = mTimeOutMed;
        int       maxRetry   = mMaxRetry;

        Boolean isActive = false;

        List<String> subList  = new ArrayList<String>();
        subList.add( "'" + grpCmdTitle + "'" );

        GenCommand grpCmdObj = new GenCommand( TOOLBAR_GRP_POPUP_CMD,
                subList,
                "ToolbarCmd",
                "GroupCmd_Status" );

        try
        {
            grpCmdObj.findElem( driver, maxWaitInSec, maxRetry );
        }
        catch( Exception ex )
        {
            mLog.error( "isGrpCmdActive: Failed to find the pop-up command " +grpCmdObj.getNameForLogs() );
            mLog.error( ex.getClass().getName(), ex );
        }


        // As in isCmdActive, this read is outside the try, so a failure reading the entry's class
        // attribute reaches the caller.
        String classNm = grpCmdObj.getWebELem().getAttribute("class");
        mLog.info( "Class name found is: " + classNm );

        if( classNm.toLowerCase().contains( "disabled" ) )
        {
            isActive = false;
        }
        else
        {
            isActive = true;
        }
        return isActive;
    }
}
