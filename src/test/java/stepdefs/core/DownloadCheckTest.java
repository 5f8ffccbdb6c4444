package stepdefs.core;

import static org.junit.Assert.assertEquals;
import static support.Steps.assertFailsWithCode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import support.StandIn;
import util.SeleniumUtil;

/**
 * A file is downloaded from the summary view's Files table, and the download check fails for a file
 * of another type. The check answers the save dialog and closes the browser window: it is the last
 * step of this class.
 */
public class DownloadCheckTest extends StandIn
{
    @Test
    public void theCheckFailsForAnotherFileType() throws Throwable
    {
        File dir = new File(SeleniumUtil.getProperty("BROWSER_DOWNLOAD_DIR", null));
        List<String> before = Arrays.asList(dir.list());
        new LoginStepDef().on_home_page_after_login_as("S0", "bob");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Work Area");
        new DispCmdBarStepDef().select_the_row_in_table_where_value_in_column_is("S1", "Name", "Gasket");
        new SummaryViewStepDef().in_the_summary_view_select_the_tab("S2", "Files");
        new SummaryViewStepDef().download_file_from_table_where_value_in_object_column_is("S3", "Gasket.txt");
        assertFailsWithCode("S4", () -> new DispCmdBarStepDef().verify_the_file_is_downloaded("S4", "Gasket.pdf"));
        // the file arrived (the browser numbers a second copy: "Gasket (1).txt")
        assertEquals(1, Arrays.stream(dir.list())
                .filter(f -> !before.contains(f) && f.startsWith("Gasket") && f.endsWith(".txt")).count());
    }
}
