/*
 * Makes ShippingAddressAdapter available in this package. It adds only a constructor that passes
 * the address list straight through and a CallBack type with no members of its own.
 */
package com.pritavio.nhshop.ui.user.adapter;

import com.pritavio.nhshop.ui.cart.adapter.ShippingAddressAdapter;
import com.pritavio.nhshop.ui.user.dto.AddressListDto;

import java.util.List;

/**
 * 收货地址管理列表：与结算页的地址列表同一行布局（item_management_address），编辑按钮回调行位置。
 */
public class ManagementAddressAdapter extends ShippingAddressAdapter {

    public ManagementAddressAdapter(List<AddressListDto.AddressDto> dataList) {
        super(dataList);
    }

    public interface CallBack extends ShippingAddressAdapter.CallBack {
    }
}
