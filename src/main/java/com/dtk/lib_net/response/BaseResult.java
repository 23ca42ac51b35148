/*
 * Generic response envelope holding a status, a code, a message and a typed data payload. data is
 * null when the response carries none.
 */
package com.dtk.lib_net.response;

/**
 * 接口统一返回结构
 */
public class BaseResult<T> {

    private int status;
    private int code;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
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
