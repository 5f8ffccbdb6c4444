package stepdefs.core;

import static support.Steps.assertFails;
import static support.Steps.assertFailsWithCode;

import org.junit.Test;

import support.StandIn;

/**
 * Harmless mistakes that the primary toolbar and notification bar steps must fail on, and the
 * checks that now fail on a wrong value, run against the stand-in.
 */
public class PrimaryToolbarStepDefTest extends StandIn
{
    private final PrimaryToolbarStepDef mSteps = new PrimaryToolbarStepDef();

    @Test
    public void commandStepsFailOnAWrongCommand() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        // On Home there is nothing to pin: Pin is shown disabled, and its pop-up stays closed.
        assertFailsWithCode("S1", () -> mSteps.verify_that_the_command_is_enabled_on_primary_toolbar("S1", "Pin"));
        assertFailsWithCode("S2", () -> mSteps.verify_that_the_command_is_visible_on_primary_toolbar("S2", "Pin to Home"));
        assertFails("S3", () -> mSteps.On_the_primary_toolbar_click_on_command("S3", "Nowhere"));
        assertFails("S4", () -> mSteps.click_on_under_the_command("S4", "Pin to Home", "Pin"));
    }

    @Test
    public void notificationChecksFailOnAWrongText() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "bob");
        mSteps.validate_the_notification_bar_the_string("S1", "starts with", "Signed in. Session: Bob Brown_");
        assertFailsWithCode("S2", () -> mSteps.validate_the_notification_bar_the_string("S2", "contains", "Alice"));
        assertFailsWithCode("S3", () -> mSteps.validate_the_notification_bar_the_string("S3", "is", "Signed in."));
        assertFailsWithCode("S4", () -> mSteps.validate_the_notification_bar_the_string("S4", "starts with", "Session"));
        assertFailsWithCode("S5", () -> mSteps.validate_the_notification_bar_the_string("S5", "ends with", "Inspector"));
        assertFailsWithCode("S6", () -> mSteps.validate_the_notification_bar_the_string("S6", "equals", "Signed in."));
    }
}
