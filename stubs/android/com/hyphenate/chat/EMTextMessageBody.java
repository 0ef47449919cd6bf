package com.hyphenate.chat;

/** Stand-in for Easemob's {@code EMTextMessageBody}: a text; {@link #toString()} gives the text itself. */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
