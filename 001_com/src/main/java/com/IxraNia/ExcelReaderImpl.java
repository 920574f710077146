package com.IxraNia;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tbs.license.core.CsvReader;
import com.tencent.tbs.license.core.ErrorCode;
import com.tencent.tbs.license.core.FileTypeDetector;
import com.tencent.tbs.license.core.Logger;
import com.tencent.tbs.license.core.RenderContext;
import com.tencent.tbs.license.core.RowLookup;
import com.tencent.tbs.license.core.SheetContext;
import com.tencent.tbs.license.core.SlidingLayout;

import org.apache.poi.EncryptedDocumentException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The spreadsheet reader's implementation: a view in the host's root view that the book's sheets are
 * drawn into. openBook tells the host the book's type; a file of no known type is reported as one
 * it can't read. An .xlsx (and a CSV or an .xls, read into one) is loaded by the book loader: its first
 * sheet is parsed and painted, the sheet tabs are shown, and a tapped tab's sheet is parsed and painted
 * in its place.
 */
public class ExcelReaderImpl extends ReaderImplementor {
    private static final String TAG = "ExcelReaderImpl";

    private final ReaderHostApi host;
    private FrameLayout sheetView;
    private RenderContext renderView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sheetExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, "XLSX sheet"));
    private volatile boolean closed = false;

    public ExcelReaderImpl(ReaderHostApi host) {
        this.host = host;
    }

    @Override
    public void attachView(FrameLayout root) {
        sheetView = new FrameLayout(root.getContext());
        root.addView(sheetView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        renderView = new RenderContext(root.getContext());
        sheetView.addView(renderView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void openBook(int type) {
        String fileType;
        switch (type) {
            case FileTypeDetector.XLS:
                fileType = XLSXReaderHost.xlsExt;
                try {
                    // the engine reads the .xls's sheets from an .xlsx written in the temp folder
                    String xlsx = new File(host.getTempDir(), new File(host.getFilePath()).getName() + ".xlsx").getPath();
                    XlsConverter.convert(host.getFilePath(), xlsx);
                    host.getBookLoader().setFilePath(xlsx);
                } catch (IOException | RuntimeException e) {
                    host.setFileType(fileType);
                    host.reportOpenFailed(e instanceof EncryptedDocumentException ? ErrorCode.ENCRYPTED_NOT_SUPPORTED
                            : e instanceof IOException ? ErrorCode.IO_ERROR : ErrorCode.PARSE_FAILED);
                    return;
                }
                break;
            case FileTypeDetector.XLSX:
                fileType = XLSXReaderHost.xlsxExt;
                break;
            case FileTypeDetector.CSV:
                fileType = XLSXReaderHost.csvExt;
                try {
                    // the engine reads the CSV's rows from a one-sheet .xlsx in the temp folder
                    host.getBookLoader().setFilePath(CsvReader.toXlsx(host.getFilePath(), host.getTempDir()));
                } catch (IOException e) {
                    host.setFileType(fileType);
                    host.reportOpenFailed(ErrorCode.IO_ERROR);
                    return;
                }
                break;
            default:
                host.reportOpenFailed(ErrorCode.PARSE_FAILED);
                return;
        }
        host.setFileType(fileType);
        SheetContext book = host.getBookLoader();
        ErrorCode failed = book.load();
        if (failed != null) {
            host.reportOpenFailed(failed);
            return;
        }
        List<String> names = book.getSheetNames();
        if (names.isEmpty() || !showSheet(book, 0)) {
            host.reportOpenFailed(ErrorCode.LOAD_FAILED);
            return;
        }
        TreeMap<Integer, String> tabs = new TreeMap<>();
        for (int i = 0; i < names.size(); i++) {
            tabs.put(i + 1, names.get(i));
        }
        host.showSheetTabs(index -> sheetExecutor.execute(() -> showSheet(book, index - 1)), tabs, 1);
    }

    /** Parses a sheet (0-based) in the calling thread and hands it to the view; false if it can't be read. */
    private boolean showSheet(SheetContext book, int index) {
        final RowLookup sheet = book.openSheet(index);
        if (sheet == null || sheet.getLoadState() != RowLookup.SheetState.READY) {
            Logger.error(TAG, "sheet " + index + " not read");
            return false;
        }
        mainHandler.post(() -> {
            if (renderView != null && !closed) {
                renderView.setSheet(sheet);
                host.notifyCanDisplay();
            }
        });
        return true;
    }

    @Override
    public void doAction(int action, Object input, Object output) {
        Logger.info(TAG, "None processed action:" + action);
    }

    @Override
    public void closeDocument() {
        closed = true;
    }

    @Override
    public void destroy() {
        if (sheetView != null && sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        sheetView = null;
        renderView = null;
        sheetExecutor.shutdown();
    }

    @Override
    public boolean isDocumentTop() {
        return closed || sheetView == null || sheetView.getScrollY() == 0;
    }

    @Override
    public boolean isModified() {
        return false;
    }

    @Override
    public void onViewSizeChanged() {
        if (sheetView != null) {
            sheetView.requestLayout();
        }
    }

    @Override
    public void applyLayout(SlidingLayout slidingLayout, boolean animate) {
    }
}
