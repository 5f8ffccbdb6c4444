/*
 * Static helpers for test steps: joining strings, turning an exception into text with its stack
 * frames, finding snapshot locations, and banner logging around step definitions. The snapshot
 * root directory, the dated snapshot directory and the file extension are each cached in a static
 * field once resolved. getSnapshotDir builds on getSnapshotRootDir. The root and extension lookups
 * go through SeleniumUtil.getProperty, so a first call made before SeleniumUtil exists may
 * initialize it and start a browser.
 */
package util;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.apache.log4j.Logger;

public class Util {
	static  Logger      mLog                = Logger.getLogger(Util.class);
	private static String mSnapshotRootDir = null;
	private static String mSnapshotDir     = null;
	private static String mSnapshotFileExt = null;

	/**
	 * Joins the elements in order with the delimiter, for example ["a","b","c"] with "," gives
	 * "a,b,c". A single element is returned unchanged. A null or empty list returns an error
	 * message as an ordinary string instead of throwing.
	 */
	public static String  convertListToString(List <String> inputList, String delimiterStr) {
		mLog.trace("Start of String convertListToString(List <String> inputList, String delimiterStr)");
		if (inputList == null || inputList.isEmpty()) {
			mLog.error("Either inputList is null or is empty. Will return error message");
			return "Error in convertListToString: Null or empty list of strings";
		}
		if(delimiterStr == null || delimiterStr.isEmpty()) {
			mLog.error("Either delimiterStr is null or is empty. Will use \"#\" as delimiter string");
			delimiterStr = "#";
		}
			
		String returnStr = inputList.get(0);
		for (int i=1; i<inputList.size();i++) {
			String curStr = inputList.get(i);
			returnStr = returnStr.concat(delimiterStr);
			returnStr = returnStr.concat(curStr);
		}
		return returnStr;
	}

	/**
	 * Produces "Exception Msg is:" plus the message, or "null" when the message is missing or
	 * empty, then a header line and one line per stack frame. Only this exception's own frames are
	 * included, not those of its causes.
	 */
	public static String getCompleteStackTraceInfo( Exception exceptionObj )
	{
		mLog.trace("Start of getCompleteStackTraceInfo( Exception exceptionObj )");
		String completeStackTraceInfo = "Exception Msg is:";
        String exceptionMsg = exceptionObj.getLocalizedMessage();                          
		if(exceptionMsg == null || exceptionMsg.isEmpty()) {
			exceptionMsg = "null";
		}
		completeStackTraceInfo = completeStackTraceInfo.concat(exceptionMsg);
		completeStackTraceInfo = completeStackTraceInfo.concat("\nStack trace for the exception is:");
		StackTraceElement[] stackTraceArray = exceptionObj.getStackTrace();
		int stackSize = stackTraceArray.length;
		mLog.info("stackTraceArray size is:"+ Integer.toString(stackSize) );
		for(int j=0; j < stackSize; j ++) {
			completeStackTraceInfo = completeStackTraceInfo.concat("\n");
			completeStackTraceInfo = completeStackTraceInfo.concat(stackTraceArray[j].toString());
		}
		return completeStackTraceInfo;
	}
	
	/**
	 * Builds the root directory, a separator and today's date as yyyy-MM-dd, and creates that
	 * directory if absent. The path is cached only once it proves to be a writable directory. Any
	 * failure returns null without caching, so the next call tries again. Once cached, the date
	 * stays fixed for the rest of the run.
	 */
	public static String getSnapshotDir() {
		mLog.trace("Start of getSnapshotDir()");
		if (mSnapshotDir == null) {
			String snapshotRootDir = Util.getSnapshotRootDir();
			if (snapshotRootDir == null) {
				return null;
			}
			 DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd");
		     LocalDate localDate = LocalDate.now();
		     String curDateStr=dtf.format(localDate); 
		     String snapshotDirStr = snapshotRootDir+File.separator+curDateStr;
		     try {
		    	 File  snapshotDirObj = new File( snapshotDirStr );
		    	 if (! snapshotDirObj.exists()) {
		    		 boolean isCreated = snapshotDirObj.mkdirs();
		    		 if( false == isCreated) {
		    			 mLog.error("Failed in creating Snapshot Directory="+snapshotDirStr);
		    			 return null;
		    		 }
		    		 else {
		    			 mLog.info("Created Snapshot Directory="+snapshotDirStr);
		    		 }
		    	 }
	    	 	boolean isDir = snapshotDirObj.isDirectory();
		    	 boolean canWriteToDir = snapshotDirObj.canWrite();
		    	 if( isDir && canWriteToDir ) {
		    		 mSnapshotDir = snapshotDirStr;
		    		 mLog.info("Set Util.mSnapshotDir="+snapshotDirStr);
		    	 }
		    	 else {
		    		 mLog.error("Error in validating Snapshot Directory:"+snapshotDirStr);
		    		 mLog.error("Either "+ snapshotDirStr+" is not a directory or user do not have write access");
		    		 return null;
		    	 }
		     }
		     catch (Exception ex)	{
		    	 mLog.error("Failed in validating Snapshot Directory:"+snapshotDirStr+" with exception"); 
		    	 mLog.error(getCompleteStackTraceInfo(ex));
		    	 return null;
		     }
		}
		mLog.info("Snapshot Directoryr="+mSnapshotDir);
		return mSnapshotDir;
	}

