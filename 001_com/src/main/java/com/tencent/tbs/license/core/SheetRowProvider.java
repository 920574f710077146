/*
 * Holds one spreadsheet row and loads its cells lazily from the DeltaFile of a SheetReader.
 * parseRows reads cell tags starting at startPos, can stop soon after a requested column and
 * resume later from endPos, and fills the cells map and rowIndexes, the ascending list of columns
 * that have text or a formula. getCell and getContentColumns use rowIndexes and mergedRanges to
 * work out which empty columns a cell's text may spread into. handleEvent, putCellAt and
 * updateOrder apply edits, keep rowIndexes sorted and adjust the spans of neighbouring cells, and
 * edits are reported through the source. parseRows returns false until setSource has been called.
 */
package com.tencent.tbs.license.core;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.apache.poi.xls.ss.util.CellRangeAddress;
import org.apache.poi.xls.ss.util.CellRangeAddressBase;

/**
 * Excel表单行解析类。
 *
 * 该类负责按需将表格行内的单元格数据（样式、内容、公式）从文件解析到内存里，
 * 并处理对行内单元格的修改。
 */
public class SheetRowProvider implements RowProvider, RowBounds {

	/** 行号，以1为基数。 */
	int rowNum = 0;

	/** 行数据区间在文件里的开始位置。 */
	int startPos = -1;

	/** 上次解析停止时在文件里的位置。*/
	int endPos = -1;

	/** 上一次解析到的单元格列号。 */
	int lastRow = -1;

	/** 行高。 */
	float height = 0;

	/** 行的顶部y坐标。 */
	public float top = 0;

	/** 行的底部y坐标。 */
	public float bottom = 0;

	/** 行id。 */
	String idText = null;

	/** 行是否隐藏。 */
	boolean hidden = false;

	/** 设置到行内各单元格的格式信息。 */
	String format = null;

	/** 行是否被选中。 */
	boolean selected = false;

	/** 行里的单元格列表。 */
	SparseArray<Cell> cells = null;

	/**
	 * 行里有内容的单元格列集合，可用来确认旁边单元格的文字是否会渲染到当前单元格的位置。
	 * 该集合里的列索引都是升序的。
	 */
	ArrayList<Integer> rowIndexes = new ArrayList<Integer>();

	/** 行内的合并区域集合。 */
	ArrayList<MergeCells.MergeRange> mergedRanges = new ArrayList<MergeCells.MergeRange>();


	/** 行的数据是否已全部解析完成。 */
	boolean done = false;

	/** 该行的数据源对象。 */
	private SheetReader source = null;

	/** 该行的单元格对象列表的上下文管理对象。 */
	SheetContext context = null;

	private final int baseLevel = 1;

	private final int defaultLevel = 0;

