package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PwdCsvReader {
	
	//Log4j Logger instance.
	static Logger mLog = Logger.getLogger( PwdCsvReader.class );

	//Reference of this as a static member of this class. 
	// This is an implementation of Singleton Pattern.
	private static PwdCsvReader mPwdCsvRdrObj;
	
	//Map of User Name to clear text Password. The field is:
	// 1. Private so that any direct manipulation is avoided.
	// 2. Non-Static One per instance of this class. Since the class is singleton
	//    hence it means one map will be populated for entire test execution.
	private Map<String, String> mUsrNmPwdMap;
	
	//This is the CSV file specified with property "PASSWORD_CSV_FILE".
	private File mPwdCsvFile;
	
	/*
	 * Returns an instance of this class. 
	 * This is static method which ensures only one instance of this class is created.
	 * This is implementation of Singleton pattern.
	 */
	public static PwdCsvReader getInstance() {
		mLog.trace( "Start of getInstance() method" );
		
		// Loading happens only when the instance is first created. If it fails, the map stays
		// empty for the rest of the run, because later calls find the instance already set and do
		// not retry.
		if ( mPwdCsvRdrObj == null ) {
			 //Create instance of this class.
			mPwdCsvRdrObj = new PwdCsvReader();
			
			//Initialize to load the map.
			mPwdCsvRdrObj.initialize();
		}
		
		return (mPwdCsvRdrObj ); 
	}
	
	/*
	 * Returns password value for input user name. 
	 */
	public static String getPwdFromCsvForUser( String userName ) {
		mLog.trace( "Start of public static String getPwdFromCsvForUser(String userName)" );
		
		PwdCsvReader pwdCsvRdrObj = getInstance();
		
		Map<String, String> userNm2PwdMap = pwdCsvRdrObj.mUsrNmPwdMap;
		
		// Returns null in three cases: the map is empty, the user is unknown, or the stored
		// password is empty. Callers cannot tell these apart from the return value.
		if ( userNm2PwdMap == null || userNm2PwdMap.size() < 1 ) {
			mLog.error( "User Name to Password Map is either null or has zero size" );
			return ( null );
		}
		
		String pwd = userNm2PwdMap.get( userName );
		 
		if( pwd == null || pwd.isEmpty() ) {
			mLog.warn( "Password not found for User Name(" + userName 
					   + ") in User Name to Password Map" );
			
			return( null );
		}
		else {
			mLog.info( "Password found for User Name(" + userName 
					   + ")" );
			return( pwd );
		}
	}


	/*
	 * initialize() method is to be called once from getInstance()
	 * method so that execution-life of Map is the entire session.
	 */
	private void initialize() {
		mLog.trace( "Start of initialize() method" );
		
		mUsrNmPwdMap = new HashMap<String, String>();
		
		//set Password CSV file and then process this file.
		setPwdCsvFile();
		processPwdCsvFile();
	}
	
	/*
	 * Process file specified in member field mPwdCsvFile aka password CSV file.
	 */
	private void processPwdCsvFile() {
		
		mLog.trace( "Start of processPwdCsvFile()" );
		
		String    pwdCsvFileFullPathName    =    null;
		String	         line               =    null;		
		
		int       linesProcessed             =    0;
		int       linesSkipped               =    0;
		int       linesResultedInOverride    =    0;
		
		int       curLine                    =    0;
		
		try {
			if ( mPwdCsvFile == null ) {
				mLog.error( "Member field mPwdCsvFile (Password CSV File)"
						+ " is null" );
				
				//Exit if we do not have file object where password CSV file is specified
				return;
			}

			pwdCsvFileFullPathName = mPwdCsvFile.getCanonicalPath();
			
			//Check whether file exists
			if ( mPwdCsvFile.exists() == false ){
				// The file is checked again here because it may have been removed or changed since
				// setPwdCsvFile ran.
				mLog.error( "Password CSV File (" 
						+ pwdCsvFileFullPathName + ") does not exist" );
				return;
			}
			
			//Check read permission
			if ( mPwdCsvFile.canRead() == false ){
				mLog.error( "Current user does not have read access to Password "
						        + "CSV File: " + pwdCsvFileFullPathName );
				return;
			}
			
			BufferedReader bufferReader = 
					       new BufferedReader( new FileReader( mPwdCsvFile ) );

			curLine = 0;
			
			String[] tokens;
			
			while ( (line = bufferReader.readLine() ) != null ) {
				
				//Ignore header row and all blank lines.
				if ( curLine == 0 || line.isEmpty() == true ) {
					++linesSkipped;
					++curLine;
					continue;
				}							
				
				// split drops trailing empty fields. "user," gives one token and is skipped, while
				// "user,pw," gives two tokens and is accepted. A password that contains a comma
				// makes the row invalid. Fields are not trimmed, so spaces become part of the key
				// and the password.
				tokens = line.split( "," );
				
				if ( tokens.length != 2 ) {
					
					// curLine is zero-based, so 1 is added to report the line number as it appears
					// in the file.
					mLog.error( "Skipping Line:" + Integer.toString( curLine + 1 ) 
							+ " of File:" + pwdCsvFileFullPathName 
							+ " : This is Invalid Line as it has tokens != 2." );
					
					++linesSkipped;
					
					++curLine;
					continue;
				}
				
				// When a user name repeats, the later row wins. The row still counts as processed
				// and is also counted as an override.
				String previousValue = mUsrNmPwdMap.put( tokens[0], tokens[1] );
				
				if ( previousValue == null ) {
					mLog.info( "Line:" + Integer.toString( curLine + 1 ) 
					+ " Added key: " + tokens[0] );
					++linesProcessed;
				}
				else {
					mLog.warn( "Line:" + Integer.toString( curLine + 1 ) 
							+ " Override value for key:" + tokens[0] );
					++linesProcessed;
					++linesResultedInOverride;
				}
				
				++curLine;
			}
			
			mLog.info( "Processed Password CSV File: " + pwdCsvFileFullPathName );
			mLog.info( "No. of Lines Processed (excluding skipped)are: " 
			               + Integer.toString( linesProcessed ) );
			
			if ( linesSkipped > 1 ) { //does not count header
				mLog.warn( "No. of Lines Skipped (excluding header)are: " 
                           + Integer.toString( linesSkipped - 1 ) );
			}
			
			if ( linesResultedInOverride > 0 ) {
				mLog.warn( "No. of Lines resulted in override are: " 
                        + Integer.toString( linesResultedInOverride ) );
			}

			bufferReader.close(); 
		}
		
		catch ( Exception ex ) {
			mLog.error( "While processing Password CSV file: " 
					    + pwdCsvFileFullPathName );
			// Rows read before the failure stay in the map, so the run continues with only part of
			// the passwords.
			mLog.error( "In Line: " + Integer.toString( curLine + 1 ) + 
					    " encountered exception: " + ex.getLocalizedMessage() );
		}
	}

	/*
	 * This method set member variable (mPwdCsvFile) aka password csv file
	 *  from the value specified with property "PASSWORD_CSV_FILE"
	 *  If file could not be found, then mPwdCsvFile will not set.
	 */
	private void setPwdCsvFile() {
	
		mLog.trace( "Start of setPwdCsvFile() method" );
		
		String pwdCsvFileStr = SeleniumUtil.getProperty( Props.PASSWORD_CSV_FILE, null );
	
		if ( pwdCsvFileStr == null || pwdCsvFileStr.isEmpty() == true ) {
			mLog.error( "Unable to get file path name for Password CSV file" );
			return;
		}
		
		File pwdCsvFileObj = new File( pwdCsvFileStr );
		
		if ( pwdCsvFileObj.exists() != true  ) {
			mLog.error( "File:" + pwdCsvFileStr + " - does not exist." );
			return;
		}
		
		if ( pwdCsvFileObj.canRead() != true ) {
			mLog.error( "Current user does not have read access to File:" 
					    + pwdCsvFileStr );
			return;
		}
		
		//File exists and there is read permission on file.
		mPwdCsvFile = pwdCsvFileObj;
	}
}
