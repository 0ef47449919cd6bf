package com.pritavio.nhshop.ui.order.dto;

/**
 * The server's answer to a payment request: the Alipay order string, the WeChat prepay fields, or
 * payState 1 when it has already settled the orders (balance).
 */
public class PayDto {
    public Integer payState;
    public String orderInfo;
    public String appId;
    public String mchId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
