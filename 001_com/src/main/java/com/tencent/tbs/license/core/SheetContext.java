package com.tencent.tbs.license.core;

import android.os.Bundle;

import com.IxraNia.ReaderHostApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The book loader of the spreadsheet reader: the host creates one per opened book and hands it the
 * book's path, the view settings the host sends (doAction 8) and whether the host supports editing.
 * load() opens the book (an .xlsx package) and reads its workbook part; openSheet parses one sheet
 * in the calling thread and tells the listener. The sheets call back here for parts, errors,
 * defaults and cancellation.
 */
public class SheetContext {
    private static final String TAG = "SheetContext";

    /** Told when a sheet is ready to draw (again) or failed. */
    public interface Listener {
        void onSheetUpdated(RowLookup sheet);

        void onSheetError(RowLookup sheet, ErrorCode code);
    }

    private final ReaderHostApi host;
    private String filePath;
    private Bundle viewSettings;
    private boolean hostUnsupported;
    private ZipFile zip;
    private WorkbookData workbook;
    private Listener listener;
    private volatile boolean cancelled;
    private float defaultRowHeight = 15f;
    private float defaultColumnWidth = 8.43f;
    private int parsedRows;
    private final HashSet<String> errorMarks = new HashSet<String>();

    public SheetContext(ReaderHostApi host) {
        this.host = host;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void applyBundle(Bundle bundle) {
        viewSettings = bundle;
    }

    public void setHostUnsupported(boolean hostUnsupported) {
        this.hostUnsupported = hostUnsupported;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Opens the book and reads its workbook part: null when it can be shown, else the error. */
    public ErrorCode load() {
        try {
            zip = new ZipFile(filePath);
        } catch (IOException e) {
            reportException(ErrorCode.IO_ERROR, "SheetContext:load", e);
            return ErrorCode.IO_ERROR;
        }
        workbook = new WorkbookData(this);
        return workbook.read() ? null : ErrorCode.PARSE_FAILED;
    }

    public WorkbookData getWorkbook() {
        return workbook;
    }

    public List<String> getSheetNames() {
        return workbook == null ? new ArrayList<String>() : workbook.getSheetNames();
    }

    /** Parses the sheet at index (0-based) if not yet done; the listener hears how it went. */
    public RowLookup openSheet(int index) {
        SheetProvider sheet = workbook.getSheet(index);
        if (sheet != null && sheet.sheetRenderer == null) {
            sheet.init();
            try {
                sheet.onParse(ParseJob.Type.SHEET_DATA, null);
            } catch (ConvertException e) {
                notifySheetError(sheet, e.code);
            }
        } else if (sheet != null) {
            notifySheetUpdated(sheet);
        }
        return sheet;
    }

    /** The package part at that path (as PartPaths gives it), null when the book has none. */
    public InputStream openPart(String path) {
        try {
            ZipEntry entry = zip == null || path == null ? null : zip.getEntry(PartPaths.normalize(path));
            return entry == null ? null : zip.getInputStream(entry);
        } catch (IOException e) {
            reportException(ErrorCode.IO_ERROR, "SheetContext:openPart " + path, e);
            return null;
        }
    }

    public void cancel() {
        cancelled = true;
        try {
            if (zip != null) {
                zip.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void checkAbort() throws ConvertException {
        if (cancelled) {
            throw new ConvertException(ErrorCode.CANCELLED, "book closed");
        }
    }

    public void checkInterrupted() throws ConvertException {
        checkAbort();
        if (Thread.currentThread().isInterrupted()) {
            throw new ConvertException(ErrorCode.INTERRUPTED, "parse interrupted");
        }
    }

    public void submitTask(Runnable task) {
        if (!cancelled) {
            task.run();
        }
    }

    public void cancelTask(int taskId) {
        // tasks run when submitted: none is left waiting
    }

    public void postTask(ParseEvent event) {
        try {
            event.sheet.onParse(ParseJob.Type.BLOCK, null);
        } catch (ConvertException e) {
            event.sheet.onParseFailed(ParseJob.Type.BLOCK);
        }
    }

    public void finishParse() {
        Logger.debug(TAG, "parse finished, rows: " + parsedRows);
    }

    public void notifySheetUpdated(RowLookup sheet) {
        if (listener != null) {
            listener.onSheetUpdated(sheet);
        }
    }

    public void updateDraw(RowLookup sheet) {
        notifySheetUpdated(sheet);
    }

    public void onBlockLoaded(RowLookup sheet, float top, float bottom) {
        notifySheetUpdated(sheet);
    }

    public void notifySheetError(RowLookup sheet, ErrorCode code) {
        if (listener != null) {
            listener.onSheetError(sheet, code);
        }
    }

    public void onSheetError(RowLookup sheet, ErrorCode code) {
        notifySheetError(sheet, code);
    }

    public void onLoadFailed() {
        host.reportOpenFailed(ErrorCode.LOAD_FAILED);
    }

    public void reportError(ErrorCode code, String message) {
        Logger.error(TAG, code + " " + message);
    }

    public void reportException(ErrorCode code, String message, Throwable e) {
        reportError(code, message + ": " + e);
    }

    /** Marks that a part of the sheet met the condition named by code (kept once per code). */
    public void markError(String code) {
        errorMarks.add(code);
    }

    public void setDefaultRowHeight(float height) {
        defaultRowHeight = height;
    }

    public float getDefaultRowHeight() {
        return defaultRowHeight;
    }

    public void setDefaultColumnWidth(float width) {
        defaultColumnWidth = width;
    }

    public float getDefaultColumnWidth() {
        return defaultColumnWidth;
    }

    /** Counts the rows the sheets have read. */
    public void increment() {
        parsedRows++;
    }

    /** Style index of cells and columns that name none. */
    public int getDefaultStyle() {
        return 0;
    }

    /** Whether columns a sheet does not describe get default column entries: no, they are drawn at the default width. */
    public boolean isFillDefaults() {
        return false;
    }

    /** Editing keeps no undo history here. */
    public boolean shouldResetHistory() {
        return false;
    }

    /** A cell's style index is resolved against the style table when it is drawn. */
    public void update(CellValue cell) {
    }
}
