// Stand-in for the reader host SDK's open callback (com.tencent.tbs.reader.ug.IUgOpenCallback).
package com.tencent.tbs.reader.ug;

public interface IUgOpenCallback {
    void onOpenStart();

    void onOpenSuccess();
}
