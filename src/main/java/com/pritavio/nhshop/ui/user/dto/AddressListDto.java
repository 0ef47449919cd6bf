/*
 * Holds a list of addresses as one field with a getter, and a nested class for each address whose
 * fields are all public.
 */
package com.pritavio.nhshop.ui.user.dto;

import java.util.List;

/**
 * The user's shipping addresses.
 */
public class AddressListDto {
    private List<AddressDto> addressList;

    public List<AddressDto> getAddressList() {
        return addressList;
    }

    /**
     * isDefaul is 1 for the default address.
     */
    public static class AddressDto {
        public String addressId;
        public String name;
        public String mobPhone;
        public String areaInfo;
        public String address;
        /**
         * A boxed Integer, so a missing value stays null; compare it with equals, not with ==.
         */
        public Integer isDefaul;
    }
}
