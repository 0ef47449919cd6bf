/*
 * Starts WebViewActivity with a title, a url or HTML content, and a hide_title flag. It then uses
 * ShadowWebView to read what was loaded and to reach the page's WebViewClient and WebChromeClient.
 * Links are fed to shouldOverrideUrlLoading by hand, as the page would when one is followed, and
 * each test checks which screen, dialog or load a link leads to.
 */
package com.pritavio.nhshop.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.library.http.Http;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.base.WebViewActivity;
import com.pritavio.nhshop.dialog.SelectDialog;
import com.pritavio.nhshop.dialog.ShareDialog;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.activity.GroupListActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page (issue 7 job 8): a URL or HTML content, its link interceptions and file choosing. */
public class WebViewTest extends HomeTestCase {

    private static WebViewActivity open(String title, String url, String content, boolean hideTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        // Every extra is put each time, even when empty, so each test states the whole mode: url
        // or content, title shown or hidden.
        bundle.putBoolean("hide_title", hideTitle);
        return start(WebViewActivity.class, bundle);
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    @Test
    public void showsAUrlOrHtmlContentUnderItsTitleOrNone() {
        String url = Http.hostH5 + "/goods-detail.html?id=1001";
        WebViewActivity page = open("海鲜节", url, "", false);
        text(root(page), "海鲜节");
        // A non-empty url is loaded as given.
        assertEquals(url, web(page).getLastLoadedUrl());

        page = open("购物须知", "", "<p>满99包邮</p>", true);
        // With an empty url the content goes through loadDataWithBaseURL, and hide_title leaves no
        // lib_title_bar in the layout.
        assertTrue(web(page).getLastLoadDataWithBaseURL().data.contains("<p>满99包邮</p>"));
        assertNull(page.findViewById(R.id.lib_title_bar));
    }

    @Test
    public void homeBannersGoodsPageOpensTheGoods() {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_main);
        // Banner page 0 of the home feed opens the goods page on the web.
        clickBanner(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_view), 0);
        WebViewActivity page = next(main, WebViewActivity.class);
        // the page's 打开商品详情 link: goodsDetail.html with the page's own query
        String link = web(page).getLastLoadedUrl().replace("/goods-detail.html", "/goodsDetail.html");
        // The rewritten link is handed to the client as if it were followed; it must start
        // GoodsDetailsActivity, which then shows the goods 舟山大黄鱼.
        web(page).getWebViewClient().shouldOverrideUrlLoading(page.findViewById(R.id.web_view), link);
        GoodsDetailsActivity goods = next(page, GoodsDetailsActivity.class);
        assertEquals("1001", goods.getIntent().getStringExtra("goodsId"));
        assertEquals("舟山大黄鱼", text(goods, R.id.tv_goods_name));
    }

    @Test
    public void interceptsTheShopsLinks() {
        WebViewActivity page = open("拼团", Http.hostH5 + "/group-detail.html?id=501", "", false);
        WebView view = page.findViewById(R.id.web_view);
        WebViewClient client = web(page).getWebViewClient();

        // The custom-scheme share link opens a ShareDialog.
        client.shouldOverrideUrlLoading(view, "mcgroup://shop.example/group-share?id=501&goodsName=帝王蟹&goodsImage=x.png");
        assertTrue(dialog() instanceof ShareDialog);
        client.shouldOverrideUrlLoading(view, Http.hostH5 + "/group-list.html?activityId=303");
        assertEquals("303", started(page, GroupListActivity.class).getStringExtra("activityId"));
        client.shouldOverrideUrlLoading(view, Http.hostH5 + "/goodsDetail.html?id=1003&activityId=303");
        assertEquals("1003", started(page, GoodsDetailsActivity.class).getStringExtra("goodsId"));
        // links with no activityId
        client.shouldOverrideUrlLoading(view, Http.hostH5 + "/goodsDetail.html?id=1001");
        assertEquals("1001", started(page, GoodsDetailsActivity.class).getStringExtra("goodsId"));
        client.shouldOverrideUrlLoading(view, Http.hostH5 + "/group-list.html");
        // A group-list link without activityId still opens the list, but with no activityId extra
        // at all.
        assertNull(started(page, GroupListActivity.class).getStringExtra("activityId"));
        String other = Http.hostH5 + "/group-detail.html?id=502";
        // A link to any other page is loaded in the same view instead of being intercepted.
        client.shouldOverrideUrlLoading(view, other);
        assertEquals(other, web(page).getLastLoadedUrl());
        // The tel:back link closes the page.
        client.shouldOverrideUrlLoading(view, "tel:back");
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedPicturesToThePage() {
        // Storage read permission is granted first, and the chooser flow is checked with it in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WebViewActivity page = open("上传", Http.hostH5 + "/contact.html", "", false);
        // The callback stores its value in this one-slot array, because a local used inside an
        // anonymous class must be effectively final.
        Uri[][] chosen = new Uri[1][];
        web(page).getWebChromeClient().onShowFileChooser(page.findViewById(R.id.web_view), new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);
        SelectDialog dialog = (SelectDialog) dialog();
        // tv_bottom of the choice dialog starts a picker for a result; the test answers it itself
        // with a result list holding one path.
        click(dialog.findViewById(R.id.tv_bottom));
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        Intent result = new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList("/sdcard/Pictures/a.jpg")));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // The page receives the picked path as a file URI through the callback passed to
        // onShowFileChooser.
        assertArrayEquals(new Uri[]{Uri.parse("file:///sdcard/Pictures/a.jpg")}, chosen[0]);
    }
}
