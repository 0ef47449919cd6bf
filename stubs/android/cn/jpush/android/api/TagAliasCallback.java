package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's {@code TagAliasCallback} (not served): the answer to setting an alias and tags, 0 = done. */
public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
