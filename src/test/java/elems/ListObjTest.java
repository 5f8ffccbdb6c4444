/*
 * Logs in as bob, opens the Results tile and wraps the Gasket entry of the results toolbar panel
 * in a ListObj. It then checks the object's two titles and two label and value pairs, and that its
 * command opens the object.
 */
package elems;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import pages.core.GlobalHeader;
import pages.core.ResultsToolbarPanel;
import stepdefs.core.HomeStepDef;
import stepdefs.core.LoginStepDef;
import support.StandIn;

/**
 * The readers of a listed object that no step reaches, on the stand-in's results list.
 */
public class ListObjTest extends StandIn
{
    private ListObj mGasket;

    @Before
    public void openResults() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "bob");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Results");
        mGasket = new ListObj(ResultsToolbarPanel.getInstance().mResultsTBarPnlRoot, "Gasket", "ResultsToolbarPanel", "Gasket");
    }

    @Test
    public void readsTheTitlesAndTheTwoProperties()
    {
        assertEquals("Gasket", mGasket.getTitle1Text());
        // Title 2 holds Gasket's ID, 000104, the same ID the work area tests use to find the
        // Gasket row.
        assertEquals("000104", mGasket.getTitle2Text());
        assertEquals("Owner:", mGasket.getProp1LabelText());
        assertEquals("bob", mGasket.getProp1ValueText());
        assertEquals("Status:", mGasket.getProp2LabelText());
        assertEquals("Released", mGasket.getProp2ValueText());
    }

    @Test
    public void theCommandOpensTheObject()
    {
        mGasket.getCommand().click();
        // The location title in the global header shows that the click opened Gasket.
        assertEquals("Gasket", GlobalHeader.getInstance().getLocationTitle());
    }
}
