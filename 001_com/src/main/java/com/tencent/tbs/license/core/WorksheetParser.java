/*
 * Static helpers that read parts of a worksheet XML stream through a DeltaFile reader and an
 * XPathContext. Each sheet-level method selects one child path, reads attributes with
 * AttributeReader, gathers the values into a Bundle or list and hands them to one SheetListener
 * callback. When the element is missing, every one but parseCols reports nothing. These methods
 * catch LicenseException, CodedException and XmlStateException, report them through onParseError
 * as PARSE_FAILED and print the stack trace. parseRows instead lets exceptions reach its caller
 * and streams each row, plus the ranges of skipped row numbers, to a RowListener.
 */
package com.tencent.tbs.license.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Worksheet Reader utility class
 */

public class WorksheetParser {

	/**
	 * Keys under which the parse methods store values in the Bundles they pass to SheetListener; a
	 * listener has to read with these same keys.
	 */
	public static String zoomScaleAttr = "zoomscale";
	public static String showZerosAttr = "showzeros";
	public static String zoomScaleNormalAttr = "zoomscalenormal";

	/**
	 * The dimension keys are always present in the Bundle from parseDimension and hold -1 when the
	 * ref is missing or the cell has no positive column and row.
	 */
	public static String dimensionColMinAttr = "dimessioncolmin";
	public static String dimensionColMaxAttr = "dimessioncolmax";
	public static String dimensionRowMinAttr = "dimessionrowmin";
	public static String dimensionRowMaxAttr = "dimessionrowmax";

	/**
	 * parseSheetFormat sets these only for positive values, so a listener must treat an absent key
	 * as no default.
	 */
	public static String defaultRowHeightAttr = "defaultrowheight";
	public static String defaultColWidthAttr = "defaultcolwidth";

	public static String activeCellAttr = "activeCell";
	public static String sqrefAttr = "sqref";
	public static String tabSelectedAttr = "tabSelected";

	public static String topLeftCellAttr = "topLeftCell";
	public static String showGridLinesAttr = "showGridLines";

	/**
	 * Receives the results of the sheet-level parse methods, each of which calls its own data
	 * callback or, for a caught exception, onParseError.
	 */
	static public interface SheetListener {
		void onSheetStart();

		void onSheetView(Bundle bundle);

		void onParseError(ErrorCode errorCode, String msg, Exception e);

		void onColumns(ArrayList<ColumnInfo> columns);

		void onDimension(Bundle bundle);

		void onMergeCells(ArrayList<String> merges);

		void onSheetFormat(Bundle bundle);

		void onHyperLinks(ArrayList<HyperLinkInfo> hyperLinks);
	}
	
	/**
	 * Receives rows from parseRows: onRow once per row element, and onRowGap for each run of row
	 * numbers skipped before a row.
	 */
	static public interface RowListener {
		void onRowGap(int rowFrom, int rowTo);

		void onRowParseError(int rowIndex, String value, Exception e);

		void onRow(RowInfo rowInfo);
	}

	/**
	 * Reads the ref of /worksheet/dimension and reports its bounds. With ref "B2:F14", the part
	 * before the colon sets the two min keys and the part after sets the two max keys. A ref with
	 * no colon, or one that starts with it, is parsed whole and sets min and max from the same
	 * cell.
	 */
	public static void parseDimension(SheetListener listener, final DeltaFile reader, XPathContext context) {

		try {
			// parse Dimension
			context
				.select("/worksheet/dimension");

			// next() returning -1 means the element is absent; in that case onDimension is never
			// called.
			if (context.next() != -1) {
				String str = AttributeReader.read(reader, "ref");

				CellRef startCell = null;
				CellRef endCell = null;
				int dimensionColMin=-1,dimensionColMax=-1,dimensionRowMin=-1,dimensionRowMax=-1;
				if (str != null) { // <dimension ref="A1:F14"/> or <dimension ref="A1"/>
					final int sepIdx = str.indexOf(":");
					if (sepIdx > 0) {
						final String startRefStr = str.substring(0, sepIdx);
						final String endRefStr = str.substring(sepIdx + 1,
								str.length());
						startCell = CellRef.parse(startRefStr);
						endCell = CellRef.parse(endRefStr);
						// A bound is taken only when the cell parses and both its column and row
						// are positive; otherwise it stays -1.
						if (startCell != null && startCell.col > 0  && startCell.row > 0) {
							dimensionColMin = startCell.col;
							dimensionRowMin = startCell.row;
						}
						if (endCell != null && endCell.col > 0  && endCell.row > 0) {
							dimensionColMax = endCell.col;
							dimensionRowMax = endCell.row;
						}
					} else {
						startCell = CellRef.parse(str);
						endCell = CellRef.parse(str);
						if (startCell != null && startCell.col > 0  && startCell.row > 0 ) {
							dimensionColMin = startCell.col;
							dimensionRowMin = startCell.row;
						}
						if (endCell != null && endCell.col > 0  && endCell.row > 0) {
							dimensionColMax = endCell.col;
							dimensionRowMax = endCell.row;
						}
					}
				}
				// The Bundle always carries all four keys, even when ref was absent.
				Bundle bundle=new Bundle();
				bundle.putInt(dimensionColMinAttr, dimensionColMin);
				bundle.putInt(dimensionColMaxAttr, dimensionColMax);
				bundle.putInt(dimensionRowMinAttr, dimensionRowMin);
				bundle.putInt(dimensionRowMaxAttr, dimensionRowMax);
				listener.onDimension(bundle);
			}
		} catch (LicenseException e) {
			// Failures are reported and swallowed, and the method returns normally.
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseDimension", e);
			e.printStackTrace();
		} catch (CodedException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseDimension", e);
			e.printStackTrace();
		} catch (XmlStateException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseDimension", e);
			e.printStackTrace();
		}

	}

