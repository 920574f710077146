// Stand-in for the browser host's reader callback interface (com.tencent.mtt.external.reader.IReaderCallbackListener).
package com.tencent.mtt.external.reader;

public interface IReaderCallbackListener {
    void callbackAction(int action, Object arg1, Object arg2);

    void notifyScrollThumbRatio(float ratio);

    void onScaleBegin(float scale);

    void onScaleEnd(float scale);

    void onScroll(float distance);

    void onScrollBegin(float distance);

    void onScrollEnd(float distance);

    void onSingleTap(int x, int y);
}
