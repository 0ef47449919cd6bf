package com.pritavio.nhshop.ui.cart.dto;

/**
 * A coupon the member may use on the order being settled. SelectCouponDialog lists these by name.
 */
public class CouponSettle {
    private String couponId;
    private String couponName;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }
}
