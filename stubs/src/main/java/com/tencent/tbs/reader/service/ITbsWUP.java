// Stand-in for the reader host SDK's WUP request service interface (com.tencent.tbs.reader.service.ITbsWUP).
package com.tencent.tbs.reader.service;

import com.tencent.tbs.reader.wup.IWUPReq;
import com.tencent.tbs.reader.wup.IWUPReqCallBack;

public interface ITbsWUP {
    void doMultiWupRequest();

    void doMultiWupRequestForThirdParty(byte mainVersion);

    IWUPReq newWUPRequest(String servant, String func, IWUPReqCallBack callback);

    IWUPReq newWUPRequest(String servant, String func);

    boolean sendWUPTask(IWUPReq request);
}
