/*
 * Plain data holder for one browsed item in a footprint list; isChecked starts false.
 */
package com.pritavio.nhshop.ui.user.dto;

public class FootListBean {
    //活动id
    public String activityId;//活动Id
    public Integer activityType;//活动类型
    public String browseGoodsId;
    public String browseGoodsImage;//浏览的商品图片
    public Double goodsStorePrice;
    public Long createTime;
    public Boolean isChecked = false;
}
