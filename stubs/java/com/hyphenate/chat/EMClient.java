// Stand-in for the Hyphenate chat SDK (cannot run on a desktop JVM). The chat service cannot be
// had here: login succeeds at once without a server, so the caller's own path runs; createAccount
// throws.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
    private static final int NOT_AVAILABLE_CODE = 1;
    private static final String NOT_AVAILABLE = "Chat is not available here";
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        callback.onSuccess();
    }

    public void createAccount(String username, String password) throws HyphenateException {
        throw new HyphenateException(NOT_AVAILABLE_CODE, NOT_AVAILABLE);
    }
}
