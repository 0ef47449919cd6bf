/*
 * Holds the fields of one after-sale list row and reuses RefundDetailDto's goods bean;
 * AfterListAdapter shows only its first goods.
 */
package com.pritavio.nhshop.ui.after.dto;

import java.util.List;

/**
 * One refund of the after-sale list.
 */
public class RefundListDto {
    public String refundId;
    public String refundSn;
    public String orderId;
    public Integer refundType;
    public Integer state;
    public String stateInfo;
    public Double refundAmount;
    public String storeName;
    public List<RefundDetailDto.ShopRefundGoodsesBean> shopRefundGoodses;
}
