package com.pritavio.nhshop.ui.order.dto;

import java.util.List;

/**
 * One row of the member's order list.
 */
public class OrderListDto {
    public String orderId;
    public String storeName;
    public Integer state;
    public Double orderAmount;
    public List<OrderDetailsDto.OrderGoodsListBean> orderGoodsList;
}
