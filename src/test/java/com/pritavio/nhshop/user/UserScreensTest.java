/*
 * Walks the personal centre and the screens it opens: profile editing, addresses, messages and the
 * customer service chat, collections, footprints, the security centre and store chat. The static
 * helpers are shared with other tests: result returns an activity result to its caller, layout and
 * loadMore size a list so its rows exist or its next page loads, refresh pulls a refresh, and tip
 * reads the empty or error message. Most steps act and then wait for HTTP replies before checking
 * views, Hawk values or toasts, so each assertion sees the screen after the server has answered.
 */
package com.pritavio.nhshop.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.after.AfterListActivity;
import com.pritavio.nhshop.ui.coupon.CouponListActivity;
import com.pritavio.nhshop.ui.coupon.MyCouponActivity;
import com.pritavio.nhshop.ui.order.MyOrderActivity;
import com.pritavio.nhshop.ui.user.AddOrEditAddressActivity;
import com.pritavio.nhshop.ui.user.ChangeNickNameActivity;
import com.pritavio.nhshop.ui.user.ChangeSignatureActivity;
import com.pritavio.nhshop.ui.user.FootprintActivity;
import com.pritavio.nhshop.ui.user.ManagementAddressActivity;
import com.pritavio.nhshop.ui.user.MessageCenterActivity;
import com.pritavio.nhshop.ui.user.MineCollectionActivity;
import com.pritavio.nhshop.ui.user.PersonalInformationActivity;
import com.pritavio.nhshop.ui.user.SecuretCenterActivity;
import com.pritavio.nhshop.ui.user.SystemMessageActivity;
import com.pritavio.nhshop.ui.user.VerifyPhoneNumberActivity;
import com.pritavio.nhshop.ui.user.BindAccountActivity;
import com.pritavio.nhshop.ui.user.BindThreeActivity;
import com.pritavio.nhshop.ui.setting.PaymentSecurityActivity;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.pritavio.nhshop.ui.home.StoreMainActivity;
import com.pritavio.nhshop.utils.HXKFChatUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.common.interfaceOrImplement.DemoEmCallBack;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.pritavio.nhshop.ui.user.adapter.FootGroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: the personal centre and the user screens, each job from its start. */
public class UserScreensTest extends AppTestCase {

    /** Hands the result of the screen {@code from} started last back to it. */
    static void result(Activity from, Intent data) {
        // Takes the intent of the last startActivityForResult from the shadow and feeds it back
        // with RESULT_OK. If no such start happened, the result is null and .intent throws. The
        // wait lets any reload the result triggers finish.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
        waitForHttp();
    }

