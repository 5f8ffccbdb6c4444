/*
 * Models a page table split into a name table and a value table, which the code links only by row
 * position: index i in one is read as the same record as index i in the other. Locators come from
 * WebElemDefReader definitions in the "Table" group, with quoted values or 1-based positions
 * filled in from substitution lists. A lookup finds the matching row indices in each table,
 * intersects them, then reads or clicks by index through the row, header and cell getters. The
 * four GenElem containers made in the constructor, plus the inherited driver, timeout and retry
 * settings, are shared by all methods. Most failures are logged and come back as null, -1, false
 * or an empty list instead of being thrown.
 */
package elems;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import util.WebElemDefReader;

public class Table extends BaseElem {
    static Logger mLog = Logger.getLogger(Table.class);

    /**
     * Keys of locator definitions that WebElemDefReader resolves in the "Table" group. Definitions
     * fetched with a substitution list expect their entries in a fixed order;
     * ValueTblRowBy4Col4Val, for example, always receives eight.
     */
    private final static String TBL_DEF = "TblDef";
    private final static String TBL_ROW_BY_NAME = "TblRowByName";
    private final static String VALUE_TBL_ROW_BY_4COL_4VAL = "ValueTblRowBy4Col4Val";
    private final static String VALUE_TBL_ROW_BY_1COL = "ValueTblRowBy1Col";
    private final static String NAME_TBL_CELL_VAL = "NameTblCellVal";
    private final static String TBL_CELL_VALUE = "TblCellValue";
    private final static String NAME_TBL_CMD_LINK = "NameTblCmdLink";

    private final static String NAME_TBL_ROW_CONTAINER = "NameTblRowContainer";
    private final static String NAME_TBL_HEADER_CONTAINER = "NameTblHeaderContainer";
    private final static String VALUE_TBL_HEADER_CONTAINER = "ValueTblHeaderContainer";
    private final static String VALUE_TBL_ROW_CONTAINER = "ValueTblRowContainer";
    private final static String VALUE_TBL_HEADER = "ValueTblHeader";
    private final static String VALUE_TBL_ROW = "ValueTblRow";
    private final static String NAME_TBL_VALUE = "NameTblValue";

    private final static String VALUE_TBL_CELL_VALUE = "ValueTblCellValue";
    private final static String VALUE_TBL_CELL_LINK = "ValueTblCellLink";
    
    /**
     * Lists every row of whichever container it is searched in; the indices returned by the
     * row-index methods are positions in this list.
     */
    private final static String ALL_ROWS_IN_TBL = "AllRowsInTbl";

    /**
     * The row and header containers of both tables, each located as a child definition; they stay
     * null when the constructor rejects an argument.
     */
    public GenElem mNameTblRowContainer = null;
    private GenElem mNameTblHeaderContainer = null;
    private GenElem mValueTblHeaderContainer = null;
    public GenElem mValueTblRowContainer = null;

    //constructor
    public Table( BaseElem rootObj, String pageName, String nameForLogs ) {
        mLog.trace("Start of  public Table( BaseElem rootObj, String pageName, String nameForLogs )");
        // A rejected argument is only logged: the constructor returns with the root, the locator
        // and all four containers unset, so later calls on this object reach null fields.
        if ( rootObj == null ) {
            mLog.error("Invalid Argument: rootObj - it can not be null");
            return;
        }
        else if ( pageName == null || pageName.isEmpty() ) {
            mLog.error("Invalid Argument: pageName - it can not be null or empty string");
            return;
        }
        else if ( nameForLogs == null || nameForLogs.isEmpty() ) {
            mLog.error("Invalid Argument: nameForLogs - it can not be null or empty string");
            return;
        }
        super.mRootElem = rootObj;
        // Locator of the table root itself, used by findElem on this object, as in
        // clickOnNameTblRowCmd.
        super.mLocatorObj = WebElemDefReader.getLocatorObj("Table",TBL_DEF);
        super.mPageName = pageName;
        super.mNameForLogs = nameForLogs;
        // Each container's log name is the table's log name plus the definition key, so log lines
        // show which table and part failed.
        this.mNameTblRowContainer = new GenElem(NAME_TBL_ROW_CONTAINER,"Table",this.mNameForLogs+":"+NAME_TBL_ROW_CONTAINER);
        this.mNameTblHeaderContainer = new GenElem(NAME_TBL_HEADER_CONTAINER,"Table",this.mNameForLogs+":"+NAME_TBL_HEADER_CONTAINER);
        this.mValueTblHeaderContainer = new GenElem(VALUE_TBL_HEADER_CONTAINER,"Table",this.mNameForLogs+":"+"ValueTblHdrContainer");
        this.mValueTblRowContainer = new GenElem(VALUE_TBL_ROW_CONTAINER,"Table",this.mNameForLogs+":"+VALUE_TBL_ROW_CONTAINER);
    }
    