	/**
	 * Collects the ref of every mergeCell under /worksheet/mergeCells as raw strings, without
	 * parsing them into cells.
	 */
	public static void parseMergeCells(SheetListener listener, final DeltaFile reader, XPathContext context) {

		ArrayList<String> mergeCellsArrList = new ArrayList<String>();
		try {
			// parse MergeCell
			context
				.select("/worksheet/mergeCells");

			if (context.next() != -1) {
				// The first child and its later siblings are fetched with different nextElement
				// arguments, the same pattern the other list parsers use.
				if (reader.nextElement(2, "mergeCell")) { // <mergeCell ref="A1:G1"/>
					mergeCellsArrList.add(AttributeReader.read(reader, "ref"));
					while (reader.nextElement(4, "mergeCell")) {
						mergeCellsArrList.add(AttributeReader.read(reader, "ref"));
					}

				}
				// Called whenever mergeCells exists, with an empty list if it has no mergeCell
				// children.
				listener.onMergeCells(mergeCellsArrList);
			}

		} catch (LicenseException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseMergeCell", e);
			e.printStackTrace();
		} catch (CodedException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseMergeCell", e);
			e.printStackTrace();
		} catch (XmlStateException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseMergeCell", e);
			e.printStackTrace();
		}
	}

	public static void parseSheetFormat(SheetListener listener, final DeltaFile reader,
			XPathContext context) {

		try {
			// parse SheetFormatPr
			context
				.select("/worksheet/sheetFormatPr");

			if (context.next() != -1) {
				String defaultColWidthStr = AttributeReader.read(reader,
						"defaultColWidth");
				String defaultRowHeightStr = AttributeReader.read(reader,
						"defaultRowHeight");
				String customHeightStr = AttributeReader.read(reader,
						"customHeight");
				float defaultWidth = 0;
				if  (defaultColWidthStr != null) {
					defaultWidth = CellTypeUtils
							.parseWidth(defaultColWidthStr);
				}
				
				float defaultHeight = 0;
				// A customHeight of "0" or "false" (any case) leaves the height at 0, which keeps
				// it out of the Bundle; otherwise defaultRowHeight is parsed if present. For
				// example, defaultRowHeight="15" with customHeight="false" yields no height key.
				if(customHeightStr != null
						&& (customHeightStr.equalsIgnoreCase("0") || customHeightStr
								.equalsIgnoreCase("false"))) {

				}  else if (defaultRowHeightStr != null) {
					defaultHeight = CellTypeUtils
							.parseHeight(defaultRowHeightStr);
				}
				Bundle bundle=new Bundle();

				// Only positive values are stored, so zero or unset values leave the key absent.
				if (Float.compare(defaultWidth, 0f) > 0) {
					bundle.putFloat(defaultColWidthAttr, defaultWidth);
				}

				if (Float.compare(defaultHeight, 0f) > 0) {
					bundle.putFloat(defaultRowHeightAttr, defaultHeight);
				}
				// Unlike parseSheetViews, this delivers the Bundle even when it is empty.
				listener.onSheetFormat(bundle);

			}
		} catch (LicenseException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseSheetFormat", e);
			e.printStackTrace();
		} catch (CodedException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseSheetFormat", e);
			e.printStackTrace();
		} catch (XmlStateException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseSheetFormat", e);
			e.printStackTrace();
		}
	}

