/*
 * Drives the user panel of GlobalNavigation in two sessions. In the first, alice reads and changes
 * her group, role, revision rule and project. In the second, bob opens his profile, switches the
 * theme, goes Home and logs out. Options are chosen from pop-ups on the panel, and choosing one
 * closes the panel, so the calls are preceded by clickOnUserLink to open it again.
 */
package pages.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import stepdefs.core.LoginStepDef;
import support.StandIn;

/**
 * The user panel of the global navigation, called as the page object is written, against the
 * stand-in. The panel opens and closes with the user link; choosing from a pop-up closes it.
 */
public class GlobalNavigationTest extends StandIn
{
    /**
     * JUnit builds a new test instance for each test method, so the page object is fetched through
     * getInstance once per test.
     */
    private final GlobalNavigation mNav = GlobalNavigation.getInstance();

    @Test
    public void userPanelReadsAndChangesTheSession() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        // getUserInfo takes the link name as its key; User_Name returns the display name, Alice
        // Adams, not the login ID alice.
        assertEquals("Alice Adams", mNav.getUserInfo("User_Name"));
        assertEquals("Engineering", mNav.getUserInfo("Group Link"));
        assertEquals("Designer", mNav.getUserInfo("Role Link"));

        mNav.clickOnUserLink();
        mNav.selectOptFromLink("Group Link", "Quality");
        assertEquals("Quality", mNav.getUserInfo("Group Link"));
        // Choosing the group Quality also changes the role to Inspector, although no role was
        // chosen.
        assertEquals("Inspector", mNav.getUserInfo("Role Link"));
        mNav.clickOnUserLink();
        mNav.selectOptFromLink("Role Link", "Manager");
        assertEquals("Manager", mNav.getUserInfo("Role Link"));
        // Already chosen: the user link is clicked again instead, which closes the panel.
        mNav.clickOnUserLink();
        mNav.selectOptFromLink("Group Link", "Quality");
        assertEquals("Quality", mNav.getUserInfo("Group Link"));

        mNav.clickOnUserLink();
        mNav.selectOptFromLink("Revision Rule Link", "Latest Released");
        mNav.clickOnUserLink();
        mNav.selectOptFromLink("Project Link", "Apollo");
        mNav.clickOnUserLink();
        // verifyLinkText returns 0 when the named link shows the text and 100252 when it does not,
        // as for Zephyr before it is chosen.
        assertEquals(0, mNav.verifyLinkText("Latest Released", "Revision Rule Link"));
        assertEquals(0, mNav.verifyLinkText("Apollo", "Project Link"));
        assertEquals(100252, mNav.verifyLinkText("Zephyr", "Project Link"));
        // The panel is still open from the click before the checks, so Zephyr is chosen without
        // another click. Choosing it closes the panel, which is why the link is clicked before the
        // last check.
        mNav.selectOptFromLink("Project Link", "Zephyr");
        mNav.clickOnUserLink();
        assertEquals(0, mNav.verifyLinkText("Zephyr", "Project Link"));
    }

    @Test
    public void profileThemeNavigationAndLogout() throws Throwable
    {
        LoginStepDef login = new LoginStepDef();
        login.on_home_page_after_login_as("S0", "bob");
        mNav.clickOnUserLink();
        // Profile is chosen while the user panel is open; clickOnUserPanelOption and
        // verifyUserProfilePage both return 0 when they succeed.
        assertEquals(0, mNav.clickOnUserPanelOption("Profile"));
        assertEquals(0, mNav.verifyUserProfilePage());
        mNav.clickOnUserLink();
        assertEquals(0, mNav.selGivenTheme("Dark"));
        assertEquals("Theme changed to Dark.", GlobalHeader.getInstance().getNotyBarMsg());

        mNav.clickOnGlbNavCmd("Home");
        assertEquals(0, HomePage.getInstance().verifyHomePage());
        // Away from the profile page, the same check returns 100252 instead of 0.
        assertEquals(100252, mNav.verifyUserProfilePage());
        mNav.clickOnUserLink();

        // The user panel is open again before logout, and the S1 login step then confirms that the
        // session has ended.
        assertEquals(0, mNav.logout());
        login.verify_that_logged_out_from_teamcenter_awc("S1");
    }
}
