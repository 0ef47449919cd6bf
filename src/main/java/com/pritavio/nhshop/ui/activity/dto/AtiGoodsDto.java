/*
 * Holds an activity page response with three parts: the activity's details, a points value and the
 * list of goods items in that activity.
 */
package com.pritavio.nhshop.ui.activity.dto;

import java.util.List;

public class AtiGoodsDto {

    public ActivityBean activity;
    /**
     * Boxed Double, so it is null when no value was set.
     */
    public Double points;
    public List<SeckillGoodsResult> goodList;


    /**
     * Several fields here are typed Object and carry no fixed shape.
     */
    public static class ActivityBean {

        public String activityBanner;
        public Object activityGoodsId;
        public String activityId;
        public Object activityLogo;
        public String activityName;
        /**
         * A primitive int, so an unset value reads 0, unlike the Integer status in
         * SeckillGoodsResult.
         */
        public int activityStatus;
        public String activityTitle;
        public int activityType;
        public Object bgColor;
        public int deliveryStatus;
        public String endTime;
        public Object groupNum;
        public Object maxNum;
        public Object nowGroupNum;
        public String startTime;
        public int times;
    }

}
