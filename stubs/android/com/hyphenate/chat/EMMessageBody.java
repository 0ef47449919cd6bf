package com.hyphenate.chat;

/** Stand-in for Easemob's {@code EMMessageBody}: the content of a message. */
public abstract class EMMessageBody {
}
