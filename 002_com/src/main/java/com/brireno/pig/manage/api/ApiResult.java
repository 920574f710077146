package com.brireno.pig.manage.api;

/**
 * Result of one API call: code 0 is success, msg the server's message, data the payload.
 */
public class ApiResult<T> {
    private final int code;
    private final String msg;
    private final T data;

    public ApiResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
