package com.pritavio.nhshop.ui.order.dto;

/**
 * An invoice applied for on an order.
 */
public class InvoiceDto {
    /** 1 enterprise, 2 personal. */
    public Integer invoceType;
    public String name;
    public String sn;
    public String email;
    public String createTime;
}
