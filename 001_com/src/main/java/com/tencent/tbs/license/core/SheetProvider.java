/*
 * Loads one worksheet part of a spreadsheet package and serves its layout, text, styles, merges,
 * hyperlinks, background picture and drawings to a host and a SheetRenderer. For sheet data,
 * onParse first reads the relationships and pulls the whole part into memory. It then builds a VTD
 * navigator and lets WorksheetParser callbacks fill view, format, column, merge and hyperlink
 * state. Next it hands a SheetReader to the renderer and loads drawings either at once or through
 * a queued task. Once the state is READY, prepareRender turns the parsed view settings into scroll
 * position and selection on the ViewState. A ReentrantLock guards merge and column updates,
 * rendering, block application and saving, and init must run before parsing because it creates the
 * relationship reader, renderer and cell layout.
 */
package com.tencent.tbs.license.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.poi.xls.ss.util.CellRangeAddress;

public class SheetProvider implements RowLookup {

    private final String logTag = "SheetPrvd";
    /**
     * Holds the zoom scale read from the sheet-view bundle, and stays NaN until that key appears;
     * applyDefaultHeight copies it into the ViewState scale, and getDefaultRowHeight returns it.
     */
    protected volatile float defaultRowHeight;
    /**
     * Set from the normal zoom key of the sheet-view bundle; NaN until that key appears.
     */
    protected volatile float defaultColWidth;
    /**
     * Both display flags come from the sheet-view bundle and fall back to true when their keys are
     * absent.
     */
    protected volatile boolean showGrid;
    protected volatile boolean showHeaders;
    /**
     * Cell reference text parsed by applyActiveCell; when empty, the first row and first column
     * are used instead.
     */
    protected volatile String activeCell;
    /**
     * Cell reference that applySelection scrolls to; it is reset to null by applySheetViews when
     * the bundle lacks the key.
     */
    protected volatile String selectionRange;
    /**
     * Space-separated list of ranges; applyMergeRanges uses only the first entry, and
     * prepareRender chooses it over the active cell when it is not empty.
     */
    protected volatile String mergeRanges;
    public static final int MEGABYTE = 1024 * 1024;
    /**
     * Set by applyDimension and passed to WorksheetParser.parseCols; -1 until a positive dimension
     * value is read.
     */
    public int maxRow = -1;
    public int firstRow = -1;
    public int lastRow = -1;
    public int lastColumn = -1;
    /**
     * HUGE makes saveTo splice the original part around rewritten rows; parseSheetData resets it
     * to NORMAL before each parse.
     */
    public RowLookup.LoadType loadType = RowLookup.LoadType.NORMAL;
    /**
     * Parser, navigator and XPath context are created together in parseVtd and dropped together in
     * clearVtd. An XPath evaluate moves the navigator's cursor, so an attribute is read from
     * vtdNav straight after a successful evaluate.
     */
    protected VtdParser vtdParser;
    protected DeltaFile vtdNav;
    protected XPathContext xpathContext;
    protected RelPartReader relReader;
    protected String sheetPath = null;
    /**
     * Maps r:id values to part paths; parsed at most once by parseRelationships and stays null
     * when the sheet has no relationship part.
     */
    protected RelationshipStore relationships;
    protected SheetContext host;
    protected CellLayout cellLayout;
    protected MergeCells mergeCells;
    protected Hyperlinks hyperlinks;
    /**
     * Cached result of resolveLoadMode; INIT means no decision has been made yet.
     */
    protected SheetProvider.LoadMode loadMode;
    /**
     * Drawing items filled by DrawingLoader; loadDrawings attaches and loads them, and getDrawings
     * returns this same vector.
     */
    protected Vector<DrawingItem> pendingTasks;
    /**
     * Both paths are resolved from r:id attributes in resolveLoadMode and stay null when the sheet
     * has no such element.
     */
    protected String drawingPath;
    protected String legacyDrawingPath;
    protected ReentrantLock lock;
    protected RichTextBuilder richTextBuilder;
    /**
     * Each flag is set by its listener callback in processSheetCommon, so a later pass skips
     * sections already applied and counts only the new ones.
     */
    boolean viewsParsed;
    boolean dimensionParsed;
    boolean formatParsed;
    boolean colsParsed;
    boolean mergeParsed;
    boolean hyperlinksParsed;
    /**
     * Makes loadDrawings read the drawing parts only once; it is set only after both loaders
     * return.
     */
    volatile boolean drawingLoaded;
    public SheetRenderer sheetRenderer;
    private String sheetName;
    private int sheetId;
    private String visibility;
    private int activeRow;
    private StyleTable styleTable;
    private RichStrings richStrings;
    /**
     * Copies the head and the tail of the original sheet part around the rewritten rows in saveTo
     * when the load type is HUGE.
     */
    private SheetRangeReader streamFlusher;
    private volatile Bitmap backgroundImage;
    /**
     * Lifecycle state: CANCEL makes checkCancelled throw, and prepareRender does nothing until the
     * state is READY.
     */
    private volatile RowLookup.SheetState state;
    final ViewState viewState;
    private volatile int pendingCount;
    private int maxBytes;
    /**
     * Root element name of the sheet part, read in processSheetCommon and used to build the
     * drawing XPath queries; it starts as "worksheet".
     */
    private String sheetType;
    private FilterState filterState;
    /**
     * Created lazily by putObject, so getObject returns null for every key until the first put.
     */
    private HashMap<Integer, CellFormula> objectMap;

    /**
     * Sets defaults (zoom values NaN, grid and headers shown, state and load mode INIT) and
     * records identity and part path without doing any I/O. The ViewState is built last and
     * receives this instance.
     */
    SheetProvider(SheetContext host, int sheetId, String name, String path) {
        this.defaultRowHeight = Float.NaN;
        this.defaultColWidth = Float.NaN;
        this.showGrid = true;
        this.showHeaders = true;
        this.activeCell = null;
        this.selectionRange = null;
        this.mergeRanges = null;
        this.vtdParser = null;
        this.vtdNav = null;
        this.xpathContext = null;
        this.relReader = null;
        this.relationships = null;
        this.host = null;
        this.cellLayout = null;
        this.mergeCells = null;
        this.hyperlinks = new Hyperlinks();
        this.loadMode = SheetProvider.LoadMode.INIT;
        this.pendingTasks = new Vector<>();
        this.drawingPath = null;
        this.legacyDrawingPath = null;
        this.lock = new ReentrantLock();
        this.richTextBuilder = null;
        this.viewsParsed = false;
        this.dimensionParsed = false;
        this.formatParsed = false;
        this.colsParsed = false;
        this.mergeParsed = false;
        this.hyperlinksParsed = false;
        this.drawingLoaded = false;
        this.sheetName = null;
        this.sheetId = -1;
        this.visibility = "visible";
        this.activeRow = -1;
        this.styleTable = null;
        this.richStrings = null;
        this.streamFlusher = null;
        this.backgroundImage = null;
        this.state = RowLookup.SheetState.INIT;
        this.pendingCount = 0;
        this.maxBytes = 10485760;
        this.sheetType = "worksheet";
        this.filterState = null;
        this.objectMap = null;
        this.host = host;
        this.sheetId = sheetId;
        this.sheetName = name;
        this.sheetPath = path;
        this.viewState = new ViewState(this);
    }

