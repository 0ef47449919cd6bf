/*
 * Holds one store's page data: its id, name, image, phone and logo plus lists of coupons, banner
 * ads and goods. CouponsBean items feed StoreCouponAdapter, which reads couponValue, couponType,
 * limitWhere and isGet for each row.
 */
package com.pritavio.nhshop.ui.home.dto;

import java.util.List;

public class StoreInfo {

    public String storeId;
    public String storeName;
    public String storeImage;
    public String phone;
    public String logo;
    public List<CouponsBean> coupons;
    public List<BannerAdvBean> bannerAdv;
    public List<GoodsListResultsBean> goodsListResults;

    public static class CouponsBean {

        public String endDate;
        public String couponValue;
        /**
         * StoreCouponAdapter adds the yuan sign only when this equals 10.
         */
        public Integer couponType;
        public String activityTitle;
        public String startDate;
        public String subTitle;
        public String limitWhere;
        public String id;
        /**
         * Chooses the claimed or unclaimed label in StoreCouponAdapter, where it and couponType
         * are unboxed, so both must be non-null for a row to bind.
         */
        public Boolean isGet;
    }

    public static class BannerAdvBean {

        public String imageUrl;
        public String advTitle;
        public String advUrl;
        public Integer advType;
        public Integer continuedTimes;
        public String id;
    }

    public static class GoodsListResultsBean {

        public String goodsId;
        public String goodsName;
        public String goodsImage;
        public String goodsSellDesc;
        public String specInfo;
        public Double marketPrice;
        public Double storePrice;
        public Double activityPrice;
        public Integer saleNum;
        public Integer showGoods;
        public String activityId;
        public Integer activityType;
        public Integer inventoryNum;
        public Integer goodsType;
        public List<String> tagList;
    }
}
