package com.brireno.pig.manage.api;

/**
 * The server's answer: {"success":true,"resCont":{"resCode":"SUCCESS","resDesc":"","data":...}};
 * on a failure success is false and resCode holds the numeric error code.
 */
public class ResponseData<T> {
    private boolean success;
    private ResCont<T> resCont;

    public boolean isSuccess() {
        return success;
    }

    public ResCont<T> getResCont() {
        return resCont;
    }

    public static class ResCont<T> {
        private String resCode;
        private String resDesc;
        private T data;

        public String getResCode() {
            return resCode;
        }

        public String getResDesc() {
            return resDesc;
        }

        public T getData() {
            return data;
        }
    }
}
