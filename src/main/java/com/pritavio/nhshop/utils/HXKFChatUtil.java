/*
 * Wraps the Hyphenate chat SDK for a customer-service chat: registering accounts, logging in and
 * out, and opening the chat screen. startSession is the entry point: it opens the chat directly
 * when already logged in; otherwise it logs in with the stored account, first asking the server
 * for a chat id when the account has none. login stores the name and password in the helper model
 * before the SDK login, opens the per-user database on success and closes it on failure. The read
 * methods all query one fixed conversation id and fall back to 0 or an empty string on any
 * exception.
 */
package com.pritavio.nhshop.utils;

import android.app.Activity;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.common.interfaceOrImplement.DemoEmCallBack;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.exceptions.HyphenateException;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.orhanobut.hawk.Hawk;

/**
 * 环信客服系统工具类
 */
public class HXKFChatUtil {
    private static final String TAG = "HXKFChatUtil";
    /**
     * 注册账号
     * @param account 环信id
     * @param password 密码
     */
    public static void registered(String account,String password){
        // An empty account returns at once; an exception from createAccount is only printed, so
        // the caller gets no failure signal.
        if (StringUtil.isEmpty(account)){
            return;
        }
        try {
            EMClient.getInstance().createAccount(account,password);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     * @param userName 账号
     * @param password 密码
     * @param chatUser 登录后打开聊天的对方
     */
    public static void login(Activity activity, String userName, String password,String chatUser,String nickName,String avatar){
        LogUtil.e(TAG,"userName = "+userName);
        if (StringUtil.isEmpty(userName)){
            return;
        }
        // When already logged in this returns without opening any chat, which is why startSession
        // opens ChatActivity itself in that case.
        if (isLogin()){
            return;
        }
        // The helper is initialised and given the user name and password before the SDK login
        // starts.
        DemoHelper.getInstance().init(AppApplaction.getInstance());
        DemoHelper.getInstance().getModel().setCurrentUserName(userName);
        DemoHelper.getInstance().getModel().setCurrentUserPwd(password);
        EMClient.getInstance().login(userName, password,new DemoEmCallBack() {
            @Override
            public void onSuccess() {
                // The per-user database is opened under userName before the chat screen is
                // started.
                DemoDbHelper.getInstance(AppApplaction.getInstance()).initDb(userName);
                // runOnUiThread moves the activity start onto the UI thread, whichever thread the
                // callback runs on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChatActivity.actionStart(activity,chatUser,nickName,avatar,1);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // On failure only the database is closed; no chat opens and the caller is not
                // told.
                DemoDbHelper.getInstance(AppApplaction.getInstance()).closeDb();
            }
        });
    }

    /**
     * 退出
     */
    public static void logout(){
        // Does nothing when not logged in; on success the helper's logoutSuccess runs, and a
        // failure is only logged.
        if (!isLogin()){
            return;
        }
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG,"退出登录成功");
                DemoHelper.getInstance().logoutSuccess();
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG,"退出登录失败 : "+s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 判断当前是否处于登录状态
     * @return
     */
    public static boolean isLogin(){
        if (EMClient.getInstance().isLoggedInBefore()){
            return true;
        }
        return false;
    }

    /**
     * 开启聊天
     */
    public static void startSession(Activity activity,String username,String nickName,String iamge){
        // Three paths: already logged in opens the chat at once; an account with hxId logs in
        // using userIds as the name; without hxId, createHxId runs first and login follows only on
        // success, while a failed request does nothing.
        if (isLogin()){
            ChatActivity.actionStart(activity,username,nickName,iamge,1);
        }else {
            // Reads the account saved in Hawk under "login_account".
            LoginDto account = Hawk.get("login_account");
            if (account.hxId!=null){
                login(activity,account.userIds,"<hx-password>",username,nickName,iamge);
            }else {
                //创建环信id
                Api.USER_API.createHxId().enqueue(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        HXKFChatUtil.login(activity,account.userIds,"<hx-password>",username,nickName,iamge);
                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
            }
        }
    }

    /**
     * 获取聊天未读消息数量
     */
    public static int getUnreadMsgCount(){
        try {
            // Any exception, including one from a missing conversation, makes the count 0.
            EMConversation chat = EMClient.getInstance().chatManager().getConversation("kefuchannelimid_743984");
            return chat.getUnreadMsgCount();
        }catch (Exception e){
            return 0;
        }
    }
    /**
     * 获取聊天最新消息内容
     */
    public static String getLastMessage(){
        String lastMessage = "";
        try {
            EMConversation chat = EMClient.getInstance().chatManager().getConversation("kefuchannelimid_743984");
            // Image, video, location, voice and file messages map to bracketed labels, e.g. an
            // image gives "[图片]"; any other type uses its body's toString, and no message or any
            // exception leaves an empty string.
            if (chat.getLastMessage()!=null){
                if (chat.getLastMessage().getType()== EMMessage.Type.IMAGE){
                    return "[图片]";
                }else if (chat.getLastMessage().getType()== EMMessage.Type.VIDEO){
                    return "[视频]";
                }else if (chat.getLastMessage().getType()== EMMessage.Type.LOCATION){
                    return "[位置]";
                }else if (chat.getLastMessage().getType()== EMMessage.Type.VOICE){
                    return "[语音]";
                }else if (chat.getLastMessage().getType()== EMMessage.Type.FILE){
                    return "[文件]";
                }else {
                    lastMessage = chat.getLastMessage().getBody().toString();
                }
            }
        }catch (Exception e){

        }
        return lastMessage;
    }
    /**
     * 获取聊天最新消息时间
     */
    public static String getLastMessageTime(){
        String lastTimeDistance = "";
        try {
            EMConversation chat = EMClient.getInstance().chatManager().getConversation("kefuchannelimid_743984");
            if (chat.getLastMessage()!=null){
                 // Left empty when there is no last message or when any step throws.
                 lastTimeDistance = DateUtil.getTimeDistance(chat.getLastMessage().getMsgTime());
            }
        }catch (Exception e){

        }
        return lastTimeDistance;
    }

    /**
     * 设置所有消息已读，会话未读数为0
     */
    public static void markAllMessagesAsRead(){
        // No conversation yet (the user never chatted) leaves nothing to mark.
        EMConversation chat = EMClient.getInstance().chatManager().getConversation("kefuchannelimid_743984");
        if (chat != null) {
            chat.markAllMessagesAsRead();
        }
    }

    /**
     * 聊天新消息监听（环信sdk消息监听）
     * @param messageListener
     */
    public static void newsListener(EMMessageListener messageListener){
        // Each call adds one more listener to the SDK; nothing here removes them.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 客户端网络状况监听
     * @param connectionListener
     */
    public static void internetListener(EMConnectionListener connectionListener){
        // As with newsListener, listeners only accumulate through this method.
        EMClient.getInstance().addConnectionListener(connectionListener);
    }
}
