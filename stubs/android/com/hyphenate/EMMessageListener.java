package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Stand-in for Easemob's {@code EMMessageListener}: told of messages that arrive for the logged-in user. */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
