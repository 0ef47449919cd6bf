/*
 * Plain data holder for one message entry; fields are public and never validated.
 */
package com.pritavio.nhshop.ui.user.dto;

/**
 * 消息中心dto
 */
public class MessageDto {

    public String content;
    public String createTime;
    public String id;
    public String image;
    public int isRead;
    public String title;
}
