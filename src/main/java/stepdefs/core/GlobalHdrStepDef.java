package stepdefs.core;

import org.apache.log4j.Logger;

/**
 * Holds the logger that the other step definition classes share for global header messages.
 */
public class GlobalHdrStepDef
{
    static Logger mLog = Logger.getLogger(GlobalHdrStepDef.class);
}
