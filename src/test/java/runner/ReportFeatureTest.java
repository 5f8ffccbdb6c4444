/*
 * Runs the report features as JUnit tests with steps from stepdefs.core; strict fails undefined or
 * pending steps.
 */
package runner;

import org.junit.runner.RunWith;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;
import support.StandIn;

@RunWith(Cucumber.class)
@CucumberOptions(features = "src/test/resources/features/report", glue = "stepdefs.core", strict = true)
public class ReportFeatureTest extends StandIn
{
}
