// Stand-in for the reader host SDK's WUP callback (com.tencent.tbs.reader.wup.IWUPReqCallBack).
package com.tencent.tbs.reader.wup;

public interface IWUPReqCallBack {
    void onWUPTaskFail(IWUPReq request);

    void onWUPTaskSuccess(IWUPReq request, IWUPResp response);
}
