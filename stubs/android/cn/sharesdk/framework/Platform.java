package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's {@code Platform} (not served): sign-in with and sharing to a social platform. There is no
 * platform client or server here: a subclass answers the authorisation from its settings (see {@code Wechat}), and
 * a share completes without being sent anywhere. Listeners are called on the calling thread.
 */
public abstract class Platform {

    /** The action code of {@link #showUser(String)}. */
    public static final int ACTION_USER_INFOR = 8;
    /** The action code of {@link #share(ShareParams)}. */
    public static final int ACTION_SHARE = 9;
    /** A share of a web page: it needs a URL. */
    public static final int SHARE_WEBPAGE = 4;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    /** The user's answer to an authorisation: the profile they allow, or null when they cancel it. */
    protected abstract HashMap<String, Object> authorise();

    /** The user id, name and icon of a profile from {@link #authorise()}, in that order. */
    protected abstract String[] account(HashMap<String, Object> profile);

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * True authorises through the web rather than the platform's client app. Without either here, both ways give
     * the same answer.
     */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null);
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Authorises (the {@code account} argument is not used) and reports the user's profile to the listener. */
    public void showUser(String account) {
        HashMap<String, Object> profile = authorise();
        if (profile == null) {
            if (listener != null) {
                listener.onCancel(this, ACTION_USER_INFOR);
            }
            return;
        }
        String[] user = account(profile);
        db.set(user[0], user[1], user[2]);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, profile);
        }
    }

    /** Shares nothing out: a web page share without a URL fails, any other completes. */
    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (params.shareType == SHARE_WEBPAGE && (params.url == null || params.url.isEmpty())) {
            listener.onError(this, ACTION_SHARE, new IllegalArgumentException("a web page share needs a URL"));
        } else {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What to share. */
    public static class ShareParams {

        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
