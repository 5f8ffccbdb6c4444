/*
 * Declares no step methods; creating an instance only writes a trace line to its class logger.
 */
package stepdefs.core;

import org.apache.log4j.Logger;

public class GlbSrchResultStepDef {
    static Logger mLog = Logger.getLogger(GlbSrchResultStepDef.class);

    public GlbSrchResultStepDef() {
        mLog.trace("Start of GlbSrchResultStepDef()");
    }

}
