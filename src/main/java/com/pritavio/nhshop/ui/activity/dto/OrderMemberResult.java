/*
 * Holds one member entry of a group order. isMainMember and mainMember start as false and 0, so
 * unset values read as not main rather than null.
 */
package com.pritavio.nhshop.ui.activity.dto;

public class OrderMemberResult {
    public String activityId;
    public String goodsId;
    public Boolean isMainMember = false;
    public Integer mainMember = 0;
    public String groupOrderId;
    public String headImgsUrl;
    public String memberId;
    public String nickName;
    public Long times;
    public String updateTime;
    public Integer diffNum;
}
