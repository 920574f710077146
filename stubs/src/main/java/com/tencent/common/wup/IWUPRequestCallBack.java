// Stand-in for the browser host's WUP callback (com.tencent.common.wup.IWUPRequestCallBack).
package com.tencent.common.wup;

public interface IWUPRequestCallBack {
    void onWUPTaskFail(WUPRequestBase request);

    void onWUPTaskSuccess(WUPRequestBase request, WUPResponseBase response);
}
