package com.pritavio.nhshop.ui.home.dto;

/**
 * One SKU of a goods: its spec text, prices and stock, and its activity ids when on an activity.
 */
public class ProductsDto {
    private String sku;
    private Double goodsPrice;
    private Double activityPrice;
    private Double singlePrice;
    private Long stock;
    private String activityGoodsId;
    private String activitySkuId;

    public String getSku() {
        return sku;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public Double getActivityPrice() {
        return activityPrice;
    }

    public Double getSinglePrice() {
        return singlePrice;
    }

    public Long getStock() {
        return stock;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public String getActivitySkuId() {
        return activitySkuId;
    }
}