    /**
     * Does nothing unless a parser exists; afterwards vtdNav and xpathContext are null, so XPath
     * work has to wait for a new parseVtd.
     */
    private void clearVtd() {
        Logger.debug("SheetPrvd", "========= clearVTD =========");
        if (this.vtdParser != null) {
            this.vtdNav = null;
            this.xpathContext = null;
            this.vtdParser.clear();
            this.vtdParser = null;
        }

    }

    /**
     * Runs the full parse of the sheet part and returns true only when every step reached the end.
     * Errors are reported to the host here, and onParse turns the result into READY or FAILED.
     */
    private boolean parseSheetData() {
        Logger.debug("SheetPrvd", "[Parse Service]handleSheetParse begin ...sheetID:" + this.getSheetId());
        InputStream stream = null;
        try {
            // Relationships come first because hyperlinks, the background picture and drawings
            // resolve their r:id values through them.
            this.parseRelationships();
            stream = this.openStream();
            if (stream == null) {
                this.host.reportError(ErrorCode.SHEET_DATA_ERROR,
                        "SheetPrvd:handleSheetParse, get sheet stream failed," + this.sheetPath);
                return false;
            }

            // The whole part is read into one array because the VTD parser works on the complete
            // document in memory.
            byte[] data = StreamUtils.readAll(stream);
            int available = data.length;
            // An empty part is treated as a data error, not as an empty sheet.
            if (available <= 0) {
                this.host.reportError(ErrorCode.SHEET_DATA_ERROR,
                        "SheetPrvd:handleSheetParse, sheet stream not avaiable," + this.sheetPath);
                return false;
            }

            this.loadType = RowLookup.LoadType.NORMAL;
            long startTime = System.currentTimeMillis();
            if (!this.parseVtd(data)) {
                this.host.reportError(ErrorCode.SHEET_DATA_ERROR, "SheetPrvd:handleSheetParse, setDrawing VTD failed");
                this.host.notifySheetError(this, ErrorCode.SHEET_VTD_FAILED);
                return false;
            }

            Logger.info("SheetPrvd", "sheet vtd parse cost:" + (System.currentTimeMillis() - startTime)
                    + " file size:" + formatSize((long) available) + " ");
            // Sheet-level sections (views, dimension, format, columns, merges, hyperlinks) are
            // applied before the cell reader runs, so column layout and merges exist while rows
            // are read.
            this.processSheetCommon(this.vtdNav, this.xpathContext);
            SheetReader reader = new SheetReader(this.host, 0, this.sheetRenderer, null);
            reader.setNav(this.getVtdNav());
            reader.prepare();
            reader.parse();
            // The merge set is handed to the reader only after its parse has run.
            reader.setMergeCells(this.mergeCells);
            this.applyCellLayer(reader);
            this.parseBgPicture();
            // Only NORMAL loads drawings on this thread; NONE and HUGE are queued as a
            // DrawingTask, which returns through onParse with type DRAWING.
            if (this.resolveLoadMode() == SheetProvider.LoadMode.NORMAL) {
                try {
                    this.loadDrawings(true);
                } catch (IllegalThreadStateException e) {
                    this.host.submitTask(new ParseTasks.DrawingTask(this));
                }
            } else {
                this.host.submitTask(new ParseTasks.DrawingTask(this));
            }

            Logger.debug("SheetPrvd", "[Parse Service]Parse done success!");
            return true;
        } catch (OutOfMemoryError e) {
            this.host.reportException(ErrorCode.OUT_OF_MEMORY, "SheetPrvd:parse", e);
        } catch (ConvertException e) {
            // Cancellation and abort codes are not reported as errors, yet the method still
            // returns false, so onParse marks the sheet FAILED.
            if (e.code != ErrorCode.ABORTED && e.code != ErrorCode.CANCELLED) {
                this.host.reportException(e.code, "SheetPrvd:parse", e);
            }

            e.printStackTrace();
        } catch (NullPointerException e) {
            this.host.reportException(ErrorCode.GENERAL_ERROR, "SheetPrvd:parse", e);
            e.printStackTrace();
        } catch (IOException e) {
            this.host.reportException(ErrorCode.IO_ERROR, "SheetPrvd:parse", e);
            e.printStackTrace();
        } catch (Exception e) {
            this.host.reportException(ErrorCode.GENERAL_ERROR, "SheetPrvd:parse", e);
            e.printStackTrace();
        } finally {
            // The sheet stream is closed on every path, including early returns and caught errors.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // errors thrown while parsing were already reported to the host; the result is false
        Logger.error("SheetPrvd", "Parse failed Done!");
        return false;
    }

    /**
     * Sets the scroll position from the stored top-left reference. A scroll target already on the
     * ViewState is kept, and an empty reference scrolls to the origin. False means the row block
     * is missing, or it is selected while the renderer is still loading; prepareRender then
     * retries on a later call. A ConvertException is printed and counts as done.
     */
    private boolean applySelection() {
        if (this.viewState.getScrollTarget() != null) {
            return true;
        } else if (TextUtils.isEmpty(this.selectionRange)) {
            this.viewState.scrollTo(0, 0);
            return true;
        } else {
            CellRef ref = CellRef.parse(this.selectionRange);

            try {
                SheetRowProvider row = this.getRowBlock(ref.row);
                if (row == null || row.isSelected() && !this.sheetRenderer.loadComplete) {
                    return false;
                }

                CellLayout.Column column = this.getColumnInfo(ref.column);
                this.viewState.scrollTo((int) column.left, (int) row.top);
            } catch (ConvertException e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    /**
     * Copies the sheet zoom into the ViewState only when the ViewState has none (NaN) and the
     * sheet has one. It returns true in every case.
     */
    private boolean applyDefaultHeight() {
        if (Float.isNaN(this.viewState.getScale()) && !Float.isNaN(this.defaultRowHeight)) {
            this.viewState.setScale(this.defaultRowHeight);
        }

        return true;
    }

    /**
     * Selects one cell: the parsed active cell, or row 1 and column 1 when none was stored. It
     * fails with false under the same row-block rule as applySelection. The selection rectangle
     * spans the column's left and right edges and the row's top and bottom.
     */
    private boolean applyActiveCell() {
        try {
            int rowIndex;
            int columnIndex;
            if (!TextUtils.isEmpty(this.activeCell)) {
                CellRef ref = CellRef.parse(this.activeCell);
                rowIndex = ref.row;
                columnIndex = ref.column;
            } else {
                rowIndex = 1;
                columnIndex = 1;
            }

            SheetRowProvider row = this.getRowBlock(rowIndex);
            if (row == null || row.isSelected() && !this.sheetRenderer.loadComplete) {
                return false;
            }

            CellLayout.Column column = this.getColumnInfo(columnIndex);
            this.viewState.setActiveCell(rowIndex, columnIndex);
            this.viewState.setSelectionRect(new RectF(column.left, row.getTop(), column.right, row.getBottom()));
            this.viewState.setFocusCell(rowIndex, columnIndex);
        } catch (ConvertException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Builds the selection from the first range in mergeRanges and converts its zero-based
     * CellRangeAddress indices to the one-based indices used by getRowInfo and getColumnInfo. For
     * example, first row 1 and last row 4 with first column 2 and last column 3 give rows 2 to 5
     * and columns 3 to 4. Any exception is printed and the method still returns true.
     */
    private boolean applyMergeRanges() {
        try {

            CellRangeAddress range;

            // Split on single spaces; only the first range is used, and the others are ignored.
            String[] parts = this.mergeRanges.split(" ");
            if (parts.length <= 0) {
                return true;
            }
            String firstPart = parts[0];
            range = CellRangeAddress.valueOf(firstPart);
            int firstColumn = range.getFirstColumn() + 1;
            int lastColumnIndex;
            // A range that spans whole rows keeps the right edge at positive infinity.
            if (range.isFullRowRange(2)) {
                lastColumnIndex = -1;   //full row range
            } else {
                lastColumnIndex = range.getLastColumn() + 1;
            }

            int firstRowIndex = range.getFirstRow() + 1;
            int lastRowIndex;
            // A range that spans whole columns keeps the bottom edge at positive infinity.
            if (range.isFullColumnRange(2)) {
                lastRowIndex = -1;
            } else {
                lastRowIndex = range.getLastRow() + 1;
            }

            float left = 0.0F;
            float top;
            if (-1 != firstRowIndex) {
                Bundle rowBounds = this.getRowInfo(firstRowIndex);
                // Missing bounds for the top row return false so prepareRender retries once the
                // row is loaded.
                if (rowBounds == null) {
                    return false;
                }
                top = rowBounds.getFloat("top");
            } else {
                top = 0.0F;
            }

            float right = Float.POSITIVE_INFINITY;
            float bottom = Float.POSITIVE_INFINITY;
            if (-1 != lastRowIndex) {
                // Missing bounds for the bottom row leave the bottom edge infinite instead of
                // failing.
                Bundle rowBounds = this.getRowInfo(lastRowIndex);
                if (rowBounds != null) {
                    bottom = rowBounds.getFloat("bottom");
                }
            }

            if (-1 != firstColumn) {
                left = this.getColumnInfo(firstColumn).left;
            }

            if (-1 != lastColumnIndex) {
                right = this.getColumnInfo(lastColumnIndex).right;
            }

            this.viewState.setSelectionRange(range);
            // A single cell, or a range listed as a merged region, is not shown as a multi-cell
            // selection.
            if (1 == range.getNumberOfCells() || this.mergeCells != null && this.mergeCells.contains(firstPart)) {
                this.viewState.setMultiCell(false);
            }

            this.viewState.setSelectionRect(new RectF(left, top, right, bottom));
            if (firstColumn == lastColumnIndex && firstRowIndex == lastRowIndex) {
                //单个cell，activeRow及activeCell与其他选中cell设置不一样
                this.viewState.setFocusCell(firstRowIndex, firstColumn);
            }
        } catch (ConvertException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public DeltaFile getVtdNav() {
        return this.vtdNav;
    }

    /**
     * Decides once how drawings will be loaded and caches the answer. It finds the drawing and
     * legacyDrawing children of the root element and resolves their r:id values to part paths. It
     * then opens each part to compare available() against 1048576 bytes (one MEGABYTE). If an
     * exception is thrown before a mode is set, the mode stays INIT and the next call evaluates
     * again.
     */
    protected SheetProvider.LoadMode resolveLoadMode() {
        if (this.loadMode != SheetProvider.LoadMode.INIT) {
            return this.loadMode;
        } else {
            try {
                if (this.xpathContext != null) {
                    String query = String.format("/%s/drawing", this.sheetType);
                    this.xpathContext.selectXPath(query);
                    if (this.xpathContext.evaluate() != -1 && this.relationships != null) {
                        // The attribute is read from the element that evaluate has just positioned
                        // the navigator on.
                        String relId = AttributeReader.getAttribute(this.vtdNav, "r:id");
                        if (relId != null && !relId.isEmpty()) {
                            this.drawingPath = this.relationships.getTarget(relId);
                        }
                    }

                    query = String.format("/%s/legacyDrawing", this.sheetType);
                    this.xpathContext.selectXPath(query);
                    if (this.xpathContext.evaluate() != -1 && this.relationships != null) {
                        String relId = AttributeReader.getAttribute(this.vtdNav, "r:id");
                        if (relId != null && !relId.isEmpty()) {
                            this.legacyDrawingPath = this.relationships.getTarget(relId);
                        }
                    }

                    InputStream stream;
                    if (this.drawingPath != null) {
                        stream = this.host.openPart(this.drawingPath);
                        // A drawing part larger than one megabyte makes the mode HUGE; otherwise
                        // it is NORMAL.
                        if (stream != null && stream.available() > 1048576) {
                            this.loadMode = SheetProvider.LoadMode.HUGE;
                        } else {
                            this.loadMode = SheetProvider.LoadMode.NORMAL;
                        }
                        if (stream != null) {
                            stream.close();
                        }
                    }

                    // The legacy part is checked only when the mode is not yet HUGE. A large
                    // legacy part can still raise a NORMAL result to HUGE, and a small one leaves
                    // it NORMAL.
                    if (SheetProvider.LoadMode.HUGE != this.loadMode && this.legacyDrawingPath != null) {
                        stream = this.host.openPart(this.legacyDrawingPath);
                        if (stream != null && stream.available() > 1048576) {
                            this.loadMode = SheetProvider.LoadMode.HUGE;
                        } else {
                            this.loadMode = SheetProvider.LoadMode.NORMAL;
                        }
                        if (stream != null) {
                            stream.close();
                        }
                    }
                }

                // With no drawing parts at all, the mode becomes NONE, so it is never left INIT
                // after a call that ends without an exception.
                if (this.loadMode == SheetProvider.LoadMode.INIT) {
                    this.loadMode = SheetProvider.LoadMode.NONE;
                }
            } catch (LicenseException e) {
                this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parseSheetViews", e);
                e.printStackTrace();
            } catch (CodedException e) {
                this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parseSheetViews", e);
                e.printStackTrace();
            } catch (XmlStateException e) {
                this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parseSheetViews", e);
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return this.loadMode;
        }
    }

    /**
     * Decodes the sheet background picture once and keeps the Bitmap. It returns true when a
     * picture r:id is found, even if the part cannot be opened. It returns false when the element
     * or the relationships are missing, or when an exception is caught. The query uses the fixed
     * root name worksheet, not sheetType.
     */
    protected boolean parseBgPicture() {
        if (this.backgroundImage != null) {
            return true;
        } else {
            try {
                this.xpathContext.selectXPath("/worksheet/picture");
                if (this.xpathContext.evaluate() != -1 && this.relationships != null) {
                    String relId = AttributeReader.getAttribute(this.vtdNav, "r:id");
                    if (relId != null && !relId.isEmpty()) {
                        String target = this.relationships.getTarget(relId);
                        InputStream stream = this.host.openPart(target);
                        if (stream != null) {
                            // BitmapFactory.decodeStream returns null for data it cannot decode,
                            // so the image can stay null and the next call tries again.
                            this.backgroundImage = BitmapFactory.decodeStream(stream);
                            stream.close();
                        }

                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (LicenseException e) {
                this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parseBGPicture", e);
                e.printStackTrace();
            } catch (CodedException e) {
                this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parseBGPicture", e);
                e.printStackTrace();
            } catch (XmlStateException e) {
                this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parseBGPicture", e);
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parseBGPicture", e);
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * Parses the sheet's relationship part only while relationships is still null. A missing part
     * leaves it null, and callers check for that.
     */
    protected void parseRelationships() {
        if (this.relationships == null) {
            String relsPath = PartPaths.normalize(PartPaths.getRelsPath(this.sheetPath));
            InputStream stream = this.host.openPart(relsPath);
            if (stream != null) {
                try {
                    RelsHandler handler = new RelsHandler(new RelsFactory(this.host));
                    // The base path is the sheet's own directory, so relative relationship targets
                    // resolve next to the sheet part.
                    handler.setBasePath(PartPaths.normalize(PartPaths.getDirectory(this.sheetPath)));
                    // The handler is added for this one parse and removed afterwards, because the
                    // same relReader is passed on to DrawingLoader.
                    this.relReader.addHandler(handler);
                    this.relReader.parse(stream);
                    this.relReader.removeHandler(handler);
                    TextValue result = handler.getResult();
                    if (result != null) {
                        this.relationships = (RelationshipStore) result;
                    }
                } catch (Exception e) {
                    this.host.reportException(ErrorCode.GENERAL_ERROR, "SheetPrvd:parseRelationShip", e);
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public ArrayList<CellLayout.Column> findCellsInRange(float start, float end) throws ConvertException {
        return this.cellLayout.getColumnsBetween(start, end);
    }

    @Override
    public ArrayList<RowProvider> findShapesInRange(float start, float end) throws ConvertException {
        return this.sheetRenderer.findShapes(start, end);
    }

    /**
     * Returns the sheet to INIT and releases its parsed content. With sheetRenderer set to null,
     * getRowBlock, getRowInfo and getLastRowNum return their empty values.
     */
    @Override
    public void clear() {
        Logger.debug("SheetPrvd", "========= clear =========, sheetId:" + this.getSheetId());
        this.setState(RowLookup.SheetState.INIT);
        if (this.cellLayout != null) {
            this.cellLayout.clear();
        }

        if (this.mergeCells != null) {
            this.mergeCells.clear();
        }

        if (this.hyperlinks != null) {
            this.hyperlinks.clear();
        }

        if (this.sheetRenderer != null) {
            this.sheetRenderer.release();
            this.sheetRenderer = null;
        }

        this.clearVtd();
    }

    /**
     * Drops the style table and relationships, then runs clear; a later parse reads the
     * relationships again.
     */
    @Override
    public void close() {
        Logger.debug("SheetPrvd", "========= close =========");
        this.styleTable = null;
        this.relationships = null;
        this.styleTable = null;
        this.clear();
    }

    @Override
    public float getDefaultRowHeight() {
        return this.defaultRowHeight;
    }

    @Override
    public boolean isRowHidden(int row) {
        // Answers from the merge data only; false when no merges have been applied.
        return this.mergeCells != null ? this.mergeCells.containsRow(row) : false;
    }

    @Override
    public int getActiveRow() {
        return this.activeRow;
    }

    /**
     * Must be paired with lock() by the caller; the lock is reentrant, so nested pairs on one
     * thread are allowed.
     */
    @Override
    public void unlock() {
        this.lock.unlock();
    }

    @Override
    public String getActiveCell() {
        return this.activeCell;
    }

    @Override
    public int getLastRowNum() {
        return this.sheetRenderer != null ? this.sheetRenderer.lastRowNum : -1;
    }

    @Override
    public String getName() {
        return this.sheetName;
    }

    @Override
    public Bitmap getBackgroundImage() {
        return this.backgroundImage;
    }

    @Override
    public ViewState getViewState() {
        return this.viewState;
    }

    @Override
    public void resetMergeCells() {
        if (this.mergeCells != null) {
            this.mergeCells.reset();
        }

    }

    @Override
    public RowLookup.SheetState getLoadState() {
        return this.state;
    }

    @Override
    public boolean isShowHeaders() {
        return this.showHeaders;
    }

    @Override
    public FilterState getFilterState() {
        return this.filterState;
    }

    /**
     * Applies the parsed view settings to the ViewState in a fixed order: zoom first, then scroll
     * position, then either the merge-range selection or the active cell. It returns false until
     * the sheet is READY and whenever a needed row block is not loaded yet. The prepared flag is
     * set only on success, so a false result is retried on the next call, and once prepared every
     * call returns true at once.
     */
    @Override
    public boolean prepareRender() {
        if (this.state != RowLookup.SheetState.READY) {
            return false;
        } else if (this.viewState.isPrepared()) {
            return true;
        } else if (!this.applyDefaultHeight()) {
            return false;
        } else if (!this.applySelection()) {
            return false;
        } else {
            boolean applied;
            if (!TextUtils.isEmpty(this.mergeRanges)) {
                applied = this.applyMergeRanges();
            } else {
                applied = this.applyActiveCell();
            }

            if (applied) {
                this.viewState.setPrepared(true);
            }

            return applied;
        }
    }

    @Override
    public boolean isShowGrid() {
        return this.showGrid;
    }

    @Override
    public void lock() {
        this.lock.lock();
    }

    @Override
    public String getVisibility() {
        return this.visibility;
    }

    @Override
    public Vector<DrawingItem> getDrawings() {
        return this.pendingTasks;
    }

    @Override
    public RowLookup.LoadType getLoadType() {
        return this.loadType;
    }

    /**
     * True when a pending row event has expired or the renderer reports that it needs to redraw.
     */
    @Override
    public boolean needsRefresh() {
        return this.viewState.getPendingEvent() != null && this.viewState.getPendingEvent().expired
                || this.sheetRenderer.needsRefresh();
    }

    /**
     * Throws a CANCELLED error, which parseSheetData does not report to the host.
     */
    public void checkCancelled() throws ConvertException {
        if (this.state == RowLookup.SheetState.CANCEL) {
            throw new ConvertException(ErrorCode.CANCELLED, "");
        }
    }

    public String getPath() {
        return this.sheetPath;
    }

    public synchronized InputStream openStream() {
        return this.host.openPart(this.sheetPath);
    }

    @Override
    public CellLayout.Column findColumnAt(float position) throws ConvertException {
        return this.cellLayout.getColumnAt(position);
    }

    @Override
    public StyleTable.Style getCellStyle(int index) {
        return this.styleTable == null ? null : this.styleTable.getStyle(index);
    }

    /**
     * Returns the plain text of a rich-string entry: the plain part followed by the text of each
     * run. The result is cached on the entry, so later calls return the cached string. A missing
     * entry gives an empty string, and runs without text are skipped.
     */
    @Override
    public String getCellText(int index) {
        RichEntry entry = this.richStrings.get(index);
        StringBuilder builder = new StringBuilder();
        if (entry == null) {
            return builder.toString();
        } else if (entry.getCachedText() != null) {
            return entry.getCachedText();
        } else {
            TextValue plain = entry.getPlain();
            TextValue runs;
            if (plain != null) {
                builder.append(plain.text);
            }

            runs = entry.getRuns();
            if (runs != null && runs.children != null) {
                for (int i = 0; i < runs.children.size(); ++i) {
                    TextRun run = (TextRun) runs.getChild(i);
                    if (run.hasText()) {
                        TextValue value = run.getValue();
                        if (value != null) {
                            builder.append(value.getText());
                        }
                    }
                }
            }

            entry.setCachedText(builder.toString());
            return builder.toString();
        }
    }

    @Override
    public void setActiveRow(int row) {
        this.activeRow = row;
    }

    @Override
    public CellLayout.Column getColumnInfo(int column) {
        return this.cellLayout != null ? this.cellLayout.getColumn(column) : null;
    }

    @Override
    public CellFormula getObject(int key) {
        return this.objectMap == null ? null : this.objectMap.get(key);
    }

    /**
     * Formats a byte count with integer division, truncating at each step. For example, 1536 gives
     * "1KB", 1572864 gives kilobytes 1536, hundredths 150 and so "1.50MB", and 3145728 gives
     * "3.00MB". A remainder below 10 is padded with a zero, and values of 1024 MB or more use the
     * same rule in GB.
     */
    public static String formatSize(long size) {
        if (size < 1024L) {
            return String.valueOf(size) + "B";
        } else {
            long kilobytes = size / 1024L;
            if (kilobytes < 1024L) {
                return String.valueOf(kilobytes) + "KB";
            } else {
                long megabytes = kilobytes / 1024L;
                long hundredths;
                if (megabytes < 1024L) {
                    hundredths = kilobytes * 100L / 1024L;
                    return String.valueOf(hundredths / 100L) + "." + (hundredths % 100L < 10L ? "0" : "") + String.valueOf(hundredths % 100L) + "MB";
                } else {
                    hundredths = 100L * megabytes / 1024L;
                    return String.valueOf(hundredths / 100L) + "." + (hundredths % 100L < 10L ? "0" : "") + String.valueOf(hundredths % 100L) + "GB";
                }
            }
        }
    }

    @Override
    public String getHyperlink(int row, int column) throws ConvertException {
        return this.hyperlinks != null ? this.hyperlinks.get(row, column) : null;
    }

    /**
     * Writes a debug log line on every call.
     */
    @Override
    public int getSheetId() {
        Logger.debug("SheetPrvd", "getSheetId:" + this.sheetId);
        return this.sheetId;
    }

    @Override
    public StyleTable getStyleTable() {
        return this.styleTable;
    }

    @Override
    public Bundle getRowInfo(int row) throws ConvertException {
        return this.sheetRenderer != null ? this.sheetRenderer.getRowBounds(row) : null;
    }

    @Override
    public Bundle getCellBundle(int row, int column) {
        return this.cellLayout.getCellBounds(row, column);
    }

    /**
     * Forwards the default column width and row height to the host, not to this object. A missing
     * key reads as 0 and is skipped.
     */
    protected void applySheetFormat(Bundle bundle) {
        Logger.debug("SheetPrvd", "setSheetFormat:" + bundle);
        float colWidth = bundle.getFloat(WorksheetParser.defaultColWidthAttr);
        float rowHeight = bundle.getFloat(WorksheetParser.defaultRowHeightAttr);
        if (Float.compare(colWidth, 0.0F) > 0) {
            this.host.setDefaultColumnWidth(colWidth);
        }

        if (Float.compare(rowHeight, 0.0F) > 0) {
            this.host.setDefaultRowHeight(rowHeight);
        }

    }

    @Override
    public float getDefaultColWidth() {
        return this.sheetRenderer != null ? this.sheetRenderer.defaultColumnWidth : Float.NaN;
    }

    /**
     * The zoom keys and the active cell overwrite their fields only when present. The two flags
     * fall back to true, and the top-left and sqref values become null when absent.
     */
    private void applySheetViews(Bundle bundle) {
        Logger.debug("SheetPrvd", "setSheetViews:" + bundle);
        if (bundle.containsKey(WorksheetParser.zoomScaleAttr)) {
            this.defaultRowHeight = bundle.getFloat(WorksheetParser.zoomScaleAttr);
        }

        if (bundle.containsKey(WorksheetParser.zoomScaleNormalAttr)) {
            this.defaultColWidth = bundle.getFloat(WorksheetParser.zoomScaleNormalAttr);
        }

        if (bundle.containsKey(WorksheetParser.activeCellAttr)) {
            this.activeCell = bundle.getString(WorksheetParser.activeCellAttr);
        }

        this.showGrid = bundle.getBoolean(WorksheetParser.showZerosAttr, true);
        this.showHeaders = bundle.getBoolean(WorksheetParser.showGridLinesAttr, true);
        this.selectionRange = bundle.getString(WorksheetParser.topLeftCellAttr);
        this.mergeRanges = bundle.getString(WorksheetParser.sqrefAttr);
    }

    /**
     * Hands the whole parsed list to the hyperlink store.
     */
    protected void applyHyperlinks(ArrayList<HyperLinkInfo> list) {
        Logger.debug("SheetPrvd", "setHyperLink:" + list.size());
        this.hyperlinks.setAll(list);
    }

    @Override
    public void setState(RowLookup.SheetState newState) {
        this.state = newState;
    }

    @Override
    public void setRichTextBuilder(RichTextBuilder builder) {
        this.richTextBuilder = builder;
    }

    /**
     * Replaces the merge ranges under the sheet lock so rendering never sees a half-built set; the
     * store is created on first use.
     */
    protected void applyMergeCells(ArrayList<String> list) {
        try {
            this.lock();
            if (this.mergeCells == null) {
                this.mergeCells = new MergeCells();
            }

            this.mergeCells.setRanges(list);
        } finally {
            this.unlock();
        }

        Logger.debug("SheetPrvd", "setMergeCells:" + list.size());
    }

    /**
     * Creates the relationship reader, renderer and cell layout that parsing needs. The style
     * table and rich strings are taken only from a WorkbookData workbook; otherwise they stay
     * null, getCellStyle returns null and getRichText returns null. It returns true in every case.
     */
    @Override
    public boolean init() {
        this.relReader = new RelPartReader(false, Charset.defaultCharset());
        if (this.host.getWorkbook() instanceof WorkbookData) {
            WorkbookData workbook = this.host.getWorkbook();
            this.styleTable = workbook.getStyleTable();
            this.richStrings = workbook.getRichStrings();
        }

        this.sheetRenderer = new SheetRenderer(this.host, this);
        this.cellLayout = new CellLayout(this.host);
        return true;
    }

    /**
     * Builds the parser, navigator and XPath context from the sheet bytes and returns false on any
     * caught parse error. XML-level errors are reported to the host, while a ConvertException is
     * only printed.
     */
    protected boolean parseVtd(byte[] data) {
        try {
            this.vtdParser = new VtdParser();
            this.vtdParser.setDoc(data);
            this.vtdParser.parse(this.host, true);
            this.vtdNav = this.vtdParser.getNav();
            this.xpathContext = new XPathContext(this.vtdNav);
            return true;
        } catch (SheetParseException e) {
            this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parse", e);
            e.printStackTrace();
        } catch (XmlEncodingException e) {
            this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parse", e);
            e.printStackTrace();
        } catch (XmlEntityException e) {
            this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parse", e);
            e.printStackTrace();
        } catch (DecodeException e) {
            this.host.reportException(ErrorCode.XML_ERROR, "SheetPrvd:parse", e);
            e.printStackTrace();
        } catch (ConvertException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Dispatches parse jobs from the host. Every exception, including the cancel check, is caught
     * and printed here, so a cancelled job simply ends without changing the state.
     */
    @Override
    public void onParse(ParseJob.Type type, Bundle extras) throws ConvertException {
        try {
            Logger.debug("SheetPrvd", "onParse ... type:" + type + " id:" + this.activeRow);
            if (type == ParseJob.Type.SHEET_DATA) {
                this.checkCancelled();
                // Success marks the sheet READY and tells the host; failure marks it FAILED,
                // reports the error and ends the host's parse.
                if (this.parseSheetData()) {
                    this.setState(RowLookup.SheetState.READY);
                    this.host.notifySheetUpdated(this);
                } else {
                    this.setState(RowLookup.SheetState.FAILED);
                    this.host.notifySheetError(this, ErrorCode.SHEET_PARSE_FAILED);
                    this.host.finishParse();
                }
            } else if (type == ParseJob.Type.DRAWING) {
                // The queued drawing path, taken when parse time chose not to load drawings or the
                // synchronous load was refused.
                this.loadDrawings(false);
                this.host.notifySheetUpdated(this);
            } else if (type == ParseJob.Type.CLEANUP_EXPIRED_BLOCK) {
                this.checkCancelled();
                // Releases renderer blocks between the rich-text builder's block start and end.
                this.sheetRenderer.releaseBlocks(this.richTextBuilder.blockStart, this.richTextBuilder.blockEnd);
            } else if (type == ParseJob.Type.CLEANUP_SHEET) {
                this.clearExpired((BlockCallback) null);
            } else if (type == ParseJob.Type.INIT_FILTER_COLUMN) {
                // The filter state is created once and then set up again from the ViewState's
                // current filter range and column.
                if (this.filterState == null) {
                    this.filterState = new FilterState();
                }
                this.filterState.init(this.host, this, this.viewState.getFilterRange(), this.viewState.getFilterColumn());
            } else {
                ParseJob.Type applyFilter = ParseJob.Type.APPLY_FILTER;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only tells the host that parsing has finished.
     */
    @Override
    public void onParseFailed(ParseJob.Type type) {
        this.host.finishParse();
    }

    @Override
    public void onActivate() {
        RowLookup.super.onActivate();
    }

    @Override
    public boolean hitTestCell(float x, float y, HitResult result) throws ConvertException {
        return this.cellLayout.hitTest(x, y, result);
    }

    @Override
    public ArrayList<RowProvider> findShapesAt(float x, float y, boolean exact) throws ConvertException {
        return this.sheetRenderer.findShapesAt(x, y, exact);
    }

    @Override
    public boolean applyShapeSelect(float x, float y, boolean exact, ShapeHandler handler) throws ConvertException {
        return this.sheetRenderer.selectShape(x, y, exact, handler);
    }

    @Override
    public void onDeactivate() {
        RowLookup.super.onDeactivate();
    }

    @Override
    public void onReset() {
        RowLookup.super.onReset();
    }

    @Override
    public int getRowAt(float position) throws ConvertException {
        return this.sheetRenderer.getRowIndexAt(position);
    }

    @Override
    public TreeMap<Integer, CellLayout.Column> findCellsAt(float start, float end) throws ConvertException {
        return this.cellLayout.getColumnMap(start, end);
    }

    @Override
    public MergeCells.MergeRange getMerge(int row, int column) {
        return this.mergeCells != null ? this.mergeCells.find(row, column) : null;
    }

    /**
     * Reads the drawing parts on the first successful call, in sync mode only for DrawingML;
     * legacy drawings take no sync argument. Every call then attaches each item to this sheet and
     * loads it. It returns whether any drawing items exist.
     */
    protected boolean loadDrawings(boolean sync) throws ConvertException, DrawingFormatException, IOException, IllegalThreadStateException {
        if (!this.drawingLoaded) {
            if (this.drawingPath != null) {
                DrawingLoader.loadDrawing(this.host, this.pendingTasks, this.relReader, this.drawingPath, sync);
            }

            if (this.legacyDrawingPath != null) {
                DrawingLoader.loadLegacyDrawing(this.host, this.pendingTasks, this.relReader, this.legacyDrawingPath);
            }

            // Set only after both loaders return, so an exception leaves it false and the parts
            // are read again on the next call.
            this.drawingLoaded = true;
        }

        if (!this.pendingTasks.isEmpty()) {
            for (DrawingItem item : this.pendingTasks) {
                item.attach(this);
                item.load();
            }
        }

        return !this.pendingTasks.isEmpty();
    }

    public void setVisibility(String value) {
        this.visibility = value;
    }

    /**
     * Draws under the sheet lock so merge, column and block updates from parse threads do not
     * interleave with a frame.
     */
    @Override
    public void applyRender(RenderContext.Frame frame) {
        try {
            this.lock.lock();
            if (this.sheetRenderer != null) {
                this.sheetRenderer.render(frame, this.richTextBuilder);
            }
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public void handleEvent(ShapeHandler handler) throws ConvertException {
        this.sheetRenderer.handleEvent(handler);
    }

    @Override
    public void setListener(int type, SheetCallback callback) {
        RowLookup.super.setListener(type, callback);
    }

    /**
     * Builds styled text for a cell whose value is an index into the rich strings. The result is
     * cached on the entry per style id, so the same cell style reuses the span. Plain text comes
     * first and formatted runs are appended after it. A non-numeric value or any other error is
     * printed and gives null.
     */
    @Override
    public SpannableStringBuilder getRichText(Cell cell, StyleTable.Style style) {
        SpannableStringBuilder builder = null;
        if (this.richStrings != null && !TextUtils.isEmpty(cell.getValue())) {
            try {
                int index = Integer.valueOf(cell.getValue());
                RichEntry entry = this.richStrings.get(index);
                if (entry != null) {
                    builder = entry.getCachedSpan(cell.getStyleId());
                    if (builder != null) {
                        return builder;
                    }

                    TextValue plain = entry.getPlain();
                    if (plain != null) {
                        builder = this.richTextBuilder.build(plain.text, cell.getTextStyle(), style);
                    }

                    TextValue runs = entry.getRuns();
                    if (runs != null && runs.children != null) {
                        if (builder == null) {
                            builder = this.richTextBuilder.buildRuns(runs, cell.getTextStyle(), style);
                        } else {
                            builder.append(this.richTextBuilder.buildRuns(runs, cell.getTextStyle(), style));
                        }
                    }

                    // A null result is also stored when the entry has neither plain text nor runs.
                    entry.putCachedSpan(cell.getStyleId(), builder);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return builder;
    }

    /**
     * Acts only on a pending event that has expired. It cancels the event's host task, clears the
     * pending slot before applying, then reports the event to the optional callback as a CellRef
     * built from column and row. It returns whether the renderer applied the event.
     */
    @Override
    public boolean clearExpired(BlockCallback callback) {
        RowEvent event = this.viewState.getPendingEvent();
        if (event != null && event.expired) {
            this.host.cancelTask(event.getTaskId());
            this.viewState.setPendingEvent((RowEvent) null);
            boolean applied = this.applyBlock(event);
            if (null != callback) {
                callback.onBlock(new CellRef(event.column, event.row), event);
            }

            return applied;
        } else {
            return false;
        }
    }

    /**
     * Clears the current selection and applies the event to the renderer under the lock; it
     * returns what the event reports after applying.
     */
    @Override
    public boolean applyBlock(RowEvent event) {
        boolean applied;
        try {
            this.lock.lock();
            this.viewState.getSelection().clear();
            event.applyTo(this.sheetRenderer);
            applied = event.isApplied();
        } finally {
            this.lock.unlock();
        }

        return applied;
    }

    /**
     * Hands any pending event to the callback, which must be non-null in that case. When all is
     * false, it stops after that event without cleaning the renderer; the return still unlocks in
     * finally. With no pending event, or when all is true, the renderer cleanup runs.
     */
    @Override
    public void applyCleanup(boolean all, BlockCallback callback) {
        try {
            this.lock.lock();
            RowEvent event = this.viewState.getPendingEvent();
            if (event != null) {
                this.viewState.setPendingEvent((RowEvent) null);
                callback.onBlock(new CellRef(event.column, event.row), event);
                if (!all) {
                    return;
                }
            }

            this.sheetRenderer.cleanup(all, callback);
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public SheetRowProvider getRowBlock(int row) throws ConvertException {
        return this.sheetRenderer != null ? this.sheetRenderer.getRow(row) : null;
    }

    /**
     * Writes the sheet under the lock. For a HUGE load, the head and the tail come from the
     * original part and the rows come from the renderer in between. The part is opened twice
     * because each copy consumes its own stream. Other load types are written whole by the
     * renderer.
     */
    public boolean saveTo(OutputStream out, SaveOptions options) throws IOException, LicenseFailure, CodedException, XmlStateException, LicenseException, SheetFormatException {
        try {
            this.lock.lock();
            Logger.debug("SheetPrvd", "Sheet:" + this.sheetName + " flushModification ...");
            if (RowLookup.LoadType.HUGE == this.loadType) {
                InputStream source = this.openStream();
                if (source != null) {
                    try {
                        this.streamFlusher.copyHead(source, out);
                    } finally {
                        source.close();
                    }
                }

                this.sheetRenderer.writeRows(out, options);
                source = this.openStream();
                if (source != null) {
                    try {
                        this.streamFlusher.copyTail(source, out);
                    } finally {
                        source.close();
                    }
                }

                return true;
            }

            return this.sheetRenderer.writeSheet(out, options);
        } finally {
            this.lock.unlock();
        }
    }

    // returns true when at least one sheet section was parsed in this pass
    protected boolean processSheetCommon(DeltaFile nav, XPathContext xpath) {
        Logger.debug("SheetPrvd", "processSheetCommon ...");

        int parsedCount = 0;
        try {
            // Each callback sets its section flag before applying the data, which lets the checks
            // after each parse call count the sections found in this pass.
            WorksheetParser.SheetListener listener = new WorksheetParser.SheetListener() {
                @Override
                public void onParseError(ErrorCode code, String message, Exception error) {
                    SheetProvider.this.host.reportException(code, message, error);
                }

                @Override
                public void onSheetStart() {
                }

                @Override
                public void onDimension(Bundle bundle) {
                    SheetProvider.this.dimensionParsed = true;
                    SheetProvider.this.applyDimension(bundle);
                }

                @Override
                public void onSheetFormat(Bundle bundle) {
                    SheetProvider.this.formatParsed = true;
                    SheetProvider.this.applySheetFormat(bundle);
                }

                @Override
                public void onSheetView(Bundle bundle) {
                    SheetProvider.this.viewsParsed = true;
                    SheetProvider.this.applySheetViews(bundle);
                }

                @Override
                public void onMergeCells(ArrayList<String> list) {
                    SheetProvider.this.mergeParsed = true;
                    SheetProvider.this.applyMergeCells(list);
                }

                @Override
                public void onHyperLinks(ArrayList<HyperLinkInfo> list) {
                    SheetProvider.this.hyperlinksParsed = true;
                    SheetProvider.this.applyHyperlinks(list);
                }

                @Override
                public void onColumns(ArrayList<ColumnInfo> list) {
                    SheetProvider.this.colsParsed = true;
                    SheetProvider.this.applyCols(list);
                }
            };
            // The token at the navigator's current index becomes sheetType, which resolveLoadMode
            // uses later to query the root element.
            this.sheetType = nav.getToken(nav.getCurrentIndex());
            if (!this.viewsParsed) {
                WorksheetParser.parseSheetViews(listener, nav, xpath);
                if (this.viewsParsed) {
                    ++parsedCount;
                }
            }

            if (!this.dimensionParsed) {
                WorksheetParser.parseDimension(listener, nav, xpath);
                if (this.dimensionParsed) {
                    ++parsedCount;
                }
            }

            if (!this.formatParsed) {
                WorksheetParser.parseSheetFormat(listener, nav, xpath);
                if (this.formatParsed) {
                    ++parsedCount;
                }
            }

            if (!this.colsParsed) {
                // Column parsing receives maxRow, which applyDimension may have set just above in
                // this same pass, so dimensions are parsed before columns.
                WorksheetParser.parseCols(this.host, listener, nav, xpath, this.maxRow);
                if (this.colsParsed) {
                    ++parsedCount;
                }
            }

            if (!this.mergeParsed) {
                WorksheetParser.parseMergeCells(listener, nav, xpath);
                Logger.debug("SheetPrvd", "processSheetCommon mMergeCellParsed:" + this.mergeParsed);
                if (this.mergeParsed) {
                    ++parsedCount;
                }
            }

            if (!this.hyperlinksParsed) {
                // Hyperlinks receive the relationship map to resolve their targets, and it may be
                // null when the sheet has no relationship part.
                WorksheetParser.parseHyperLinks(listener, nav, xpath, this.relationships);
                if (this.hyperlinksParsed) {
                    ++parsedCount;
                }
            }
        } catch (ConvertException e) {
            // A caught exception keeps the sections applied before it and skips the rest of this
            // pass.
            e.printStackTrace();
        } catch (LicenseException e) {
            e.printStackTrace();
        }

        return parsedCount > 0;
    }

    /**
     * The renderer reads cells through this reader from now on.
     */
    protected void applyCellLayer(SheetReader reader) {
        this.sheetRenderer.setReader(reader);
    }

    /**
     * Replaces the column layout under the sheet lock, like merges, so a frame never sees a
     * partial set.
     */
    protected void applyCols(ArrayList<ColumnInfo> list) {
        Logger.debug("SheetPrvd", "setCols:" + list.size());

        try {
            this.lock();
            this.cellLayout.setColumns(list);
        } finally {
            this.unlock();
        }

    }

    /**
     * Reads the dimension column maximum (default -1), ignores values of 0 or less, and caps it at
     * 16384 in maxRow. For example, 50 stays 50 and 20000 becomes 16384.
     */
    protected void applyDimension(Bundle bundle) {
        Logger.debug("SheetPrvd", "setDimession:" + bundle);
        int maxColumn = bundle.getInt(WorksheetParser.dimensionColMaxAttr, -1);
        if (maxColumn > 0) {
            this.maxRow = Math.min(16384, maxColumn);
        }

    }

    /**
     * Creates the map on first use; a repeated key replaces its earlier value.
     */
    public void putObject(int key, CellFormula value) {
        if (this.objectMap == null) {
            this.objectMap = new HashMap<>();
        }

        this.objectMap.put(key, value);
    }

    /**
     * INIT means not yet decided, NONE means no drawing parts, NORMAL means drawings load during
     * the sheet parse, and HUGE means a drawing part is over one megabyte. Every mode but NORMAL
     * queues a DrawingTask.
     */
    static enum LoadMode {
        INIT,
        NONE,
        NORMAL,
        HUGE;

        private LoadMode() {
        }
    }
}
