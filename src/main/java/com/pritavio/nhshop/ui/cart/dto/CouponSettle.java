package com.pritavio.nhshop.ui.cart.dto;

/**
 * A coupon that can be used at settlement; the after-sale screen reuses it for its reason list.
 */
public class CouponSettle {
    private String couponId;
    private String couponName;
    private String couponAmount;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }
}