	public static void parseSheetViews(SheetListener listener, final DeltaFile reader,
			XPathContext context) {

		// The path is built from the name of the element at the reader's current depth, so if the
		// reader sits on the worksheet root, this selects /worksheet/sheetViews.
		try {
			// parse SheetViews
			context
				.select(String.format("/%s/sheetViews",reader.getElementName(reader.getDepth())));
			if (context.next() != -1) {

				// Only the first sheetView is read.
				if (reader.nextElement(2, "sheetView")) {
					String zoomScaleNormalStr = null;
					String zoomScaleStr = null;
					String showZerosStr = null;
					String showGridLinesStr = null;

					zoomScaleStr = AttributeReader.read(reader,
							"zoomScale");
					zoomScaleNormalStr = AttributeReader.read(reader,
							"zoomScaleNormal");
					showZerosStr = AttributeReader.read(reader,
							"showZeros");
					showGridLinesStr = AttributeReader.read(reader,
							"showGridLines");

					Bundle bundle=new Bundle();

					String topLeftCellStr = AttributeReader.read(reader, "topLeftCell");
					if (!TextUtils.isEmpty(topLeftCellStr)) {
						bundle.putString(topLeftCellAttr, topLeftCellStr);
					}

					if (zoomScaleStr != null && !zoomScaleStr.isEmpty()) {
						// zoomScale is an integer percentage, so "85" becomes 0.85f. A value that
						// is not an integer, such as "85.5", throws NumberFormatException, which
						// is reported below as INVALID_NUMBER.
						float zoom = (float) (Integer.parseInt(zoomScaleStr) * 0.01);
						bundle.putFloat(zoomScaleAttr, zoom);
					}
					if (zoomScaleNormalStr != null && !zoomScaleNormalStr.isEmpty()) {
						float zoom = (float) (Integer
								.parseInt(zoomScaleNormalStr) * 0.01);
						bundle.putFloat(zoomScaleNormalAttr, zoom);
					}
					// Only the exact value "0" disables zeros or grid lines; any other value,
					// including "false", adds no key.
					if (!TextUtils.isEmpty(showZerosStr)
							&& showZerosStr.equalsIgnoreCase("0")) {
						bundle.putBoolean(showZerosAttr, false);
					}
					if (!TextUtils.isEmpty(showGridLinesStr)
							&& showGridLinesStr.equalsIgnoreCase("0")) {
						bundle.putBoolean(showGridLinesAttr, false);
					}

					// activeCell and sqref are stored even when null, and that still makes the
					// Bundle non-empty.
					if (reader.nextElement(2, "selection")) {
						String activeCell = AttributeReader.read(reader, "activeCell");

						String sqref = AttributeReader.read(reader, "sqref");
						bundle.putString(activeCellAttr, activeCell);
						bundle.putString(sqrefAttr, sqref);
					}
					// The callback is skipped when no attribute produced a key.
					if (!bundle.isEmpty()) {
						listener.onSheetView(bundle);
					}
				}
			}

		} catch (LicenseException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseSheetViews", e);
			e.printStackTrace();
		} catch (CodedException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseSheetViews", e);
			e.printStackTrace();
		} catch (XmlStateException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseSheetViews", e);
			e.printStackTrace();
		} catch (NumberFormatException e) {
			listener.onParseError(ErrorCode.INVALID_NUMBER, "parseSheetViews", e);
			e.printStackTrace();
		}
	}

