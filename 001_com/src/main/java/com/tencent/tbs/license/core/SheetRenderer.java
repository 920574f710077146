/*
 * Serves spreadsheet rows by row number or vertical position from a list of parsed SheetReader
 * blocks, and writes their edits back out. loadNextBlock builds blocks one at a time from queued
 * start row ids and appends them in order; binary searches that assume ascending rows and
 * positions find them. A lookup miss posts a BLOCK ParseEvent to the parser and returns null, and
 * callers fill the gap with placeholder rows of default height placed after rowCount and
 * totalHeight. Edits go through handleModification and are written by flushModifications or
 * writeModifications. recycleStack holds blocks whose changes applyRecycled applies later.
 */
package com.tencent.tbs.license.core;

import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class SheetRenderer implements RowBounds, RowLifecycle {
    /**
     * Set when the final block is loaded or a block is added directly; nothing in this class
     * clears it.
     */
    public boolean dirty;
    /**
     * Upper row bound for getRowsInRange, raised by updateExtent and by edits to higher rows.
     */
    public int maxRow;
    /**
     * Height of the loaded rows; positions beyond it are estimated at the default row height per
     * row.
     */
    public float totalHeight;
    protected SheetContext parser;
    /**
     * Start row ids of blocks still to build; each block ends one row before the next queued id.
     */
    ConcurrentLinkedQueue<Integer> pendingRowIds;
    private RowLookup source;
    /**
     * Last in, first out: applyRecycled handles the most recently pushed block first.
     */
    private ArrayDeque<SheetReader> recycleStack;
    /**
     * Kept in the order blocks were appended, which both binary searches rely on.
     */
    private Vector<SheetReader> rowBlocks;
    public int rowCount;
    private final String logTag;
    /**
     * True only while searchRows parses a block; while it is true, lookup misses post no BLOCK
     * task.
     */
    private AtomicBoolean parsingInProgress;
    /**
     * Last row of the final block. -1 means it is unknown, and buildRowBlock then waits for a
     * second queued id.
     */
    private volatile int maxRowId;
    public static String WORKSHEET_HEADER = "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\" xmlns:x14ac=\"http://schemas.microsoft.com/office/spreadsheetml/2009/9/ac\" mc:Ignorable=\"x14ac\"><sheetData>";
    public static String WORKSHEET_FOOTER = "</sheetData></worksheet>";
    /** Set once the sheet's rows are all read (setReader); until then a placeholder row is only an estimate. */
    public volatile boolean loadComplete;
    /** Last row number the sheet's rows hold, -1 before they are read. */
    public int lastRowNum = -1;
    /** Default column width of the sheet, NaN until one is known. */
    public float defaultColumnWidth = Float.NaN;

    public SheetRenderer(SheetContext parser, RowLookup rowProvider) {
        this.logTag = "SheetRowPrvd";
        this.source = null;
        this.dirty = false;
        this.rowBlocks = new Vector();
        this.rowCount = 0;
        this.maxRow = 0;
        this.totalHeight = 0.0f;
        this.pendingRowIds = new ConcurrentLinkedQueue();
        this.maxRowId = -1;
        this.recycleStack = new ArrayDeque();
        this.parser = null;
        this.parsingInProgress = new AtomicBoolean(false);
        this.parser = parser;
        this.source = rowProvider;
    }

    // Binary search of the loaded blocks by row index; schedules a block parse when none matches.
    private SheetReader findRowBlock(int i) throws ConvertException {
        int high = this.rowBlocks.size() - 1;
        int low = 0;
        while (low <= high) {
            this.parser.checkInterrupted();
            // Written as low plus half the gap, so large indices cannot overflow the way low plus
            // high could.
            int mid = ((high - low) / 2) + low;
            SheetReader sheetReader = this.rowBlocks.get(mid);
            if (sheetReader.containsRow(i)) {
                return sheetReader;
            }
            if (sheetReader.startsAfterRow(i)) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // Both miss paths return null, so the caller has to cope with null and look again once the
        // posted parse has added the block.
        if (this.parsingInProgress.get()) {
            Logger.debug(this.logTag, "Already has block in parsing, won't add block parse task ...");
            return null;
        }
        this.parser.postTask(new ParseEvent(this.source, ParseEvent.ParseEventType.BLOCK));
        return null;
    }

    private SheetReader getRowBlock(int i) throws ConvertException {
        return findRowBlock(i);
    }

    /**
     * Rows 0 and below get zero geometry; otherwise the top assumes default-height rows. With
     * height 20, rowCount 10 and totalHeight 250, row 5 gets top 80, and row 12 gets top 250 + 20
     * = 270 with bottom 290.
     */
    private SheetRowProvider makePlaceholderRow(int i) {
        float rowHeight = this.parser.getDefaultRowHeight();
        if (i <= 0) {
            SheetRowProvider loadRow = new SheetRowProvider(this.parser, i, 0.0f, 0.0f, 0.0f, null, false, null, -1);
            loadRow.setSelected(true);
            return loadRow;
        }
        int i2 = this.rowCount;
        float rowTop = i > i2 ? (rowHeight * ((float) ((i - i2) - 1))) + this.totalHeight : rowHeight * ((float) (i - 1));
        SheetRowProvider loadRow = new SheetRowProvider(this.parser, i, rowTop, rowTop + rowHeight, rowHeight, null, false, null, -1);
        loadRow.setSelected(true);
        return loadRow;
    }

    /**
     * Builds nothing until the end row is known, meaning a second id is queued or maxRowId is set.
     * With queue 1, 101, 201 and maxRowId 250, successive calls build rows 1 to 100, 101 to 200
     * and 201 to 250. Each new block is linked after its predecessor with the next blockId, and
     * the final one is marked last.
     */
    private SheetReader buildRowBlock() {
        SheetReader sheetReader = null;
        if (this.pendingRowIds.isEmpty()) {
            return null;
        }
        if (this.pendingRowIds.size() == 1 && this.maxRowId == -1) {
            return null;
        }
        // The start id is consumed here, before any step that can fail.
        int intValue = this.pendingRowIds.poll().intValue();
        int i = this.pendingRowIds.isEmpty() ? this.maxRowId : this.pendingRowIds.peek().intValue() - 1;
        try {
            SheetReader lastBlock = getLastBlock();
            if (lastBlock != null) {
                sheetReader = new SheetReader(this.parser, lastBlock.blockId + 1, this, lastBlock);
                sheetReader.setRowRange(intValue, i);
                lastBlock.setNext(sheetReader);
            } else {
                sheetReader = new SheetReader(this.parser, 0, this, null);
                sheetReader.setRowRange(intValue, i);
            }
            if (this.pendingRowIds.isEmpty()) {
                sheetReader.markLast();
            }
            sheetReader.parse();
            // This path requires source to be a SheetProvider, because it is cast directly.
            sheetReader.applyMergeCells(((SheetProvider) this.source).mergeCells);
            Logger.debug(this.logTag, "genRowBlock, rowBlock:" + sheetReader.blockId + " rowId:" + sheetReader.startRow + ", " + sheetReader.endRow);
            return sheetReader;
        } catch (ConvertException e) {
            e.printStackTrace();
            return sheetReader;
        }
    }

    /**
     * Recycles blocks lying wholly above top or wholly below bottom, but keeps them in the list.
     * recycleAll passes -1 for both, so every block whose top exceeds -1 is recycled.
     */
    public void recycleBlocks(float top, float bottom) {
        Iterator it = this.rowBlocks.iterator();
        while (it.hasNext()) {
            SheetReader sheetReader = (SheetReader) it.next();
            if (sheetReader.bottom < top || sheetReader.top > bottom) {
                Logger.debug(this.logTag, "recycleBlocks, Block:" + sheetReader.blockId + " recycled.");
                sheetReader.recycle();
            }
        }
    }

    public void queueRowId(int i) {
        this.pendingRowIds.offer(Integer.valueOf(i));
    }

    public void setMaxRowId(int i) {
        this.maxRowId = i;
    }

    /**
     * Returns null without side effects when buildRowBlock builds nothing. dirty is set only when
     * the queue is drained, meaning this was the final block.
     */
    public SheetReader loadNextBlock() throws ConvertException {
        SheetReader buildRowBlock = buildRowBlock();
        if (buildRowBlock == null) {
            return buildRowBlock;
        }
        this.rowBlocks.add(buildRowBlock);
        if (this.pendingRowIds.isEmpty()) {
            this.dirty = true;
        }
        this.parser.onBlockLoaded(this.source, buildRowBlock.top, buildRowBlock.bottom);
        return buildRowBlock;
    }

    public void addRowBlock(SheetReader sheetReader) {
        Logger.debug(this.logTag, "addRowBlock ...id:" + sheetReader.blockId);
        this.rowBlocks.add(sheetReader);
        this.dirty = true;
    }

    public SheetReader getLastBlock() {
        return this.rowBlocks.isEmpty() ? null : this.rowBlocks.get(this.rowBlocks.size() - 1);
    }

    public int getBlockCount() {
        return this.rowBlocks.size();
    }

    public boolean hasPendingRemoval() {
        return !this.recycleStack.isEmpty();
    }

    /**
     * Same estimate as makePlaceholderRow. With height 20, rowCount 10 and totalHeight 250,
     * position 275 gives 10 + ceil(25 / 20) = 12, and position 45 gives ceil(2.25) = 3.
     */
    private int rowAtPosition(float pos) {
        if (pos > this.totalHeight) {
            return (int) (this.rowCount + Math.ceil((double) ((pos - this.totalHeight) / this.parser.getDefaultRowHeight())));
        }
        return (int) Math.ceil((double) (pos / this.parser.getDefaultRowHeight()));
    }

    public void clearBlocks() {
        this.rowBlocks.clear();
    }

    /**
     * Returns true when at least one block received the merge cells.
     */
    public boolean applyToBlocks(MergeCells mergeCells) {
        boolean z = false;
        Iterator it = this.rowBlocks.iterator();
        while (it.hasNext()) {
            ((SheetReader) it.next()).applyMergeCells(mergeCells);
            z = true;
        }
        return z;
    }

    private SheetReader findBlockAt(float pos) throws ConvertException {
        return searchBlock(pos);
    }

    // Binary search of the loaded blocks by vertical position; schedules a block parse when none matches.
    private SheetReader searchBlock(float pos) throws ConvertException {
        int high = this.rowBlocks.size() - 1;
        int low = 0;
        SheetReader sheetReader = null;
        while (low <= high) {
            this.parser.checkInterrupted();
            int mid = ((high - low) / 2) + low;
            SheetReader candidate = this.rowBlocks.get(mid);
            if (candidate.containsPos(pos)) {
                sheetReader = candidate;
                break;
            } else if (candidate.startsAfterPos(pos)) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        if (sheetReader != null) {
            return sheetReader;
        }
        if (this.parsingInProgress.get()) {
            Logger.debug(this.logTag, "Already has block in parsing, won't add block parse task ...");
            return sheetReader;
        }
        this.parser.postTask(new ParseEvent(this.source, ParseEvent.ParseEventType.BLOCK));
        return sheetReader;
    }

    /**
     * Reads only the first block. It walks from the row at top, skips hidden rows, and stops at
     * maxRow, at a missing row, or at the first visible row whose bottom reaches bottom. With no
     * blocks it returns null rather than an empty list.
     */
    public ArrayList<RowProvider> getRowsInRange(float top, float bottom) throws ConvertException {
        if (this.rowBlocks == null || this.rowBlocks.isEmpty()) {
            return null;
        }
        SheetReader sheetReader = this.rowBlocks.get(0);
        int rowIdx = sheetReader.rowAtPos(top);
        ArrayList<RowProvider> arrayList = new ArrayList();
        while (rowIdx <= this.maxRow) {
            SheetRowProvider row = sheetReader.peekRow(rowIdx);
            if (row == null) {
                break;
            }
            rowIdx++;
            if (!row.hidden) {
                arrayList.add(row);
                if (Float.compare(row.bottom, bottom) >= 0) {
                    break;
                }
            } else {
                continue;
            }
        }
        return arrayList;
    }

    public void recycleAll() {
        recycleBlocks(-1.0f, -1.0f);
    }

    public InputStream getInputStream() {
        if (this.source instanceof SheetProvider) {
            return ((SheetProvider) this.source).openStream();
        }
        return null;
    }

    @Override
    public Bundle getRowBundle(int i) throws ConvertException {
        SheetReader rowBlock = getRowBlock(i);
        return rowBlock != null ? rowBlock.getRowBundle(i) : null;
    }

    /**
     * Returns null when no block covers top. In HUGE mode the block is looked up again whenever
     * the row leaves it; once that lookup yields null, every later row is a placeholder. The loop
     * ends when a row's bottom reaches bottom, and inside a block a missing row ends the walk.
     */
    public ArrayList<RowProvider> getRowsByPos(float top, float bottom, boolean skipAllHidden) throws ConvertException {
        Logger.info(this.logTag, "getRowsByPos top:" + top + " bottom:" + bottom);
        SheetReader findBlockAt = findBlockAt(top);
        if (findBlockAt == null) {
            Logger.error(this.logTag, "getRowBlockByPos failed, pos, top:" + top);
            return null;
        }
        int rowIdx = findBlockAt.rowAtPos(top);
        ArrayList<RowProvider> arrayList = new ArrayList();
        while (true) {
            if (this.source.getLoadType() == RowLookup.LoadType.HUGE && findBlockAt != null && !findBlockAt.containsRow(rowIdx)) {
                findBlockAt = getRowBlock(rowIdx);
            }
            SheetRowProvider row;
            if (findBlockAt == null) {
                Logger.info(this.logTag, "getRowBlockByRowId not ready, rowIdx:" + rowIdx);
                int i = rowIdx + 1;
                row = makePlaceholderRow(rowIdx);
                arrayList.add(row);
                if (Float.compare(row.bottom, bottom) >= 0) {
                    break;
                }
                rowIdx = i;
            } else {
                row = findBlockAt.getRow(rowIdx);
                if (row == null) {
                    Logger.info(this.logTag, "Error getRowBlockByRowId not found, rowIdx:" + rowIdx + " rowBlock:" + findBlockAt.blockId + " bottom:" + findBlockAt.bottomRow + " max:" + findBlockAt.maxRow);
                    break;
                } else {
                    rowIdx++;
                    // A hidden row is kept only when skipAllHidden is false and the row has merged
                    // ranges.
                    if (row.hidden && (skipAllHidden || !row.hasMergedRanges())) {
                        continue;
                    } else {
                        arrayList.add(row);
                        if (Float.compare(row.bottom, bottom) >= 0) {
                            break;
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public void pushRecycle(SheetReader sheetReader) {
        this.recycleStack.push(sheetReader);
    }

    public void clearRecycle() {
        this.recycleStack.clear();
    }

    /**
     * Writes only a NORMAL load held in exactly one block; any other shape reports
     * UNEXPECTED_STATE and returns false.
     */
    public boolean flushModifications(OutputStream outputStream, ModifyOptions modifyOptions) throws LicenseFailure, CodedException, XmlStateException, LicenseException, SheetFormatException, IOException {
        Logger.debug(this.logTag, "SheetRowBlock flushModification ... mRowBlockList:" + this.rowBlocks.size());
        if (this.source.getLoadType() != RowLookup.LoadType.NORMAL) {
            this.parser.reportError(ErrorCode.UNEXPECTED_STATE, "Unexpected mode:" + this.source.getLoadType());
            return false;
        } else if (this.rowBlocks.size() != 1) {
            this.parser.reportError(ErrorCode.UNEXPECTED_STATE, "Unexpected block size:" + this.rowBlocks.size());
            return false;
        } else {
            this.rowBlocks.get(0).writeTo(outputStream, modifyOptions);
            if (this.parser.shouldResetHistory()) {
                clearRecycle();
            }
            return true;
        }
    }

    /**
     * Works like getRowsByPos, but hands each row's number, top and height to rowVisitor instead
     * of collecting rows. Rows without a block or without data are visited with the same estimated
     * geometry as makePlaceholderRow. Skipped hidden rows leave rowBottom unchanged, so the loop
     * moves on until rowBottom reaches bottom.
     */
    public boolean visitRowsByPos(float top, float bottom, boolean skipAllHidden, RowVisitor rowVisitor) throws ConvertException {
        Logger.info(this.logTag, "visitRowsByPos top:" + top + " bottom:" + bottom);
        SheetReader findBlockAt = findBlockAt(top);
        if (findBlockAt == null) {
            Logger.error(this.logTag, "visitRowsByPos failed, pos, top:" + top);
            return false;
        }
        int firstRow = findBlockAt.rowAtPos(top);
        float rowHeight = this.parser.getDefaultRowHeight();
        float rowBottom = 0.0f;
        // Starts one below firstRow because the do loop increments before use.
        int i = firstRow - 1;
        do {
            i++;
            if (this.source.getLoadType() == RowLookup.LoadType.HUGE && findBlockAt != null && !findBlockAt.containsRow(i)) {
                findBlockAt = getRowBlock(i);
            }
            if (findBlockAt == null) {
                rowBottom = i > this.rowCount ? (((float) ((i - this.rowCount) - 1)) * rowHeight) + this.totalHeight : ((float) (i - 1)) * rowHeight;
                rowVisitor.visitRow(i, rowBottom, rowHeight);
                rowBottom += rowHeight;
            } else {
                SheetRowProvider row = findBlockAt.peekRow(i);
                if (row == null) {
                    float rowTop = i > this.rowCount ? (((float) ((i - this.rowCount) - 1)) * rowHeight) + this.totalHeight : ((float) (i - 1)) * rowHeight;
                    rowVisitor.visitRow(i, rowTop, rowHeight);
                    rowBottom = rowTop + rowHeight;
                } else if (!row.hidden || (!skipAllHidden && row.hasMergedRanges())) {
                    rowVisitor.visitRow(row.rowNum, row.getTop(), row.getHeight());
                    rowBottom = row.getBottom();
                }
            }
        } while (Float.compare(rowBottom, bottom) < 0);
        return true;
    }

    /**
     * Falls back to the estimate from rowAtPosition when no block covers pos or the block answers
     * -1.
     */
    public int getRowIdByPos(float pos) throws ConvertException {
        SheetReader findBlockAt = findBlockAt(pos);
        if (findBlockAt != null) {
            int rowIdx = findBlockAt.rowAtPos(pos);
            if (-1 != rowIdx) {
                return rowIdx;
            }
        }
        return rowAtPosition(pos);
    }

    @Override
    public SheetRowProvider getRow(int i) throws ConvertException {
        Logger.debug(this.logTag, "get:" + i);
        SheetReader rowBlock = getRowBlock(i);
        return rowBlock != null ? rowBlock.getRow(i) : makePlaceholderRow(i);
    }

    @Override
    public void searchRows(SheetSearch.Cursor cursor, RichTextBuilder richTextBuilder) {
        int blockIdx = cursor.getBlockIndex();
        if (this.rowBlocks.isEmpty()) {
            cursor.finish();
            return;
        }
        if (-1 == blockIdx) {
            blockIdx = 0;
        }
        while (blockIdx < this.rowBlocks.size()) {
            SheetReader sheetReader = this.rowBlocks.get(blockIdx);
            if (sheetReader.state == SheetReader.BlockState.INIT) {
                try {
                    this.parsingInProgress.set(true);
                    sheetReader.parse();
                } catch (ConvertException e) {
                    e.printStackTrace();
                } finally {
                    this.parsingInProgress.set(false);
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            sheetReader.search(cursor, richTextBuilder);
            Logger.debug(this.logTag, "Search block:" + blockIdx + " cost:" + (System.currentTimeMillis() - currentTimeMillis));
            if (blockIdx == this.rowBlocks.size() - 1) {
                if (sheetReader.finishedSearch(cursor)) {
                    cursor.finish();
                    Logger.debug(this.logTag, "Search block:" + blockIdx + " completed!");
                }
                return;
            }
            if (!sheetReader.finishedSearch(cursor)) {
                return;
            }
            blockIdx++;
        }
    }

    @Override
    public boolean handleModification(RowEvent rowEvent) {
        try {
            SheetReader findRowBlock = findRowBlock(rowEvent.rowIndex);
            if (findRowBlock == null) {
                Logger.info(this.logTag, "handleModification failed for search row block failed.");
                this.parser.reportError(ErrorCode.ROW_BLOCK_NOT_FOUND, "handleModification search row block failed. total blocks:" + this.rowBlocks.size() + " search row:" + rowEvent.rowIndex + " max row:" + this.rowCount);
                return false;
            }
            if (rowEvent.rowIndex > this.maxRow) {
                this.maxRow = rowEvent.rowIndex;
            }
            rowEvent.setRow(findRowBlock.getRowForEdit(rowEvent.rowIndex));
            return rowEvent.apply();
        } catch (ConvertException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Pops and applies the newest recycled block, and with applyAll keeps going until the stack is
     * empty. A NoSuchElementException from pop just ends the loop.
     */
    public void applyRecycled(boolean applyAll, ModifyCallback modifyCallback) {
        try {
            while (!this.recycleStack.isEmpty()) {
                this.recycleStack.pop().applyModification(modifyCallback);
                if (!applyAll) {
                    return;
                }
            }
        } catch (NoSuchElementException e) {
        }
    }

    /**
     * Writes every block's modified XML in list order, skipping blocks that return null, with no
     * check on load mode or block count. getBytes uses the platform default charset.
     */
    public boolean writeModifications(OutputStream outputStream, ModifyOptions modifyOptions) throws LicenseFailure, CodedException, XmlStateException, LicenseException, SheetFormatException, IOException {
        Logger.debug(this.logTag, "SheetRowBlock flushModification ... mRowBlockList:" + this.rowBlocks.size());
        Iterator it = this.rowBlocks.iterator();
        while (it.hasNext()) {
            String xml = ((SheetReader) it.next()).buildModifiedXml(modifyOptions);
            if (xml != null) {
                Logger.debug(this.logTag, "SheetRowBlock flushModification ... modifiedXML:" + xml);
                outputStream.write(xml.getBytes());
            }
        }
        if (this.parser.shouldResetHistory()) {
            this.recycleStack.clear();
        }
        return true;
    }

    /**
     * Values only grow: a larger i sets both rowCount and maxRow, a larger f sets totalHeight, and
     * smaller values are ignored.
     */
    public void updateExtent(int i, float f) {
        if (i > this.rowCount) {
            this.rowCount = i;
            this.maxRow = this.rowCount;
        }
        if (Float.compare(f, this.totalHeight) > 0) {
            this.totalHeight = f;
        }
    }

    /**
     * Ignored unless source is a SheetProvider.
     */
    public void forwardRowEvent(int i, CellFormula cellFormula) {
        if (this.source instanceof SheetProvider) {
            ((SheetProvider) this.source).putObject(i, cellFormula);
        }
    }

    public void visitAllBlocks(RowVisitor rowVisitor) throws ConvertException {
        Iterator it = this.rowBlocks.iterator();
        while (it.hasNext()) {
            ((SheetReader) it.next()).visitRows(0, rowVisitor);
        }
    }

    /** The block that read every row of a sheet at once (NORMAL load). */
    public void setReader(SheetReader reader) {
        addRowBlock(reader);
        this.lastRowNum = reader.maxRow;
        this.loadComplete = true;
    }

    public Bundle getRowBounds(int row) throws ConvertException {
        return getRowBundle(row);
    }

    public int getRowIndexAt(float pos) throws ConvertException {
        return getRowIdByPos(pos);
    }

    public void releaseBlocks(float top, float bottom) {
        recycleBlocks(top, bottom);
    }

    public void release() {
        recycleAll();
        clearBlocks();
        clearRecycle();
    }

    /** True while a lookup missed a block that is not read yet, so the view shows estimates. */
    public boolean needsRefresh() {
        return !this.loadComplete && !this.pendingRowIds.isEmpty();
    }

    public void cleanup(boolean applyAll, BlockCallback callback) {
        applyRecycled(applyAll, change -> callback.onBlock(new CellRef(change.getColumn(), change.row.rowNum), change.rowEvent));
    }

    public boolean writeRows(OutputStream out, ModifyOptions options) throws LicenseFailure, CodedException, XmlStateException, LicenseException, SheetFormatException, IOException {
        return writeModifications(out, options);
    }

    public boolean writeSheet(OutputStream out, ModifyOptions options) throws LicenseFailure, CodedException, XmlStateException, LicenseException, SheetFormatException, IOException {
        return flushModifications(out, options);
    }

    /** Shapes are not laid over the rows here: none lies in any range. */
    public ArrayList<RowProvider> findShapes(float top, float bottom) {
        return new ArrayList<RowProvider>();
    }

    public ArrayList<RowProvider> findShapesAt(float x, float y, boolean exact) {
        return new ArrayList<RowProvider>();
    }

    public boolean selectShape(float x, float y, boolean exact, ShapeHandler handler) {
        return false;
    }

    public void handleEvent(ShapeHandler handler) {
    }

    /**
     * Paints the rows and columns the frame shows: each cell's text in its box, and the grid when
     * the sheet shows one. The span drawn is kept in the builder so blocks outside it may be let go.
     */
    public void render(RenderContext.Frame frame, RichTextBuilder builder) {
        if (builder != null) {
            builder.blockStart = frame.top;
            builder.blockEnd = frame.bottom;
        }
        try {
            ArrayList<CellLayout.Column> columns = this.source.findCellsInRange(frame.left, frame.right);
            ArrayList<RowProvider> rows = getRowsByPos(frame.top, frame.bottom, true);
            if (columns == null || columns.isEmpty() || rows == null || rows.isEmpty()) {
                return;
            }
            boolean grid = this.source.isShowGrid();
            int firstColumn = columns.get(0).index;
            int lastColumn = columns.get(columns.size() - 1).index;
            for (RowProvider row : rows) {
                row.parseRows(firstColumn, lastColumn);
                for (CellLayout.Column column : columns) {
                    Cell cell = row.getCell(column.index);
                    if (cell == null) {
                        continue;
                    }
                    StyleTable.Style style = this.source.getCellStyle(cell.getStyleId());
                    CharSequence text = cellText(cell, style);
                    if (text != null && text.length() > 0) {
                        frame.drawText(text, column.left, row.getTop(), column.right, row.getBottom(),
                                cell.getType() == CellTypeUtils.NUMBER);
                    }
                }
                if (grid) {
                    frame.drawLine(frame.left, row.getBottom(), frame.right, row.getBottom());
                }
            }
            if (grid) {
                float bottom = rows.get(rows.size() - 1).getBottom();
                for (CellLayout.Column column : columns) {
                    frame.drawLine(column.right, frame.top, column.right, bottom);
                }
            }
        } catch (ConvertException e) {
            e.printStackTrace();
        }
    }

    /** The text a cell shows: its shared string (rich when it has runs), a number as Excel's General format shows it, TRUE/FALSE, or its text. */
    CharSequence cellText(Cell cell, StyleTable.Style style) {
        String value = cell.getValue();
        if (value == null) {
            return null;
        }
        switch (cell.getType()) {
            case CellTypeUtils.SHARED:
                CharSequence rich = this.source.getRichText(cell, style);
                if (rich != null) {
                    return rich;
                }
                try {
                    return this.source.getCellText(Integer.parseInt(value.trim()));
                } catch (NumberFormatException e) {
                    return value;
                }
            case CellTypeUtils.NUMBER:
                try {
                    return new BigDecimal(value.trim()).round(new MathContext(11)).stripTrailingZeros().toPlainString();
                } catch (NumberFormatException e) {
                    return value;
                }
            case CellTypeUtils.BOOL:
                return "1".equals(value.trim()) ? "TRUE" : "FALSE";
            default:
                return value;
        }
    }

    String getCellText(Cell cell) {
        CharSequence text = cellText(cell, null);
        return text == null ? null : text.toString();
    }
}
