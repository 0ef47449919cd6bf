package com.hyphenate.easeim.section.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pritavio.nhshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the demo module's chat screen (not in any artifact): the logged-in user's conversation with one
 * other user, titled with their nickname (their id when it is empty), and a box to send texts to them. Opening it
 * marks the conversation read. Only single chats; the avatar is not shown.
 */
public class ChatActivity extends Activity {

    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_NICK_NAME = "nickName";

    private String userId;
    private String title;
    private ArrayAdapter<String> adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(ChatActivity.this::showMessages);
        }
    };

    /**
     * The avatar and chatType arguments are accepted but never put into the Intent, so every
     * screen opened this way shows a one-to-one chat with no avatar, whatever chatType is passed.
     */
    public static void actionStart(Activity activity, String userId, String nickName, String avatar, int chatType) {
        activity.startActivity(new Intent(activity, ChatActivity.class)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_NICK_NAME, nickName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easeim_activity_chat);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        String nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        title = TextUtils.isEmpty(nickName) ? userId : nickName;
        ((TextView) findViewById(R.id.easeim_tv_title)).setText(title);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.easeim_lv_messages)).setAdapter(adapter);
        final EditText input = findViewById(R.id.easeim_et_message);
        Button send = findViewById(R.id.easeim_btn_send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
            input.setText("");
            showMessages();
        });
        showMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Lists the conversation, each line headed by its sender: "我" or the other user's name. */
    private void showMessages() {
        adapter.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            String me = EMClient.getInstance().getCurrentUser();
            for (EMMessage message : conversation.getAllMessages()) {
                String sender = message.getFrom().equals(me) ? getString(R.string.easeim_me) : title;
                adapter.add(sender + ": " + message.getBody());
            }
        }
    }
}
