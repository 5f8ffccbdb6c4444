package pages.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stepdefs.core.LoginStepDef;
import support.StandIn;

/**
 * The global search of the global header and its Search location, called as the page object is
 * written, against the stand-in. "H*g" matches Hinge (Item, alice, Released) and Housing (Design,
 * bob, Working) of the stand-in's data.
 */
public class GlobalHeaderTest extends StandIn
{
    @Test
    public void globalSearchCountsWhatMatchesTextCategoryAndOwner() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        GlobalHeader hdr = GlobalHeader.getInstance();

        hdr.clickOnCategoryLink();
        assertTrue(hdr.verifyCategoryList(4));
        assertTrue(hdr.verifyCategoryItem("Document"));
        assertFalse(hdr.verifyCategoryItem("Drawing"));
        hdr.clickOnCategoryLink();

        assertEquals(0, hdr.globalSearch("H*g"));
        assertEquals(2, hdr.getGlbSrchRsltCount());
        assertEquals(0, hdr.verifyPage("Search"));
        assertEquals(100252, hdr.verifyPage("Results"));
        assertEquals(0, hdr.openTab("Released"));
        assertEquals(0, hdr.isProgressBarGoneRetryOnce());
        assertEquals(1, hdr.getGlbSrchRsltCount());

        assertEquals(0, hdr.setCategory("Design"));
        assertEquals(0, hdr.globalSearch("H*g"));
        assertEquals(1, hdr.getGlbSrchRsltCount());
        assertEquals(0, hdr.setOwner("Alice Adams"));
        assertEquals(0, hdr.globalSearch("H*g"));
        assertEquals(0, hdr.getGlbSrchRsltCount());
    }
}
