package com.hyphenate.chat;

/**
 * Stand-in for Easemob's {@code EMMessage}: one message from a user to another. Only text messages are made here;
 * the other types are the kinds the app tells apart.
 */
public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE }

    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final long msgTime = System.currentTimeMillis();

    private EMMessage(Type type, EMMessageBody body, String from, String to) {
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
    }

    /** A text from the logged-in user to {@code username}. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), EMClient.getInstance().getCurrentUser(), username);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
