/*
 * Holds a goods details response as nested plain objects: the goods itself, the activity it runs
 * under and the open groups. Every class here has private fields and getters only, with no
 * setters, constructors or logic, so each getter returns its field as it stands. All numeric
 * fields except fishCatchId are boxed (Long, Integer, Double), so any of them can be null and must
 * be checked before unboxing; the lists can be null too.
 */
package com.pritavio.nhshop.dto;

import com.pritavio.nhshop.ui.activity.dto.OrderMemberResult;
import com.pritavio.nhshop.ui.home.dto.ProductsDto;

import java.util.List;

/**
 * A goods' details; activityInfo is null for goods on no activity, groupList holds open groups.
 */
public class GoodsDetailsDto {
    private DetailInfoDto goodsDetailInfo;
    private ActivityInfoDto activityInfo;
    /**
     * Has the same element type GroupDialog.showData takes, so an entry can be passed to it
     * directly.
     */
    private List<OrderMemberResult> groupList;

    public DetailInfoDto getGoodsDetailInfo() {
        return goodsDetailInfo;
    }

    public ActivityInfoDto getActivityInfo() {
        return activityInfo;
    }

    public List<OrderMemberResult> getGroupList() {
        return groupList;
    }

    /**
     * The goods, its store, prices, SKUs and first evaluations.
     */
    public static class DetailInfoDto {
        /**
         * storeId is a Long, while goodsId and activityId are Strings; compare each with ids of
         * its own type.
         */
        private Long storeId;
        private String storeName;
        private String storeImg;
        private String goodsId;
        /**
         * ActivityInfoDto has its own activityId; nothing here keeps the two equal.
         */
        private String activityId;
        private String goodsName;
        private String goodsImage;
        private List<String> goodsBanner;
        private String goodsVedio;
        private String mobileBody;
        private Integer favGoods;
        private Integer goodsType;
        private Integer goodsShow;
        /**
         * The prices are Doubles, so sums of them carry binary rounding: for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private Double storePrice;
        private Double marketPrice;
        private Double activityPrice;
        private Double singlePrice;
        private Double freightAmount;
        private Integer refundType;
        /**
         * saleNum and activitySaleNum are separate fields; neither is derived from the other.
         */
        private Integer saleNum;
        private Integer activitySaleNum;
        private Integer stock;
        /**
         * stock and maxNumBuy are independent values; nothing here checks that one fits under the
         * other.
         */
        private Integer maxNumBuy;
        private List<ProductsDto> products;
        private List<SpecItemListBean> specItemList;
        private List<EvaluateDto> evaluateVos;
        /**
         * Held separately from evaluateVos, so it can differ from evaluateVos.size().
         */
        private Integer countEvaluate;
        /**
         * A String, not a number; the caller shows or parses it as it stands.
         */
        private String praiseDegree;
        private String shareDescription;
        private String shareUrl;
        /** 0 when the goods has no fresh-produce trace. */
        private long fishCatchId;

        public Long getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public List<String> getGoodsBanner() {
            return goodsBanner;
        }

        public String getGoodsVedio() {
            return goodsVedio;
        }

        public String getMobileBody() {
            return mobileBody;
        }

        public Integer getFavGoods() {
            return favGoods;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public Integer getGoodsShow() {
            return goodsShow;
        }

        public Double getStorePrice() {
            return storePrice;
        }

        public Double getMarketPrice() {
            return marketPrice;
        }

        public Double getActivityPrice() {
            return activityPrice;
        }

        public Double getSinglePrice() {
            return singlePrice;
        }

        public Double getFreightAmount() {
            return freightAmount;
        }

        public Integer getRefundType() {
            return refundType;
        }

        public Integer getSaleNum() {
            return saleNum;
        }

        public Integer getActivitySaleNum() {
            return activitySaleNum;
        }

        public Integer getStock() {
            return stock;
        }

        public Integer getMaxNumBuy() {
            return maxNumBuy;
        }

        public List<ProductsDto> getProducts() {
            return products;
        }

        public List<SpecItemListBean> getSpecItemList() {
            return specItemList;
        }

        public List<EvaluateDto> getEvaluateVos() {
            return evaluateVos;
        }

        public Integer getCountEvaluate() {
            return countEvaluate;
        }

        public String getPraiseDegree() {
            return praiseDegree;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * A primitive, unlike the boxed getters above, so it is never null and a missing value
         * reads as 0.
         */
        public long getFishCatchId() {
            return fishCatchId;
        }
    }

    /**
     * One spec (e.g. weight) and the values to choose from.
     */
    public static class SpecItemListBean {
        private String specName;
        /**
         * A list reference, so it can be null as well as empty; callers check both before offering
         * choices.
         */
        private List<String> specValueList;

        public String getSpecName() {
            return specName;
        }

        public List<String> getSpecValueList() {
            return specValueList;
        }
    }

    /**
     * The activity the goods is shown under; times = seconds left.
     */
    public static class ActivityInfoDto {
        private String activityId;
        private String activityGoodsId;
        private Integer activityType;
        private Integer activityStatus;
        private String activityTitle;
        /**
         * Kept as a String and never parsed here, unlike times, which is a number.
         */
        private String startTime;
        /**
         * GroupDialog.showData takes milliseconds, so this needs multiplying by 1000 before being
         * passed there: 90 seconds become 90000. As a Long it can also be null.
         */
        private Long times;
        /**
         * An Integer flag whose values are not interpreted in this class.
         */
        private Integer isRemind;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityGoodsId() {
            return activityGoodsId;
        }

        public Integer getActivityType() {
            return activityType;
        }

        public Integer getActivityStatus() {
            return activityStatus;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getStartTime() {
            return startTime;
        }

        public Long getTimes() {
            return times;
        }

        public Integer getIsRemind() {
            return isRemind;
        }
    }

    /**
     * An evaluation; gevalImage holds comma-separated picture URLs.
     */
    public static class EvaluateDto {
        private String id;
        private String memberName;
        private String memberAvatar;
        /**
         * A boxed Integer; null must be handled before it is used as a number.
         */
        private Integer scores;
        private String content;
        /**
         * Split on commas to get the URLs, so "u1,u2" gives two entries; as a String it can also
         * be null.
         */
        private String gevalImage;
        private String reply;
        /**
         * A String, not a date type; formatting is left to the caller.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public Integer getScores() {
            return scores;
        }

        public String getContent() {
            return content;
        }

        public String getGevalImage() {
            return gevalImage;
        }

        public String getReply() {
            return reply;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
