package com.IxraNia;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tbs.license.core.DocInfo;
import com.tencent.tbs.license.core.ErrorCode;
import com.tencent.tbs.license.core.SheetContext;
import com.tencent.tbs.license.core.SlidingLayout;

import java.util.Map;

/**
 * The reader host as the spreadsheet reader's implementation sees it: the book and its paths, the
 * view's size, the callbacks and error reports to the host, the gestures it forwards and the sheet tabs.
 */
public interface ReaderHostApi {
    int getHeight();

    int getWidth();

    String getFilePath();

    void checkEditSupport();

    Activity getActivity();

    String getOriginalPath();

    void onNeedPassword();

    DocInfo getDocInfo();

    void notifyScrollThumbRatio(float ratio);

    void onScaleBegin(float scale);

    void onScaleEnd(float scale);

    void onScroll(float distance);

    void onScrollBegin(float distance);

    void onScrollEnd(float distance);

    void onSingleTap(int posX, int posY);

    boolean isPasswordRequired();

    String getLibsPath();

    boolean isEditable();

    boolean hasEditMode();

    void notifyCanDisplay();

    void reopenWithPath(String path);

    float getDensity();

    SheetContext getBookLoader();

    void dispatchCallback(int what, Object args, Object result);

    void setFileType(String fileType);

    void showToast(String message);

    void postCallback(int what, Object args, Object result);

    String getTempDir();

    void onPasswordVerified(boolean valid);

    void setLoadStage(int stage);

    void reportOpenFailed(ErrorCode errcode);

    void reportException(ErrorCode errcode, String tag, Throwable ex);

    void reportExceptionTrace(ErrorCode errcode, String tag, Throwable ex);

    void reportError(ErrorCode errcode, String msg);

    void notifyBundleChanged(Bundle bundle);

    void reportErrorOnce(ErrorCode errcode, String tag, String msg);

    String stackTraceToString(Throwable ex);

    void showSheetTabs(XLSXSheetTabView.SheetSwitchListener listener, Map<Integer, String> sheetNames, int activeSheetIndex);

    void applyLayout(SlidingLayout slidingLayout, boolean animate);

    void notifyBundleUpdate(Bundle bundle);
}
