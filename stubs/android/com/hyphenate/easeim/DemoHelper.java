package com.hyphenate.easeim;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.common.model.DemoModel;

/**
 * Stand-in for the demo module's {@code DemoHelper} (not in any artifact): starts the chat client, holds the
 * account model, and clears both after a logout.
 */
public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    private final DemoModel model = new DemoModel();
    private Context context;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        EMClient.getInstance().init(context);
    }

    public DemoModel getModel() {
        return model;
    }

    public void logoutSuccess() {
        model.setCurrentUserName(null);
        model.setCurrentUserPwd(null);
        DemoDbHelper.getInstance(context).closeDb();
    }
}