    /***************************************************************
    *
    *   If there are two options on the row, click on particular option
    *
    ****************************************************************/
    public void clickOnNameTblRowCmd( String name ) {
        mLog.trace("Start of public void clickOnNameTblRowCmd( String name )");
    	List<String> subsList = new ArrayList<String>();
    	// The name is wrapped in single quotes so it is substituted as a literal into the link
    	// definition.
    	subsList.add("'"+name+"'");

    	By locatorObj = WebElemDefReader.getLocatorObj("Table",NAME_TBL_CMD_LINK,subsList);

        // Refreshes the table root first; the command link is then searched anywhere inside the
        // whole table, not inside a single row.
        super.findElem(super.mDriver,super.mTimeOutMed,super.mMaxRetry);

    	WebElement cmdObj = null;
    	try {
        	cmdObj = super.getWebELem().findElement(locatorObj);
        }
        catch (Exception ex) {
            mLog.error("clickOnNameTblRowCmd: Exception in finding web element for locatorObj="+locatorObj.toString());
            mLog.error(ex.getClass().getName(), ex);
        }
         
         // When the find failed, cmdObj is still null and the click throws; that exception is
         // logged here, so the caller never sees a failure.
         try {
             cmdObj.click();
         }
        catch (Exception ex) {
            mLog.error("clickOnNameTblRowCmd: Failed to click on web element for locatorObj="+locatorObj.toString());
            mLog.error(ex.getClass().getName(), ex);
        }
    	
    }

     /***************************************************************
    *
    *   Clicks the link in the given column of the matching value table row
    *
    ****************************************************************/
    public void clickOnValueTblCellVal(String colNm, String column1, String value1 ){
        mLog.trace("Start of public void clickOnValueTblCellVal( String colNm, String column1, String value1 )");
    	WebElement rowObj = null;
    	WebElement rowVal = null;
        List<Integer> rowIndices = new ArrayList<Integer>();
    	
    	// If no header matches colNm, colInx is -1, no cell matches and nothing is clicked.
    	int colInx = this.getColIndex(colNm);
    	mLog.info("Column Index found is: "+colInx);

    	List<String> subsList = new ArrayList<String>();
    	// Locator positions count from 1 while getColIndex counts from 0. A header at index 2
    	// becomes the substitution '3', and -1 becomes '0'.
    	subsList.add("'"+Integer.toString(colInx+1)+"'");
    	By rowValLocator = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_CELL_VALUE,subsList);

        // A condition on the name column is matched in the name table using only value1; any other
        // column is matched in the value table.
        if ( isColInNameTbl(column1) == true ) {
            rowIndices = getRowIndicesFromNameTbl(this.mNameTblRowContainer,value1);
        }
        else {
            rowIndices = getRowIndicesFromValueTbl(this.mValueTblRowContainer,column1,value1,null,null,null,null,null,null);
        }

        // Name-table indices are used directly as value-table positions, which relies on both
        // tables listing their rows in the same order.
        for (int i = 0 ; i < rowIndices.size() ; i++) {
            rowObj = getRowFromValueTbl(rowIndices.get(i)); //the last matching row is used
        }

