/*
 * Holds the fields of a JSON message sent from page script: AndroidInterface.showAppPage parses
 * the text with GsonUtils into this class and posts the result on EventBus. The nested ExtInfo
 * carries extra string fields. With default Gson naming, JSON keys must match these field names
 * exactly, including wo_farmId and woBatchId.
 */
package com.brireno.pig.manage.biz.webview.bean;

public class WebJsBean {
    private String bizId;
    /**
     * The two int fields stay 0 when the JSON has no matching key, so 0 cannot be told apart from
     * an absent value.
     */
    private int executionTemplateId;
    private String exPathMsg;
    private int executeAppCode;

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Stays null when the JSON has no extInfo object, so callers must check it before reading
     * ExtInfo fields.
     */
    private ExtInfo extInfo;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getExecutionTemplateId() {
        return executionTemplateId;
    }

    public void setExecutionTemplateId(int executionTemplateId) {
        this.executionTemplateId = executionTemplateId;
    }

    public String getExPathMsg() {
        return exPathMsg;
    }

    public void setExPathMsg(String exPathMsg) {
        this.exPathMsg = exPathMsg;
    }

    public int getExecuteAppCode() {
        return executeAppCode;
    }

    public void setExecuteAppCode(int executeAppCode) {
        this.executeAppCode = executeAppCode;
    }

    /**
     * It is static, so Gson can build it without an outer WebJsBean instance.
     */
    public static class ExtInfo {
        private String saleWeek;

        public String getSaleWeek() {
            return saleWeek;
        }

        public void setSaleWeek(String saleWeek) {
            this.saleWeek = saleWeek;
        }

        public String getSaleMonth() {
            return saleMonth;
        }

        public void setSaleMonth(String saleMonth) {
            this.saleMonth = saleMonth;
        }

        private String saleMonth;

        public String getWo_farmId() {
            return wo_farmId;
        }

        public void setWo_farmId(String wo_farmId) {
            this.wo_farmId = wo_farmId;
        }

        private String wo_farmId;

        public String getWoBatchId() {
            return woBatchId;
        }

        public void setWoBatchId(String woBatchId) {
            this.woBatchId = woBatchId;
        }

        private String woBatchId;

    }
}