	/**
	 * 构造方法，初始化。
	 * @param context 表格解析上下文管理对象。
	 * @param row 行号。
	 * @param top 行的顶部y坐标。
	 * @param bottom 行的底部y坐标。
	 * @param height 行高。
	 * @param idStr 行id。
	 * @param hide 是否隐藏行。
	 * @param formulas 设置到各单元格的格式信息。
	 * @param beginPos 行数据区间在文件里的开始位置。
	 */
	public SheetRowProvider(SheetContext context, int row, float top,
							float bottom, float height,
							String idStr, boolean hide, String formulas,
							int beginPos) {
		// Only stores the arguments: no file access happens here, and the cells map is created on
		// first use.
		this.rowNum = row;
		this.top = top;
		this.bottom = bottom;
		this.idText = idStr;
		this.hidden = hide;
		this.startPos = beginPos;
		this.height = height;
		this.format = formulas;
		this.context = context;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int getRowNum() {
		return rowNum;
	}

	@Override
	public boolean hasMergedRanges() {
		return !mergedRanges.isEmpty();
	}

	@Override
	public float getTop() {
		return top;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Once set, parseRows returns true at once without reading the file.
	 */
	public void markDone() {
		done = true;
	}

	@Override
	public float getBottom() {
		return bottom;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	private PlainText readValue(DeltaFile file) throws LicenseException {
		// A value element is the next string in the file. skip(1) then moves past it, so the
		// caller can look for a formula tag next.
		if (file.matchTag(2, "v")) {
			PlainText value = new PlainText();
			value.text = readText(file);
			file.skip(1);
			return value;
		}

		return null;
	}

	/**
	 * Used by handleEvent when no cell exists yet. Order 0 is correct only because rowIndexes is
	 * then expected to be empty. The change event carries null as the previous cell.
	 */
	private boolean appendRow(RowEvent event) {
		Cell cell = createCell(event);
		putCell(cell, 0);

		RowChangeEvent update = new RowChangeEvent(event,
				this, cell.getColumn(), null);
		source.dispatch(update);
		return true;
	}

	/**
	 * SparseArray keeps its keys sorted, so cells are visited in ascending column order.
	 * checkAbort runs before each cell so that a long walk can be cancelled.
	 */
	public void visitCells(SheetContext ctx, CellVisitor visitor) throws ConvertException {
		if (cells != null && cells.size() > 0) {
			for (int i = 0; i < cells.size(); i++) {
				ctx.checkAbort();

				Cell cell = cells.valueAt(i);
				visitor.visit(cell);
			}
		}
	}

	/**
	 * 将当前行内的数据解析出来，主要包括各单元格的样式信息及内容信息。
	 * @param left 起始列索引（未使用）。
	 * @param right 停止解析的列索引。
	 * @return 数据源或行数据不可用时返回false，否则返回true。
	 */
	@Override
	public boolean parseRows(int left, int right) throws ConvertException {
		if (source == null) return false;
		// 解析已经完成，直接返回。
		if (done) return true;

		DeltaFile file = source.getFile();
		if (file == null) return false;

		boolean exceeds = false;
		// Several rows share one file, and seek plus sequential reads must not interleave with
		// another thread, so the whole parse runs under the file's lock.
		synchronized (file) {
			// 没有行数据区间，无法解析。
			if (-1 == startPos) return false;

			try {
				// On the first call the first cell is read from startPos. Later calls seek to
				// endPos and skip this block.
				if (endPos == -1) {
					file.seek(startPos);

					if (file.matchTag(2, "c")) {
						CellRef ref = null;
						String addr = readAttribute(file, "r");

						// If the first cell has no "r" address it is placed in column 1. lastRow
						// tracks the last column read, not a row.
						if (TextUtils.isEmpty(addr)) {
							ref = new CellRef();
							ref.row = rowNum;
							lastRow = 1;
							ref.col = lastRow;
						} else {
							ref = CellRef.parse(addr);
						}

						if (ref != null && ref.row > 0) {
							lastRow = ref.col;

							String style = readAttribute(file, "s");
							String type = readAttribute(file, "t");
							int cellType = CellTypeUtils.parseType(type);
							String value = null;
							// Type 5 is read as an inline string element, and any other type as a
							// value element. Unlike the loop below, a missing value here does not
							// switch the type to 8.
							if (cellType == 5) {
								InlineString iss = readInlineString(file);
								if (iss != null) {
									value = iss.getText();
								}
							} else {
								TextValue tv = readValue(file);
								if (tv != null) {
									value = tv.getText();
								}
							}

							CellFormula formula = readFormula(file, ref);
							if (formula != null) {
								formula.setResult(cellType, value);
							}
							addCellValue(ref.col, value, cellType, formula, style);
						}
					}
				} else {
					file.seek(endPos);
				}

				while (file.matchTag(4, "c")) {
					context.checkAbort();

					CellRef ref = null;
					String addr = readAttribute(file, "r");
					// A cell without an address takes the column after the previous one. If no
					// column is known yet (lastRow still -1), ref stays null and the cell is
					// skipped.
					if (addr != null && !addr.isEmpty()) {
						ref = CellRef.parse(addr);
						lastRow = ref.col;
					} else {
						if (lastRow >= 0) {
							ref = new CellRef();
							ref.row = rowNum;
							ref.col = ++lastRow;
						}
					}

					if (ref != null && ref.row > 0) {
						String style = readAttribute(file, "s");
						String type = readAttribute(file, "t");
						int cellType = CellTypeUtils.parseType(type);
						String value = null;

						if(cellType == 5) {
							InlineString iss = readInlineString(file);
							if (iss != null) {
								value = iss.getText();
							}
						}else{
							TextValue tv = readValue(file);
							if(tv != null){
								value = tv.getText();
							}
							else {
								// A cell with neither a value nor a "t" attribute is recorded as
								// type 8 with no text.
								if (TextUtils.isEmpty(type)) {
									cellType = 8;
									value = null;
								}
							}
						}

						CellFormula formula = readFormula(file, ref);
						if(formula != null) formula.setResult(cellType, value);
						addCellValue(ref.col, value, cellType, formula, style);
						
						// Stops early for a bounded request. With right = 10, a cell with text at
						// column 10 stops the parse, and so does an empty cell at column 43,
						// because 43 - 10 = 33 > 32. An unbounded request (Integer.MAX_VALUE)
						// reads the whole row.
						if (right != Integer.MAX_VALUE &&
								((null != value && ref.col >= right) || ref.col - right > 32)) {
							exceeds = true;
							break;
						}
					}
				}

				// done stays false after an early stop. endPos records where reading stopped, so
				// the next call continues from the following cell.
				if (!exceeds) done = true;

				endPos = file.position();
				// addCellValue appends columns in file order, so the list is sorted here to keep
				// the ascending order that findNeighbors' binary search needs.
				Collections.sort(rowIndexes);
			} catch (LicenseException e) {
				e.printStackTrace();
			}
		}

		Logger.debug("SheetRowPrvd", "doParse Done!");
		return true;
	}

	private boolean insertRow(RowEvent event) {
		Cell cell = createCell(event);

		// The new column is placed just after its nearest lower content column, or just before its
		// nearest higher one, so rowIndexes stays ascending. putCell adds the column to rowIndexes
		// only if the new cell has text or a formula.
		SheetRowProvider.Neighbors neighbors = findNeighbors(event.column);
		if (neighbors.prev != -1) {
			putCell(cell, rowIndexes.indexOf(neighbors.prev) + 1);
		} else if (neighbors.next != -1) {
			putCell(cell, rowIndexes.indexOf(neighbors.next));
		} else {
			putCell(cell, 0);
		}

		relinkNeighbors(event.column, neighbors, 1);

		RowChangeEvent update = new RowChangeEvent(event,
				this, cell.getColumn(), null);
		source.dispatch(update);
		return true;
	}

	public void setSource(SheetReader source) {
		this.source = source;
	}

	public void addMergedRange(MergeCells.MergeRange range) {
		mergedRanges.add(range);
	}

	/**
	 * An existing cell in the same column is never replaced. order is the position in rowIndexes,
	 * so callers must choose it to keep the list ascending.
	 */
	public void putCell(Cell cell, int order) {
		if (cells == null) {
			cells = new SparseArray<Cell>();
		}

		if (cells.indexOfKey(cell.getColumn()) < 0) {
			cells.put(cell.getColumn(), cell);
		}

		if (!TextUtils.isEmpty(cell.getText()) ||
				cell.getFormula() != null) {
			rowIndexes.add(order, cell.getColumn());
		}
	}

	/**
	 * Appends the column to the end of rowIndexes without sorting, then tells the listener. It
	 * relies on the source having been set.
	 */
	protected void addCell(Cell cell) {
		if (cells == null) {
			cells = new SparseArray<Cell>();
		}

		if (cells.indexOfKey(cell.getColumn()) < 0) {
			cells.put(cell.getColumn(), cell);
		}

		if (!TextUtils.isEmpty(cell.getText()) ||
				cell.getFormula() != null) {
			rowIndexes.add(cell.getColumn());
		}

		SheetListener listener = source.getListener();
		if (listener != null) {
			listener.onCellAdded(rowNum, cell.getColumn());
		}
	}

	private void addCellValue(int col, String value, int cellType, CellFormula formula, String style) {
		// A cell object is created only when there is a value, a style or a formula. The listener
		// is told about the column even when no cell was created.
		if (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(style)
				|| formula != null) {

			if (cells == null) {
				cells = new SparseArray<Cell>();
			}

			CellValue cell = new CellValue();
			cell.row = rowNum;
			cell.column = col;
			cell.text = value;
			cell.cellType = cellType;
			cell.formula = formula;

			if (!TextUtils.isEmpty(style)) {
				cell.style = CellTypeUtils.parseFormat(style);
				context.update(cell);
			}

			if (cells.indexOfKey(cell.getColumn()) < 0) {
				cells.put(col, cell);
			}

			if (!TextUtils.isEmpty(value) || formula != null) {
				rowIndexes.add(col);
			}
		}

		SheetListener listener = source.getListener();
		if (listener != null) {
			listener.onCellAdded(rowNum, col);
		}
	}

	@Override
	public HashSet<Integer> getContentColumns(int left, int right) throws ConvertException {
		Logger.debug("SheetRowPrvd", "getRangeContentCols, minCol:" + left + " maxCol:" + right);

		// Returns null rather than an empty set when the row has no content columns.
		if (rowIndexes == null || rowIndexes.isEmpty()) return null;

		HashSet<Integer> cols = new HashSet<Integer>();
		for (; left <= right; ++left) {
			context.checkAbort();

			if (rowIndexes.contains(left)) {
				cols.add(left);
			} else {
				// An empty column in the range pulls in its nearest content columns on both sides,
				// because their text may overflow into it. Columns at 0 or below are not added.
				SheetRowProvider.Neighbors neighbors = findNeighbors(left);
				if (neighbors.prev > 0) {
					cols.add(neighbors.prev);
				}
				
				if (neighbors.next > 0) {
					cols.add(neighbors.next);
				}

				// Once the next content column lies past right, no content column remains inside
				// the range, so the scan ends. Example: with rowIndexes [2, 7], left 4 and right
				// 5, the result is {2, 7} after the first step.
				if (neighbors.next > right) {
					break;
				}
			}
		}

		return cols;
	}

	@Override
	public Cell getCell(int column) {
		if (cells == null) return null;

		Cell cell = cells.get(column);
		if (cell == null) return null;

		// top and bottom here are column bounds, not y coordinates: the run of empty columns the
		// cell's text may use. They are worked out only for content columns whose span is unset
		// (-1).
		if (rowIndexes.indexOf(column) >= 0 &&
				(cell.getTop() == -1 || cell.getBottom() == -1)) {
			cell.setTop(column);
			cell.setBottom(column);

			int index = rowIndexes.indexOf(column);
			// The span reaches from just after the previous content column to just before the next
			// one. Example: with rowIndexes [2, 5, 9], column 5 gets 3..8. The first content
			// column is unbounded on the left, and the last one on the right.
			if (index > 0) {
				int top = rowIndexes.get(index - 1) + 1;
				if (top < column) {
					cell.setTop(top);
				}

			} else {
				cell.setTop(Integer.MIN_VALUE);
			}

			if (index < rowIndexes.size() - 1) {
				int bottom = rowIndexes.get(index + 1) - 1;
				if (bottom > column) {
					cell.setBottom(bottom);
				}
			} else {
				cell.setBottom(Integer.MAX_VALUE);
			}

			if (!mergedRanges.isEmpty()) {
				int prevRangeEnd = -1;
				int nextRangeStart = -1;

				// Merged ranges that contain the column are ignored. prevRangeEnd becomes the
				// largest end before the column, and nextRangeStart the smallest start after it.
				for (MergeCells.MergeRange range : mergedRanges) {
					if (range.last < column) {
						if (-1 != prevRangeEnd) {
							prevRangeEnd = Math.max(range.last, prevRangeEnd);
						} else {
							prevRangeEnd = range.last;
						}
					} else if (range.first > column) {
						if (nextRangeStart != -1) {
							nextRangeStart = Math.min(range.first, nextRangeStart);
						} else {
							nextRangeStart = range.first;
						}
					}
				}

				// The span is cut at merged ranges. If nothing is left on a side, that side
				// becomes -1. Example: for column 5 with range 3..4, top becomes 5, which is not
				// below 5, so top is set to -1, and the span is computed again on the next call.
				if (-1 != prevRangeEnd && cell.getTop() <= prevRangeEnd) {
					int top = prevRangeEnd + 1;
					cell.setTop((top < column) ? top : -1);
				}

				if (-1 != nextRangeStart && cell.getBottom() >= nextRangeStart) {
					int bottom = nextRangeStart - 1;
					cell.setBottom((bottom > column) ? bottom : -1);
				}
			}

		}

		// The row format is applied on every call, even when the span is already cached.
		cell.setFormat(format);
		return cell;
	}

	private InlineString readInlineString(DeltaFile file) throws LicenseException {
		// The inline string's text and rich runs are read in that order, then skip(1) moves past
		// the element.
		if (file.matchTag(2, "is")) {
			InlineString value = new InlineString();
			value.readValue(file);
			value.readRich(file);

			file.skip(1);
			return value;
		}

		return null;
	}

	@Override
	public boolean isBeforeTop(float y) {
		if (y < top) return true;

		return false;
	}

	/**
	 * Binary search over the ascending rowIndexes. When the column is absent, prev is the largest
	 * smaller column and next the smallest larger one, or -1. Example: with [2, 5, 9] and 7, the
	 * result is prev 5, next 9. When the column is present, the search stops at it, and prev and
	 * next hold only the bounds visited so far.
	 */
	public SheetRowProvider.Neighbors findNeighbors(int column) {
		SheetRowProvider.Neighbors neighbors = new SheetRowProvider.Neighbors();

		int head = 0;
		int tail = rowIndexes.size() - 1;
		while (head <= tail) {
			int middle = head + (tail - head) / 2;
			int col = rowIndexes.get(middle);

			if (col == column) {
				break;
			} else if (col > column) {
				neighbors.next = col;
				tail = middle - 1;
			} else {
				neighbors.prev = col;
				head = middle + 1;
			}
		}

		return neighbors;
	}

	Cell createCell(RowEvent event) {
		CellValue cell = new CellValue();
		cell.setColumn(event.column);
		cell.setRow(event.row);
		cell.update(context, event);
		return cell;
	}

	private CellFormula readFormula(DeltaFile file, CellRef ref) throws LicenseException {
		// The formula text also becomes its initial value, and the "t", "ref" and "si" attributes
		// set its kind, range and shared index.
		if (file.matchTag(2, "f")) {
			try {
				String formula = readText(file);
				CellFormula f = new CellFormula();
				f.setText(formula);
				f.setValue(formula);

				f.setKind(readAttribute(file, "t"));
				f.setRef(readAttribute(file, "ref"));
				f.setSharedIndex(readAttribute(file, "si"));

				if (f.getType() == CellFormula.FormulaType.SHARED
						&& f.isShared() && f.getValue() != null) {
					try {
						CellRangeAddressBase range
								= CellRangeAddress.valueOf(f.getRef());
						// CellRef is 1-based and the POI range is 0-based. When this cell lies
						// below or to the right of the shared range's start, the range is cut to
						// begin at this cell. Example: range A1:A10 read at row 3, column 1
						// becomes A3:A10.
						if (ref.col -1 > range.getFirstColumn()
								|| ref.row -1 > range.getFirstRow()) {
							CellRangeAddress rebased = new CellRangeAddress(
									Math.max(ref.row -1, range.getFirstRow()),
									range.getLastRow(),
									Math.max(ref.col -1, range.getFirstColumn()),
									range.getLastColumn());
							f.setRef(rebased.formatAsString());
							f.setRebased(true);
						}

						// The formula is registered under its shared index so the source can look
						// it up by that index.
						source.register((int) f.getSharedIndex(), f);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				return f;
			} catch (Exception e) {
				// Any failure while building the formula marks error "HFRP001" and returns null.
				// The finally block still moves past the element.
				e.printStackTrace();
				context.markError("HFRP001");
			} finally {
				file.skip(1);
			}
		}

		return null;
	}

	private String readAttribute(DeltaFile file, String name) throws LicenseException {
		// Returns null when the attribute is absent (index -1).
		int index = file.indexOf(name);
		if (index != -1) {
			return file.getString(index);
		}

		return null;
	}

	private String readText(DeltaFile file) throws LicenseException {
		int index = file.nextStringIndex();
		if (index != -1) {
			return file.getString(index);
		}

		return null;
	}

	@Override
	public boolean containsY(float y) {
		// The range is half-open: a y equal to bottom belongs to the next row.
		if (y>=top && y< bottom) return true;

		return false;
	}

	protected void updateOrder(String content, int column) {
		// Keeps rowIndexes in step with a content change. A column with new non-empty text is
		// inserted at its sorted position. A column whose text became empty is removed by value
		// (the cast avoids removal by index) and its neighbours take over its span.
		if (!rowIndexes.contains(column)) {
			if (TextUtils.isEmpty(content)) return;

			SheetRowProvider.Neighbors neighbors = findNeighbors(column);
			if (neighbors.prev != -1) {
				int index = rowIndexes.indexOf(neighbors.prev);
				rowIndexes.add(index +1, column);
			} else if (neighbors.next != -1) {
				int index = rowIndexes.indexOf(neighbors.next);
				rowIndexes.add(index, column);
			} else {
				rowIndexes.add(column);
			}

			relinkNeighbors(column, neighbors, 1);
		} else {
			if (TextUtils.isEmpty(content)) {
				if (rowIndexes.contains(column)) {
					rowIndexes.remove((Integer) column);
				}
				
				SheetRowProvider.Neighbors neighbors = findNeighbors(column);
				relinkNeighbors(column, neighbors, 0);
			}
		}
	}

	@Override
	public boolean handleEvent(RowEvent event) throws ConvertException {
		// Parses up to the event's column first, so that an existing cell there is found instead
		// of being created again.
		parseRows(0, event.column);

		if (cells == null) {
			return appendRow(event);
		} else {
			Cell cell = getCell(event.column);
			if (cell == null) {
				return insertRow(event);
			} else {
				if (event.getType() == RowEvent.Kind.CONTENT) {
					updateOrder(event.getValue(), event.column);
				}

				// The clone is taken before the update so that the event carries the cell's old
				// state. The event also gets the cell's current style before update applies it.
				RowChangeEvent update = new RowChangeEvent(event,
						this, cell.getColumn(), cell.clone());
				event.style = cell.getStyle();

				cell.update(context, event);
				source.dispatch(update);
			}

			return true;
		}
	}

	/**
	 * updateOrder runs before the map changes, because relinking on removal reads the removed
	 * cell's span from cells. Expects cells to be non-null.
	 */
	public boolean putCellAt(int column, Cell cell) {
		if (cell == null) {
			updateOrder(null, column);
			cells.remove(column);
		} else {
			updateOrder(cell.getText(), column);
			cells.put(column, cell);
		}

		return true;
	}

	/**
	 * Type 1 (insert) shrinks the neighbours' spans so they end next to the new column. Type 0
	 * (remove) gives the previous neighbour the removed cell's bottom and the next neighbour its
	 * top. It requires cells to hold every neighbour column.
	 */
	private void relinkNeighbors(int column, SheetRowProvider.Neighbors neighbors, int type) {
		if (1 == type) { // 插入
			if (neighbors.prev != -1) {
				Cell prev = cells.get(neighbors.prev);
				prev.setBottom(column -1);
			}

			if (neighbors.next != -1) {
				Cell next = cells.get(neighbors.next);
				next.setTop(column +1);
			}
		} else if (0 == type) { // 移除
			Cell cell = cells.get(column);
			if (null == cell) return;

			if (neighbors.prev != -1) {
				Cell prev = cells.get(neighbors.prev);
				prev.setBottom(cell.getBottom());
			}

			if (neighbors.next != -1) {
				Cell next = cells.get(neighbors.next);
				next.setTop(cell.getTop());
			}
		}
	}

	@Override
	public Cell findLastVisibleCell(RowLookup rowLookup, int right) throws ConvertException {
		parseRows(0, right);

		int len;
		if (rowIndexes == null || rowIndexes.isEmpty()) return null;

		// Walks content columns from the highest down and returns the first one whose lookup state
		// is not done.
		for (len = rowIndexes.size() - 1; len >= 0; --len) {
			Cell cell = cells.get(rowIndexes.get(len));
			if (!rowLookup.getState(cell.getColumn()).done) {
				return cell;
			}
		}

		return null;
	}

	public class Neighbors {

		public int prev = -1;

		public int next = -1;
	}

	@Override
	public int parseId() {
		try {
			if (!TextUtils.isEmpty(idText)) {
				return Integer.valueOf(idText);
			}

			return -1;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return -1;
	}

	interface CellVisitor {
        void visit(Cell cell);
	}
}
