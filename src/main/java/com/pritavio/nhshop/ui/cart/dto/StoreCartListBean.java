/*
 * Plain data holders for cart goods grouped by store, read through getters;
 * SettlementDto.storeList carries a list of these stores. Within one cart line, goodsNum is the
 * only field with a setter, so apart from the public isSelect flag it is the only value the client
 * changes after the data arrives.
 */
package com.pritavio.nhshop.ui.cart.dto;

import java.util.List;

/**
 * The cart goods of one store.
 */
public class StoreCartListBean {
    private String storeId;
    private String storeName;
    /**
     * Has no initializer, so it stays null when the data leaves it out; check it before looping
     * over a store's lines.
     */
    private List<CartItemResultListBean> cartItemResultList;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<CartItemResultListBean> getCartItemResultList() {
        return cartItemResultList;
    }

    public static class CartItemResultListBean {
        private String cartId;
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String specInfo;
        /**
         * Integer rather than int, so a missing count reads as null, and unboxing it in arithmetic
         * throws NullPointerException.
         */
        private Integer goodsNum;
        /** Regular price of one piece; goodsPayPrice is what is paid (the activity price when there is one). */
        private Double goodsPrice;
        private Double goodsPayPrice;
        private String activityId;
        private String activityGoodsId;
        private String activitySpecId;
        /** Client-only: ticked in the cart. */
        public boolean isSelect;

        public String getCartId() {
            return cartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        /**
         * The only setter on a line, so a quantity changed in the client is written into this
         * object. Any other value stays as it arrived.
         */
        public void setGoodsNum(Integer goodsNum) {
            this.goodsNum = goodsNum;
        }

        public Double getGoodsPrice() {
            return goodsPrice;
        }

        public Double getGoodsPayPrice() {
            return goodsPayPrice;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityGoodsId() {
            return activityGoodsId;
        }

        public String getActivitySpecId() {
            return activitySpecId;
        }
    }
}
