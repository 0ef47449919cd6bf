/*
 * Holds three third-party openid strings (weixin, weibo, qq) behind plain getters and setters;
 * each field starts null, and values pass through unchanged with no checks or conversion.
 */
package com.pritavio.nhshop.ui.user.dto;

public class ThirdBindStatusDto {
    private String weixinOpenid;
    private String weiboOpenid;
    private String qqopenid;

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public String getWeiboOpenid() {
        return weiboOpenid;
    }

    public void setWeiboOpenid(String weiboOpenid) {
        this.weiboOpenid = weiboOpenid;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }
}
