package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's {@code PlatformDb} (not served): the account a platform is authorised as, empty until
 * {@link Platform#showUser(String)} completes and again after {@link Platform#removeAccount(boolean)}.
 */
public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;

    void set(String id, String name, String icon) {
        userId = id;
        userName = name;
        userIcon = icon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
