package com.pritavio.nhshop.dto;

/**
 * The user's counters: unread messages, goods in the cart and the shop's service phone.
 */
public class PersonCenterDto {
    public Integer messageCount;
    public Integer carCount;
    public String serverPhone;
}
