// Stand-in for the reader host SDK's WUP request interface (com.tencent.tbs.reader.wup.IWUPReq).
package com.tencent.tbs.reader.wup;

public interface IWUPReq {
    String getFuncName();

    void put(String key, Object value);

    void setClassLoader(ClassLoader classLoader);

    void setEncodeName(String name);

    void setNeedEncrypt(boolean needEncrypt);

    void setRequestCallBack(IWUPReqCallBack callBack);
}
