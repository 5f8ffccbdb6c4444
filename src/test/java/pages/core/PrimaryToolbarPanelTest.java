/*
 * Before each test, alice logs in and the Add command of the primary toolbar opens the panel. The
 * tests then pick a change type and set radio buttons on the New form in two ways. Results are
 * read back through a second wrapper or from the Type and Access properties of the created object.
 */
package pages.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import elems.PropContainer;
import elems.RadioButton;
import stepdefs.core.LoginStepDef;
import support.StandIn;

/**
 * Page-object calls of the primary toolbar panel that no step reaches: the change type, and the
 * radio buttons through PropContainer and RadioButton, on the New form of the Add panel, whose
 * Access radio buttons start with no option selected.
 */
public class PrimaryToolbarPanelTest extends StandIn
{
    private PrimaryToolbarPanel mPanel;

    @Before
    public void openAddPanel() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        PrimaryToolbar.getInstance().clickOnPrimaryTBarCmd(null, "Add");
        mPanel = PrimaryToolbarPanel.getInstance();
    }

    @Test
    public void selectChnMgrTypeOpensTheNewFormOfThatChangeType()
    {
        mPanel.selectChnMgrType("Change Request");
        mPanel.writeInTextBox("CR-1", "Name");
        mPanel.clickAddPnlBtn("Add");
        // The created object's Type shows the change type chosen before the form was filled, so
        // selectChnMgrType picked it.
        assertTrue(mPanel.verifyPropertyLabelValue("Type", "Change Request"));
    }

    @Test
    public void propContainerSelectsARadioButtonOptionWhenNoneIsSelected()
    {
        mPanel.selectAddType("Item");
        // PropContainer is rooted at the panel root and reads and sets the Access buttons without
        // being given a property name.
        PropContainer form = new PropContainer(mPanel.mPrimaryTBarPnlRoot, "PrimaryToolbarPanel", "NewForm");
        form.selectRadioBtnOption("Public");
        assertEquals("Public", form.getSelectedRadioBtnOption());
    }

    @Test
    public void radioButtonSelectsAnOptionWhenNoneIsSelected()
    {
        mPanel.selectAddType("Design");
        // The third argument is null here and Internal in the reader below, and both reach the
        // same Access buttons, so Public is read back either way.
        RadioButton access = new RadioButton(mPanel.mPrimaryTBarPnlRoot, "Access", null, "PrimaryToolbarPanel", "Access");
        access.selectOption("Public");
        assertEquals("Public", new RadioButton(mPanel.mPrimaryTBarPnlRoot, "Access", "Internal",
                "PrimaryToolbarPanel", "Access").getSelectedOption());
        mPanel.writeInTextBox("Lever", "Name");
        mPanel.clickAddPnlBtn("Add");
        // The saved object's Access property shows that the selection reached the created object
        // and not only the form.
        assertTrue(mPanel.verifyPropertyLabelValue("Access", "Public"));
    }
}
