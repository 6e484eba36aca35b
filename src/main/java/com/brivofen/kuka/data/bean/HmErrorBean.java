/*
 * Gson target carrying a cloud machine's error message.
 */
package com.brivofen.kuka.data.bean;

/**
 * 云机错误
 */
public class HmErrorBean {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
