/*
 * Holds one goods item, which SeckAdapter renders. All fields are boxed, so any of them may be
 * null.
 */
package com.pritavio.nhshop.ui.activity.dto;

public class SeckillGoodsResult {

    public String activityGoodsTime;
    public String activityId;
    public Double activityPrice;
    public Integer activityStatus;
    public Integer activityType;
    public String goodsId;
    public String goodsImage;
    public String goodsName;
    public Double goodsPrcie;
    public String id;
    public Double marketPrice;
    /**
     * SeckAdapter treats a null value or "0" as not reminded.
     */
    public String remindMsgId;
    /**
     * SeckAdapter.build overwrites this with 2 when the item is not reminded and 1 when it is; the
     * button click then reads it.
     */
    public Integer remindMsgStatus;
    public Integer saleNum;
    public Integer stockNumber;
    public Double storePrice;
}
