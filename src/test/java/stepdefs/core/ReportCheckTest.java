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
 * The one-step command Download saves a text file of the selected object, and the report check
 * fails on it. The check answers the save dialog and closes the browser window: it is the last step
 * of this class.
 */
public class ReportCheckTest extends StandIn
{
    @Test
    public void theCheckFailsWhenTheNewestFileIsNoReport() throws Throwable
    {
        File dir = new File(SeleniumUtil.getProperty("BROWSER_DOWNLOAD_DIR", null));
        List<String> before = Arrays.asList(dir.list());
        new LoginStepDef().on_home_page_after_login_as("S0", "alice");
        new HomeStepDef().Click_on_tile_on_home_page("S00", "Work Area");
        new DispCmdBarStepDef().select_the_row_in_table_where_value_in_column_is("S1", "Name", "Valve");
        new OneStepBarStepDef().Execute_one_step_command_with_title("S2", "Download");
        assertFailsWithCode("S3", () -> new MainWorkAreaStepDef().validate_that_the_report_is_generated_successfully("S3"));
        // the file arrived (the browser numbers a second copy: "Valve (1).txt")
        assertEquals(1, Arrays.stream(dir.list())
                .filter(f -> !before.contains(f) && f.startsWith("Valve") && f.endsWith(".txt")).count());
    }
}
