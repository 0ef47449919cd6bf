/*
 * Holds three bind flags as boxed Integers, so each may be null.
 */
package com.pritavio.nhshop.ui.user.dto;

public class ThreeBindDto {
    public Integer bind_qq;
    public Integer bind_wechat;
    public Integer bind_weibo;
}
