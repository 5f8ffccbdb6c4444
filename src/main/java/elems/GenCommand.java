/*
 * A plain BaseElem for command elements that adds no behaviour of its own. Each of its four
 * constructors forwards its arguments to the matching base constructor, with or without a root and
 * a substitute list.
 */
package elems;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Lookup, click and write are all inherited, so the same retry rules and return codes apply.
 */
public class GenCommand extends BaseElem {
    static Logger mLog = Logger.getLogger( GenButton.class );

    public GenCommand(  BaseElem rootElem
                 ,String   locatorId
                 ,List<String> substituteList  
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( rootElem, locatorId, substituteList, pageName, nameForLogs );
    }
    

    public GenCommand(  BaseElem rootElem
                 ,String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( rootElem, locatorId, pageName, nameForLogs );
    }    
 
    public GenCommand(  String   locatorId
                 ,List<String> substituteList
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, substituteList, pageName, nameForLogs );
    }
 
    public GenCommand(  String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, pageName, nameForLogs );
    }
}
