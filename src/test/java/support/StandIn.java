package support;

import java.io.File;
import java.net.Socket;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import util.SeleniumUtil;

/**
 * Serves the stand-in web client (stubs/) on the port of the URL setting before a test class and
 * stops it after, quitting the browser too. Test classes and Cucumber runners extend it.
 */
public abstract class StandIn
{
    private static Process mServer;

    @BeforeClass
    public static void startStandIn() throws Exception
    {
        new File("target/downloads").mkdirs();
        int port = new URL(SeleniumUtil.getProperty("URL", null)).getPort();
        mServer = new ProcessBuilder("python3", "-m", "http.server", Integer.toString(port),
                "--bind", "127.0.0.1", "--directory", "stubs")
                .redirectErrorStream(true).redirectOutput(new File("target/stand-in.log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            }
            catch (Exception ex) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("The stand-in did not start on port " + port);
    }

    @AfterClass
    public static void stopStandIn() throws Exception
    {
        try {
            SeleniumUtil.getInstance().mDriver.quit();
        }
        finally {
            mServer.destroy();
            mServer.waitFor();
        }
    }
}
