/*
 * Holds one refund or return request: the order and store it belongs to, its type, state and
 * amount, the return address and the goods lines. It and its two nested beans are Serializable, so
 * a whole detail can travel in a Bundle or an Intent.
 */
package com.pritavio.nhshop.ui.after.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A refund or return: the server's detail, or what the apply screens build before sending it.
 */
public class RefundDetailDto implements Serializable {
    public String refundId;
    public String refundSn;
    public String orderId;
    /**
     * These numbers are boxed, so fields absent from the answer stay null and must be checked
     * before unboxing.
     */
    public Integer refundType;
    public Integer state;
    public String stateInfo;
    public Long applyTime;
    public String refundReason;
    public Double refundAmount;
    public String storeId;
    public String storeName;
    public ShopRefundAddressBean shopRefundAddress;
    public List<ShopRefundGoodsesBean> shopRefundGoodses;

    /**
     * RefundListDto reuses this bean for its goods.
     */
    public static class ShopRefundGoodsesBean implements Serializable {
        public String id;
        public String orderGoodsId;
        public String goodsId;
        public String goodsName;
        public String goodsImage;
        public String specInfo;
        public Integer goodsNum;
    }

    public static class ShopRefundAddressBean implements Serializable {
        public String receiver;
        public String telephone;
        public String address;
    }
}
