/*
 * Drives the primary toolbar through a single shared instance whose root element scopes command
 * lookups. Clicking and checking a command both build a ToolbarCmd under that root and locate it
 * first, using the medium timeout and retry count from BasePage. Only after it is found is it
 * clicked or queried. A group command can also have one of its sub commands picked instead of
 * being clicked directly. Sub command visibility is checked differently: it reads every element
 * matching a locator and compares their title attributes. Each failure is logged with the command
 * name and then rethrown to the caller.
 */
package pages.core;

import elems.GenElem;
import elems.ToolbarCmd;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.WebElemDefReader;

public class PrimaryToolbar extends BasePage {
    static Logger mLog = Logger.getLogger(PrimaryToolbar.class);

    /**
     * Built lazily on the first getInstance call and reused after that, so every caller shares one
     * root element.
     */
    private static PrimaryToolbar mPrimaryToolbar = null;

    public static PrimaryToolbar getInstance() {
        if (mPrimaryToolbar == null) {
            mPrimaryToolbar = new PrimaryToolbar();
        }

        return mPrimaryToolbar;
    }

    // //////// ELement definition for Primary toolbar

    public GenElem mPrimaryToolbarRoot = null;

    public PrimaryToolbar() {
        mLog.trace("Start of PrimaryToolbar()");
        // The page name is set before the root is built because it is passed to GenElem as the
        // page that the root's definition belongs to.
        mPageName = "PrimaryToolbar";
        mPrimaryToolbarRoot = new GenElem(PRIMARY_TOOLBAR_ROOT, mPageName, "PrimaryToolbarRoot");
    }

    // /////////////////////////////////////////////////////////////////
    // Defines names of all elements on the Primary toolbar page
    // ///////////////////////////////////////////////////////////////////

    private static final String PRIMARY_TOOLBAR_ROOT = "PrimaryTbarRoot";
    /**
     * Key for the locator of the sub command entries, looked up under this page's name in
     * verifyCmdVisibility.
     */
    private static final String PRIMARY_TBAR_SUBCMD_LIST = "PrimaryTbarSubCmdList";

    // Click on the command on Primary toolbar
    // isGrpCmd flag used to ensure two different method are called for
    // simple command and group command
    // Group command contains the command which has a submenu

    public void clickOnPrimaryTBarCmd(String subCmd, String mainCmd) {

        mLog.trace("Start of  public void clickOnPrimaryTBarCmd( String subCmd, String mainCmd )");

        WebDriver driver = mDriver;
        int maxTimeOut = mTimeOutMed;
        int maxRetry = mMaxRetry;
        Boolean flag = false;

        ToolbarCmd cmdObj = new ToolbarCmd(mPrimaryToolbarRoot, mainCmd, mPageName, "CommandOnPrimaryToolbar: " + mainCmd);
        try {
            cmdObj.findElem(driver, maxTimeOut, maxRetry);
        } catch (Exception ex) {
            mLog.error("clickOnPrimaryTBarCmd: Failed to find the Primary Toolbar command: " + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
            throw (ex);
        }
        // The kind of command is known only after findElem succeeds, which is why the lookup comes
        // first in its own try block.
        flag = cmdObj.isGrpCmd();
        try {
            if (flag) {
                // A group command given a null subCmd is clicked as a plain command. Otherwise
                // clickOnGrpCmd picks subCmd from its sub menu.
                if (subCmd == null) {
                    cmdObj.clickOnCmd();
                } else {
                    cmdObj.clickOnGrpCmd(subCmd);
                }
            }

            else {
                // For a non group command, subCmd is ignored. For example, subCmd "Copy" with a
                // plain mainCmd still just clicks mainCmd.
                cmdObj.clickOnCmd();
            }
        } catch (Exception ex) {
            mLog.error("clickOnPrimaryTBarCmd: Failed to click on Primary Toolbar command: " + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
            throw (ex);
        }
    }

    // Verify if command is active or not

    public Boolean verifyCmdIsActive(String cmd) {

        mLog.trace("Start of public Boolean verifyCmdIsActive( String cmd )");
        WebDriver driver = mDriver;
        int maxTimeOut = mTimeOutMed;
        int maxRetry = mMaxRetry;
        Boolean flag = false;

        ToolbarCmd cmdObj = new ToolbarCmd(mPrimaryToolbarRoot, cmd, mPageName, "Status_of_Cmd: " + cmd);
        try {

            cmdObj.findElem(driver, maxTimeOut, maxRetry);
        } catch (Exception ex) {
            mLog.error("verifyCmdIsActive: Failed to find the command on Primary Toolbar." + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
            throw (ex);
        }
        try {
            // The flag holds whatever isCmdActive reports for the located command. A failure here
            // is logged separately from a failure to find the command.
            flag = cmdObj.isCmdActive();

        } catch (Exception ex) {
            mLog.error("verifyCmdIsActive: Failed to find the status of command on Primary Toolbar." + cmdObj.getNameForLogs() + " with exception:" + ex.getLocalizedMessage());
            throw (ex);
        }

        return (flag);
    }

    // Verify the command is listed in the sub command list of the Primary Toolbar
    public Boolean verifyCmdVisibility(String subCmd) {

        mLog.trace("Start of public Boolean verifyCmdVisibility( String subCmd )");
        Boolean flag = false;
        // This search is not scoped to mPrimaryToolbarRoot. It uses findElements on the whole page
        // with the locator defined for this page.
        By subCmdLocator = WebElemDefReader.getLocatorObj(mPageName, PRIMARY_TBAR_SUBCMD_LIST);
        try {
            // findElements returns an empty list when nothing matches, so no entries leaves the
            // flag false instead of throwing.
            List<WebElement> cmdList = mDriver.findElements(subCmdLocator);
            Iterator<WebElement> iterator = cmdList.iterator();
            while (iterator.hasNext()) {
                WebElement cmdElem = iterator.next();
                String cmd = cmdElem.getAttribute("title");
                mLog.info("Command found is: " + cmd);
                // The match is an exact, case sensitive comparison with the title attribute. The
                // loop stops at the first hit, and a null subCmd never matches.
                if (cmd.equals(subCmd)) {
                    flag = true;
                    break;
                }
            }
        } catch (Exception ex) {
            mLog.error("verifyCmdVisibility: Failed to find command '" + subCmd + "' on Primary Toolbar." + subCmdLocator.toString() + " with exception:"
            + ex.getLocalizedMessage());
            throw (ex);
        }
        return (flag);
    }
}
