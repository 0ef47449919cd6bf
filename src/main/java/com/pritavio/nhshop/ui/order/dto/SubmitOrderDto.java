package com.pritavio.nhshop.ui.order.dto;

import java.io.Serializable;

/**
 * What is to be paid: the pay number that covers the orders placed together, the amount and the
 * member's balance.
 */
public class SubmitOrderDto implements Serializable {
    public String paySn;
    public Double payAmount;
    public Double balance;
}
