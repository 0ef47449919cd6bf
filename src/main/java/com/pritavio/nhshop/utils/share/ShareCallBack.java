/*
 * Share result callback: the share type on success, platform details on error.
 */
package com.pritavio.nhshop.utils.share;

import cn.sharesdk.framework.Platform;

public interface ShareCallBack {
    void callBack(ShareType shareType);
    void onError(Platform platform, int i, Throwable throwable);
}
