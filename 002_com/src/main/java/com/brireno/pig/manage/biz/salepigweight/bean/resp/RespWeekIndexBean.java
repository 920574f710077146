/*
 * Holds an outcome flag, two error values typed as Object so any value fits, and a successData
 * string; succeed defaults to false. The class only stores these values and never checks that they
 * agree with one another.
 */
package com.brireno.pig.manage.biz.salepigweight.bean.resp;

public class RespWeekIndexBean {
    private boolean succeed;
    private Object errMsg;
    private Object errMsgDesc;
    private String successData;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public Object getErrMsgDesc() {
        return errMsgDesc;
    }

    public void setErrMsgDesc(Object errMsgDesc) {
        this.errMsgDesc = errMsgDesc;
    }

    public String getSuccessData() {
        return successData;
    }

    public void setSuccessData(String successData) {
        this.successData = successData;
    }
}
