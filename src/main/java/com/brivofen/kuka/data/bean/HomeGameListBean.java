/*
 * Gson target for the game center list. getGameCenterList returns a list of these. Each one holds
 * GameBaseVoListDTO entries, and each entry nests one GameGoodsDTO with score, prices, discount
 * and sales count. A screen therefore walks list, then gameBaseVoList, then gameGoods.
 */
package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * 游戏中心列表
 */
public class HomeGameListBean {
    private List<GameBaseVoListDTO> gameBaseVoList;

    public List<GameBaseVoListDTO> getGameBaseVoList() {
        return gameBaseVoList;
    }

    public static class GameBaseVoListDTO {
        private String id;
        private String gameName;
        private String gameLabel;
        private String gameMainImg;
        /**
         * Null when the JSON omits it; check for null before reading prices from it.
         */
        private GameGoodsDTO gameGoods;

        public String getId() {
            return id;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public String getGameMainImg() {
            return gameMainImg;
        }

        public GameGoodsDTO getGameGoods() {
            return gameGoods;
        }
    }

    public static class GameGoodsDTO {
        /**
         * Every value here except saleNum is a string, so sorting or comparing by price or
         * discount needs parsing first.
         */
        private String score;
        private String startPrice;
        private String oriPrice;
        private String discountPercent;
        /**
         * 0 when the JSON omits it.
         */
        private int saleNum;

        public String getScore() {
            return score;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getDiscountPercent() {
            return discountPercent;
        }

        public int getSaleNum() {
            return saleNum;
        }
    }
}
