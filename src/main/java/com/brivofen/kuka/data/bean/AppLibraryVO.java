/*
 * Gson target for a game's detail, read-only after parsing. price is kept as text, so any
 * arithmetic on it needs parsing first.
 */
package com.brivofen.kuka.data.bean;

/**
 * 游戏详情
 */
public class AppLibraryVO {
    private String id;
    private String name;
    private String introduction;
    private String price;
    private String mainImg;
    private String packageUrl;  //本地游戏安装包下载地址

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPrice() {
        return price;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getPackageUrl() {
        return packageUrl;
    }
}
