/*
 * Gson target for one banner item, read-only after parsing. relatedType tells what a tap leads to
 * (a game, a message, an internal link or an external link). relatedAppType tells which kind of
 * game relatedAppId refers to. Any int field missing from the JSON stays 0, which matches none of
 * the listed codes.
 */
package com.brivofen.kuka.data.bean;

/**
 * 广告
 */
public class BannerBean {
    private String imageUrl;
    private String relatedAppId;
    private int relatedAppType;   //1 本地 2 steam 3 云游戏
    private int relatedType;      //1 游戏 2 消息 3 站内链接 4 外部链接
    private int promotionType;
    private String internalLink;
    private String externalLink;
    private String relatedMessageId;
    private int relatedMessageType;
    private String relatedApplicationName;
    private String relatedAppIntroduction;
    /**
     * Held as text, like the other prices in these beans, so comparing two prices needs parsing
     * first.
     */
    private String startPrice;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRelatedAppId() {
        return relatedAppId;
    }

    public int getRelatedAppType() {
        return relatedAppType;
    }

    public int getRelatedType() {
        return relatedType;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public String getInternalLink() {
        return internalLink;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getRelatedMessageId() {
        return relatedMessageId;
    }

    public int getRelatedMessageType() {
        return relatedMessageType;
    }

    public String getRelatedApplicationName() {
        return relatedApplicationName;
    }

    public String getRelatedAppIntroduction() {
        return relatedAppIntroduction;
    }

    public String getStartPrice() {
        return startPrice;
    }
}
