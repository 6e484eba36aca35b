/*
 * Immutable user parameters (id, channel code, play time) for the cloud-game protoData. There are
 * no getters, and the values set by the constructor are final.
 */
package com.brivofen.kuka.data.bean;

/**
 * 海马云 protoData 用户参数
 */
public class HaiMaUserInfo {
    private final String userID;
    private final String channelCode;
    private final long playTime;

    public HaiMaUserInfo(String userID, String channelCode, long playTime) {
        this.userID = userID;
        this.channelCode = channelCode;
        this.playTime = playTime;
    }
}
