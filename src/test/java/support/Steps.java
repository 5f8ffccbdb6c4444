package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Runs a step definition method directly and asserts that the step fails: either through
 * Util.logStepDefEnd ("<id>: FAILED", a non-zero code) or through the exception that a missing
 * element raises.
 */
public final class Steps
{
    public interface Step { void run() throws Throwable; }

    private Steps() {}

    public static void assertFails(String stepId, Step step) throws Throwable
    {
        try {
            step.run();
        }
        catch (Exception ex) {
            return;
        }
        fail(stepId + " passed");
    }

    /** The step ran to its end and reported a non-zero code. */
    public static void assertFailsWithCode(String stepId, Step step) throws Throwable
    {
        try {
            step.run();
        }
        catch (Exception ex) {
            assertEquals(stepId + ": FAILED", ex.getMessage());
            return;
        }
        fail(stepId + " passed");
    }
}
