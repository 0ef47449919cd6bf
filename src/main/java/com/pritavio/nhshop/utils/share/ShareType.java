package com.pritavio.nhshop.utils.share;

/**
 * Login accepts only Wechat; the login listener also handles QQ and Sina.
 */
public enum ShareType {
    QQ,

    WechatMoment,

    Wechat,

    Sina,

    QZone
}
