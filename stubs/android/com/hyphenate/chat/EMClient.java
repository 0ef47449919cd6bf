package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Easemob's {@code EMClient} (the SDK needs native libraries and Easemob's servers, neither of which
 * can be had here): an in-memory chat server and client in one, living as long as the application that
 * {@link #init(Context)}s it. Accounts have a password; one user at a time is logged in. Accounts that the shop's
 * server registers can't be seen from here, so the first login of an unknown user name registers it with that
 * password. Callbacks and listeners run at once on the calling thread.
 */
public class EMClient {

    public static final int ERROR_USER_ALREADY_LOGIN = 200;
    public static final int ERROR_INVALID_USER_NAME = 101;
    public static final int ERROR_USER_AUTHENTICATION_FAILED = 202;
    public static final int ERROR_USER_ALREADY_EXIST = 203;
    public static final int ERROR_USER_NOT_LOGIN = 201;

    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private Map<String, String> passwords = new HashMap<>();
    private String currentUser;
    private EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** A new application starts with an empty server, as the in-memory state of the last one is gone. */
    public void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context) {
            context = app;
            passwords = new HashMap<>();
            currentUser = null;
            chatManager = new EMChatManager();
            connectionListeners.clear();
        }
    }

    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new HyphenateException(ERROR_INVALID_USER_NAME, "user name and password are needed");
        }
        if (passwords.containsKey(username)) {
            throw new HyphenateException(ERROR_USER_ALREADY_EXIST, "user " + username + " already exists");
        }
        passwords.put(username, password);
    }

    public void login(String username, String password, EMCallBack callBack) {
        if (currentUser != null) {
            callBack.onError(ERROR_USER_ALREADY_LOGIN, currentUser + " is logged in");
            return;
        }
        if (!passwords.containsKey(username)) {
            try {
                createAccount(username, password);
            } catch (HyphenateException e) {
                callBack.onError(e.getErrorCode(), e.getMessage());
                return;
            }
        }
        if (!passwords.get(username).equals(password)) {
            callBack.onError(ERROR_USER_AUTHENTICATION_FAILED, "wrong password");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onConnected();
        }
        callBack.onSuccess();
    }

    /** {@code unbindToken} would unbind the device from push; there is no push here. */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        if (currentUser == null) {
            callBack.onError(ERROR_USER_NOT_LOGIN, "no one is logged in");
            return;
        }
        currentUser = null;
        for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
            listener.onDisconnected(ERROR_USER_NOT_LOGIN);
        }
        callBack.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
