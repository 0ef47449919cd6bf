package com.pritavio.nhshop.ui.after.dto;

/**
 * One row of the after-sale list.
 */
public class RefundListDto {
    public String refundId;
    public String storeName;
    public String stateInfo;
    /** 1 refund only, 2 return and refund. */
    public Integer refundType;
    public String refundAmount;
    public String goodsName;
    public String goodsImage;
    public Integer goodsNum;
}
