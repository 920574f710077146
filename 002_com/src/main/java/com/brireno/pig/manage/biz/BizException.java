package com.brireno.pig.manage.biz;

/**
 * A failure the server or the app reports with a code and a message for the user.
 */
public class BizException extends Exception {
    private final int code;

    public BizException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
