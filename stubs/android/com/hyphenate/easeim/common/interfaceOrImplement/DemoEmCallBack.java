package com.hyphenate.easeim.common.interfaceOrImplement;

import android.util.Log;

import com.hyphenate.EMCallBack;

/** Stand-in for the demo module's {@code DemoEmCallBack} (not in any artifact): an EMCallBack that logs progress. */
public abstract class DemoEmCallBack implements EMCallBack {

    @Override
    public void onProgress(int progress, String status) {
        Log.d("DemoEmCallBack", "progress " + progress + " " + status);
    }
}
