/*
 * Before each test, alice logs in and opens the Results tile. The tests then call resetView and
 * selectNavBarCmd on the ResultsToolbar page object and check the page afterwards.
 */
package pages.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;

import elems.ToolbarCmd;
import stepdefs.core.HomeStepDef;
import stepdefs.core.LoginStepDef;
import support.StandIn;

/**
 * The results toolbar calls that no step reaches, against the stand-in's results location.
 */
public class ResultsToolbarTest extends StandIn
{
    private final ResultsToolbar mToolbar = ResultsToolbar.getInstance();

    @Before
    public void openResults() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Results");
    }

    @Test
    public void resetViewChoosesTheViewOfTheCommandAtItsPosition() throws Throwable
    {
        // resetView is called twice with List, and the view command at position 1 must still be
        // titled List.
        mToolbar.resetView("List");
        mToolbar.resetView("List");
        assertEquals("List", new ToolbarCmd(mToolbar.mResultsTBarRoot, 1, "ResultsToolbar", "ViewCmd").getCmdTitle());
    }

    @Test
    public void selectNavBarCmdClicksTheNamedCommand() throws Throwable
    {
        mToolbar.selectNavBarCmd("Filters");
        // findElements returns an empty list, not an exception, when nothing matches, so this
        // checks that filterPanel is absent after Filters is clicked.
        assertTrue(mToolbar.mDriver.findElements(By.id("filterPanel")).isEmpty());
    }
}
