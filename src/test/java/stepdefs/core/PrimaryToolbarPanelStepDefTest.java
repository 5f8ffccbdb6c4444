package stepdefs.core;

import static support.Steps.assertFailsWithCode;

import org.junit.Test;

import support.StandIn;

/**
 * The primary toolbar panel steps fail on a wrong title or value (the mended checks) and on a
 * type or a drop-down that does not exist, run against the stand-in.
 */
public class PrimaryToolbarPanelStepDefTest extends StandIn
{
    private final PrimaryToolbarPanelStepDef mSteps = new PrimaryToolbarPanelStepDef();

    private void openAddPanel() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new PrimaryToolbarStepDef().On_the_primary_toolbar_click_on_command("S0", "Add");
    }

    @Test
    public void checksFailOnAWrongTitleOrAnEmptyOrDifferentValue() throws Throwable
    {
        openAddPanel();
        mSteps.on_add_primary_toolbar_panel_search_and_select_type_as("S0", "Item");
        assertFailsWithCode("S1", () -> mSteps.verify_primary_toolbar_panel_is_shown_with_title("S1", "Information"));
        assertFailsWithCode("S2", () -> mSteps.verify_that_is_populated_on_the_primary_toolbar_panel("S2", "Name"));
        String[] types = { "contains", "is", "starts with", "ends with", "equals" };
        for (int i = 0; i < types.length; i++) {
            String id = "S3." + i, type = types[i];
            assertFailsWithCode(id, () -> mSteps.verify_that_populated_on_the_primary_toolbar_panel(id, "ID", type, "X99"));
        }
        mSteps.on_primary_toolbar_panel_enter_in_the_textbox_for("S4", "Widget", "Name");
        mSteps.on_the_primary_toolbar_panel_click_on_button("S5", "Add");
        assertFailsWithCode("S6", () -> mSteps.verify_the_is_on_the_primary_toolbar_panel("S6", "Name", "Gadget"));
    }

    @Test
    public void selectingFailsOnATypeOrADropDownThatDoesNotExist() throws Throwable
    {
        openAddPanel();
        assertFailsWithCode("S1", () -> mSteps.on_add_primary_toolbar_panel_search_and_select_type_as("S1", "Gadget"));
        mSteps.on_add_primary_toolbar_panel_search_and_select_type_as("S2", "Item");
        // the New form of Item has no drop-down Colour: neither wording of the step may pass
        assertFailsWithCode("S3", () -> mSteps.on_primary_toolbar_panel_select_in_drop_down_for("S3", "Each", "Colour"));
        assertFailsWithCode("S4", () -> mSteps.on_the_primary_toolbar_panel_select_value_from("S4", "Each", "Colour"));
    }
}
