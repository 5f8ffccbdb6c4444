/*
 * Checks that the login steps fail for alice with a wrong password and for mallory through the
 * step without a password. It also checks that the logged-out and login-error checks fail while a
 * user is signed in.
 */
package stepdefs.core;

import static support.Steps.assertFails;

import org.junit.Test;

import support.StandIn;

/**
 * Harmless mistakes that the login steps must fail on, run against the stand-in.
 */
public class LoginStepDefTest extends StandIn
{
    private final LoginStepDef mSteps = new LoginStepDef();

    @Test
    public void homePageStepsFailOnAWrongOrMissingPassword() throws Throwable
    {
        assertFails("S1", () -> mSteps.on_home_page_after_login("S1", "alice", "bob456"));
        assertFails("S2", () -> mSteps.on_home_page_after_login_as("S2", "mallory"));
    }

    @Test
    public void loginPageChecksFailWhenSignedIn() throws Throwable
    {
        mSteps.on_home_page_after_login_as("S1", "alice");
        // Both checks expect the login page, so each must fail once alice is signed in.
        assertFails("S2", () -> mSteps.verify_that_logged_out_from_teamcenter_awc("S2"));
        assertFails("S3", () -> mSteps.verify_login_error_the_user_ID_or_the_password_is_invalid("S3"));
    }
}
