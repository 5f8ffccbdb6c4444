/*
 * Resolves variable expressions used in test steps into strings, either by looking them up in a
 * map loaded from the CSV file named by the INPUT_VAR_CSV_FILE property or by building them from
 * the current date, time, user, group or role. The first getInstance call creates the shared
 * instance, and its constructor fills the static glbVarMap. getVariableValue splits its input on
 * ")", resolves each piece in turn and joins the results with "_". User, group and role are
 * fetched through GlobalNavigation on each call rather than cached.
 */
package util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import pages.core.GlobalNavigation;

public class GlobalVariable {
	static Logger mLog = Logger.getLogger( GlobalVariable.class );
	
	/**
	 * Created lazily by getInstance, and the check-then-create is not synchronized.
	 */
	private static GlobalVariable mGlobalVariable = null;
	
	/**
	 * Static and shared by every instance: keys come from the first CSV column and values from the
	 * second. Lookups use the full "$(NAME)" text, so keys must be written that way to be found,
	 * and any reload overwrites values that have the same key.
	 */
	public static Map glbVarMap = new HashMap<>();
	
	public static GlobalVariable getInstance() {
		mLog.trace( "Start of GlobalVariable getInstance() method" );
		
		if ( mGlobalVariable == null ) {
			mGlobalVariable = new GlobalVariable();
		}
		
		return mGlobalVariable;
	}

	
	public GlobalVariable() {
		mLog.trace( "Start of GlobalVariable()" );
		
		loadCSVFile();		
	}
	
	/**
	 * Formats the current instant with a SimpleDateFormat pattern, e.g. "yyyyMMdd" gives eight
	 * digits; an invalid pattern throws IllegalArgumentException, which getVariableValue logs and
	 * rethrows.
	 */
	public String getCurrDate( String dateFormat ) {
		mLog.trace( "Start of public String getCurrDate( String dateFormat )" );
		
		SimpleDateFormat dateFrmt = new SimpleDateFormat( dateFormat );  
	    Date date = new Date(); 
	    String currDate = dateFrmt.format(date);  
	    
		return currDate;
	}

	/**
	 * Passes Constants.GRP_LINK as the key to GlobalNavigation.getUserInfo and returns its result
	 * unchanged, null included; getCurrRole and getCurrUser do the same with their own keys.
	 */
	private String getCurrGrp() {
		mLog.trace( "Start of private String getCurrGrp()" );

		String userGrp = Constants.GRP_LINK;
		String userGroup = null;

		GlobalNavigation glbNav = GlobalNavigation.getInstance();
		userGroup = glbNav.getUserInfo(userGrp);
		
		return userGroup;
	}

	private String getCurrRole() {
		mLog.trace( "Start of private String getCurrRole()" );

		String userRl = Constants.ROLE_LINK;
		String userRole = null;

		GlobalNavigation glbNav = GlobalNavigation.getInstance();
		userRole = glbNav.getUserInfo(userRl);

		return userRole;

	}
	
	public String getCurrTime( String timeFormat ) {
		mLog.trace( "Start of public String getCurrTime( String timeFormat )" );
		
		Calendar cal = Calendar.getInstance();
	    SimpleDateFormat timeFrmt = new SimpleDateFormat( timeFormat );  
	    
	    String currTime = timeFrmt.format( cal.getTime() );  
		
		return currTime;
	}

	private String getCurrUser() {
		mLog.trace( "Start of private String getCurrUser()" );

		String userNm = "User_Name";
		String userName = null;

		GlobalNavigation glbNav = GlobalNavigation.getInstance();
		userName = glbNav.getUserInfo(userNm);

		return userName;
	}

