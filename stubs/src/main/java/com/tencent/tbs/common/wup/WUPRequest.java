// Stand-in for the browser host's WUP request (com.tencent.tbs.common.wup.WUPRequest).
package com.tencent.tbs.common.wup;

import com.tencent.common.wup.IWUPRequestCallBack;
import com.tencent.common.wup.WUPRequestBase;

public class WUPRequest extends WUPRequestBase {
    public WUPRequest(String servant, String funcName) {
        super(servant, funcName);
    }

    public WUPRequest(String servant, String funcName, IWUPRequestCallBack callBack) {
        super(servant, funcName);
        setRequestCallBack(callBack);
    }
}
