package com.hyphenate.easeim;

import android.app.Application;

/**
 * Stand-in for the Application of Easemob's demo module (not in any artifact): keeps the running instance for
 * {@link #getInstance()} and starts the chat client through {@link DemoHelper}.
 */
public class EaseImApplication extends Application {

    private static EaseImApplication instance;

    public static EaseImApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DemoHelper.getInstance().init(this);
    }
}
