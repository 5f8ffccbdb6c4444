package stepdefs.core;

import static support.Steps.assertFailsWithCode;

import org.junit.Before;
import org.junit.Test;

import support.StandIn;

/**
 * The summary view's checks fail on a wrong value: a harmless mistake in a property value, and the
 * mended checks of a property, a tab and an object in a section list.
 */
public class SummaryViewStepDefTest extends StandIn
{
    private final SummaryViewStepDef mSteps = new SummaryViewStepDef();

    @Before
    public void selectHousing() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Work Area");
        new DispCmdBarStepDef().select_the_row_in_table_where_value_in_column_is("S000", "Name", "Housing");
    }

    @Test
    public void aWrongPropertyValueFails() throws Throwable
    {
        assertFailsWithCode("S1", () -> mSteps.validate_in_the_tab_of_selected_item_is("S1", "Overview", "Status", "Released"));
    }

    @Test
    public void aMissingPropertyOrTabFails() throws Throwable
    {
        assertFailsWithCode("S1", () -> mSteps.verify_that_property_is_displayed_in_the_tab("S1", "Weight", "Overview"));
        assertFailsWithCode("S2", () -> mSteps.verify_that_the_tab_exists_for_the_object("S2", "History"));
    }

    @Test
    public void sectionListChecksFailOnTheWrongObject() throws Throwable
    {
        mSteps.in_the_summary_view_select_the_tab("S1", "Relations");
        assertFailsWithCode("S2", () -> mSteps.verify_the_object_is_added_to_the_section_list("S2", "Valve", "References"));
        assertFailsWithCode("S3", () -> mSteps.verify_the_object_is_removed_from_the_section_list("S3", "Gasket", "References"));
    }
}
