/*
 * Holds one group-order member entry; isMainMember and mainMember start at false and 0, so they
 * are never null before data sets them.
 */
package com.pritavio.nhshop.ui.home.dto;

public class GroupListDto {

    public String groupOrderId;
    public String memberId;
    public String nickName;
    public String headImgsUrl;
    public String activityId;
    public String goodsId;
    public Integer diffNum;
    public Long times;
    public Boolean isMainMember = false;
    public Integer mainMember = 0;
    public String updateTime;
}
