package com.brireno.pig.manage.api;

/**
 * Answer of the assistant's sign-in service: {"data":...}.
 */
public class ResponseDataMore<T> {
    private T data;

    public T getData() {
        return data;
    }
}
