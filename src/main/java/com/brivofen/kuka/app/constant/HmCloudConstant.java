/*
 * Fixed configuration strings for the cloud-game SDK. There are separate bid and access-key values
 * for x86 and arm cloud machines, the two kinds that HmOpenGameBean's type field distinguishes.
 */
package com.brivofen.kuka.app.constant;

/**
 * 海马云游戏参数 (占位值, 正式值由海马云后台分配)
 */
public class HmCloudConstant {
    public static final String config = "kuka-hmcp-config";
    public static final String mBid_X86 = "bid-x86-placeholder";
    public static final String mBid_arm = "bid-arm-placeholder";
    public static final String mChannelID = "kuka-channel";
    public static final String accessKey_X86 = "access-key-x86-placeholder";
    public static final String accessKey_arm = "access-key-arm-placeholder";
    public static final int PRIORITY = 0;
    public static final String mExtraID = "kuka-extra";
}
