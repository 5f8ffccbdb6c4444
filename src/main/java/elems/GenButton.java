/*
 * A clickable element that keeps the inherited lookup and click and refuses text entry. Each of
 * the four constructors passes its arguments unchanged to the matching BaseElem constructor.
 */
package elems;

import java.util.List;

import org.apache.log4j.Logger;

import util.ErrorCodes;

public class GenButton extends BaseElem {
    
    static  Logger mLog = Logger.getLogger( GenButton.class );
    
    public GenButton( BaseElem rootElem
                     ,String   locatorId
                     ,List<String>  substituteList
                     ,String   pageName
                     ,String   nameForLogs  ){
        super( rootElem, locatorId, substituteList, pageName, nameForLogs );
    }
    
    
    public GenButton( BaseElem rootElem
                     ,String   locatorId
                     ,String   pageName
                     ,String   nameForLogs  ){
        super( rootElem, locatorId, pageName, nameForLogs );
    }
    
    public GenButton( String   locatorId
                     ,List<String>  substituteList
                     ,String   pageName
                     ,String   nameForLogs  ){
        super( locatorId, substituteList, pageName, nameForLogs );
    }
 
    
    public GenButton( String   locatorId
                     ,String   pageName
                     ,String   nameForLogs  ){
        super( locatorId, pageName, nameForLogs );
    }

    /**
     * Returns INVALID_ACTION without touching the page, whatever the value or maxRetry, so a
     * caller checking for 0 sees the attempt as failed.
     */
    @Override
    public int write( String value, int maxRetry ){
        /* Button can not have any text. Hence in case text needs to be entered, something is wrong
         * and an error code is returned
         */
        mLog.error( "Invalid operation: write on element:" + toString() );
        
        return ErrorCodes.INVALID_ACTION;
    }
 
}
