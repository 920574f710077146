// Stand-in for the browser host's WUP request (com.tencent.common.wup.WUPRequestBase): holds what the caller puts in.
package com.tencent.common.wup;

import java.util.HashMap;
import java.util.Map;

public class WUPRequestBase {
    private final String servant;
    private final String funcName;
    private final Map<String, Object> params = new HashMap<>();
    private ClassLoader classLoader;
    private String encodeName;
    private boolean needEncrypt;
    private IWUPRequestCallBack callBack;

    public WUPRequestBase(String servant, String funcName) {
        this.servant = servant;
        this.funcName = funcName;
    }

    public String getServant() {
        return servant;
    }

    public String getFuncName() {
        return funcName;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public void setEncodeName(String encodeName) {
        this.encodeName = encodeName;
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
    }

    public void setRequestCallBack(IWUPRequestCallBack callBack) {
        this.callBack = callBack;
    }

    public IWUPRequestCallBack getRequestCallBack() {
        return callBack;
    }
}
