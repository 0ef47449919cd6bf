/*
 * Holds one order together with its goods lines, nested as OrderGoodsListBean. Fields are private
 * with getters, and isRemind alone has a setter, so it is the only value that can change after the
 * object is built. Every number is a boxed type, so any of them may be null and must be checked
 * before unboxing. OrderGoodsListBean is Serializable, and PublishEvaluationActivity also parses
 * it on its own from a JSON array; the outer class is not Serializable.
 */
package com.pritavio.nhshop.ui.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * An order. state: 0 cancelled, 10 unpaid, 15 group forming, 20 paid, 25 in customs, 30 shipped,
 * 40 received, 50 closed; overTime = seconds left to pay.
 */
public class OrderDetailsDto {
    private String orderId;
    private String orderSn;
    private String paySn;
    private String storeId;
    private String storeName;
    private Integer type;
    private Integer orderType;
    private Integer state;
    private String groupId;
    private String orderTime;
    private String payTime;
    private String shippingTime;
    private String receiveTime;
    private Long overTime;
    private Integer isRemind;
    private Integer isInvoice;
    private Integer evaluateState;
    private Integer isJdOrder;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private Double goodsAmount;
    private Double shippingFee;
    private Double couponPrice;
    private Double orderAmount;
    private String orderMessage;
    private String shippingCode;
    private String expressCode;
    /**
     * Goods lines of the order; OrderListDto carries the same bean type for the order list rows.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPaySn() {
        return paySn;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getType() {
        return type;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Integer getState() {
        return state;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public Long getOverTime() {
        return overTime;
    }

    public Integer getIsRemind() {
        return isRemind;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public Integer getEvaluateState() {
        return evaluateState;
    }

    public Integer getIsJdOrder() {
        return isJdOrder;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public Double getGoodsAmount() {
        return goodsAmount;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * The only setter; it updates isRemind in place on this object.
     */
    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    /**
     * A goods line; refundState null/0/2 none, 1 in progress, 3 refunded.
     */
    public static class OrderGoodsListBean implements Serializable {
        private String id;
        private String goodsId;
        private String activityId;
        private String goodsName;
        /**
         * Loaded as a rounded picture both in the order list row and on the evaluation screen.
         */
        private String goodsImage;
        /**
         * Shown as it is under the goods name on the evaluation screen.
         */
        private String specInfo;
        private Double storePrice;
        private Double goodsPayAmount;
        /**
         * MyOrderAdapter sums this into an int, which unboxes each value.
         */
        private Integer goodsNum;
        private Integer isPresentation;
        /**
         * Null is a valid no-refund value, so compare with equals or check for null before testing
         * for 1 or 3.
         */
        private Integer refundState;
        private String refundId;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public Double getStorePrice() {
            return storePrice;
        }

        public Double getGoodsPayAmount() {
            return goodsPayAmount;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        public Integer getIsPresentation() {
            return isPresentation;
        }

        public Integer getRefundState() {
            return refundState;
        }

        public String getRefundId() {
            return refundId;
        }
    }
}