    	// With no matching row, rowObj is null and the lookup throws, which is logged; the link is
    	// searched inside the chosen cell, not inside the row.
    	try {
            rowVal = rowObj.findElement(rowValLocator);
            By rowValLink = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_CELL_LINK);
            rowVal.findElement(rowValLink).click();
        }
        catch (Exception ex) {
            mLog.error("clickOnValueTblCellVal: Exception in click operation on value link "+rowObj+rowVal);
            mLog.error(ex.getClass().getName(), ex);
        }
    	
    }

          /*******************************************************************
    *
    *   Get Value from Table by providing the row and col index
    *
    ********************************************************************/
    public String getCellValFromTbl( Integer rowIndex, Integer colIndex ) {
        mLog.trace("Start of public WebElement getRowFromValueTbl( Integer index )");
        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;
        String value = null;

        List<String> subList = new ArrayList<String>();
        // Both indices are shifted to 1-based positions: rowIndex 0 and colIndex 4 give the
        // substitutions '1' and '5'.
        subList.add("'"+Integer.toString(rowIndex + 1)+"'");
        subList.add("'"+Integer.toString(colIndex + 1)+"'");

        // The cell is resolved beneath the value-table row container, so the positions count rows
        // and cells within that container.
        GenElem cellValueObj = new GenElem(mValueTblRowContainer,TBL_CELL_VALUE,subList,"Table","CellValueObj_ForValueTable");
        
        try {
        	cellValueObj.findElem(driver,maxWaitInSec,maxRetry);
        }
        catch (Exception ex) {
            mLog.error("getCellValFromTbl: Exception in finding web element for cellValueObj = "+cellValueObj.getNameForLogs());
            mLog.error(ex.getClass().getName(), ex);
        }

        // A failure in either step leaves value null. A null result therefore means the cell could
        // not be read, while an empty cell yields an empty string.
        try {
        	value= cellValueObj.getWebELem().getText();
        }
        catch (Exception ex) {
            mLog.error("getCellValFromTbl: Exception in finding the value in given row with column." );
            mLog.error(ex.getClass().getName(), ex);
        }

        return value;

    }

    /***********************************************************************
    *
    *   Get the column Index that matches the column name for Value Table
    *
    ************************************************************************/
    public Integer getColIndex(String colName) {
         mLog.trace("Start of public Integer getColIndex(String colName)");
         // Stays -1 when no header matches, so callers find no cell in that column.
         int index =-1;
        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;
       
        By colHeaderObj = null;       
        
        // The header container is refreshed before its headers are listed; this call sits outside
        // the try, so anything it throws reaches the caller.
        this.mValueTblHeaderContainer.findElem(driver,maxWaitInSec, maxRetry);
        colHeaderObj = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_HEADER);       

        try {         

            List <WebElement> headerList = this.mValueTblHeaderContainer.getWebELem().findElements(colHeaderObj);

            //***For loop to get the index of column
            for (WebElement headerName :headerList){
                // Matching is exact and case-sensitive. Each hit overwrites index, so with
                // duplicate header texts the last one wins.
                if (headerName.getText().equals(colName)){
                    // indexOf finds this element's position in the list. For headers Name, Status,
                    // Owner, the column "Owner" gives 2.
                    index = headerList.indexOf(headerName);
                }
            }            
        }
        catch (Exception ex) {
            mLog.error("getColIndex: Exception in finding web element for colHeaderObj = "+colHeaderObj.toString());
            mLog.error(ex.getClass().getName(), ex);
        }
        return index;
    }
            


    /**********************************************************
    *
    *   Gets column value from particular table row
    *
    *************************************************************/
    public String getColValueFromRow( WebElement rowObj, Integer colIndex ){
        mLog.trace("Start of public String getColValueFromRow(WebElement rowObj, Integer colIndex)");
        String value = null;

        WebElement rowVal = null;

        List<String> subList = new ArrayList<String>();
        // The 0-based column becomes a 1-based position within the given row. colIndex -1, from an
        // unknown header, becomes '0' and finds no cell.
        subList.add("'"+Integer.toString(colIndex + 1)+"'");
        By rowValueLocator = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_CELL_VALUE,subList);

        try {
            // rowObj is used as given and is not refreshed, so a null or detached row ends in the
            // catch below.
            rowVal = rowObj.findElement(rowValueLocator);
          }
        catch (Exception ex) {
            mLog.error("getColValueFromRow: Exception in finding web element for row in value table = "+rowObj);
            mLog.error(ex.getClass().getName(), ex);
       }

       try {
           // If the cell was not found, rowVal is null, this throws and is logged, and null is
           // returned.
           value = rowVal.getText();
        }
        catch (Exception ex) {
            mLog.error("getColValueFromRow: Exception in finding value in the Value table row.");
            mLog.error(ex.getClass().getName(), ex);
        }

        return value;

    }

    /*******************************************************************
    *
    *   Get the value from name table of a row
    *
    ********************************************************************/
    public String getNameValFromTbl( Integer rowIndex ) {
        mLog.trace("Start of public String getNameValFromTbl(Integer rowIndex)");
        String value = null;
        WebDriver driver= super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;


        List<String> subList = new ArrayList<String>(); 
        subList.add("'"+Integer.toString(rowIndex + 1)+"'");
        // The value cell is found beneath the name-table row container at position rowIndex+1; its
        // log name carries that 1-based position.
        GenElem nameValueObj = new GenElem(mNameTblRowContainer,NAME_TBL_VALUE,subList,"Table","ValueInNameTable_AtPosition_"+(rowIndex+1));
                
        try{
            nameValueObj.findElem(driver,maxWaitInSec,maxRetry);
        }
        catch (Exception ex) {
            mLog.error("getNameValFromTbl: Exception in finding web element for row = "+nameValueObj.getNameForLogs());
            mLog.error(ex.getClass().getName(), ex);
        }

        try{
            value = nameValueObj.getWebELem().getText();
        }
        catch (Exception ex) {
            mLog.error("getNameValFromTbl: Exception in finding value in the Name table row.");
            mLog.error(ex.getClass().getName(), ex);
        }

        return value;

    }


    /*******************************************************************
    *
    *   Get the Row from Value Table with respect to the row index
    *
    ********************************************************************/
    public WebElement getRowFromValueTbl( Integer index ) {
        mLog.trace("Start of public WebElement getRowFromValueTbl( Integer index )");
        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;
        WebElement rowObj = null;
        
        List<String> subList = new ArrayList<String>();
        // Index 3 becomes the substitution '4', the fourth row inside the value-table row
        // container.
        subList.add("'"+Integer.toString(index + 1)+"'");
        By valueTblRowObj = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_ROW,subList);

        // Refreshes the container before the row is searched inside it; this call sits outside the
        // try.
        mValueTblRowContainer.findElem(driver, maxWaitInSec, maxRetry);
                
        try {  
           rowObj = mValueTblRowContainer.getWebELem().findElement(valueTblRowObj);
        }
        catch (Exception ex) {
            mLog.error("getRowFromValueTbl: Exception in finding web element for row = "+valueTblRowObj);
            mLog.error(ex.getClass().getName(), ex);
        }
        // Null when the row was not found; callers such as clickOnValueTblCellVal and
        // getColValueFromRow then end in their own catch blocks.
        return rowObj;

    }

    /**************************************************************************************
    *
    *   Get the row indices in Name Table that match the conditions
    *
    ***************************************************************************************/
    public List<Integer> getRowIndicesFromNameTbl( GenElem mNameTblRowContainer, String nameVal ) {
        mLog.trace("Start of public List<Integer> getRowIndicesFromNameTbl( GenElem mNameTblRowContainer, String nameVal )");
        List<Integer>rowIndexList = new ArrayList<Integer>();

        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;

        List<String> subList = new ArrayList<String>();

        // With a null or empty name, the unquoted expression text() is substituted instead of a
        // quoted literal; getValueFromTbl relies on this to accept every name-table row.
        if ( nameVal != null && (!nameVal.isEmpty()) ) {
            subList.add("'" + nameVal + "'");
        }
        else {
            subList.add("text()");
        }
        By nameRowLocatorObj = WebElemDefReader.getLocatorObj("Table",TBL_ROW_BY_NAME,subList);
        By nameRowValLocator = WebElemDefReader.getLocatorObj("Table",NAME_TBL_CELL_VAL);
        // Three locators: the rows matching the name, the name cell within a row, and every row,
        // which supplies the positions to return.
        By rowListLocator = WebElemDefReader.getLocatorObj("Table",ALL_ROWS_IN_TBL);

        try {

            // The search runs on this table's own name row container field.
            this.mNameTblRowContainer.findElem(driver, maxWaitInSec, maxRetry);
            List <WebElement> allRowWebElems = this.mNameTblRowContainer.getWebELem().findElements(rowListLocator);
            List <WebElement> matchingRowWebElems = this.mNameTblRowContainer.getWebELem().findElements(nameRowLocatorObj);
            

            mLog.info("No. of rows in Name Table: "+allRowWebElems.size());
            mLog.info("No. of rows found for xpath in Name Table: "+matchingRowWebElems.size());
            
            // Turns matched elements into positions: each row's name text is compared with every
            // matching row's name text. Rows A, B, A with two matches for A give [0, 0, 2, 2], so
            // indices can repeat.
            for (int i=0 ; i<allRowWebElems.size();i++){
                WebElement nameRow = allRowWebElems.get(i);
                String rowVal = nameRow.findElement(nameRowValLocator).getText();
                mLog.info("All rows value found at index: " +i+ " is: " +rowVal);

                for (int j=0 ; j<matchingRowWebElems.size() ; j++) {
                    WebElement subStrRow = matchingRowWebElems.get(j);
                    String name = subStrRow.findElement(nameRowValLocator).getText();
                    mLog.info("Matching row value found at index: " +j+ " is: " +name);
                    // Equal texts count even when they are different rows, so every row sharing a
                    // matching row's name is returned.
                    if (rowVal.equals(name)){
                        rowIndexList.add(i);
                    }
                 }
            }
            mLog.info("getRowIndicesFromNameTbl: Size of row index list is: " + rowIndexList.size());
        }
        catch (Exception ex) {
            // An exception partway through is only logged; indices collected up to that point are
            // still returned.
            mLog.error("getRowIndicesFromNameTbl: Exception in finding web element for nameRowLocatorObj="+nameRowLocatorObj.toString());
            mLog.error(ex.getClass().getName(), ex);
        }
         return rowIndexList;
    }

    /****************************************************************************************
    *
    *   Get the row index in Value Table that match the given conditions
    *
    **************************************************************************************/
    public List<Integer> getRowIndicesFromValueTbl( GenElem mValueTblRowContainer, String column1, String value1, String column2, String value2, String column3, String value3, String column4, String value4 ) {
        mLog.trace("Start of public List<Integer> getRowIndicesFromValueTbl(GenElem mValueTblRowContainer, String column1, String value1, String column2, String value2, String column3, String value3, String column4, String value4)");
        List<Integer>rowIndexList = new ArrayList<Integer>();

        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;

        List<String> subList = new ArrayList<String>();

        //adding all conditions into locator list
        subList.add("'"+column1+"'");

        // A missing value becomes the unquoted expression @title instead of a quoted literal, in
        // this position and in each fallback below.
        if ( value1 != null && (!value1.isEmpty()) ) {
            subList.add("'"+value1+"'");
        }
        else {
            subList.add("@title");
        }

        // A missing column or value repeats an earlier one given. Pair 2 falls back to pair 1,
        // pair 3 to pair 2 then pair 1, and pair 4 to pair 3 then pair 1.
        if ( column2 != null && (!column2.isEmpty()) ) {
            subList.add("'"+column2+"'");
        }
        else {
            subList.add("'"+column1+"'");
        }

    if ( value2 != null && (!value2.isEmpty()) ) {
            subList.add("'"+value2+"'");
        }
        else if ( value1 != null && (!value1.isEmpty()) ) {
            subList.add("'"+value1+"'");
        }
    else {
            subList.add("@title");
    }

    if ( column3 != null && (!column3.isEmpty()) ) {
            subList.add("'"+column3+"'");
        }
        else if ( column2 != null && (!column2.isEmpty()) ) {
            subList.add("'"+column2+"'");
        }
    else {
        subList.add("'"+column1+"'");
    }

        if ( value3 != null && (!value3.isEmpty()) ) {
            subList.add("'"+value3+"'");
        }
        else if ( value2 != null && (!value2.isEmpty()) ) {
            subList.add("'"+value2+"'");
        }
    else if ( value1 != null && (!value1.isEmpty()) ) {
            subList.add("'"+value1+"'");
        }
    else {
        subList.add("@title");
    }

    // Note the order here: column4 falls back to column3 then column1, and value4 to value3 then
    // value1, never to the second pair.
    if ( column4 != null && (!column4.isEmpty()) ) {
            subList.add("'"+column4+"'");
        }
        else if ( column3 != null && (!column3.isEmpty()) ) {
            subList.add("'"+column3+"'");
        }
    else {
        subList.add("'"+column1+"'");
    }

        if ( value4 != null && (!value4.isEmpty()) ) {
            subList.add("'"+value4+"'");
        }
        else if ( value3 != null && (!value3.isEmpty()) ) {
            subList.add("'"+value3+"'");
        }
    else if ( value1 != null && (!value1.isEmpty()) ) {
            subList.add("'"+value1+"'");
        }
    else {
        subList.add("@title");
    }

        // Selects only the rows that satisfy all four pairs.
        By valueRowLocatorObj = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_ROW_BY_4COL_4VAL,subList);
        
        By rowListLocator = WebElemDefReader.getLocatorObj("Table",ALL_ROWS_IN_TBL);

        List<String> subs = new ArrayList<String>();
        subs.add("'"+column1+"'");

        // Rows are compared only by their column1 cell text. Any row whose column1 text equals
        // that of a matching row is returned, even if it fails the other conditions.
        By valueRow1ColLocator = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_ROW_BY_1COL,subs);

        try {

            this.mValueTblRowContainer.findElem(driver, maxWaitInSec, maxRetry);
            List <WebElement> allRowWebElems = this.mValueTblRowContainer.getWebELem().findElements(rowListLocator);
            List <WebElement> matchingRowWebElems = this.mValueTblRowContainer.getWebELem().findElements(valueRowLocatorObj);
            

            mLog.info("No. of rows in Value Table: "+allRowWebElems.size());
            mLog.info("No. of rows found for the xpath in Value Table: "+matchingRowWebElems.size());
            
            // Same position mapping as in the name table. Column1 texts X, Y, X, where only row 0
            // matches, give [0, 2].
            for (int i=0 ; i<allRowWebElems.size();i++){
                WebElement valRow = allRowWebElems.get(i);
                String rowVal = valRow.findElement(valueRow1ColLocator).getText();
                mLog.info("All rows value found at index: " +i+ " is: " +rowVal);

                for (int j=0 ; j<matchingRowWebElems.size() ; j++) {
                    WebElement subStrRow = matchingRowWebElems.get(j);
                    String value = subStrRow.findElement(valueRow1ColLocator).getText();
                    mLog.info("Matching row value found at index: " +j+ " is: " +value);
                    if (rowVal.equals(value)){
                        rowIndexList.add(i);
                    }
                 }
            }
            mLog.info("getRowIndicesFromValueTbl: Size of row index list is: " + rowIndexList.size());
        }
        catch (Exception ex) {
            mLog.error("getRowIndicesFromValueTbl: Exception in finding web element for valueRowLocatorObj = "+valueRowLocatorObj.toString());
            mLog.error(ex.getClass().getName(), ex);
        }
         return rowIndexList;
    }

     /**********************************************************************
     *
     * Get the value of the given column from the row that matches the given conditions
     *
     **************************************************************************************/
     public String getValueFromTbl( String column, String column1, String value1, String column2, String value2, String column3, String value3 ) {
        mLog.trace("Start of public String getValueFromTbl(String column, String column1, String value1, String column2, String value2, String column3, String value3 )");
        String value = null;
        int rowIndex = -1;
        List<Integer> nameTblIndices = new ArrayList<Integer>();
        List<Integer> valueTblIndices = new ArrayList<Integer>();

        try {
            //verify which column belongs to name table
            if (isColInNameTbl(column1)){

                // The column to read goes first with no value, so its pair substitutes @title, and
                // the two remaining conditions fill pairs 2 and 3.
                nameTblIndices=getRowIndicesFromNameTbl(this.mNameTblRowContainer,value1);
                valueTblIndices=getRowIndicesFromValueTbl(this.mValueTblRowContainer,column,null,column2,value2,column3,value3,null,null);
            }
            else if (isColInNameTbl(column2)){

                nameTblIndices=getRowIndicesFromNameTbl(this.mNameTblRowContainer,value2);
                valueTblIndices=getRowIndicesFromValueTbl(this.mValueTblRowContainer,column,null,column1,value1,column3,value3,null,null);
            }
            else if (isColInNameTbl(column3)){

                nameTblIndices=getRowIndicesFromNameTbl(this.mNameTblRowContainer,value3);
                valueTblIndices=getRowIndicesFromValueTbl(this.mValueTblRowContainer,column,null,column1,value1,column2,value2,null,null);
            }
            else {

                // No condition is on the name table, so every name-table row is a candidate and
                // the value-table conditions alone decide the row.
                nameTblIndices=getRowIndicesFromNameTbl(this.mNameTblRowContainer,null);
                valueTblIndices=getRowIndicesFromValueTbl(this.mValueTblRowContainer,column1,value1,column2,value2,column3,value3,null,null);
            }
        } catch (Exception ex) {
            mLog.error("getValueFromTbl: Exception in getting the rowIndices for the NameTbl and ValueTbl");
            mLog.error(ex.getClass().getName(), ex);
        }

        try {
            //looking for matches in first dimension rowIndices and store the rowIndex for establishing links between two tables
            for ( int i = 0; i<nameTblIndices.size() ; i++ ) {
                for( int j = 0; j<valueTblIndices.size(); j++ ) {
                   if ( nameTblIndices.get(i).equals(valueTblIndices.get(j)) ) {
                      // Each common index overwrites rowIndex, so the last one in name-table order
                      // is used. Name indices [1, 4] and value indices [4, 6] give rowIndex 4; no
                      // overlap leaves -1.
                      rowIndex = nameTblIndices.get(i);
                    }
                }
            }
            mLog.info("getValueFromTbl: rowIndex found is: " + rowIndex);
        } catch (Exception ex) {
            mLog.error("getValueFromTbl: Exception in getting the rowIndex.");
            mLog.error(ex.getClass().getName(), ex);
        }

        try {
            // No row is read when no row matches. The name column is read from the name table.
            // Any other column is read by header position from the value table row.
            if (rowIndex < 0) {
                mLog.warn("getValueFromTbl: no row matches the given conditions.");
            }
            else if (isColInNameTbl(column)) {
                value = getNameValFromTbl(rowIndex);
            }
            else {
                WebElement valueTblRowObj = getRowFromValueTbl(rowIndex);
                // An unknown header gives -1, which leads to a lookup at position '0' that finds
                // no cell, so value ends as null.
                int colIndex = getColIndex(column);
                value = getColValueFromRow(valueTblRowObj,colIndex);
            }
        } catch (Exception ex) {
            mLog.error("getValueFromTbl: Exception in getting the value for '"+column+ "' column." );
            mLog.error(ex.getClass().getName(), ex);
        }
        return value;

     }

    /*************************************************************************
     *
     * Verify whether there is an existing column in name table
     *
     *************************************************************************/
     public boolean isColInNameTbl( String colName ){
        mLog.trace("Start of public boolean isColInNameTbl(String colName)");
        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;
        boolean flag=false;

        // Refreshed outside the try, so a failure here reaches the caller instead of returning
        // false.
        this.mNameTblHeaderContainer.findElem(driver,maxWaitInSec,maxRetry);

        try {
            // The header definition of the value table is reused to list the name table's headers.
            By colHeaderObj = WebElemDefReader.getLocatorObj("Table",VALUE_TBL_HEADER);
            List<WebElement> colHeader=mNameTblHeaderContainer.getWebELem().findElements(colHeaderObj);
            // Only the header at index 1, the second one, is treated as the name column. With
            // fewer than two headers, get(1) throws and the result stays false.
            String colHeaderNm=colHeader.get(1).getText();
            mLog.info("isColInNameTbl: Name table column header found is: " +colHeaderNm);

            // Exact, case-sensitive comparison; a null colName never matches.
            if ( colHeaderNm.equals(colName) ) {
                flag=true;
            }
        } catch (Exception ex) {
            mLog.error("isColInNameTbl: Exception in getting the column name from the name table");
            mLog.error(ex.getClass().getName(), ex);
        }
        return flag;
     }

    //Checks whether any row in the name table contains the given value
    public boolean isValInNameTbl ( String value ) {
        mLog.trace("Start of public boolean isValInNameTbl(String value)");
        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;
        boolean flag = false;

        By rowListLocator = WebElemDefReader.getLocatorObj("Table",ALL_ROWS_IN_TBL);
        By nameRowValLocator = WebElemDefReader.getLocatorObj("Table",NAME_TBL_CELL_VAL);

        try {
            mNameTblRowContainer.findElem(driver, maxWaitInSec, maxRetry);
            List <WebElement> allRowWebElems = mNameTblRowContainer.getWebELem().findElements(rowListLocator);

            // Stops at the first row whose name cell contains the value.
            for (WebElement rowWebElem : allRowWebElems) {
                String rowVal = rowWebElem.findElement(nameRowValLocator).getText();
                mLog.info("The row value found is: " +rowVal);
                // This is a substring test, not equality. An empty value matches whenever there is
                // at least one row; a null value makes contains throw, which is logged and gives
                // false.
                if ( rowVal.contains(value) ) {
                    flag = true;
                    break;
                }
            }

            } catch (Exception ex) {
                mLog.error("isValInNameTbl: Exception in verifying the value in Name table.");
                mLog.error(ex.getClass().getName(), ex);
            }
        return flag;
    }

    /**************************************************************
     *
     * Selects the row in name table if it is not selected already
     *
     **************************************************************/
     public void selectRowInNameTbl ( String colValue) {
        mLog.trace("Start of public void selectRowInNameTbl( String colValue )");
        WebDriver driver = super.mDriver;
        int maxWaitInSec = super.mTimeOutMed;
        int maxRetry = super.mMaxRetry;

        List<String> subList = new ArrayList<String>();

        subList.add("'"+colValue+"'");

        // The row is located by its exact quoted name beneath the name-table row container.
        GenElem nameRowObj = new GenElem(mNameTblRowContainer,TBL_ROW_BY_NAME, subList,"Table","NameTableRow_Value: "+colValue);

        try{

            nameRowObj.findElem(driver, maxWaitInSec, maxRetry);
        }
        catch (Exception ex) {
            mLog.error("selectNameTblRow: Exception in finding web element for nameRowObj="+nameRowObj.getNameForLogs());
            mLog.error(ex.getClass().getName(), ex);
        }

        try{ 

            // The row counts as selected when its class attribute contains "selected" in any
            // letter case. A row already selected is not clicked, so it does not toggle back.
            String className = nameRowObj.getWebELem().getAttribute("class");
            mLog.info("ClassName found is:" +className);

            //if not already selected then click on it
            if ( ! className.toLowerCase().contains("selected") ) {
                mLog.trace("The row is not selected already");
                // The click goes through GenElem, which receives the driver, timeout and retry
                // settings, unlike the direct WebElement click in selectRowInValueTbl.
                nameRowObj.click(driver,maxWaitInSec, maxRetry);
            }

        } catch (Exception ex) {
            mLog.error("selectNameTblRow: Failed to select the row : " + nameRowObj.getNameForLogs());
            mLog.error(ex.getClass().getName(), ex);
        }

    }

     /**************************************************************
     *
     * Selects the row in value table if it is not selected already
     *
     **************************************************************/
     public void selectRowInValueTbl ( String colName, String colValue) {
        mLog.trace("Start of public void selectRowInValueTbl( String colName, String colValue )");
        WebElement rowObj = null;
        // Only colName and colValue restrict the search; the other pairs repeat them through the
        // fallbacks in getRowIndicesFromValueTbl.
        List<Integer>rowIndices = getRowIndicesFromValueTbl(this.mValueTblRowContainer,colName,colValue,null,null,null,null,null,null);

        try {
            // Each matching row is fetched in turn, and the last one fetched is the one selected.
            for (int i =0 ; i < rowIndices.size() ; i++) {
                rowObj = getRowFromValueTbl(rowIndices.get(i));
            }
        }
        catch (Exception ex) {
            mLog.error("selectNameTblRow: Failed to get the row object : " + rowObj);
            mLog.error(ex.getClass().getName(), ex);
        }

        try{ 
            // With no matching row, rowObj is null, so this throws and is logged and nothing is
            // clicked.
            String className = rowObj.getAttribute("class");
            mLog.info("ClassName found is:" +className);

            //if not already selected then click on it
            if ( ! className.toLowerCase().contains("selected") ) {
                mLog.trace("The row is not selected already");
                // A direct WebElement click on the row, made once with no wait or retry.
                rowObj.click();
            }
        } catch (Exception ex) {
            mLog.error("selectNameTblRow: Failed to select the row : " + rowObj);
            mLog.error(ex.getClass().getName(), ex);
        }

    }

}
