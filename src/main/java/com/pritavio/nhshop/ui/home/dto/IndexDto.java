/*
 * Holds the home page data in one object: banner ads, activity groups with their goods, four lists
 * of InfoBean items and a goods list. The nested types describe the banner entries and the item
 * shape shared by the InfoBean lists.
 */
package com.pritavio.nhshop.ui.home.dto;

import com.pritavio.nhshop.dto.GoodsDto;

import java.util.List;

public class IndexDto {

    public List<BannerAdvBean> bannerAdv;
    public List<ActivityGroupResult> activityGroupInfo;
    public List<InfoBean> subjectActivtyList;
    public List<InfoBean> roomInfo;
    public List<InfoBean> hotSearchInfo;
    public List<InfoBean> meiChaoInfo;
    public List<GoodsDto> goodsListResults;

    public static class BannerAdvBean {

        public Integer advType;
        public String imageUrl;
        public String advTitle;
        public String advUrl;
        public Integer continuedTimes;
    }

    /**
     * Shared by four lists, so changing a field here changes the shape of each one; the boxed
     * types let absent values stay null.
     */
    public static class InfoBean {

        public String id;
        public String name;
        public String pic;
        public Integer groupPartner;
        /**
         * 是否京东商品
         */
        public Integer isJdGoods;
        public String goodsId;
        public String goodsSellDesc;
        public String goodsName;
        public Integer points;
        public Integer goodsType;
        public Double storePrice;
        public Double marketPrice;
        public Double singlePrice;
        public Double activityPrice;
        public Integer saleNum;
        public Integer inventoryNum;
        public List<String> tagList;
        public String activityId;
        public Integer activityType;
        public String specInfo;
        public String goodsImage;
        public Integer showGoods;
        public Boolean isGroup;
    }
}
