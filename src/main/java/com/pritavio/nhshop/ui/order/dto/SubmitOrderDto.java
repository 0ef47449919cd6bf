package com.pritavio.nhshop.ui.order.dto;

import java.io.Serializable;

/**
 * What a payment needs: the pay number of the order(s) and the amount to pay.
 */
public class SubmitOrderDto implements Serializable {
    public String paySn;
    public Double orderAmount;
    /** The member's balance, for paying by balance. */
    public Double balance;
}