    static int rows(Activity activity, int id) {
        // Counts all adapter items, including rows that have not been laid out; the view must be a
        // RecyclerView with an adapter set.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void personalCentreOpensEachScreen() {
        login();
        // Loading the centre fills the labels and also stores the message count and the service
        // phone in Hawk.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 4));
        assertEquals("小明", text(main, R.id.tv_nick_name));
        assertEquals("3", text(main, R.id.tv_message_count));
        assertEquals(3, (int) Hawk.get("messageCount"));
        assertEquals("400-800-0000", Hawk.get("server_phone"));
        int[] rows = {R.id.ll_user, R.id.ll_order, R.id.ll_after, R.id.ll_coupon_center, R.id.ll_my_coupon,
                R.id.ll_collection, R.id.ll_footprint, R.id.ll_address, R.id.ll_message, R.id.ll_security};
        Class<?>[] screens = {PersonalInformationActivity.class, MyOrderActivity.class, AfterListActivity.class,
                CouponListActivity.class, MyCouponActivity.class, MineCollectionActivity.class, FootprintActivity.class,
                ManagementAddressActivity.class, MessageCenterActivity.class, SecuretCenterActivity.class};
        // rows and screens are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started(main, screens[i]);
        }
    }

    @Test
    public void editTheProfile() throws Exception {
        login();
        PersonalInformationActivity profile = start(PersonalInformationActivity.class);
        assertEquals("小明", text(profile, R.id.tv_nick_name));
        assertEquals("男", text(profile, R.id.tv_sex));

        // The bottom option of the sex dialog gives the other value, and the label updates at
        // once.
        click(profile, R.id.ll_sex);
        clickDialog(R.id.tv_bottom);
        assertEquals("女", text(profile, R.id.tv_sex));

        click(profile, R.id.ll_brithday);
        ((DatePicker) dialog().findViewById(R.id.date_picker)).updateDate(2001, 1, 3);
        clickDialog(R.id.tv_confirm);
        assertEquals("2001-02-03", text(profile, R.id.tv_brithday));

        click(profile, R.id.ll_nick_name);
        ChangeNickNameActivity nick = next(profile, ChangeNickNameActivity.class);
        type(nick, R.id.et_content, "大明");
        click(nick, R.id.tv_right);
        assertTrue(nick.isFinishing());
        // The edit screens finish with a result; handing it back makes the profile show the new
        // nickname.
        result(profile, null);
        assertEquals("大明", text(profile, R.id.tv_nick_name));

        click(profile, R.id.ll_signature);
        ChangeSignatureActivity sign = next(profile, ChangeSignatureActivity.class);
        assertEquals("爱吃海鲜", text(sign, R.id.et_content));
        type(sign, R.id.et_content, "爱吃大黄鱼");
        click(sign, R.id.tv_right);
        result(profile, null);
        assertEquals("爱吃大黄鱼", text(profile, R.id.tv_signature));

        Application app = RuntimeEnvironment.getApplication();
        // The avatar options are tried with camera and storage permissions already granted, and a
        // small file named me.png is written to pick.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The bottom option returns a list of paths under result and the top option a single path.
        // Each upload changes the stored useravatar, whose url contains /upload/ and ends with the
        // file name.
        click(profile, R.id.ll_avatar);
        clickDialog(R.id.tv_bottom);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        result(profile, new Intent().putStringArrayListExtra("result", paths));
        String avatar = Hawk.get("useravatar");
        assertTrue(avatar, avatar.contains("/upload/") && avatar.endsWith("me.png"));
        click(profile, R.id.ll_avatar);
        clickDialog(R.id.tv_top);
        result(profile, new Intent().putExtra("result", picture.getAbsolutePath()));
        assertTrue(!avatar.equals(Hawk.get("useravatar")));
        // A fresh profile screen reads the sex back from the server, so the changed value must
        // have been saved.
        PersonalInformationActivity again = start(PersonalInformationActivity.class);
        assertEquals("女", text(again, R.id.tv_sex));
    }

    @Test
    public void addAndEditAddresses() {
        login();
        ManagementAddressActivity list = start(ManagementAddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_main);
        int seeded = rv.getAdapter().getItemCount();
        click(list, R.id.add_address);
        AddOrEditAddressActivity add = next(list, AddOrEditAddressActivity.class);
        // Save checks the receiver first and the phone format after it, so a seven-digit phone is
        // refused once the name is filled.
        click(add, R.id.btn_save);
        assertEquals(add.getString(R.string.user_hint_receiver), toast());
        type(add, R.id.et_name, "李雷");
        type(add, R.id.et_phone, "1390000");
        type(add, R.id.et_area, "浙江省舟山市");
        type(add, R.id.et_address, "海港路2号");
        click(add, R.id.btn_save);
        assertEquals(add.getString(R.string.please_enter_the_correct_phone_number), toast());
        type(add, R.id.et_phone, "13900000005");
        // Marking the new address as default clears the badge from the first row and shows it on
        // the new last row, at index seeded.
        add.findViewById(R.id.cb_default).performClick();
        click(add, R.id.btn_save);
        assertTrue(add.isFinishing());
        result(list, null);
        assertEquals(seeded + 1, rv.getAdapter().getItemCount());
        layout(rv);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(seeded).findViewById(R.id.tv_default).getVisibility());

        // Editing keeps the count, and the list shows area and street joined into one line.
        rv.getChildAt(seeded).findViewById(R.id.btn_edit).performClick();
        AddOrEditAddressActivity edit = next(list, AddOrEditAddressActivity.class);
        assertEquals("李雷", text(edit, R.id.et_name));
        type(edit, R.id.et_address, "海港路3号");
        click(edit, R.id.btn_save);
        result(list, null);
        layout(rv);
        assertEquals(seeded + 1, rv.getAdapter().getItemCount());
        assertEquals("浙江省舟山市海港路3号", ((TextView) rv.getChildAt(seeded).findViewById(R.id.tv_address)).getText().toString());
    }

    static void layout(View view) {
        // Measures and lays out at exactly 1080 by 4000 pixels, so a RecyclerView creates views
        // for as many rows as fit in that height; rows below it get no child view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void messageCentreAndItsLists() {
        login();
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        // Opening a row hides its unread badge at once; a new centre screen then shows both badges
        // gone, because the server now has the messages read.
        assertEquals("2", text(centre, R.id.system_unread_count));
        assertEquals("1", text(centre, R.id.tv_order_unread_count));
        assertEquals("您的订单NH20240005已发货", text(centre, R.id.tv_order_content));
        click(centre, R.id.ll_order_service);
        assertEquals(View.GONE, centre.findViewById(R.id.tv_order_unread_count).getVisibility());
        SystemMessageActivity orders = next(centre, SystemMessageActivity.class);
        assertEquals(1, ((ListView) orders.findViewById(R.id.list_view)).getAdapter().getCount());
        click(centre, R.id.ll_message_service);
        SystemMessageActivity system = next(centre, SystemMessageActivity.class);
        assertEquals(2, ((ListView) system.findViewById(R.id.list_view)).getAdapter().getCount());
        MessageCenterActivity read = start(MessageCenterActivity.class);
        assertEquals(View.GONE, read.findViewById(R.id.system_unread_count).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.tv_order_unread_count).getVisibility());
    }

    @Test
    public void customerServiceRowOpensItsChatAndShowsItsUnreadMessages() {
        LoginDto user = login();
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        // The customer service badge starts hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_unread_count).getVisibility());
        HXKFChatUtil.markAllMessagesAsRead(); // no conversation yet: nothing to mark
        click(centre, R.id.ll_customer_service);
        // Opening the service chat passes the service account id as userId.
        assertEquals("kefuchannelimid_743984", started(centre, ChatActivity.class).getStringExtra("userId"));

        // the customer service answers over the chat server
        EMClient hx = EMClient.getInstance();
        DemoEmCallBack done = new DemoEmCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                fail(error);
            }
        };
        // The chat client logs out and in as the service account to send a text to the user's id,
        // then logs back in as the user so that the message arrives unread.
        hx.logout(true, done);
        hx.login("kefuchannelimid_743984", "desk", done);
        hx.chatManager().sendMessage(EMMessage.createTxtSendMessage("您好，请问有什么可以帮您？", user.userIds));
        hx.logout(true, done);
        hx.login(user.userIds, "<hx-password>", done);
        // reshow reloads the row, which now shows one unread message, its text and a time label
        // for a message just sent.
        reshow(centre);
        assertEquals("1", text(centre, R.id.tv_unread_count));
        assertTrue(centre.findViewById(R.id.tv_unread_count).isShown());
        assertEquals("您好，请问有什么可以帮您？", text(centre, R.id.tv_content));
        assertEquals("刚刚", text(centre, R.id.tv_time));

        click(centre, R.id.ll_customer_service);
        next(centre, ChatActivity.class);
        // Opening the chat marks it read, so the badge is gone on return.
        reshow(centre);
        assertEquals(View.GONE, centre.findViewById(R.id.tv_unread_count).getVisibility());
    }

    /** The message of the tip state over the content, or null when the content shows. */
    static String tip(Activity activity) {
        View tipLayout = activity.findViewById(R.id.tipLayout);
        TextView message = tipLayout.findViewById(R.id.lib_tip_message);
        // Walks from the message up to the tip layout. Any hidden view on the way means the tip is
        // not shown and gives null. A missing message ends the walk at once and also gives null.
        // The tip layout itself is not checked.
        for (View v = message; v != null && v != tipLayout; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return null;
            }
        }
        return message == null ? null : message.getText().toString();
    }

    /** Scrolls the list to its end, where the refresh layout loads the next page. */
    static void loadMore(RecyclerView rv) {
        // A 300-pixel height keeps the list shorter than its rows, so scrolling by a large amount
        // reaches the end and starts the next page; the wait lets that request finish.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 100000);
        waitForHttp();
    }

    static void refresh(Activity activity) {
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        waitForHttp();
    }

    @Test
    public void collectionPagesEditAndDelete() {
        login("13800000002", "abc12345");
        MineCollectionActivity collection = start(MineCollectionActivity.class);
        RecyclerView rv = collection.findViewById(R.id.rv_main);
        // Ten items per page: page one gives 10 and page two adds the last 2.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(rv);
        assertEquals(12, rv.getAdapter().getItemCount());

        // Edit mode shows the done label and the bottom bar.
        click(collection, R.id.tv_right);
        assertEquals("完成", text(collection, R.id.tv_right));
        assertEquals(View.VISIBLE, collection.findViewById(R.id.ll_bottom).getVisibility());
        // Checking everything and then refreshing reloads page one and clears the check, so a
        // selection does not survive a refresh.
        click(collection, R.id.cb_check);
        refresh(collection);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(!((CheckBox) collection.findViewById(R.id.cb_check)).isChecked());
        // Select all followed by delete removes the 10 items shown; the list empties and the
        // bottom bar hides, leaving 2 items on the server for the next refresh.
        click(collection, R.id.cb_check);
        click(collection, R.id.tv_dele);
        clickDialog(R.id.lib_btn_hint_right);
        assertEquals("删除成功", toast());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, collection.findViewById(R.id.ll_bottom).getVisibility());

        refresh(collection);
        click(collection, R.id.tv_right);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Each pass deletes the top row; left is the count expected afterwards, 1 and then 0.
        for (int left = 1; left >= 0; left--) {
            layout(rv);
            rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
            clickDialog(R.id.lib_btn_hint_right);
            assertEquals(left, rv.getAdapter().getItemCount());
        }
        refresh(collection);
        // With nothing left, the refresh shows the empty tip.
        assertEquals(collection.getString(R.string.collect_empty), tip(collection));
    }

    @Test
    public void collectionAndFootprintsStopRefreshingWhenTheServerFails() {
        login("13800000002", "abc12345");
        MineCollectionActivity collection = start(MineCollectionActivity.class);
        FootprintActivity footprints = start(FootprintActivity.class);
        RecyclerView rv = collection.findViewById(R.id.rv_main);
        // While the server fails, load more and both refreshes must still end their refreshing
        // state.
        serverDown(true);
        loadMore(rv);
        refresh(collection);
        refresh(footprints);
        assertFalse(((SmartRefreshLayout) collection.findViewById(R.id.refresh_layout)).isRefreshing());
        assertFalse(((SmartRefreshLayout) footprints.findViewById(R.id.refresh_layout)).isRefreshing());
        serverDown(false);
        // The failed load did not move the page on, so this one brings the same two extra items:
        // 10 + 2 = 12.
        loadMore(rv); // page 2 again
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void screensTappedOrLeftBeforeTheirFirstAnswer() {
        login();
        // whileServerWaits holds the replies. Taps on the rows before the profile has loaded start
        // no screen, and a collection screen is destroyed before its answer comes. The wait
        // afterwards releases the held replies, which must not throw on the finished screens.
        whileServerWaits(() -> {
            PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
            profile.findViewById(R.id.ll_nick_name).performClick();
            profile.findViewById(R.id.ll_signature).performClick();
            assertNull(shadowOf(profile).getNextStartedActivity());
            Robolectric.buildActivity(MineCollectionActivity.class).setup().pause().stop().destroy();
        });
        waitForHttp();
    }

    @Test
    public void footprintsByDayAndDelete() {
        login();
        FootprintActivity footprints = start(FootprintActivity.class);
        ExpandableListView list = footprints.findViewById(R.id.list_view);
        FootGroupAdapter adapter = (FootGroupAdapter) list.getExpandableListAdapter();
        // Footprints are grouped by day: two days, the first with two goods, goods 1002 listed
        // first.
        assertEquals(2, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("1002", adapter.getChild(0, 0).browseGoodsId);
        click(footprints, R.id.btn_del);
        // Deleting with nothing chosen shows a prompt and deletes nothing.
        assertEquals("请选择要删除的日期", toast());

        // getGroupView with a null convert view builds a fresh row bound to the adapter, so
        // clicking its check box selects that day.
        adapter.getGroupView(0, true, null, list).findViewById(R.id.cb_group).performClick();
        click(footprints, R.id.btn_del);
        assertEquals(footprints.getString(R.string.update_success), toast());
        assertEquals(1, adapter.getGroupCount());
        assertEquals("1001", adapter.getChild(0, 0).browseGoodsId);

        // Checking the second good of the remaining day and deleting leaves one good; select all
        // then deletes every day.
        adapter.getChildView(0, 1, true, null, list).findViewById(R.id.cb_child).performClick();
        click(footprints, R.id.btn_del);
        assertEquals(1, adapter.getChildrenCount(0));
        click(footprints, R.id.cb_all);
        click(footprints, R.id.btn_del);
        assertEquals(0, adapter.getGroupCount());
    }

    @Test
    public void securityCentrePhoneWeChatAndPaymentPassword() {
        login();
        SecuretCenterActivity security = start(SecuretCenterActivity.class);
        // The phone is masked, keeping its first three and last four digits.
        assertEquals("138****0001", text(security, R.id.tv_phone));
        assertEquals("已绑定", text(security, R.id.tv_wechat_status));
        // Tapping the WeChat row while bound asks to unbind; while unbound it binds at once, with
        // no dialog.
        click(security, R.id.ll_wechat);
        clickDialog(R.id.lib_btn_hint_right);
        assertEquals(security.getString(R.string.unbind_success), toast());
        assertEquals("未绑定", text(security, R.id.tv_wechat_status));
        click(security, R.id.ll_wechat);
        assertEquals("绑定成功！", toast());
        assertEquals("已绑定", text(security, R.id.tv_wechat_status));

        // Changing the phone first verifies the current number with a code and then binds the new
        // one. A number bound to another account is refused; success finishes the bind screen, and
        // the test logs in again with the new number.
        click(security, R.id.ll_phone);
        VerifyPhoneNumberActivity verify = next(security, VerifyPhoneNumberActivity.class);
        assertEquals("13800000001", text(verify, R.id.et_account));
        AuthTest.code(verify, "13800000001");
        click(verify, R.id.btn_next);
        BindAccountActivity bind = next(verify, BindAccountActivity.class);
        AuthTest.code(bind, "13800000002");
        click(bind, R.id.btn_next);
        assertEquals("该手机号已绑定其他账号", toast());
        AuthTest.code(bind, "13900000007");
        click(bind, R.id.btn_next);
        assertTrue(bind.isFinishing());
        reshow(security);
        assertEquals("139****0007", text(security, R.id.tv_phone));
        login("13900000007", "123456");

        // With the stored mobile blanked, the phone row skips verification and opens the bind
        // screen directly.
        LoginDto account = Hawk.get("login_account");
        account.mobile = "";
        Hawk.put("login_account", account);
        reshow(security);
        click(security, R.id.ll_phone);
        next(security, BindAccountActivity.class);

        click(security, R.id.ll_payment_password);
        PaymentSecurityActivity pay = next(security, PaymentSecurityActivity.class);
        type(pay, R.id.et_login_password, "123456");
        // Payment password checks run in this order: a five-digit password fails the format, then
        // a mismatch is caught, then the server refuses a wrong login password; when all are right
        // the screen finishes.
        type(pay, R.id.et_pay_password, "12345");
        click(pay, R.id.btn_confirm);
        assertEquals(pay.getString(R.string.user_hint_pay_password), toast());
        type(pay, R.id.et_pay_password, "123456");
        type(pay, R.id.et_pay_password_again, "654321");
        click(pay, R.id.btn_confirm);
        assertEquals(pay.getString(R.string.inconsistent_password_input_twice), toast());
        type(pay, R.id.et_pay_password_again, "123456");
        type(pay, R.id.et_login_password, "000000");
        click(pay, R.id.btn_confirm);
        assertEquals("原密码错误", toast());
        type(pay, R.id.et_login_password, "123456");
        click(pay, R.id.btn_confirm);
        assertTrue(pay.isFinishing());

        click(security, R.id.ll_bind_acount);
        BindThreeActivity three = next(security, BindThreeActivity.class);
        assertEquals("已绑定", text(three, R.id.tv_wechat_status));
        assertEquals("未绑定", text(three, R.id.tv_qq_status));
        // In the third-party screen, an unbound QQ row only shows a toast, while unbinding WeChat
        // goes through a confirm dialog.
        click(three, R.id.ll_qq);
        assertEquals("未绑定", toast());
        click(three, R.id.ll_wechat);
        clickDialog(R.id.lib_btn_hint_right);
        assertEquals("未绑定", text(three, R.id.tv_wechat_status));
    }

    @Test
    public void chatWithAStore() {
        login();
        // storeId goes in as a long extra, and the chat receives it as the string userId.
        Intent intent = new Intent().putExtra("storeId", 2L);
        intent.setClassName("com.pritavio.nhshop", StoreMainActivity.class.getName());
        StoreMainActivity store = start(StoreMainActivity.class, intent);
        // Clicked twice so that each tap is shown to start its own chat.
        for (int i = 0; i < 2; i++) {
            click(store, R.id.rb_mine);
            Intent chat = started(store, ChatActivity.class);
            assertEquals("2", chat.getStringExtra("userId"));
        }
    }
}