	/**
	 * Reads every col entry, sorts the entries by min and emits a contiguous list. Gaps are filled
	 * by entries with no width, hidden and customWidth set to "false", and the sheet's default
	 * style. Trace with cols 3-4 and 7-7, maxColLimit 10 and fill-defaults on: 1-2 default, 3-4,
	 * 5-6 default, 7-7, 8-10 default.
	 */
	public static void parseCols(SheetContext sheetContext,SheetListener listener, final DeltaFile reader,
			XPathContext context,int maxColLimit) throws ConvertException {
		ArrayList<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		try {
			context
					.select("/worksheet/cols");

			if (context.next() != -1) {
				if (reader.nextElement(2, "col")) {
					String min = AttributeReader.read(reader, "min");
					String max = AttributeReader.read(reader, "max");
					String width = AttributeReader.read(reader, "width");
					String hidden = AttributeReader.read(reader, "hidden");
					String customWidth = AttributeReader
							.read(reader, "customWidth");
					String style = AttributeReader.read(reader, "style");
					// Integer.valueOf throws NumberFormatException when min or max is missing or
					// not numeric; that exception is not caught here and reaches the caller.
					int colMin = Integer.valueOf(min);
					int colMax = Integer.valueOf(max);
					
					ArrayList<ColumnInfo> colArrList = new ArrayList<ColumnInfo>();
					colArrList.add(new ColumnInfo(colMin, colMax, width, hidden,
							customWidth, style));

					while (reader.nextElement(4, "col")) {
						sheetContext.increment();
						min = AttributeReader.read(reader, "min");
						max = AttributeReader.read(reader, "max");
						width = AttributeReader.read(reader, "width");
						hidden = AttributeReader.read(reader, "hidden");
						customWidth = AttributeReader.read(reader,
								"customWidth");
						style = AttributeReader.read(reader, "style");
						colMin = Integer.valueOf(min);
						colMax = Integer.valueOf(max);
						
						ColumnInfo column = new ColumnInfo(colMin,
								colMax, width, hidden, customWidth, style);
						colArrList.add(column);
					}
					Collections.sort(colArrList,new Comparator<ColumnInfo>(){

						@Override
						public int compare(ColumnInfo lhs, ColumnInfo rhs) {
							return lhs.min - rhs.min;
						}
						
					});
					// fill gaps between declared columns with default entries
					int nextColToWrite = 0;
					// nextColToWrite is the last column already covered and startCol is the column
					// just before this entry, so a gap exists only when startCol lies beyond
					// nextColToWrite.
					for (ColumnInfo columnInfo : colArrList) {
						int startCol = columnInfo.min-1; 
						int endCol = columnInfo.max; 
						if(startCol>nextColToWrite) {
							columns.add(new ColumnInfo(nextColToWrite+1, startCol, null, "false","false",String.valueOf(sheetContext.getDefaultStyle()))) ;
						}
						columns.add(columnInfo) ;
						nextColToWrite = endCol;
					}
					// The trailing filler runs up to maxColLimit only when fill-defaults is on and
					// columns remain uncovered.
					if(sheetContext.isFillDefaults() && maxColLimit>nextColToWrite) {
						columns.add(new ColumnInfo(nextColToWrite+1, maxColLimit, null, "false","false",String.valueOf(sheetContext.getDefaultStyle()))) ;
					}
				}  else if(sheetContext.isFillDefaults() && maxColLimit>0) {
					// With a cols element but no col child, one filler covers columns 1 to
					// maxColLimit.
					columns.add(new ColumnInfo(1, maxColLimit, null, "false","false",String.valueOf(sheetContext.getDefaultStyle()))) ;
				}
			}

			// Runs even when /worksheet/cols is absent, and then passes an empty list.
			listener.onColumns(columns);
		} catch (LicenseException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseCols", e);
			e.printStackTrace();
		} catch (CodedException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseCols", e);
			e.printStackTrace();
		} catch (XmlStateException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseCols", e);
			e.printStackTrace();
		}
	}

