package com.tencent.tbs.license.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * A block of a sheet's rows read from the sheetData element: each row element becomes a
 * SheetRowProvider with its place (rows stack from the block's top, a row with no element takes the
 * default height, a hidden one none) and the navigator position its cells are read from later.
 * The block also keeps the edits made to its rows, to write them out or take them back.
 * Positions and heights are in points.
 */
public class SheetReader {
    public enum BlockState {
        INIT, READY
    }

    public final int blockId;
    public volatile BlockState state = BlockState.INIT;
    public float top;
    public float bottom;
    /** First row of the block; rows before it belong to earlier blocks. */
    public int startRow = 1;
    /** Last row the block may hold (a block marked last holds every row after startRow). */
    public int endRow = Integer.MAX_VALUE;
    /** Last row that has a row element in the block. */
    public int bottomRow = 0;
    public int maxRow = 0;

    private final SheetContext context;
    private final SheetRenderer rows;
    private SheetReader next;
    private DeltaFile nav;
    private int sheetDataIndex = -1;
    private boolean last;
    private final TreeMap<Integer, SheetRowProvider> rowMap = new TreeMap<Integer, SheetRowProvider>();
    private final ArrayDeque<RowChangeEvent> changes = new ArrayDeque<RowChangeEvent>();

    public SheetReader(SheetContext context, int blockId, SheetRenderer rows, SheetReader previous) {
        this.context = context;
        this.blockId = blockId;
        this.rows = rows;
        if (previous != null) {
            top = previous.bottom;
            bottom = previous.bottom;
        }
    }

    public void setNav(DeltaFile nav) {
        this.nav = nav;
        last = true;
    }

    public DeltaFile getFile() {
        return nav;
    }

    /** Finds the sheetData element the rows are read from. */
    public void prepare() {
        if (nav == null) {
            return;
        }
        try {
            synchronized (nav) {
                nav.moveTo(0);
                if (nav.toElement(2, "sheetData")) {
                    sheetDataIndex = nav.getCurrentIndex();
                }
            }
        } catch (LicenseException e) {
            e.printStackTrace();
        }
    }

    public void setRowRange(int first, int lastRow) {
        startRow = first;
        endRow = lastRow < first ? Integer.MAX_VALUE : lastRow;
    }

    public void setNext(SheetReader next) {
        this.next = next;
    }

    public void markLast() {
        last = true;
    }

    /**
     * Reads the row elements of the block's range: number, height, hidden flag and style. The cells
     * of a row are read when the row is first drawn (SheetRowProvider.parseRows).
     */
    public void parse() throws ConvertException {
        if (state != BlockState.INIT) {
            return;
        }
        float rowHeight = context.getDefaultRowHeight();
        float y = top;
        int rowNum = startRow - 1;
        if (nav != null && sheetDataIndex != -1) {
            try {
                synchronized (nav) {
                    nav.setCurrentIndex(sheetDataIndex);
                    if (nav.toElement(2, "row")) {
                        do {
                            context.checkAbort();
                            String r = attribute("r");
                            int number = parseInt(r, rowNum + 1);
                            if (number < startRow || number > endRow) {
                                continue;
                            }
                            y += (number - rowNum - 1) * rowHeight;
                            boolean hidden = "1".equals(attribute("hidden")) || "true".equals(attribute("hidden"));
                            float height = parseFloat(attribute("ht"), rowHeight);
                            String style = "1".equals(attribute("customFormat")) ? attribute("s") : null;
                            float rowBottom = hidden ? y : y + height;
                            SheetRowProvider row = new SheetRowProvider(context, number, y, rowBottom, height,
                                    r, hidden, style, nav.getCurrentIndex());
                            row.setSource(this);
                            rowMap.put(number, row);
                            y = rowBottom;
                            rowNum = number;
                        } while (nav.toElement(4, "row"));
                    }
                }
            } catch (LicenseException e) {
                throw new ConvertException(ErrorCode.XML_ERROR, "SheetReader:parse " + e);
            }
        }
        bottomRow = Math.max(rowNum, startRow - 1);
        maxRow = bottomRow;
        if (!last && endRow != Integer.MAX_VALUE && endRow > bottomRow) {
            y += (endRow - bottomRow) * rowHeight;
        }
        bottom = y;
        state = BlockState.READY;
        rows.updateExtent(maxRow, bottom);
    }

