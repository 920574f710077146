package com.IxraNia;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tbs.license.core.CsvReader;
import com.tencent.tbs.license.core.ErrorCode;
import com.tencent.tbs.license.core.FileTypeDetector;
import com.tencent.tbs.license.core.Logger;
import com.tencent.tbs.license.core.SlidingLayout;

import java.io.IOException;

/**
 * The spreadsheet reader's implementation: a view in the host's root view that the book's sheets are
 * drawn into. openBook tells the host the book's type; a file of no known type is reported as one
 * it can't read. The sheet engine that parses and draws a book (SheetProvider, SheetRenderer and
 * the XML navigator they read through) is not in this build, so a known book is reported as not
 * loaded.
 */
public class ExcelReaderImpl extends ReaderImplementor {
    private static final String TAG = "ExcelReaderImpl";

    private final ReaderHostApi host;
    private FrameLayout sheetView;
    private volatile boolean closed = false;

    public ExcelReaderImpl(ReaderHostApi host) {
        this.host = host;
    }

    @Override
    public void attachView(FrameLayout root) {
        sheetView = new FrameLayout(root.getContext());
        root.addView(sheetView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void openBook(int type) {
        String fileType;
        switch (type) {
            case FileTypeDetector.XLS:
                fileType = XLSXReaderHost.xlsExt;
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
        Logger.error(TAG, "no sheet engine in this build to load " + host.getFilePath());
        host.reportOpenFailed(ErrorCode.LOAD_FAILED);
    }

    @Override
    public void doAction(int action, Object arg1, Object arg2) {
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
