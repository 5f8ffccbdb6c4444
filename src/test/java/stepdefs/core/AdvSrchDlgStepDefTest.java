package stepdefs.core;

import static support.Steps.assertFailsWithCode;

import org.junit.Test;

import support.StandIn;

/**
 * A harmless mistake that the search dialog steps must fail on, run against the stand-in.
 */
public class AdvSrchDlgStepDefTest extends StandIn
{
    @Test
    public void aQueryPastTheLastOneFailsOnceAllAreLoaded() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Results");
        AdvSrchDlgStepDef steps = new AdvSrchDlgStepDef();
        steps.in_adv_srch_dlg_click_on_advanced_tab("S1");
        assertFailsWithCode("S2", () -> steps.in_adv_srch_tab_select_given_qry("S2", "Zipped Objects"));
    }
}
