/*
 * Generic envelope that every ApiService call returns. T is the type Gson fills from the
 * response's data field, and status stays 0 if missing.
 */
package com.brivofen.kuka.data.bean;

/**
 * 接口统一返回 {status, message, data}
 */
public class UserOrderInfo<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
