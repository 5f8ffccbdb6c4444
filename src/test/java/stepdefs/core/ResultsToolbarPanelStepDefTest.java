package stepdefs.core;

import static support.Steps.assertFailsWithCode;

import org.junit.Before;
import org.junit.Test;

import support.StandIn;

/**
 * The checks of the results panel fail on a wrong value, and the selection steps fail on a
 * harmless mistake, run against the stand-in's results location.
 */
public class ResultsToolbarPanelStepDefTest extends StandIn
{
    private final ResultsToolbarPanelStepDef mSteps = new ResultsToolbarPanelStepDef();
    private final PrimaryToolbarStepDef mToolbar = new PrimaryToolbarStepDef();

    @Before
    public void openResults() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Results");
    }

    @Test
    public void titleAndFilterChecksFailOnAWrongValue() throws Throwable
    {
        assertFailsWithCode("S1", () -> mSteps.validate_results_toolbar_panel_with_title_is_shown("S1", "Favorites"));
        mSteps.in_results_toolbar_panel_click_on_under("S2", "Item", "Type");
        assertFailsWithCode("S3", () -> mSteps.in_the_filters_panel_verify_that_under_is_selected("S3", "Design", "Type"));
    }

    @Test
    public void favoritesChecksFailOnAWrongValue() throws Throwable
    {
        mSteps.in_results_toolbar_panel_select_item_with_name_as("S1", "Hinge");
        mToolbar.On_the_primary_toolbar_click_on_command("S2", "Add to Favorites");
        assertFailsWithCode("S3", () -> mSteps.verify_the_item_with_as_is_successfully_added_to_favorites("S3", "Valve"));
        assertFailsWithCode("S4", () -> mSteps.verify_the_item_is_successfully_removed_from_favorites("S4", "Hinge"));
    }

    @Test
    public void selectingFailsOnAPositionThatIsNoOrdinalOrWhenNoItemMatches() throws Throwable
    {
        assertFailsWithCode("S1", () -> mSteps.in_results_toolbar_panel_select_item("S1", "first"));
        // no Bolt is owned by carol: the selection waits its 30 seconds and fails
        assertFailsWithCode("S2", () -> mSteps.in_results_toolbar_panel_select_all_items_with_name_as_and_as("S2", "Bolt", "Owner:", "carol"));
    }
}
