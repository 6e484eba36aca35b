/*
 * Gson target with what is needed to launch a cloud game: machine type, package name, orientation,
 * channel and user identity, and the remaining play time.
 */
package com.brivofen.kuka.data.bean;

/**
 * 云游戏启动信息
 */
public class HmOpenGameBean {
    /**
     * Any value other than 1 means arm, including 0 when the field is missing.
     */
    private int type;                //1 X86, 其他 arm
    private String gamePackageName;
    /**
     * Counted in seconds, whereas RemainingDurationBean counts minutes; convert before comparing,
     * for example 30 minutes is 1800 here.
     */
    private long remainingDuration;  //剩余时长 秒
    private boolean portrait;
    private String appChannel;
    private String userID;
    private String channelCode;

    public int getType() {
        return type;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public long getRemainingDuration() {
        return remainingDuration;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getUserID() {
        return userID;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
