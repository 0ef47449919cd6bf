/*
 * Holds one coupon list and the three list counters as read-only data. Every field is private with
 * a getter and no setter or constructor, so nothing in this class assigns them, and each getter
 * returns null until the fields are filled from outside.
 */
package com.pritavio.nhshop.dto;

import java.util.List;

/**
 * The user's coupons of one list (unused, used or expired) and the count of each list.
 */
public class MyCouponDto {
    private Integer notUsedNum;
    private Integer userdNum;
    private Integer expiredNum;
    private List<CouponDto> couponList;

    public Integer getNotUsedNum() {
        return notUsedNum;
    }

    public Integer getUserdNum() {
        return userdNum;
    }

    public Integer getExpiredNum() {
        return expiredNum;
    }

    public List<CouponDto> getCouponList() {
        return couponList;
    }

    /**
     * One coupon of the list. The amount, the use limit and both times are kept as strings rather
     * than numbers or dates, so callers format or parse them themselves. couponType is an Integer
     * and may be null.
     */
    public static class CouponDto {
        private String couponId;
        private String activityId;
        private String storeId;
        private String couponName;
        private Integer couponType;
        private String couponAmount;
        private String useLimit;
        private String startTime;
        private String endTime;

        public String getCouponId() {
            return couponId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getCouponName() {
            return couponName;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getUseLimit() {
            return useLimit;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
