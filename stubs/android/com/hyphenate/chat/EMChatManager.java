package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Easemob's {@code EMChatManager}: the in-memory message store of {@link EMClient}. A message sent is
 * kept in the sender's conversation with the receiver and, unread, in the receiver's conversation with the sender;
 * message listeners hear of it when the receiver is the logged-in user.
 */
public class EMChatManager {

    /** Conversations of each user, by the other user's id. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager() {
    }

    /** The logged-in user's conversation with {@code username}, or null when they have none or no one is logged in. */
    public EMConversation getConversation(String username) {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? null : conversationsOf(user).get(username);
    }

    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        if (from == null) {
            throw new IllegalStateException("not logged in");
        }
        conversation(from, to).add(message, false);
        if (!from.equals(to)) {
            conversation(to, from).add(message, true);
            if (to.equals(EMClient.getInstance().getCurrentUser())) {
                for (EMMessageListener listener : new ArrayList<>(listeners)) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private EMConversation conversation(String user, String other) {
        Map<String, EMConversation> map = conversationsOf(user);
        EMConversation conversation = map.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            map.put(other, conversation);
        }
        return conversation;
    }
}