    private String attribute(String name) throws LicenseException {
        int index = nav.indexOf(name);
        return index == -1 ? null : nav.getString(index);
    }

    private static int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static float parseFloat(String text, float fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void setMergeCells(MergeCells mergeCells) {
        applyMergeCells(mergeCells);
    }

    /** Hands each row the merged ranges that cross it. */
    public void applyMergeCells(MergeCells mergeCells) {
        if (mergeCells == null) {
            return;
        }
        for (SheetRowProvider row : rowMap.values()) {
            row.mergedRanges.clear();
            for (MergeCells.MergeRange range : mergeCells.getRanges(row.rowNum)) {
                row.addMergedRange(range);
            }
        }
    }

    public boolean containsRow(int row) {
        return row >= startRow && (last || row <= endRow);
    }

    public boolean startsAfterRow(int row) {
        return row < startRow;
    }

    public boolean containsPos(float pos) {
        return pos >= top && (last || pos < bottom);
    }

    public boolean startsAfterPos(float pos) {
        return pos < top;
    }

    /** The row element of row, or null when the sheet has none for it. */
    public SheetRowProvider peekRow(int row) {
        return rowMap.get(row);
    }

    /**
     * The row, or for a row the sheet has no element for, an empty row of default height in its
     * place; null outside the block.
     */
    public SheetRowProvider getRow(int row) {
        SheetRowProvider found = rowMap.get(row);
        if (found != null || !containsRow(row)) {
            return found;
        }
        float rowHeight = context.getDefaultRowHeight();
        Map.Entry<Integer, SheetRowProvider> before = rowMap.floorEntry(row);
        float rowTop = before == null ? top + (row - startRow) * rowHeight
                : before.getValue().bottom + (row - before.getKey() - 1) * rowHeight;
        SheetRowProvider empty = new SheetRowProvider(context, row, rowTop, rowTop + rowHeight, rowHeight,
                null, false, null, -1);
        empty.setSource(this);
        return empty;
    }

    /** The row an edit goes to: an empty row is kept from now on. */
    public SheetRowProvider getRowForEdit(int row) {
        SheetRowProvider found = getRow(row);
        if (found != null && !rowMap.containsKey(row)) {
            found.markDone();
            rowMap.put(row, found);
        }
        return found;
    }

    /** The row at a vertical position (or -1 above the block); a position between rows falls on a row without element. */
    public int rowAtPos(float pos) {
        if (pos < top) {
            return -1;
        }
        float rowHeight = context.getDefaultRowHeight();
        int gapStart = startRow;
        float gapTop = top;
        for (SheetRowProvider row : rowMap.values()) {
            if (row.top > pos) {
                break;
            }
            if (pos < row.bottom) {
                return row.rowNum;
            }
            gapStart = row.rowNum + 1;
            gapTop = row.bottom;
        }
        int row = gapStart + (int) ((pos - gapTop) / rowHeight);
        Integer following = rowMap.higherKey(gapStart - 1);
        return following != null && row >= following ? following - 1 : row;
    }

    public Bundle getRowBundle(int row) {
        SheetRowProvider found = getRow(row);
        if (found == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putFloat("top", found.top);
        bundle.putFloat("bottom", found.bottom);
        bundle.putFloat("height", found.height);
        return bundle;
    }

    public void visitRows(int fromRow, RowVisitor visitor) {
        for (SheetRowProvider row : rowMap.tailMap(fromRow).values()) {
            visitor.visitRow(row.rowNum, row.top, row.height);
        }
    }

    /** Lets go of the cells read for rows that hold no edit; they are read again when drawn. */
    public void recycle() {
        for (SheetRowProvider row : rowMap.values()) {
            if (!isEdited(row)) {
                row.cells = null;
                row.rowIndexes.clear();
                row.done = false;
                row.endPos = -1;
                row.lastRow = -1;
            }
        }
    }

    private boolean isEdited(SheetRowProvider row) {
        for (RowChangeEvent change : changes) {
            if (change.row == row) {
                return true;
            }
        }
        return false;
    }

    public SheetListener getListener() {
        return null;
    }

    /** Hands a shared formula's master to the sheet, by its index. */
    public void register(int index, CellFormula formula) {
        rows.forwardRowEvent(index, formula);
    }

    /** Keeps an edit made to one of the block's rows, newest last, and offers the block for undo. */
    public void dispatch(RowChangeEvent change) {
        changes.addLast(change);
        rows.pushRecycle(this);
    }

    /** Takes back the newest edit: the cell as it was goes back into its row. */
    public void applyModification(ModifyCallback callback) {
        RowChangeEvent change = changes.pollLast();
        if (change == null) {
            return;
        }
        change.row.putCellAt(change.getColumn(), change.getCell());
        if (callback != null) {
            callback.onModification(change);
        }
    }

    public void search(SheetSearch.Cursor cursor, RichTextBuilder builder) {
        cursor.setBlockIndex(blockId);
        for (SheetRowProvider row : rowMap.tailMap(Math.max(cursor.nextRow, startRow)).values()) {
            try {
                row.parseRows(0, Integer.MAX_VALUE);
            } catch (ConvertException e) {
                e.printStackTrace();
                cursor.nextRow = row.rowNum + 1;
                continue;
            }
            for (int i = 0; row.cells != null && i < row.cells.size(); i++) {
                Cell cell = row.cells.valueAt(i);
                if (cursor.matches(rows.getCellText(cell))) {
                    cursor.found.add(new CellRef(cell.getColumn(), row.rowNum));
                }
            }
            cursor.nextRow = row.rowNum + 1;
        }
    }

    public boolean finishedSearch(SheetSearch.Cursor cursor) {
        return cursor.getBlockIndex() == blockId && cursor.nextRow > bottomRow;
    }

    /** The XML of the rows that hold edits, or null when none does. */
    public String buildModifiedXml(ModifyOptions options) throws IOException {
        if (changes.isEmpty()) {
            return null;
        }
        StringBuilder xml = new StringBuilder();
        try {
            for (SheetRowProvider row : rowMap.values()) {
                if (isEdited(row)) {
                    appendRow(xml, row);
                }
            }
        } catch (ConvertException e) {
            throw new IOException(e);
        }
        return xml.toString();
    }

    /** Writes the whole sheet: the worksheet head, every row with its cells, the foot. */
    public void writeTo(OutputStream out, ModifyOptions options) throws IOException {
        StringBuilder xml = new StringBuilder(SheetRenderer.WORKSHEET_HEADER);
        try {
            for (SheetRowProvider row : rowMap.values()) {
                appendRow(xml, row);
            }
        } catch (ConvertException e) {
            throw new IOException(e);
        }
        xml.append(SheetRenderer.WORKSHEET_FOOTER);
        out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void appendRow(StringBuilder xml, SheetRowProvider row) throws ConvertException {
        row.parseRows(0, Integer.MAX_VALUE);
        xml.append("<row r=\"").append(row.rowNum).append('"');
        if (row.hidden) {
            xml.append(" hidden=\"1\"");
        }
        xml.append(" ht=\"").append(row.height).append("\" customHeight=\"1\">");
        for (int i = 0; row.cells != null && i < row.cells.size(); i++) {
            Cell cell = row.cells.valueAt(i);
            xml.append("<c r=\"").append(CellRef.toColumnName(cell.getColumn())).append(row.rowNum).append('"');
            if (cell.getStyle() >= 0) {
                xml.append(" s=\"").append(cell.getStyle()).append('"');
            }
            String type = typeAttribute(cell.getType());
            if (type != null) {
                xml.append(" t=\"").append(type).append('"');
            }
            xml.append('>');
            if (cell.getFormula() != null && cell.getFormula().getValue() != null) {
                xml.append("<f>").append(TextUtils.htmlEncode(cell.getFormula().getValue())).append("</f>");
            }
            if (cell.getText() != null) {
                boolean inline = cell.getType() == CellTypeUtils.INLINE;
                xml.append(inline ? "<is><t>" : "<v>").append(TextUtils.htmlEncode(cell.getText()))
                        .append(inline ? "</t></is>" : "</v>");
            }
            xml.append("</c>");
        }
        xml.append("</row>");
    }

    /** The t attribute of a cell type; none for a number or a blank cell. */
    private static String typeAttribute(int type) {
        switch (type) {
            case CellTypeUtils.SHARED:
                return "s";
            case CellTypeUtils.STRING:
                return "str";
            case CellTypeUtils.BOOL:
                return "b";
            case CellTypeUtils.ERROR:
                return "e";
            case CellTypeUtils.INLINE:
                return "inlineStr";
            case CellTypeUtils.DATE:
                return "d";
            default:
                return null;
        }
    }
}
