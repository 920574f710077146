// Stand-in for the reader host SDK's opener interface (com.tencent.tbs.reader.ug.IUgOpener).
package com.tencent.tbs.reader.ug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface IUgOpener {
    void startOpen(Context context, Intent intent, IUgOpenCallback callback, Bundle bundle);
}
