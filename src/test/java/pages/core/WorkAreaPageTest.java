/*
 * Before each test, alice logs in and opens the Work Area, and an empty anonymous BasePage
 * subclass gives access to the BasePage instance helpers and mDriver. Rows are located through
 * DispCmdBar and through a Table wrapper over the objects table root. The BasePage click, find,
 * hover, window and screenshot helpers act on elements of the work area. Two private helpers read
 * the selected object's Name and build the Table wrapper.
 */
package pages.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import elems.Table;
import stepdefs.core.DispCmdBarStepDef;
import stepdefs.core.HomeStepDef;
import stepdefs.core.LoginStepDef;
import stepdefs.core.OneStepBarStepDef;
import support.StandIn;
import util.Util;

/**
 * Page-object calls that no step reaches, on the work area's Pump Project folder (rows: Bracket,
 * Hinge, Housing, Gasket, Pump Spec, Valve, then four Bolts): DispCmdBar.findObjInTable and
 * selectRowInTab, the readers of elems/Table, and the BasePage helpers for callers' own page objects.
 */
public class WorkAreaPageTest extends StandIn
{
    private BasePage mPage;

    @Before
    public void openWorkArea() throws Throwable
    {
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Work Area");
        // The braces make an anonymous subclass, so BasePage helpers can be called without a page
        // object of their own.
        mPage = new BasePage() {};
    }

    private String selectedName()
    {
        // The Properties section shows the selected object, so its Name tells which row a
        // selection reached.
        return MainWorkArea.getInstance().getValueForLabelInPropertySec("Properties", "Name");
    }

    private Table objectsTable()
    {
        return new Table(DispCmdBar.getInstance().mTableRoot, "DispCmdBar", "ObjectsTable");
    }

    @Test
    public void findObjInTableFindsTheRowOfAColumnValue()
    {
        // The row found for Owner bob has text beginning with its ID, 000103, since ID is the
        // first column.
        assertTrue(DispCmdBar.getInstance().findObjInTable("Owner", "bob").getWebELem().getText().startsWith("000103"));
    }

    @Test
    public void selectRowInTabSelectsTheObject()
    {
        DispCmdBar bar = DispCmdBar.getInstance();
        bar.selectRowInTab(bar.findObjInTable("ID", "000104"));
        assertEquals("Gasket", selectedName());
    }

    @Test
    public void getCellValFromTblReadsByRowAndColumn()
    {
        // Rows count from 0 in the order Bracket, Hinge, Housing, Gasket, Pump Spec, so row 4 is
        // Pump Spec, and column 1 of that row holds Document.
        assertEquals("Document", objectsTable().getCellValFromTbl(4, 1));
    }

    @Test
    public void getNameValFromTblReadsTheNameOfARow()
    {
        assertEquals("Pump Spec", objectsTable().getNameValFromTbl(4));
    }

    @Test
    public void getColValueFromRowReadsAColumnOfARow()
    {
        Table table = objectsTable();
        // Counting from 0, row 5 is Valve, and column 2 of that row reads bob.
        assertEquals("bob", table.getColValueFromRow(table.getRowFromValueTbl(5), 2));
    }

    @Test
    public void clickAndValidateFindsTheElementTheClickShows()
    {
        // clickAndValidate clicks the navViewCmd element and returns true when an element with id
        // navViews is then found by id.
        assertTrue(mPage.clickAndValidate(mPage.findElement("id", "navViewCmd"), "id", "navViews"));
    }

    @Test
    public void clickOnElementClicks()
    {
        // After the view button of dispCmdBar is clicked, the cmdPopup that appears offers List as
        // its button.
        assertTrue(mPage.clickOnElement(mPage.findElement("xpath", "//div[@id='dispCmdBar']/button"), 1));
        assertEquals("List", mPage.findElement("id", "cmdPopup").findElement(By.xpath("./button")).getText());
    }

    @Test
    public void clickOnLinkClicksALinkByItsText()
    {
        // clickOnLink is given the partial text Pump Sp, yet the location title shows the full
        // name Pump Spec was opened.
        assertTrue(mPage.clickOnLink("Pump Sp", 1));
        assertEquals("Pump Spec", GlobalHeader.getInstance().getLocationTitle());
    }

    @Test
    public void closeOtherWindowsKeepsTheCurrentWindow() throws Throwable
    {
        new DispCmdBarStepDef().select_the_row_in_table_where_value_in_column_is("S1", "Name", "Hinge");
        new OneStepBarStepDef().Execute_one_step_command_with_title("S2", "Open in New Window");
        // Open in New Window leaves two handles. closeOtherWindows must close the new one and keep
        // the original, where Hinge is still selected.
        assertEquals(2, mPage.mDriver.getWindowHandles().size());
        assertTrue(mPage.closeOtherWindows());
        assertEquals(1, mPage.mDriver.getWindowHandles().size());
        assertEquals("Hinge", selectedName());
    }

    @Test
    public void findElementFindsByMethodAndCriteria()
    {
        // The first argument names the locator strategy as a string; the same view button is found
        // by xpath in the next test, and its title and text both read Table.
        assertEquals("Table", mPage.findElement("cssSelector", "#dispCmdBar > button").getAttribute("title"));
    }

    @Test
    public void findWebElemByLocatorObjFindsByALocator()
    {
        assertEquals("Table", mPage.findWebElemByLocatorObj(By.xpath("//div[@id='dispCmdBar']/button"), "ViewCommand").getText());
    }

    @Test
    public void hoverOnElemMovesTheMouseOverAnElement()
    {
        mPage.hoverOnElem(mPage.findElement("xpath", "//button[@title='Generate Report']"));
        // Hovering over the button makes cmdHint show the button's title.
        assertEquals("Generate Report", mPage.findElement("id", "cmdHint").getText());
    }

    @Test
    public void takeScreenshotWritesAFileUnderTheSnapshotRoot()
    {
        File dir = new File(Util.getSnapshotDir());
        // The count is taken before the screenshot, so exactly one new file must appear in the
        // snapshot directory.
        int before = dir.list().length;
        BasePage.takeScreenshot(mPage.mDriver);
        assertEquals(before + 1, dir.list().length);
        // Both paths are made absolute before comparing, so the snapshot directory must lie under
        // the snapshot root.
        assertTrue(dir.getAbsolutePath().startsWith(new File(Util.getSnapshotRootDir()).getAbsolutePath()));
    }
}
