package com.pritavio.nhshop.dto;

import java.util.List;

/**
 * One goods entry of a search result or of the home page's goods list.
 */
public class GoodsDto {
    public String goodsId;
    public String activityId;
    public String goodsImage;
    public String goodsName;
    public Double activityPrice;
    public Double storePrice;
    public Double goodsPrcie;
    public Double marketPrice;
    public Integer saleNum;
    public List<String> tagList;
}
