/*
 * A plain data holder for one activity goods entry, with ids, image, name, two prices and an
 * Integer limit.
 */
package com.pritavio.nhshop.ui.activity.dto;

public class GroupDto {

    public String activityId;
    public Double activityPrice;
    public String goodsId;
    public String goodsImg;
    public String goodsName;
    public Double goodsPrice;
    public Integer groupRestrict;
    public String shopActivityGoodsId;
}
