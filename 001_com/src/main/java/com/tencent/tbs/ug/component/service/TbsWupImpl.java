/*
 * Bridges the reader's WUP request interfaces to the common WUP classes. Requests are built as
 * WupRequestImpl holders around a WUPRequest, and reader callbacks are wrapped in
 * WupRequestCallbackAdapter. When the engine reports back, the adapter wraps the raw request and
 * response in fresh holders before calling the reader's callback. Sending unwraps the holder and
 * hands the inner request to WUPTaskProxy. Batch requests go straight to the TbsWupManager
 * singleton.
 */
package com.tencent.tbs.ug.component.service;

import com.tencent.common.wup.IWUPRequestCallBack;
import com.tencent.common.wup.WUPProxyHolder;
import com.tencent.common.wup.WUPRequestBase;
import com.tencent.common.wup.WUPResponseBase;
import com.tencent.common.wup.WUPTaskProxy;
import com.tencent.tbs.common.baseinfo.TbsWupManager;
import com.tencent.tbs.common.wup.TbsWupClientProxy;
import com.tencent.tbs.common.wup.WUPRequest;
import com.tencent.tbs.license.core.Holder;
import com.tencent.tbs.reader.service.ITbsWUP;
import com.tencent.tbs.reader.wup.IWUPReq;
import com.tencent.tbs.reader.wup.IWUPReqCallBack;
import com.tencent.tbs.reader.wup.IWUPResp;

final class TbsWupImpl implements ITbsWUP
{
    public TbsWupImpl() {
        // Each new instance installs a fresh TbsWupClientProxy as the public WUP proxy.
        WUPProxyHolder.setPublicWUPProxy(new TbsWupClientProxy());
    }
    
    /**
     * Converts engine callbacks into reader callbacks. Every call builds new wrapper objects, so
     * the request seen by the reader is not the same object it created.
     */
    private static class WupRequestCallbackAdapter implements IWUPRequestCallBack {
        IWUPReqCallBack callback;

        public WupRequestCallbackAdapter(IWUPReqCallBack callback) {
            this.callback = callback;
        }

        public void onWUPTaskFail(WUPRequestBase request) {
            this.callback.onWUPTaskFail(new WupRequestImpl(request));
        }

        public void onWUPTaskSuccess(WUPRequestBase request, WUPResponseBase response) {
            this.callback.onWUPTaskSuccess(new WupRequestImpl(request),
                    new WupResponseImpl(response));
        }
    }

    /**
     * Holds the engine WUPRequestBase, and every IWUPReq method forwards to it. sendWUPTask reads
     * it back with getValue.
     */
    private static class WupRequestImpl extends Holder<WUPRequestBase> implements IWUPReq {
        public WupRequestImpl(WUPRequestBase value) {
            super(value);
        }
        
        /**
         * Creates a request with no callback; one can be attached later through
         * setRequestCallBack.
         */
        public WupRequestImpl(String src, String dst) {
            super(new WUPRequest(src, dst));
        }

        public WupRequestImpl(String src, String dst, IWUPReqCallBack cb) {
            super(new WUPRequest(src, dst,
                    new WupRequestCallbackAdapter(cb)));
        }

        @Override
        public String getFuncName() {
            return getValue().getFuncName();
        }

        @Override
        public void put(String key, Object value) {
            getValue().put(key, value);
        }

        @Override
        public void setClassLoader(ClassLoader cl) {
            getValue().setClassLoader(cl);
        }

        @Override
        public void setEncodeName(String name) {
            getValue().setEncodeName(name);
        }

        @Override
        public void setNeedEncrypt(boolean needEncrypt) {
            getValue().setNeedEncrypt(needEncrypt);
        }

        @Override
        public void setRequestCallBack(IWUPReqCallBack cb) {
            // Each call wraps the reader callback in a new adapter before passing it to the
            // underlying request.
            getValue().setRequestCallBack(new WupRequestCallbackAdapter(cb));
        }

    }

    private static class WupResponseImpl extends Holder<WUPResponseBase> implements IWUPResp {
        public WupResponseImpl(WUPResponseBase value) {
            super(value);
        }

        @Override
        public Object get(String name) {
            return getValue().get(name);
        }
    }

    @Override
    public void doMultiWupRequest() {
        TbsWupManager.getInstance().doMultiWupRequest();
    }

    @Override
    public void doMultiWupRequestForThirdParty(byte mainVersion) {
        TbsWupManager.getInstance().doMultiWupRequestForThirdParty(mainVersion);
    }

    @Override
    public IWUPReq newWUPRequest(final String servant, final String func, final IWUPReqCallBack callback) {
        return new WupRequestImpl(servant, func, callback);
    }

    @Override
    public IWUPReq newWUPRequest(String servant, String func) {
        return new WupRequestImpl(servant, func);
    }

    @Override
    public boolean sendWUPTask(IWUPReq r) {
        boolean success = false;
        // Only requests created by this class can be sent. Any other IWUPReq implementation, or
        // null, fails the instanceof check, and false is returned without calling WUPTaskProxy.
        if (r instanceof WupRequestImpl) {
            WupRequestImpl wup = (WupRequestImpl) r;
            success = WUPTaskProxy.send(wup.getValue());
        }
        return success;
    }
}
