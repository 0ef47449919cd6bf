/*
 * Shows three message channels (system messages, order messages and a customer-service chat), each
 * with a preview and an unread badge. The system badge is first set from a count kept in Hawk
 * storage, then loadFirstPage overwrites the system and order previews and badges from the server.
 * onResume refreshes the chat preview and unread count from HXKFChatUtil each time the screen
 * becomes visible. The channel rows open SystemMessageActivity with a type value or start a chat
 * session.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.user.dto.MessageCenterDto;
import com.pritavio.nhshop.utils.HXKFChatUtil;
import com.orhanobut.hawk.Hawk;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.system_unread_count)
    TextView systemUnreadCount;
    @BindView(R.id.system_time)
    TextView systemTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    @BindView(R.id.tv_order_unread_count)
    TextView tvOrderUnreadCount;

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    private Integer count;
    private static final String EXTAR_KEY_COUNT = "count";

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The count comes from Hawk storage under "messageCount", defaulting to 0, not from the
        // bundle passed in.
        count = Hawk.get("messageCount", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.message_center));
        // The stored count fills the system badge until the server response replaces it; 0 or a
        // missing value hides the badge.
        if (count == null || count == 0) {
            systemUnreadCount.setVisibility(View.GONE);
        } else {
            systemUnreadCount.setVisibility(View.VISIBLE);
            systemUnreadCount.setText(count + "");

        }
        loadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the chat badge and preview are read
        // again each time the user returns to this screen.
        int unread = HXKFChatUtil.getUnreadMsgCount();
        tvUnreadCount.setText(unread + "");
        tvUnreadCount.setVisibility(unread == 0 ? View.GONE : View.VISIBLE);
        tvContent.setText(HXKFChatUtil.getLastMessage());
        tvTime.setText(HXKFChatUtil.getLastMessageTime());

    }

    @OnClick({R.id.ll_order_service, R.id.ll_message_service, R.id.ll_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_service:
                Bundle args = new Bundle();
                // The badge is hidden locally before the list opens; the server count is fetched
                // again only by loadFirstPage, which runs in init.
                tvOrderUnreadCount.setVisibility(View.GONE);
                // The order row sends type 3 and the system row below sends type 1, and
                // SystemMessageActivity uses this value to tell them apart.
                args.putInt("type", 3);
                startActivity(args, SystemMessageActivity.class);
                break;
            case R.id.ll_customer_service:
                // A user who is not logged in is sent to login instead of the chat; otherwise the
                // chat starts with a fixed channel string and the text currently shown in tvName.
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                } else {
                    HXKFChatUtil.startSession(this, "kefuchannelimid_743984", tvName.getText().toString(), "");
                }
                break;
            case R.id.ll_message_service: {
                Bundle args1 = new Bundle();
                systemUnreadCount.setVisibility(View.GONE);
                args1.putInt("type", 1);  //同一个activity，用bundle传类型
                startActivity(args1, SystemMessageActivity.class);
            }
            break;
        }
    }

    private void loadFirstPage() {
        showLoading();
        Api.USER_API.messageCentre().enqueue(new CallBack<MessageCenterDto>() {
            @Override
            public void success(MessageCenterDto data) {
                dismissLoading();
                //系统消息
                systemTime.setText(data.messageTime);
                // Null content is skipped so the earlier preview text stays; non-null content is
                // parsed as HTML before display.
                if (data.content != null) {
                    tvSystem.setText(Html.fromHtml(data.content + ""));//内容
                }
                // A zero count hides the badge; the order count below follows the same rule.
                if (data.count != 0) {
                    systemUnreadCount.setVisibility(View.VISIBLE);
                    systemUnreadCount.setText(data.count + ""); //未读数
                } else {
                    systemUnreadCount.setVisibility(View.GONE);
                }

                //订单消息
                if (data.orderContent != null) {
                    tvOrderContent.setText(Html.fromHtml(data.orderContent + ""));
                }
                tvOrderTime.setText(data.orderMessageTime);
                if (data.orderCount != 0) {
                    tvOrderUnreadCount.setVisibility(View.VISIBLE);
                    tvOrderUnreadCount.setText(data.orderCount + ""); //未读数
                } else {
                    tvOrderUnreadCount.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode,msg, LoginActivity.class);
            }
        });
    }
}