	/**
	 * A lone "$(NAME)" with nothing after it is a plain map lookup, e.g. "$(ITEM_ID)" returns
	 * glbVarMap.get("$(ITEM_ID)") or null, even when NAME contains CUR_DATE. Any other input
	 * becomes one value per token, and the values are joined with "_", e.g. "$(A)_suffix" gives
	 * the value of "$(A)" followed by "_suffix". Input that does not start with "$(" gets its text
	 * before the first "_" in front, so "Item_$(CUR_DATE_yyyyMMdd)" gives "Item_" plus the date.
	 */
	public String getVariableValue( String variable ) {
		mLog.trace( "Start of public static String getVariableValue( String variable )" );
		
		String varVal = null;
		String dateFrmt = null;
		String timeFrmt = null;
		String resValue = "";
		String name = null;
		
		String[] tokens = variable.split("\\)");
		
		// name is the leading literal, e.g. "Item"; the CUR_* branches compare against it so that
		// the same prefix is not added twice.
		if( !variable.startsWith( "$(" ) ) {
			String[] breakFrstToken = tokens[0].split("_");
			name = breakFrstToken[0];
		}
		
		
		if (tokens.length == 1 && variable.startsWith( "$(")) {
			mLog.info( "getVariableValue: Getting variable value from map. " );
			
			varVal = (String)glbVarMap.get( variable );
			return varVal;
		}
		
		if ( tokens != null && tokens.length != 0 ) {
			try {
				for (int i = 0; i < tokens.length; i++) {
					if (tokens[i].contains("CUR_DATE")) {
						String prefix = null;
						String[] tempSplit = tokens[i].split("_");
						// For "Item_$(CUR_DATE_yyyyMMdd" the parts are ["Item", "$(CUR", "DATE",
						// "yyyyMMdd"], so prefix = "Item" and the format is "yyyyMMdd". Five parts
						// put the prefix at index 1. Any other count takes the format from index
						// 2.
						if( tempSplit.length == 4 ) {
							if( !tempSplit[0].isEmpty() ) {
								prefix = tempSplit[0];
							}
							
							dateFrmt = tempSplit[3];
						}
						else if( tempSplit.length == 5 ) {
							prefix = tempSplit[1];
							dateFrmt = tempSplit[4];
						}
						else {
							dateFrmt = tempSplit[2];
						}

						varVal = getCurrDate(dateFrmt);
						if( prefix != null && !prefix.equals( name ) ) {
							varVal = prefix + "_" + varVal;
						}
					} else if (tokens[i].contains("CUR_TIME")) {
						String prefix = null;
						String[] tempSplit = tokens[i].split("_");
						if( tempSplit.length == 4 ) {
							if( !tempSplit[0].isEmpty() ) {
								prefix = tempSplit[0];
							}		
							
							timeFrmt = tempSplit[3];
						}
						else if( tempSplit.length == 5 ) {
							prefix = tempSplit[1];
							timeFrmt = tempSplit[4];
						}
						else {
							timeFrmt = tempSplit[2];
						}
						
						varVal = getCurrTime(timeFrmt);
						if( prefix != null && !prefix.equals( name ) ) {
							varVal = prefix + "_" + varVal;
						}

					} else if (tokens[i].contains("CUR_USER")) {
						// User, group and role tokens have no format part, so the prefix comes
						// from index 1 of four parts, e.g. "_Pre_$(CUR_USER" gives "Pre", or from
						// index 0 of three parts; "_$(CUR_USER" has an empty index 0 and gets no
						// prefix.
						String prefix = null;
						String[] tempSplit = tokens[i].split("_");
						if( tempSplit.length == 4 ) {
							prefix = tempSplit[1];
						}
						else if( tempSplit.length == 3 && !tempSplit[0].isEmpty() ) {
							prefix = tempSplit[0];
						}		
						
						varVal = getCurrUser();
						if( prefix != null && !prefix.equals( name ) ) {
							varVal = prefix + "_" + varVal;
						}

					} else if (tokens[i].contains("CUR_GROUP")) {
						String prefix = null;
						String[] tempSplit = tokens[i].split("_");
						if( tempSplit.length == 4 ) {
							prefix = tempSplit[1];
						}
						else if( tempSplit.length == 3 && !tempSplit[0].isEmpty() ) {
							prefix = tempSplit[0];
						}		
						
						varVal = getCurrGrp();
						if( prefix != null && !prefix.equals( name ) ) {
							varVal = prefix + "_" + varVal;
						}

					} else if (tokens[i].contains("CUR_ROLE")) {
						String prefix = null;
						String[] tempSplit = tokens[i].split("_");
						if( tempSplit.length == 4 ) {
							prefix = tempSplit[1];
						}
						else if( tempSplit.length == 3 && !tempSplit[0].isEmpty() ) {
							prefix = tempSplit[0];
						}		
						
						varVal = getCurrRole();
						if( prefix != null && !prefix.equals( name ) ) {
							varVal = prefix + "_" + varVal;
						}
					} 
					else if( !tokens[i].contains( "CUR" ) && tokens[i].contains( "$(" ) ) {
						// Cuts the token from its "$" to its end and puts back the ")" that the
						// split removed, so "_$(ITEM" is looked up as "$(ITEM)"; any text before
						// the "$" is dropped.
						int indx1 = tokens[i].indexOf( "$" );
						int indx2 = tokens[i].length();
						String mapVal = tokens[i].substring( indx1, indx2 );
						varVal = (String)glbVarMap.get( mapVal + ")" );
					}
					
					else if( tokens[i].startsWith( "_" ) && !tokens[i].contains( "CUR" ) 
							& !tokens[i].contains( "$(" ) ) {
						// Only the leading "_" is cut off, so "_two_words" gives "two_words".
						String[] tmpSplit = tokens[i].split( "_", 2 );
					    varVal = tmpSplit[1];	 
					}
						
					// Only the last value is added without a trailing "_".
					if( tokens.length == i+1 ) {
						resValue = resValue + varVal;
					}
					else {
						resValue = resValue + varVal + "_";
					}
				}

				if( !variable.startsWith( "$(" ) ) {
					resValue = name + "_" + resValue;
				}

				
				mLog.info( "getVariableValue: The variable value found is: " + resValue );

				return resValue;
			} 
			
			catch ( Exception ex ) {
				mLog.error( "Failed in getVariableValue wih exception:" + ex.getLocalizedMessage() );
				mLog.trace( Util.getCompleteStackTraceInfo( ex ) );
				// Rethrows after logging, so callers still receive the original exception.
				throw ex;
			}
		}
		else {
			mLog.error( "getVariableValue: Failed in variable.split( \")\" )" );	
		}

		return varVal;
	}

	/**
	 * Splits each line on commas and puts columns 0 and 1 into glbVarMap, ignoring any further
	 * columns. A file that cannot be opened, or a line without a comma, ends loading with an error
	 * logged, and rows already put stay in the map.
	 */
	private void loadCSVFile() {
		mLog.trace( "Start of private void loadCSVFile()" );              
		
		String csvFilePathName = null;		                 
		
		csvFilePathName = SeleniumUtil.getProperty( Props.INPUT_VAR_CSV_FILE, null );
		
		try ( FileReader reader = new FileReader( csvFilePathName ) ) {
			
			//There is no need to validate existence and read access to File because all that is 
			// covered by the FileReader constructor.
			
			BufferedReader bReader = new BufferedReader( reader );
			String line;              
			                
			while( ( line = bReader.readLine() ) != null ) {              
				String[] inputData = line.split( "," );
				
				glbVarMap.put( inputData[0], inputData[1] ); 
			}		                
			mLog.info( "Loaded the map with input data from csv file: " + csvFilePathName );
			
		}               
		catch( Exception ex ) {
			mLog.error( "Failed in loading input data from csv file:" + csvFilePathName + " with exception" );
			mLog.error( Util.getCompleteStackTraceInfo( ex ) );
		}			

	}


}
