package stepdefs.core;

import static support.Steps.assertFailsWithCode;

import org.junit.Before;
import org.junit.Test;

import support.StandIn;

/**
 * The work area's checks fail on a wrong value: harmless mistakes in a table value, a name or a
 * column that the table does not have and a tool tip, and the mended checks of a property under a
 * section, of a new window and of a click on a property value in a section that does not hold it.
 */
public class MainWorkAreaStepDefTest extends StandIn
{
    private final MainWorkAreaStepDef mSteps = new MainWorkAreaStepDef();

    @Before
    public void selectValve() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Work Area");
        new DispCmdBarStepDef().select_the_row_in_table_where_value_in_column_is("S000", "Name", "Valve");
    }

    @Test
    public void aWrongTableValueOrToolTipFails() throws Throwable
    {
        assertFailsWithCode("S1", () -> new DispCmdBarStepDef().validate_value_in_is_where_value_in_column_is("S1", "Owner", "alice", "Name", "Gasket"));
        assertFailsWithCode("S2", () -> new OneStepBarStepDef().verify_tool_tip_of_navigation_view_button_is("S2", "List"));
        assertFailsWithCode("S3", () -> new DispCmdBarStepDef().validate_value_in_is_where_value_in_column_is("S3", "Type", "Item", "Name", "Brakcet"));
        // no column Weight: the first column (ID) must not be read in its place
        assertFailsWithCode("S4", () -> new DispCmdBarStepDef().validate_value_in_is_where_value_in_column_is("S4", "Weight", "000106", "ID", "000106"));
    }

    @Test
    public void aPropertyMissingUnderASectionFails() throws Throwable
    {
        assertFailsWithCode("S1", () -> mSteps.verify_that_property_is_displayed_under_section_in_the_tab("S1", "Weight", "Properties", "Pump Project"));
        // Owner is shown in the section Properties, not in Objects
        assertFailsWithCode("S2", () -> mSteps.in_the_section_click_on_the_value_of("S2", "Objects", "Owner"));
    }

    @Test
    public void noNewWindowFails() throws Throwable
    {
        assertFailsWithCode("S1", () -> mSteps.validate_a_new_window_is_opened("S1"));
    }
}
