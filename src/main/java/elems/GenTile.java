/*
 * A tile element with no behaviour beyond BaseElem. Its four constructors forward to the matching
 * base constructors, with an optional root and substitute list.
 */
package elems;

import java.util.List;

/**
 * Lookup, click and write are inherited, including their retry counts and return codes.
 */
public class GenTile extends BaseElem {
 
    public GenTile( BaseElem rootElem
                    ,String   locatorId
                    ,List<String> substituteList  
                    ,String   pageName
                    ,String   nameForLogs  ){
       super( rootElem, locatorId, substituteList, pageName, nameForLogs );
    }

    public GenTile( BaseElem rootElem
                 ,String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( rootElem, locatorId, pageName, nameForLogs );
    }
 
    public GenTile( String   locatorId
                 ,List<String> substituteList
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, substituteList, pageName, nameForLogs );
    }
 
    public GenTile( String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, pageName, nameForLogs );
    }
    
}
