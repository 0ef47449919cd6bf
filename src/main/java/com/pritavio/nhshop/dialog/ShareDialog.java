/*
 * Collects share content through setShareData and, when a share button is tapped, closes the sheet
 * and hands a web-page share to the chosen platform through ShareSDK. The result arrives through a
 * PlatformActionListener that maps complete, error and cancel to three toasts, each posted to the
 * main thread. setShareData should run before a button is tapped; otherwise null values go into
 * the share parameters.
 */
package com.pritavio.nhshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.pritavio.nhshop.R;

import java.util.HashMap;

/**
 * Bottom share sheet: shares the page set through setShareData as a web page to WeChat friends
 * or WeChat moments through ShareSDK (only WeChat is supported, as for the login).
 */
public class ShareDialog extends Dialog {

    /**
     * Kept for MobSDK.init and the toasts, which run after the dialog has already been dismissed.
     */
    private final Context context;
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_share, null));
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShareData(String title, String text, String url, String imageUrl) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @OnClick({R.id.share_wechat, R.id.share_moments, R.id.btn_cancel})
    void onClick(View view) {
        // Every button closes the sheet first; btn_cancel stops there, through the default branch.
        dismiss();
        switch (view.getId()) {
            case R.id.share_wechat:
                share(Wechat.NAME);
                break;
            case R.id.share_moments:
                share(WechatMoments.NAME);
                break;
            default:
                break;
        }
    }

    private void share(String platformName) {
        // Initialised on every share, before ShareSDK.getPlatform is asked for the platform.
        MobSDK.init(context);
        Platform.ShareParams params = new Platform.ShareParams();
        // Web-page type, filled with all four values from setShareData.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        // Set before share() is called, so the outcome of this call reaches a listener.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                toast(R.string.goods_share_success);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                toast(R.string.goods_share_fail);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast(R.string.goods_share_cancel);
            }
        });
        platform.share(params);
    }

    /** ShareSDK may answer on another thread. */
    private void toast(final int text) {
        // A new Handler on the main looper is created for each toast, so this call works from any
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Uses the context given to the constructor, not the dismissed dialog's views.
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
