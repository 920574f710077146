// Stand-in for the reader host SDK's WUP response interface (com.tencent.tbs.reader.wup.IWUPResp).
package com.tencent.tbs.reader.wup;

public interface IWUPResp {
    Object get(String name);
}
