package com.hyphenate;

/** Stand-in for Easemob's {@code EMConnectionListener}: told when the client logs in (connects) and out. */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
