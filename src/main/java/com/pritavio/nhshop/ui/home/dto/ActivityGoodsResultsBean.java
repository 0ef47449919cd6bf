/*
 * Holds one activity goods entry: name, image, prices, group number and the goods, store and
 * activity ids.
 */
package com.pritavio.nhshop.ui.home.dto;

public class ActivityGoodsResultsBean {

    public Integer groupNum;
    public Double marketPrice;
    public Double goodsPrcie;
    public String goodsName;
    public String goodsId;
    public String goodsImage;
    public String storeId;
    public String activityId;
}
