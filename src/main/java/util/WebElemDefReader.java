/*
 * Resolves named web elements to Selenium By locators using per-page CSV definition files kept in
 * the directory named by the WEB_ELEM_DEF_DIR property. A lazily created single instance lists the
 * directory's .csv files once and loads Login.csv, if present. Any other page's file is loaded
 * only when a lookup for that page first misses. Each loaded row is stored in a shared map under
 * the upper-cased key PAGE.IDENTIFIER, and the file is then dropped from the pending list so that
 * it is not read again. The getLocatorObj overloads take the first two stored values as locator
 * method and expression, optionally put caller values into markers, and pass them to
 * createLocatorObj.
 */
package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;

public class WebElemDefReader {
	
	static Logger mLog = Logger.getLogger(WebElemDefReader.class);
		
	/**
	 * Created lazily by getInstance. Every static lookup goes through it, so all callers share one
	 * set of loaded definitions.
	 */
	private static WebElemDefReader mWebElemDefRdrObj;
	
	/**
	 * Holds the same rows grouped per page: the outer key is the upper-cased page name and the
	 * inner key is the upper-cased identifier. Only getWebElemDefMapForPage reads it.
	 */
	@Deprecated
	private Map <String, Map<String,List<String>>> mMapOfMaps = new HashMap<String, Map<String,List<String>>>();
	
	/**
	 * Main lookup table. The key is (page + "." + identifier) upper-cased, and the value is the
	 * row's cells after the identifier, e.g. [xpath, //div]. It is created in initialize, so it is
	 * null until then.
	 */
	private Map<String,List<String>> mWebElemDefMap;
	
	/**
	 * Stays null when the property is missing or names an unusable or empty directory, and then no
	 * definition files are found.
	 */
	private File mWebElemDefDir;
	
	//-------Meant for Parsing Locator definition
	
	public static By createLocatorObj(String method, String expression)
	{
		// Matches the method name case-insensitively, so "XPATH" and "xpath" both map to By.xpath.
		// An unknown name is logged and yields null, which the getLocatorObj overloads return to
		// their caller unchanged.
		By byObj = null;
		
		if(method.equalsIgnoreCase("xpath"))
			byObj = By.xpath(expression);
		
		else if (method.equalsIgnoreCase("name"))
			byObj = By.name(expression);
		
		else if (method.equalsIgnoreCase("className"))
			byObj = By.className(expression);
		
		else if (method.equalsIgnoreCase("id"))
			byObj = By.id(expression);
		
		else if (method.equalsIgnoreCase("cssSelector"))
			byObj = By.cssSelector(expression);
		
		else if (method.equalsIgnoreCase("linkText"))
			byObj = By.linkText(expression);
		
		else if (method.equalsIgnoreCase("partialLinkText"))
			byObj = By.partialLinkText(expression);
		
		else if (method.equalsIgnoreCase("tagName"))
			byObj = By.tagName(expression);
		
		else
		{
			mLog.error("Invalid locator method value =" + method);
			mLog.error("Valid method values are: xpath, name, className, id, cssSelector, linkText, partialLinkText & tagName");
			return null;
		}
		
		return byObj;
	}
	
	//---------------------------------------------------------------
	
	
	//--------------------Singleton Pattern for mWebElemDefRdrObj
	
