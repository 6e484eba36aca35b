/*
 * Gson target carrying the message sent when play time runs out.
 */
package com.brivofen.kuka.data.bean;

/**
 * 游戏时间到
 */
public class GameOverBean {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
