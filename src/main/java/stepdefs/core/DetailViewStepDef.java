/*
 * Declares no step methods; creating an instance only writes a trace line to its logger.
 */
package stepdefs.core;

import org.apache.log4j.Logger;

public class DetailViewStepDef {
    static Logger mLog = Logger.getLogger(DetailViewStepDef.class);

    public DetailViewStepDef() {
        mLog.trace("Start of DetailViewPageStepDef()");
    }

}
