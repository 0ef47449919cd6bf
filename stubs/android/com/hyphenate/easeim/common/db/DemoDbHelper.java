package com.hyphenate.easeim.common.db;

import android.content.Context;

/**
 * Stand-in for the demo module's {@code DemoDbHelper} (not in any artifact), which opens a database per chat user.
 * The stand-in's messages live in memory ({@code EMChatManager}), so it only records whose database is open.
 */
public class DemoDbHelper {

    private static DemoDbHelper instance;

    private final Context context;
    private String openUser;

    private DemoDbHelper(Context context) {
        this.context = context;
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DemoDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void initDb(String user) {
        openUser = user;
    }

    public void closeDb() {
        openUser = null;
    }
}
