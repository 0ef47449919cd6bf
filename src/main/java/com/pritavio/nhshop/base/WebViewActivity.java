/*
 * Hosts a WebView that shows either a URL or inline HTML, taken from the extras built by
 * startActivity or from a deep-link Uri. Link clicks go through shouldOverrideUrlLoading:
 * group-share links open a ShareDialog, group-list and goods-detail links open native screens,
 * other mcgroup links go to the system, remaining http(s) links load in place and "tel:back"
 * closes the page. File inputs go onShowFileChooser, then SelectDialog, then a permission request,
 * then the album or camera, then onActivityResult, which hands Uris to uploadMessageAboveL. Each
 * cancel or failure path answers with an empty array and clears the callback.
 */
package com.pritavio.nhshop.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.dialog.SelectDialog;
import com.pritavio.nhshop.dialog.ShareDialog;
import com.pritavio.nhshop.ui.activity.GroupListActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * WebView的activity
 */
public class WebViewActivity extends BaseActivity {

    private String mTitle;
    private String mUrl;
    private String mContent;

    private boolean mHideTitle;

    /**
     * When url is null or empty, init renders content as HTML instead of loading a page.
     */
    public static void startActivity(BaseActivity activity, String title, String url,String content,boolean hideTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        bundle.putBoolean("hide_title",hideTitle);
        activity.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {
        // A launch with a data Uri ignores the bundle, so mHideTitle stays false and the title bar
        // is shown.
        Uri uri = getIntent().getData();
        if (uri==null){
            mTitle = savedInstanceState.getString("title");
            mUrl = savedInstanceState.getString("url");
            mContent = savedInstanceState.getString("content");
            mHideTitle = savedInstanceState.getBoolean("hide_title");
        }else {
            // Only type 1 is handled; any other type leaves mUrl and mTitle unset.
            Integer type = StringUtil.toInt(uri.getQueryParameter("type"));
            if (type!=null && type == 1){
                // For example, id=42 gives hostH5 + "/group-detail.html?id=42&from=share"; get(0)
                // throws if the id parameter is absent.
                mUrl = Http.hostH5+"/group-detail.html?id="+uri.getQueryParameters("id").get(0)+"&from=share";
                mTitle = uri.getQueryParameters("goodsName").get(0);

                ShareDialog dialog = new ShareDialog(mContext);
                String nickName = Hawk.get("nick_name");
                // The dialog title is share_label filled with the stored nick name; the shared
                // link puts from=share before the id.
                dialog.setShareData(String.format(getString(R.string.share_label),nickName),uri.getQueryParameters("goodsName").get(0),Http.hostH5+"/group-detail.html?from=share&id="+uri.getQueryParameters("id").get(0),uri.getQueryParameters("goodsImage").get(0));
                dialog.show();
            }
        }
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return !mHideTitle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Runs after onGetBundle, so the title comes from the extras or the deep link.
        setTitle(mTitle);

        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the WebView cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http, https and mcgroup URLs enter this chain. The first matching prefix
                // wins, so the specific group-share and group-list checks must stay ahead of the
                // generic mcgroup branch.
                if (url.startsWith("http://") || url.startsWith("https://")||url.startsWith("mcgroup://")) {
                    if (url.startsWith("mcgroup://shop.example/group-share")){
                        Uri uri = Uri.parse(url);
                        ShareDialog dialog = new ShareDialog(mContext);
                        String nickName = Hawk.get("nick_name");
                        // Same share data as the deep-link path in onGetBundle; goodsName, id and
                        // goodsImage must all be present or get(0) throws.
                        dialog.setShareData(String.format(getString(R.string.share_label),nickName),uri.getQueryParameters("goodsName").get(0),Http.hostH5+"/group-detail.html?from=share&id="+uri.getQueryParameters("id").get(0),uri.getQueryParameters("goodsImage").get(0));
                        dialog.show();
                        return true;
                    }else if (url.startsWith("mcgroup://shop.example/group-list")||url.startsWith(Http.hostH5+"/group-list.html")){
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(mContext,GroupListActivity.class);
                        Bundle b = new Bundle();
                        b.putString("activityId",uri.getQueryParameter("activityId"));
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                        return true;
                    }else if (url.startsWith(Http.hostH5+"/goodsDetail.html")){
                        Uri uri = Uri.parse(url);
                        // The id parameter is required, because get(0) throws without it;
                        // activityId may be null.
                        GoodsDetailsActivity.open(mContext,uri.getQueryParameters("id").get(0),uri.getQueryParameter("activityId"),null);
                        return true;
                    }else if (url.startsWith(Http.hostH5+"/contact.html")){
                        // The contact page is swallowed: returning true without loading leaves the
                        // current page in place.
                        return true;
                    }else if (url.startsWith("mcgroup")) {
                        // Any other mcgroup link goes to the system; if no app can handle it, the
                        // exception is logged and navigation is still consumed.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    // Loading here keeps the page in this WebView's back history, which
                    // onBackPressed relies on.
                    view.loadUrl(url);
                    return true;
                } else if (url.equals("tel:back")) {
                    finish();
                    return true;
                }
                // Other schemes such as tel: or mailto: go to the system. Every path returns true,
                // so the WebView never tries to load them itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Skipped while the activity is finishing, so the loading indicator is not shown
                // on a closing screen.
                if (isFinishing()) {
                    return;
                }
                // Images stay blocked while the page loads and are re-enabled in onPageFinished,
                // so text appears first.
                mWebView.getSettings().setBlockNetworkImage(true);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                if (isFinishing()) {
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(false);
                dismissLoading();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means the page waits for this callback, so every exit path below
                // must call onReceiveValue once and then clear the field.
                uploadMessageAboveL = filePathCallback;
                // The dialog is built once and reused; its callbacks read the field, so they
                // always answer the latest chooser request.
                if (mSelectPictureDialog == null) {
                    mSelectPictureDialog = new SelectDialog(mContext, "请选择图片", "拍照", "从相册选择");
                    mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onClickTop() {
                            // Permission request codes 10004 (camera) and 10005 (album) are
                            // matched in requestPermissionSuccess and requestPermissionFailed.
                            requestPermissions(10004, "相机权限", android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onClickBottom() {
                            requestPermissions(10005, "相册权限", android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        @Override
                        public void onCancel() {
                            if (uploadMessageAboveL != null) {
                                uploadMessageAboveL.onReceiveValue(new Uri[0]);
                                uploadMessageAboveL = null;
                            }
                        }
                    });
                }
                mSelectPictureDialog.show();
                return true;
            }
        });
        if (mUrl == null || "".equals(mUrl)){
            // With no URL, mContent is rendered as HTML with images capped to the view width.
            mWebView.loadDataWithBaseURL("about:blank","<style>img{max-width:100%}</style>"+mContent, "text/html", "UTF-8","");
        }else {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Activity-result codes for the album and camera, kept separate from the permission request
     * codes.
     */
    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;
    private WebView mWebView;
    ValueCallback<Uri[]> uploadMessageAboveL;
    private SelectDialog mSelectPictureDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out of the picker, answers the page with an empty
        // array so its file input is released.
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[0]);
                uploadMessageAboveL = null;
            }
            return;
        }
        if (requestCode == REQUEST_CODE_PICTURE) {
            List<String> pictures = PictureSelectorUtil.getPaths(data);
            List<Uri> list = new ArrayList<>();
            for (String path : pictures) {
                list.add(Uri.fromFile(new File(path)));
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(list.toArray(new Uri[0]));
            }
            uploadMessageAboveL = null;
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera screen returns the photo path in the "result" extra.
            String picturePath = data.getStringExtra("result");
            Uri result = Uri.fromFile(new File(picturePath));
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            }
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // Permission was granted, so the album or camera opens; its result arrives in
        // onActivityResult.
        switch (requestCode) {
            case 10005:
                PictureSelectorUtil.openAluamMore(mContext, REQUEST_CODE_PICTURE, 5);
                break;
            case 10004:
                PictureSelectorUtil.openCameraNoCrop(mContext, REQUEST_CODE_CAMERA);
                break;
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        // The pending file request is answered with an empty array before the toast, so the page
        // does not keep waiting.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(new Uri[0]);
            uploadMessageAboveL = null;
        }
        switch (requestCode) {
            case 10005:
                showToast("获取相册权限失败");
                break;
            case 10004:
                showToast("获取相机权限失败");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none.
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Hides the WebView before the base class tears down the activity.
        mWebView.setVisibility(View.GONE);
        super.onDestroy();
    }

}
