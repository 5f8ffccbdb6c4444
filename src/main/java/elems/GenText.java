/*
 * A text-bearing element that adds getText to BaseElem. It looks the element up only when nothing
 * is cached yet and then returns its visible text. Its constructors forward to the matching base
 * constructors.
 */
package elems;

import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

public class GenText extends BaseElem {
	
    static Logger mLog = Logger.getLogger( GenText.class );
    
    public GenText( BaseElem rootElem
                    ,String   locatorId
                    ,List<String> substituteList  
                    ,String   pageName
                    ,String   nameForLogs  ){
       super( rootElem, locatorId, substituteList, pageName, nameForLogs );
    }
 
    public GenText( BaseElem rootElem
                 ,String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( rootElem, locatorId, pageName, nameForLogs );
    }    
 
    public GenText( String   locatorId
                 ,List<String> substituteList
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, substituteList, pageName, nameForLogs );
    }
 
    public GenText( String   locatorId
                 ,String   pageName
                 ,String   nameForLogs  ){
        super( locatorId, pageName, nameForLogs );
    }

    /**
     * Returns the element's visible text, or null when that text is empty. Exceptions from the
     * lookup or the read are logged and rethrown.
     */
    public String getText( WebDriver driver, long maxWaitInSec, int maxRetry ){
        

        mLog.trace( "Start of getText( WebDriver driver, long maxWaitInSec, int maxRetry )" );

        try{
            // An element cached earlier by findElem or click is reused without a fresh lookup.
            if ( mWebElem == null ){
                // The return code is not checked, so a NULL_LOCATOR_OBJ result leaves mWebElem
                // null and the next line throws.
                findElem( driver, maxWaitInSec, maxRetry );
            }
            
            String msg = null;
            msg = mWebElem.getText();
            
            // An empty string is reported as an error and mapped to null, so callers cannot tell
            // empty text from no text.
            if ( ( msg == null ) || ( msg.isEmpty() ) ) {
                mLog.error( "No text found for the web element: " + toString() );
                return null;
            }    
            else{
               return msg; 
            }
        }
        catch ( Exception ex ){
            mLog.error( "Failed in getText with Exception" );
            mLog.error( ex.getLocalizedMessage() );
            
            throw ex;
            
        }
        
    }

}
