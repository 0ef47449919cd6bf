/*
 * Plain data holder for one favourited item; selectedStatus starts false and is kept apart from
 * favId.
 */
package com.pritavio.nhshop.ui.user.dto;

public class MyCollectionDto {
    public Boolean selectedStatus = false;
    public String favId;//收藏id

    //活动id
    public String activityId;//活动Id
    public Integer activityType;//活动类型

    public String id;
    public String picPath;
    public String title;
    public Double goodsPrice;
    public Double marketPrice;
}
