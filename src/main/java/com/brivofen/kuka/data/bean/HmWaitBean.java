/*
 * Gson target for a queue update: a message and the user's position in the queue.
 */
package com.brivofen.kuka.data.bean;

/**
 * 排队信息
 */
public class HmWaitBean {
    private String message;
    private int index;

    public String getMessage() {
        return message;
    }

    public int getIndex() {
        return index;
    }
}
