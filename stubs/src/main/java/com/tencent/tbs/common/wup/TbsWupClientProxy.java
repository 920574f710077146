// Stand-in for the browser host's WUP client (com.tencent.tbs.common.wup.TbsWupClientProxy).
package com.tencent.tbs.common.wup;

public class TbsWupClientProxy {
}
