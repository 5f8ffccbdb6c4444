/*
 * A text-entry element that adds nothing to BaseElem; text goes in through the inherited write.
 * Its four constructors forward to the matching base constructors.
 */
package elems;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * The inherited write needs findElem or click to run first so that mWebElem is set.
 */
public class GenTextBox extends BaseElem {
    
    static Logger mLog = Logger.getLogger( GenTextBox.class );
    
	public GenTextBox( BaseElem rootElem
			,String   locatorId
			,List<String> substituteList  
			,String   pageName
			,String   nameForLogs  ){
		super( rootElem, locatorId, substituteList, pageName, nameForLogs );
	}
	
	public GenTextBox( BaseElem rootElem
                   ,String   locatorId
                   ,String   pageName
                   ,String   nameForLogs  ){
       super( rootElem, locatorId, pageName, nameForLogs );
   }    

	public GenTextBox( String   locatorId
                   ,List<String> substitutes
                   ,String   pageName
                   ,String   nameForLogs  ){
       super( locatorId, substitutes, pageName, nameForLogs );
   }

	public GenTextBox( String   locatorId
						 ,String   pageName
						 ,String   nameForLogs  ){
		super( locatorId, pageName, nameForLogs );
	}
	
}