	public static String getSnapshotFileExt() {
		mLog.trace("Start of getSnapshotFileExt()");
		// Resolved once, then cached. Because the default is non-empty, getProperty never returns
		// null here. A value such as "jpg" becomes ".jpg".
		if (mSnapshotFileExt == null ) {
			// Defaults to PNG; a missing leading dot is added
			String fileExt = SeleniumUtil.getProperty("SNAPSHOT_FILE_EXT", ".png");
			if(!fileExt.startsWith(".")) {
				fileExt = ".".concat(fileExt);
			}
			mSnapshotFileExt = fileExt;
			mLog.info("Set Util.mSnapShotFileExt="+mSnapshotFileExt);
		}
		return mSnapshotFileExt;
	}

	/**
	 * Defaults to ".", the working directory, and tries to create the directory when absent. The
	 * value is cached only when it is a writable directory. Otherwise null is returned and the
	 * next call re-checks it.
	 */
	public static String getSnapshotRootDir() {
		mLog.trace("Start of getSnapshotRootDir()");
		if(mSnapshotRootDir == null) {
			boolean  rootDirIsDir = false;
			boolean  rootDirIsWritable = false;
			String snapshotRootDir = SeleniumUtil.getProperty("SNAPSHOT_ROOT_DIR", ".");
			try {
				File  rootDir = new File(snapshotRootDir);
				if (!rootDir.exists()) {
					boolean isCreated = rootDir.mkdirs();
					if( isCreated) {
		    			 mLog.info("Created Snapshot Root Directory="+snapshotRootDir);
		    		 }
					else {
		    			 mLog.error("Failed in creating Snapshot Root Directory="+snapshotRootDir);
		    		 }
				}
				rootDirIsDir = rootDir.isDirectory();
				rootDirIsWritable = rootDir.canWrite();
				if(rootDirIsDir && rootDirIsWritable) {
					mSnapshotRootDir=snapshotRootDir;
					mLog.info("Set Util.mSnapshotRootDir="+snapshotRootDir);
				}
				else {
					 mLog.error("Value of property: SNAPSHOT_ROOT_DIR="+snapshotRootDir+
							    " is invalid (not a directory or does not have write access or"+
							 	" does not exist (& can not be created)");
				}
			}
			catch (Exception ex)	{
				mLog.error("Failed in loading Snapshot Root Directory:"+snapshotRootDir+" with exception"); 
				mLog.error(getCompleteStackTraceInfo(ex));
			}
		}
		return mSnapshotRootDir;
	}
	/**
	 * Logs a banner at warn level, so it shows even when info is suppressed. A nonzero err logs
	 * the failure and throws an Exception with the message "<stepId>: FAILED", which fails the
	 * calling step. Zero logs PASSED.
	 */
	public static void logStepDefEnd(Logger logger, String stepId, int err) throws Throwable
	{
		logger.warn("------------------------------------------------------------");
		if(err != 0) {
			logger.error("*****"+stepId+": FAILED with error code:"+Integer.toString(err));
			logger.warn("------------------------------------------------------------");
			throw new Exception(stepId+": FAILED");
		}
		logger.warn("*****"+stepId+": PASSED");
		logger.warn("------------------------------------------------------------");
	}
	/**
	 * Warn-level start banner, the counterpart of logStepDefEnd.
	 */
	public static void logStepDefStart(Logger logger, String stepId)
	{
		logger.warn("------------------------------------------------------------");
		logger.warn("*****"+stepId+": STARTED");
		logger.warn("------------------------------------------------------------");
	}
}
