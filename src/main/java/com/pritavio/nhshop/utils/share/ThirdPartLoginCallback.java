package com.pritavio.nhshop.utils.share;

import cn.sharesdk.framework.Platform;

public interface ThirdPartLoginCallback {
    /**
     * 登录完成
     * @param id 用户id
     * @param uname
     * @param nickName
     * @param iconUrl
     * @param iconTinyUrl
     * @param shareType
     */
    void success(String id,String uname,String nickName,String iconUrl,String iconTinyUrl,ShareType shareType);

    /**
     * 发生错误
     * @param platform
     * @param throwable
     */
    void error(Platform platform,Throwable throwable);

    /**
     * 取消登录
     * @param platform
     */
    void cancel(Platform platform);
}
