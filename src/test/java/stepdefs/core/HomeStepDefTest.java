/*
 * Logs in and calls the Home, top tab and primary toolbar steps with a wrong tile or tab, or in
 * the wrong state, expecting each call to fail. The second test pins Search to Home and unpins it
 * in a finally block, so bob's Home is restored even when the check does not fail.
 */
package stepdefs.core;

import static support.Steps.assertFails;
import static support.Steps.assertFailsWithCode;

import org.junit.Test;

import support.StandIn;

/**
 * Harmless mistakes that the Home and top tab steps must fail on, and the Home check that now
 * fails away from Home, run against the stand-in.
 */
public class HomeStepDefTest extends StandIn
{
    private final LoginStepDef mLogin = new LoginStepDef();
    private final HomeStepDef mSteps = new HomeStepDef();
    private final PrimaryToolbarStepDef mToolbar = new PrimaryToolbarStepDef();

    @Test
    public void tileTabAndHomeChecksFailOnAWrongValue() throws Throwable
    {
        mLogin.on_home_page_after_login_as("S0", "alice");
        assertFails("S1", () -> mSteps.Click_on_tile_on_home_page("S1", "Nowhere"));
        mSteps.Click_on_tile_on_home_page("S2", "Search");
        // After the Search tile is clicked, the page is no longer Home, so the Home check must
        // fail.
        assertFailsWithCode("S3", () -> mSteps.validate_that_Home_Page_is_opened("S3"));
        assertFails("S4", () -> new TopTabPnlStepDef().on_the_Top_Tab_Panel_click_on_tab("S4", "Nowhere"));
    }

    @Test
    public void pinnedAndUnpinnedChecksFailOnTheOtherState() throws Throwable
    {
        mLogin.on_home_page_after_login_as("S0", "bob");
        // Search is not pinned yet, so the pinned check fails before the step below pins it.
        assertFailsWithCode("S1", () -> mSteps.verify_tile_with_title_is_successfully_pinned_on_Home_page("S1", "Search"));
        mSteps.Click_on_tile_on_home_page("S2", "Search");
        mToolbar.click_on_under_the_command("S3", "Pin to Home", "Pin");
        // Logging in again lands on Home, where Search is now pinned, so the unpinned check must
        // fail.
        mLogin.on_home_page_after_login_as("S4", "bob");
        try {
            assertFailsWithCode("S5", () -> mSteps.verify_tile_with_title_is_successfully_unpinned_from_Home_page("S5", "Search"));
        }
        finally {
            // These steps run whatever the assertion does, removing the pin so later tests see
            // bob's Home without Search.
            mSteps.Click_on_tile_on_home_page("S6", "Search");
            mToolbar.click_on_under_the_command("S7", "Unpin from Home", "Pin");
        }
    }
}
