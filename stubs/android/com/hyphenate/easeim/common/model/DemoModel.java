package com.hyphenate.easeim.common.model;

/** Stand-in for the demo module's {@code DemoModel} (not in any artifact): the chat account in use. */
public class DemoModel {

    private String currentUserName;
    private String currentUserPwd;

    public void setCurrentUserName(String name) {
        currentUserName = name;
    }

    public void setCurrentUserPwd(String pwd) {
        currentUserPwd = pwd;
    }
}
