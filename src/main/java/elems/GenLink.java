/*
 * A link element that adds nothing to BaseElem. Its four constructors forward to the matching base
 * constructors, with an optional root and an optional substitute list.
 */
package elems;

import java.util.List;

/**
 * Clicking a link uses the inherited retrying click, which waits for the element to become
 * clickable.
 */
public class GenLink extends BaseElem {
 
    public GenLink( BaseElem rootElem
                    ,String   locatorId
                    ,List<String> substituteList
                    ,String   pageName
                    ,String   nameForLogs  ){
       super( rootElem, locatorId, substituteList, pageName, nameForLogs );
    }
 
    public GenLink( BaseElem rootElem
                 ,String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( rootElem, locatorId, pageName, nameForLogs );
    }
 
    public GenLink( String   locatorId
                 ,List<String> substituteList
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, substituteList, pageName, nameForLogs );
    }
 
    public GenLink( String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, pageName, nameForLogs );
    }
    
}
