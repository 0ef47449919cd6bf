package com.pritavio.nhshop.ui.order.dto;

import java.io.Serializable;

/**
 * One tracking entry of a JD-shipped order.
 */
public class JdShippingDto implements Serializable {
    public String content;
    public String msgTime;
}
