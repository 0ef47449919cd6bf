/*
 * Pairs a general and an order message summary, each with content, count and time.
 */
package com.pritavio.nhshop.ui.user.dto;

public class MessageCenterDto {
    public String content;
    public Integer count;
    public String messageTime;
    public String orderContent;
    public Integer orderCount;
    public String orderMessageTime;
}
