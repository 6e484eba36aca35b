/*
 * Gson target for a game good's SKU list. Each SkuListBean gives the stock, name and price of one
 * option, plus mid and gameGoodsId, the same field names that createGameGoodsOrder sends.
 */
package com.brivofen.kuka.data.bean;

import java.util.List;

/**
 * 商品规格(库存)
 */
public class GoodsSkuListBean {
    private List<SkuListBean> skuList;

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public static class SkuListBean {
        private String mid;
        private String gameGoodsId;
        /**
         * Held as an int, so it is 0 when the JSON omits it, which reads the same as out of stock.
         */
        private int stock;
        private String skuName;
        private String price;

        public String getMid() {
            return mid;
        }

        public String getGameGoodsId() {
            return gameGoodsId;
        }

        public int getStock() {
            return stock;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getPrice() {
            return price;
        }
    }
}