	/**
	 * Collects hyperlinks whose r:id resolves in relationshipStore to a relationship with
	 * TargetMode "External" (any case), pairing the cell ref with the relationship target.
	 * Internal links and unresolved ids are dropped.
	 */
	public static void parseHyperLinks(SheetListener listener, DeltaFile reader,
			XPathContext context, RelationshipStore relationshipStore) {
		try {
			ArrayList<HyperLinkInfo> hyperLinkArrayList = new ArrayList<HyperLinkInfo>();
			context
				.select("/worksheet/hyperlinks");
			if (context.next() != -1) {
				// A null store skips the whole element, so onHyperLinks is not called.
				if (relationshipStore != null && reader.nextElement(2, "hyperlink")) {
					String ref = AttributeReader.read(reader, "ref");
					String id = AttributeReader.read(reader, "r:id");
					Relationship rel = relationshipStore.findById(id);

					if (rel != null) {
						String targetMode = rel.getAttribute("TargetMode");
						if(targetMode != null  && targetMode.equalsIgnoreCase("External")) {
							String target = rel.getTarget();
							HyperLinkInfo info = new HyperLinkInfo(ref, target);
							hyperLinkArrayList.add(info);
						}

					}
					while (reader.nextElement(4, "hyperlink")) {
						ref = AttributeReader.read(reader, "ref");
						String rem_id = AttributeReader.read(reader, "r:id");
						Relationship rem_rel = relationshipStore
								.findById(rem_id);

						if (rem_rel != null) {
							String targetMode = rem_rel.getAttribute("TargetMode");
							if(targetMode != null  && targetMode.equalsIgnoreCase("External")) {
								String target = rem_rel.getTarget();
								HyperLinkInfo info = new HyperLinkInfo(ref, target);
								hyperLinkArrayList.add(info);
							}

						}
					}

					// Called once any hyperlink child exists, even if none qualified and the list
					// is empty.
					listener.onHyperLinks(hyperLinkArrayList);
				}
			}

		} catch (LicenseException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseHyperLink", e);
			e.printStackTrace();
		} catch (CodedException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseHyperLink", e);
			e.printStackTrace();
		} catch (XmlStateException e) {
			listener.onParseError(ErrorCode.PARSE_FAILED, "parseHyperLink", e);
			e.printStackTrace();
		}
	}

	/**
	 * Streams every row under /worksheet/sheetData to the listener and reports row-number gaps;
	 * exceptions are not caught here. lastRow is the highest row already reported before this
	 * call. Trace with lastRow 0 and rows r=1, r=4 and one without r: row 1 gives no gap, row 4
	 * reports onRowGap(2, 3), and the row without r becomes 5 with no gap.
	 */
	public static void parseRows(SheetContext sheetContext,RowListener listener,
			final DeltaFile reader,
			final int lastRow, final float totalRows)
			throws ConvertException, CodedException, NumberFormatException, XmlStateException, LicenseException {

		XPathContext context = new XPathContext(reader);
		String ref;
		int row;
		int _lastRow=lastRow;
		
		int expectedNextRow=_lastRow+1;
		// point to /worksheet/sheetData
		context
			.select("/worksheet/sheetData");
		if (context.next() != -1) {
			// point to the first row under sheetData
			if (reader.nextElement(2, "row")) {
				ref = AttributeReader.read(reader, "r");
				
				// Without an r attribute, the row takes the next expected number.
				if(ref!=null)
					row=Integer.valueOf(ref);
				else
					row=expectedNextRow;
							
				// For the first row, the gap is measured from lastRow + 1.
				if(row>expectedNextRow)
					listener.onRowGap(expectedNextRow,row-1);				
				
				String rowHeight = AttributeReader.read(reader, "ht");
				String customHeight = AttributeReader.read(reader, "customHeight");
				String styleIndex = AttributeReader
						.read(reader, "s");
				String hidden = AttributeReader.read(reader, "hidden");
				String spans = AttributeReader
						.read(reader, "spans");
				RowInfo rowInfo = new RowInfo(String.valueOf(row),
						styleIndex, rowHeight, customHeight, hidden, spans,
						reader.readValue());
				listener.onRow(rowInfo);
				
				// _lastRow only grows, so a row number at or below it never produces a gap.
				if(row>_lastRow)
					_lastRow=row;
				
				while (reader.nextElement(4, "row")) {
					sheetContext.increment();
					
					// A later row with no r, or an empty one, follows the previous row, not the
					// highest row seen.
					expectedNextRow=row+1;
					ref = AttributeReader.read(reader, "r");
					if(!TextUtils.isEmpty(ref))
						row=Integer.valueOf(ref);
					else
						row=expectedNextRow;
					
					// The gap starts after the highest row seen, so ranges already covered are not
					// reported twice.
					int rowEndIdx=row-1;
					if(rowEndIdx>_lastRow)
						listener.onRowGap(_lastRow+1,rowEndIdx);		
					
					
					rowHeight = AttributeReader.read(reader, "ht");
					customHeight = AttributeReader.read(reader, "customHeight");
					styleIndex = AttributeReader
							.read(reader, "s");
					hidden = AttributeReader.read(reader, "hidden");
					spans = AttributeReader
							.read(reader, "spans");
					rowInfo = new RowInfo(String.valueOf(row),
							styleIndex, rowHeight, customHeight, hidden, spans,
							reader.readValue());
					
					listener.onRow(rowInfo);
					
					if(row>_lastRow)
						_lastRow=row;

				}					
			}
		}

	}

}