	public static WebElemDefReader getInstance()
	{
		// The first call builds the instance and runs initialize, which reads the directory
		// listing and Login.csv. Later calls return the same object.
		mLog.trace("Start of getInstance() method");
		
		if(mWebElemDefRdrObj == null)
		{
			mWebElemDefRdrObj = new WebElemDefReader();
			mWebElemDefRdrObj.initialize();
		}
		
		return mWebElemDefRdrObj;
	}
	//---------------------------------------------------------------------------
	
	
	public static List<String> getLocatorList(String pageName, String webIdentifier)
	{		
		// Returns the list stored in the map itself, not a copy. On a miss it loads the page's CSV
		// from the pending list and looks again. A null result means bad input, no pending file
		// for the page, or no such identifier in that file.
		mLog.trace("Start of List<String> getLocatorList(String pageName, String webIdentifier)");
		
		if(pageName == null || pageName.isEmpty())
		{
			mLog.error("Input parammeter pageName is either null or empty");
			return null;
		}
		
		if(webIdentifier == null || webIdentifier.isEmpty())
		{
			mLog.error("Input parammeter webIdentifier is either null or empty");
			return null;
		}
		
		// Makes sure the instance and its map exist before the map is read below.
		if(mWebElemDefRdrObj == null )
			mWebElemDefRdrObj = WebElemDefReader.getInstance();
		
				
		
		List<String> outputStrList = null; 
		
		// For example, page "home" and identifier "SearchBox" give the key "HOME.SEARCHBOX". This
		// matches the key that processWebElemDefFile builds, so lookups ignore case.
		String key = (pageName + "." + webIdentifier).toUpperCase();
		
		outputStrList = mWebElemDefRdrObj.mWebElemDefMap.get(key);

		if(outputStrList != null)
			return outputStrList;
			
		else //Load page specific locator file
		{
			mLog.info("Locator list not found for pageName: "+ pageName + " and Web element identifier:" + webIdentifier +
					  " in the existing map");
			
			// Only files not yet loaded are searched. If the page's file was already read and
			// simply lacks this identifier, this returns null and the miss is reported here.
			File webElemDefFile = mWebElemDefRdrObj.getWebElemDefFileForPage(pageName);
			
			if(webElemDefFile == null)
			{
				mLog.error("No Web Elelement definition file found for page name: " + pageName + 
						   "in the list of unprocessed web element definition file");
				return null;
			}
			
			//If control comes here, webElemDefFile is not null
			mWebElemDefRdrObj.processWebElemDefFile(webElemDefFile, pageName);
			
			outputStrList = mWebElemDefRdrObj.mWebElemDefMap.get(key);
			
			if(outputStrList != null)
				return outputStrList;
			
			else
			{
				mLog.error("Locator list not found for pageName: "+ pageName + " and Web element identifier:" + webIdentifier +
						  " in the map even after loading web element definition file:" + webElemDefFile.getName());
				return null;
			}
			
		}
		
	}
	
	

/**
 * Needs at least two stored values: index 0 is the locator method and index 1 is the expression.
 * Any further values are ignored.
 */
public static By getLocatorObj(String pageName, String webElemIdentifier)
{
	mLog.trace("Start of getLocatorObj(String pageName, String webElemIdentifier)");
	
	if(pageName == null || pageName.isEmpty())
	{
		mLog.error("Input parammeter pageName is either null or empty");
		return null;
	}
	
	if(webElemIdentifier == null || webElemIdentifier.isEmpty())
	{
		mLog.error("Input parammeter webIdentifier is either null or empty");
		return null;
	}
	
	List<String> locatorList = getLocatorList(pageName, webElemIdentifier);
	
	if(locatorList == null || locatorList.isEmpty() || locatorList.size() < 2)
	{
		mLog.error("Locator list could not be found for pageName: " + pageName + " and web element identifier: " + 
	                webElemIdentifier  );
		
		return null;
	}
	
	//Now get the locator list

	if(locatorList.size() < 2)
	{
		mLog.error("Invalid Locator list: Size is less than 2. Page Name: " + pageName + " and Web element identifier: " + 
                webElemIdentifier  );
		
		return null;
	}
	
	String locatorMethod = locatorList.get(0);
	
	String locatorValue = locatorList.get(1);
	
	// Rows are split on every comma when loaded, so an expression that needs a literal comma is
	// written with &COMMA; in the file and restored here. For example, //a[contains(.,'x')] is
	// stored as //a[contains(.&COMMA;'x')].
	locatorValue = locatorValue.replace("&COMMA;",",");
	
	By byObj = createLocatorObj(locatorMethod,locatorValue);
	
	return byObj;
}


/**
 * Works like the two-argument form but first fills placeholders in the expression. Every
 * occurrence of marker i of Constants.WEB_ELEM_DEF_REPLACE_MARKERS is replaced by element i of
 * substituteList.
 */
public static By getLocatorObj(String pageName, String webElemIdentifier, List<String> substituteList)
{
	mLog.trace("Start of getLocatorObj(String pageName, String webElemIdentifier)");
	
	if(pageName == null || pageName.isEmpty())
	{
		mLog.error("Input parammeter pageName is either null or empty");
		return null;
	}
	
	if(webElemIdentifier == null || webElemIdentifier.isEmpty())
	{
		mLog.error("Input parammeter webIdentifier is either null or empty");
		return null;
	}
	
	if(substituteList == null || substituteList.isEmpty() )
	{
		mLog.error("Input parammeter webIdentifier is either null or empty");
		return null;
	}
	
	int subsListSize = substituteList.size();
	// More values than markers is rejected. Fewer values are accepted, and the remaining markers
	// stay unchanged in the expression.
	if(subsListSize > Constants.WEB_ELEM_DEF_REPLACE_MARKERS.length)
	{
		mLog.error("Size ofiInput parammeter substituteList is (" + Integer.toString(subsListSize) +
				") more than the size of Markers List (" + Integer.toString(Constants.WEB_ELEM_DEF_REPLACE_MARKERS.length) + ")");
		return null;
	}
	
	List<String> locatorList = getLocatorList(pageName, webElemIdentifier);
	
	if(locatorList == null || locatorList.isEmpty() || locatorList.size() < 2)
	{
		mLog.error("Locator list could not be found for pageName: " + pageName + " and web element identifier: " + 
	                webElemIdentifier  );
		return null;
	}
	
	//Now get the locator list

	if(locatorList.size() < 2)
	{
		mLog.error("Invalid Locator list: Size is less than 2. Page Name: " + pageName + " and Web element identifier: " + 
                webElemIdentifier  );
		
		return null;
	}
	
	String locatorMethod = locatorList.get(0);
	
	String locatorValue = locatorList.get(1);
	
	// Substitution runs before &COMMA; decoding, so a substituted value containing &COMMA; also
	// becomes a comma. Markers are replaced in list order, so text inserted for an earlier marker
	// is changed again if it contains a later marker.
	for(int i =0; i<subsListSize; i++)
		locatorValue = locatorValue.replace(Constants.WEB_ELEM_DEF_REPLACE_MARKERS[i], substituteList.get(i));
	
	locatorValue = locatorValue.replace("&COMMA;",",");
	
	By byObj = createLocatorObj(locatorMethod,locatorValue);
	
	return byObj;
}

/**
 * Returns the per-page map from mMapOfMaps, keyed by upper-cased identifier. If the page has no
 * map yet, it first loads pageName.csv from the pending list.
 */
@Deprecated

public static Map<String,List<String>> getWebElemDefMapForPage(String pageName)
{		
		mLog.trace("Start of loadWebElemDefFileForPage(String pageName)");
		
		if(pageName == null || pageName.isEmpty())
		{
			mLog.error("Invalid value of argument pageName in method WebElemDefMap.loadWebElemDefFileForPage( )");
			mLog.error("Argument pageName is either null or empty string");
			return null;
		}
		
		WebElemDefReader webElemRdrObj = mWebElemDefRdrObj;
		
		if(webElemRdrObj == null)
			webElemRdrObj = getInstance();
				
		Map<String,List<String>> outputMap = null;
		
		// On an empty map the lookup is skipped, outputMap stays null and the file search below
		// runs.
		if(webElemRdrObj.mMapOfMaps != null && webElemRdrObj.mMapOfMaps.size() > 0)
			outputMap = webElemRdrObj.mMapOfMaps.get(pageName.toUpperCase());
		
		if(outputMap != null)
		{
			mLog.info("Found Web Element Definition Map object for Page " + pageName);
			return outputMap;
		}
		
		//Control come here implies Web Element Definition File is not yet processed
		//Let us find out the File for given page name
		
		String webElemDefFileName = pageName + ".csv";
		
		// Pending file names are compared case-insensitively, so page "login" matches Login.csv.
		// The method returns right after processing, so the removal from the list inside
		// processWebElemDefFile does not disturb this loop.
		for(int i =0; i< webElemRdrObj.mUnprocessedDefFiles.size(); i++)
		{
			String curFileName = webElemRdrObj.mUnprocessedDefFiles.get(i).getName();
			
			if(curFileName.equalsIgnoreCase(webElemDefFileName))
			{
				mLog.info("Going to process Web Element Definition File for Page " + pageName);
				webElemRdrObj.processWebElemDefFile(webElemRdrObj.mUnprocessedDefFiles.get(i),pageName); 
				outputMap = webElemRdrObj.mMapOfMaps.get(pageName.toUpperCase());
				return outputMap;
			}
		}
		
		mLog.error("Neither Web Element Definition Map, nor Web Element Definition File (" + webElemDefFileName +
				")found for page: " + pageName + " in directory: " + webElemRdrObj.mWebElemDefDir.getAbsolutePath());
		
	return null;
}



/**
 * Definition files found at startup that have not been loaded yet. processWebElemDefFile removes a
 * file only after reading all of it, so a file that threw while being read stays here and is tried
 * again on the next miss for its page.
 */
private List<File> mUnprocessedDefFiles = new ArrayList<File>();

/**
 * Fills the pending list with regular files whose names end in .csv in any letter case. It does
 * nothing when the directory was not set.
 */
private void findAllWebElemDefFiles()
{
	mLog.trace("Start of findAllWebElemDefFiles() method");
	
	if(mWebElemDefDir == null || !mWebElemDefDir.exists())
	{
		mLog.error("Either private member mWebElemDefDir is not initialized or the directory referenced by it do not exist");
		return;
	}
	
	File[] fileList = mWebElemDefDir.listFiles();
	
	for(int i=0; i<fileList.length;i++)
	{	
		File curFile = fileList[i];
		if(curFile.isFile() && (curFile.getName().toLowerCase().endsWith(".csv".toLowerCase())))
			mUnprocessedDefFiles.add(curFile);
	}
}


/**
 * Finds the pending file named pageName.csv, comparing case-insensitively. It returns null when
 * that file is absent, including when it was already loaded and removed from the list.
 */
private File getWebElemDefFileForPage(String pageName)
{
	mLog.trace("Start of getWebElemDefFileForPage(String pageName)");
	
	if(pageName == null || pageName.isEmpty())
	{
		mLog.error("Input parameter pageName is either null or is an empty string");
		return null;
	}
	
	String fileName = pageName + ".csv";
	
	if(mUnprocessedDefFiles == null || mUnprocessedDefFiles.size() <= 0)
	{
		mLog.error("mUnprocessedDefFiles is either null or is empty");
		return null;
	}
	
	for(int i=0 ; i<mUnprocessedDefFiles.size(); i++)
	{
		if(fileName.equalsIgnoreCase(mUnprocessedDefFiles.get(i).getName()))
		{
			return mUnprocessedDefFiles.get(i);
		}
	}
	
	//Control flow coming down the function implies that Web Element Definition file not found
	mLog.error("Web element definition file not found for page name:" + pageName);
	return null;
}

/**
 * Order matters here. The directory must be set before files are listed, and the map must exist
 * before any file is processed, because processWebElemDefFile writes into it.
 */
private void initialize( )
{
	mLog.trace("Start of initialize() method");
	
	setWebElemDefDir( );
	
	findAllWebElemDefFiles();
	
	//Let us now end the method by loading locators defined for page "Login"
	
	mWebElemDefMap = new HashMap<String, List<String>>();

	
	String loginFileName = "Login.csv";
	File curFile;
	
	for(int i = 0; i < mUnprocessedDefFiles.size(); i++)
	{
		curFile = mUnprocessedDefFiles.get(i);
		// Login.csv is loaded under the page name "Login", which gives keys like LOGIN.USERNAME.
		// The break stops after the first case-insensitive match.
		if(curFile.getName().equalsIgnoreCase(loginFileName))
		{
			processWebElemDefFile(curFile,"Login");
			break;
		}
	}
}

private void processWebElemDefFile(File webElemDefFile, String pageName )
{
	mLog.trace("Start of processWebElemDefFile(File webElemDefFile, String pageName )");
	
	if(webElemDefFile == null || !webElemDefFile.exists() || !webElemDefFile.canRead() || !webElemDefFile.isFile())
	{
		mLog.error("Input Web element definition file (webElemDefFile) is invalid." +
		"It is null or do not exist or can not be read or in not a file");
	}
	
	if(pageName == null || pageName.isEmpty() )
	{
		mLog.error("Input page name (pageName) is either null or empty");
	}
	
	int linesProcessed = 0;
	
	int linesSkipped = 0;
	
	int linesResultedInOverride = 0;
	
	// Counts every line read, the header included, so curLine + 1 in messages is the 1-based line
	// number in the file.
	int curLine = 0;
	
	try (BufferedReader bufferReader = new BufferedReader(new FileReader(webElemDefFile)))
	{
		
		String line; 
		
		curLine = 0;
		
		while((line = bufferReader.readLine()) != null)
		{
			// The header and blank lines both count as skipped. The summary below subtracts one
			// for the header.
			if(curLine == 0 || line.isEmpty()) //0th line is header
			{ 
				curLine++;
				linesSkipped++;
				continue;
			}
			
			List<String> valueList = new ArrayList<String>();
			
			// String.split drops trailing empty strings, so a row like "btn,id," gives two tokens.
			// The check below then rejects it instead of storing it with an empty expression.
			String[] tokens = line.split(",");
				
			if(tokens.length < 3)
			{
				mLog.error("Skipping Line:" + Integer.toString(curLine + 1) + " of File:" + webElemDefFile.getAbsolutePath() + " : "
						+ "This is Invalid Line as it has less than 3 tokens.");
				linesSkipped++;
				curLine++;
				continue;
			}
			
			// Every cell after the identifier is kept, so rows with extra columns store longer
			// lists. Readers use only the first two.
			for (int j = 1; j < tokens.length; j++)
				valueList.add(tokens[j]);

			String key = (pageName + "." + tokens[0]).toUpperCase();
			// A repeated identifier in the same page replaces the earlier list. put returns the
			// old list, which selects the override branch below. For example, two rows for "btn"
			// leave the second row's values and raise linesResultedInOverride to 1.
			List<String> previousValueList = mWebElemDefMap.put(key,valueList);
			// The page's own map, which getWebElemDefMapForPage returns, holds the same lists.
			mMapOfMaps.computeIfAbsent(pageName.toUpperCase(), k -> new HashMap<String,List<String>>()).put(tokens[0].toUpperCase(), valueList);
			
			if(previousValueList == null)
			{
				mLog.info("Line:" + Integer.toString(curLine + 1) + " Added key: " + key + " and value list: "
						+ Util.convertListToString(valueList,","));
				
				linesProcessed++;
			}
			
			else
			{
				mLog.warn("Line:" + Integer.toString(curLine + 1) + " Override value list for key:" + key + " with new value list: "
				+ Util.convertListToString(valueList,","));
				mLog.warn("Previous value list for key:" + key + " was: " +
				Util.convertListToString(previousValueList,","));
				linesProcessed++;
				linesResultedInOverride++;
			}
				
			curLine++;
		
		}
		
		//After end of loop we reach end of file
		mLog.info("Processed Web Element Definition File: " + webElemDefFile.getAbsolutePath());
		mLog.info("No. of Lines Processed (excluding skipped)are: " + Integer.toString(linesProcessed));
		
		// linesSkipped includes the header, so a value of 1 means nothing but the header was
		// skipped.
		if(linesSkipped > 1)
			mLog.warn("No. of Lines Skipped (excluding header)are: " + Integer.toString(linesSkipped - 1));
		
		if(linesResultedInOverride > 0)
			mLog.warn("No. of Lines resulted in override are: " + Integer.toString(linesResultedInOverride));
		
		// Reached only when the whole file was read without an exception. After this, later misses
		// for this page find no pending file and return null instead of reading the file again.
		mUnprocessedDefFiles.remove(webElemDefFile); //To ensure this file is not processed again in future
		
	} //End of try block
	catch(Exception ex)
	{
		mLog.error("While processing Web Element Definition file: " + webElemDefFile.getAbsolutePath());
		mLog.error("In Line: " + Integer.toString(curLine + 1) + " encountered exception: " + ex.getLocalizedMessage());
	}
	
}

/**
 * Reads the WEB_ELEM_DEF_DIR property through SeleniumUtil.getProperty with a null default. The
 * directory is accepted only if it exists, is a readable directory and lists at least one entry.
 */
private void setWebElemDefDir()
{
	mLog.trace("Start of setWebElemDefDir()");
	String webElemDefDirFullPathName = SeleniumUtil.getProperty("WEB_ELEM_DEF_DIR", null);
	  		 
	if(webElemDefDirFullPathName == null || webElemDefDirFullPathName.isEmpty() )
	{
		mLog.error("Value for property WEB_ELEM_DEF_DIR is either null or empty string");
		return;
	}
	
	File webElemDefDir = new File(webElemDefDirFullPathName);
		
	if(webElemDefDir.exists() && webElemDefDir.isDirectory() && webElemDefDir.canRead() && webElemDefDir.listFiles().length != 0)
	{
		mWebElemDefDir = webElemDefDir;
	}
	else
	{
		mLog.error("Value for property WEB_ELEM_DEF_DIR=" + webElemDefDirFullPathName +
		" is invalid as it does not exist or is not a directory or can not read Or does not contain any files");
	}
}

}
