package com.pritavio.nhshop.ui.cart.dto;

import com.pritavio.nhshop.ui.user.dto.AddressListDto;

import java.util.List;

/**
 * The server's reckoning of an order before it is placed: where it goes, what it holds and what it
 * costs.
 */
public class SettlementDto {
    /** The cart lines being settled, joined with ","; a buy-now line gets one too. */
    public String cartIds;
    /** The chosen address, or the default one; null when the member has none that can be served. */
    public AddressListDto.AddressDto address;
    public List<AddressListDto.AddressDto> addressList;
    /** Addresses the stores do not deliver to. */
    public List<AddressListDto.AddressDto> invalidAddressList;
    public List<StoreCartListBean> storeList;
    public List<CouponSettle> couponList;
    /** The coupon applied, or null. */
    public CouponSettle coupon;
    public Double goodsAmount;
    public Double shippingFee;
    public Double couponPrice;
    public Double orderAmount;
}
