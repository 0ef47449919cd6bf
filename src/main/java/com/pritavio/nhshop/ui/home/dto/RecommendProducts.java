/*
 * Carries one recommended goods for display: its id, image, name, store price, sales count and tag
 * texts, read only through getters.
 */
package com.pritavio.nhshop.ui.home.dto;

import java.util.List;

/**
 * A recommended goods under a goods' details.
 */
public class RecommendProducts {
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    private Double storePrice;
    private Integer saleNum;
    /**
     * No setter exists, so, like the other fields, it is filled only by reflection-based
     * deserialization or otherwise stays null.
     */
    private List<String> tagList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Double getStorePrice() {
        return storePrice;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
