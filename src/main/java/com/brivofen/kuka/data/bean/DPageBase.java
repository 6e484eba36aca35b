/*
 * Serializable holder for the saved login user's id, avatar, nickname and mobile. It has no
 * setters or constructor, so its fields are filled only by deserialization.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * 登录用户信息 (本地保存)
 */
public class DPageBase<T> implements Serializable {
    private String uid;
    private String avatar;
    private String nickName;
    private String mobile;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }
}
