/*
 * Plain data holder for one coupon entry, with public fields filled elsewhere; CouponDialog shows
 * a list of these.
 */
package com.pritavio.nhshop.ui.coupon.dto;

public class CouponListDto {

    public String id;
    public String activityId;
    public String activityTitle;
    public Integer couponType;
    public String couponValue;
    public String limitWhere;
    public String subTitle;
    public String storeId;
    public String startDate;
    public String endDate;
    public Boolean isGet;
}
