package com.pritavio.nhshop.dto;

/**
 * The user's counters: unread messages and goods in the cart.
 */
public class PersonCenterDto {
    public Integer messageCount;
    public Integer carCount;
}
