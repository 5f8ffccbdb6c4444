/*
 * Before each test, alice opens the Work Area and selects Housing. The tests act on its summary
 * view through SummaryView and through PropElem and PropTB wrappers built on the summary page
 * root. They remove both references in the List view, read and validate Status, follow the Owner
 * link, and write a comment between Edit and Save.
 */
package pages.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import elems.GenElem;
import elems.PropElem;
import elems.PropTB;
import stepdefs.core.DispCmdBarStepDef;
import stepdefs.core.HomeStepDef;
import stepdefs.core.LoginStepDef;
import support.StandIn;

/**
 * Page-object calls that no step reaches, on the summary view of Housing (owner bob, status Working,
 * references Pump Spec and Gasket): SummaryView.selObjwithNameAndGivenLabelName (which rejects a
 * label other than Type, Owner and Date), PropElem and PropTB.
 */
public class SummaryViewTest extends StandIn
{
    private SummaryView mSummary;
    private GenElem mRoot;

    @Before
    public void selectHousing() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Work Area");
        new DispCmdBarStepDef().select_the_row_in_table_where_value_in_column_is("S000", "Name", "Housing");
        mSummary = SummaryView.getInstance();
        // Each wrapper in the tests is given this root, read after Housing is selected.
        mRoot = mSummary.mSummaryPageRoot;
    }

    @Test
    public void selObjwithNameAndGivenLabelNameSelectsTheListedObject()
    {
        mSummary.selectTab("Relations");
        // Selection by label happens in the List view; the section goes back to Table before the
        // absence checks.
        mSummary.setViewInSection("References", "List");
        // Revision is rejected with IllegalArgumentException, while Type and Date below are
        // accepted labels.
        assertThrows(IllegalArgumentException.class,
                () -> mSummary.selObjwithNameAndGivenLabelName("Relations", "References", "Gasket", "Revision", "A"));
        assertEquals(0, mSummary.selObjwithNameAndGivenLabelName("Relations", "References", "Gasket", "Type", "Item"));
        // Remove acts on the object just selected in References, so each removal follows its own
        // selection.
        MainWorkArea.getInstance().clickOnCmdInSection("References", "Remove");
        // Pump Spec is picked by its Date value, 05-Jan-2026, rather than by its Type.
        assertEquals(0, mSummary.selObjwithNameAndGivenLabelName("Relations", "References", "Pump Spec", "Date", "05-Jan-2026"));
        MainWorkArea.getInstance().clickOnCmdInSection("References", "Remove");
        mSummary.setViewInSection("References", "Table");
        assertFalse(mSummary.verifyObjInSectionList("Gasket", "References"));
        assertFalse(mSummary.verifyObjInSectionList("Pump Spec", "References"));
    }

    @Test
    public void propElemReadsAProperty()
    {
        assertEquals("Working", new PropElem(mRoot, "Status", "SummaryView", "Status").getPropertyValue());
    }

    @Test
    public void propElemValidatesAProperty()
    {
        PropElem status = new PropElem(mRoot, "Status", "SummaryView", "Status");
        assertTrue(status.validatePropValue("Working"));
        assertFalse(status.validatePropValue("Released"));
    }

    @Test
    public void propElemClicksTheValueLink()
    {
        new PropElem(mRoot, "Owner", "SummaryView", "Owner").clickOnProp();
        // The page that the Owner value link opens shows Group Quality on its Overview tab.
        assertEquals("Quality", mSummary.getValueForPropertyInTab("Overview", "Group"));
    }

    @Test
    public void propTBWritesIntoATextBox()
    {
        mSummary.clickOnButton("Edit");
        // The text box is written between Edit and Save; writeToPropTB returns 0, and the saved
        // text is then read from the Overview tab.
        assertEquals(0, new PropTB(mRoot, "Comments", "SummaryView", "Comments").writeToPropTB("Cast iron"));
        mSummary.clickOnButton("Save");
        assertEquals("Cast iron", mSummary.getValueForPropertyInTab("Overview", "Comments"));
    }
}
