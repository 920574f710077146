/*
 * Gathers the cells of one spreadsheet row, keyed by column, and writes them into an existing
 * sheet XML. addCell creates or updates one cell per column from change events. write lets
 * existing cells write themselves and groups new cells by the neighbour column they go after or
 * before. It then inserts those groups at XPath locations built from rowIndex. toXml renders the
 * whole row as a fresh row element instead. Both rely on rowIndex, which is set from inside the
 * package.
 */
package com.tencent.tbs.license.core;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class WorksheetRow
{
    /**
     * The TreeMap keeps columns in ascending order for write and toXml; addCell creates it lazily,
     * so both of those need at least one addCell first.
     */
    public TreeMap<Integer, XlsCell> cells  = null;
    int                      startIndex = -1;
    int                      columnIndex = -1;
    int                      rowIndex    = -1;
    /**
     * New cells keyed by the column they follow; it never holds the key -1 because addToBlock uses
     * it only when afterColumn is not -1.
     */
    TreeMap<Integer, ArrayList<XlsCell>> afterRows  = null;
    /**
     * New cells keyed by beforeColumn; this key can be -1, which writeBlocks treats as appending
     * to the end of the row element.
     */
    TreeMap<Integer, ArrayList<XlsCell>> beforeRows = null;

    /**
     * Repeated events for the same column update the same XlsCell through apply rather than adding
     * a second one.
     */
    public XlsCell addCell(RowChangeEvent rowChangeEvent)
    {
        if (cells == null){
            cells = new TreeMap<Integer, XlsCell>();
        }
        XlsCell xlsCell;
        if ((xlsCell = this.cells.get(rowChangeEvent.getColumn())) == null){
            xlsCell = new XlsCell();
            this.cells.put(rowChangeEvent.getColumn(),xlsCell);
        }
        xlsCell.apply(rowChangeEvent);
        return xlsCell;
    }

    public int getRowIndex(){
        return rowIndex;
    }

    /**
     * Existing cells write in ascending column order as they are reached, while new cells are
     * deferred into blocks; after-blocks are written before before-blocks. Failures propagate as
     * exceptions, so the true result only means the method finished.
     */
    public boolean write(final XmlWriter xmlWriter,DeltaFile deltaFile,XPathContext xPathContext,StyleCache styleCache) throws CodedException, XmlStateException, LicenseException, LicenseFailure, UnsupportedEncodingException{
        Iterator<Map.Entry<Integer, XlsCell>> it = this.cells.entrySet().iterator();
        while (it.hasNext()) {
            XlsCell cell = it.next().getValue();
               if (cell.existing == true){
            	   cell.write(xmlWriter, deltaFile,xPathContext,styleCache);
               }else{// cell to be add
            	   addToBlock(cell);
               }
           }
           if (this.afterRows!=null&&!afterRows.isEmpty()){
               writeBlocks(xmlWriter, deltaFile, xPathContext, this.afterRows, SheetListener.Position.AFTER);
           }
           if (this.beforeRows!=null&&!beforeRows.isEmpty()){
               writeBlocks(xmlWriter, deltaFile, xPathContext, this.beforeRows, SheetListener.Position.BEFORE);
           }
           return true;
    }

    /**
     * Each block's cells are joined in the order they were added into a single XML fragment; if
     * evaluate returns -1 the target row or cell was not found, and that block is dropped without
     * notice.
     */
    private boolean writeBlocks(XmlWriter xmlWriter,DeltaFile deltaFile, XPathContext xPathContext,
                               TreeMap<Integer, ArrayList<XlsCell>> blocks,SheetListener.Position position) throws CodedException, XmlStateException, LicenseException, LicenseFailure, UnsupportedEncodingException {
        int columnIndex ;
        Iterator<Map.Entry<Integer, ArrayList<XlsCell>>> its;
        its = blocks.entrySet().iterator();
        while (its.hasNext()){
            Map.Entry<Integer, ArrayList<XlsCell>> blockEntry = its.next();
            columnIndex = blockEntry.getKey();
            ArrayList<XlsCell> cells  = blockEntry.getValue();
            StringBuffer sb = new StringBuffer();
            for (XlsCell c:cells){
                sb.append(c.toXml());
            }
            // Only before-blocks can reach this branch, since after-blocks never use the key -1.
            if (columnIndex==-1){
                String rowPath = rowPath(this.rowIndex);
                xPathContext.selectXPath(rowPath);
                if (-1 != xPathContext.evaluate()) {
                	xmlWriter.appendToElement(sb.toString());
                }
            }else{
                String cellPath = cellPath(this.rowIndex,columnIndex);
                xPathContext.selectXPath(cellPath);
                if (-1 != xPathContext.evaluate()) {
                    if (SheetListener.Position.AFTER == position){
                    	xmlWriter.insertAfter(sb.toString());
                    }else if (SheetListener.Position.BEFORE == position){
                    	xmlWriter.insertBefore(sb.toString());
                    }
                }

            }
        }
        return true;
    }

    /**
     * An afterColumn other than -1 takes precedence; only cells whose afterColumn is -1 are
     * grouped by beforeColumn.
     */
    private void addToBlock(XlsCell cell){
        if (cell.afterColumn!=-1){
            if (afterRows==null){
                afterRows = new TreeMap<Integer, ArrayList<XlsCell>>();
            }
            if (afterRows.containsKey(cell.afterColumn)){
                afterRows.get(cell.afterColumn).add(cell);
            }else{
                ArrayList<XlsCell> cells  = new ArrayList<XlsCell>();
                cells.add(cell);
                afterRows.put(cell.afterColumn,cells);
            }
        }else{
            if (beforeRows==null){
                beforeRows = new TreeMap<Integer, ArrayList<XlsCell>>();
            }
            if (beforeRows.containsKey(cell.beforeColumn)){
                beforeRows.get(cell.beforeColumn).add(cell);
            }else{
                ArrayList<XlsCell> cells  = new ArrayList<XlsCell>();
                cells.add(cell);
                beforeRows.put(cell.beforeColumn,cells);
            }
        }
    }

    /**
     * For rowIndex 5 this produces <row r="5" >, then each cell's XML in column order, then </row>
     * followed by a newline.
     */
    public StringBuffer toXml(){
        StringBuffer sb  = new StringBuffer();
        sb.append("<row r=\"" + this.rowIndex + "\" >");
        Iterator<Map.Entry<Integer, XlsCell>> it = this.cells.entrySet().iterator();
        while (it.hasNext()) {
            XlsCell xlsCell = it.next().getValue();
            sb.append(xlsCell.toXml());
        }
        sb.append("</row>\n");
        return sb;
    }
    public static String rowPath(int rowNumber) {
        return "/worksheet/sheetData/row[@r='" + rowNumber + "']";
    }

    /**
     * The cell reference is the column name from CellRef followed by the row number, and it is
     * matched against the c elements of that row.
     */
    private static String cellPath(final int rowNumber, final int columnNumber) {
        String rowNumberStr = CellRef.columnName(columnNumber) + rowNumber;
        return "/worksheet/sheetData/row[@r='" + rowNumber + "']/c[@r='" + rowNumberStr + "']";
    }
}
