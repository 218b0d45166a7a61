// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMFriendshipListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The session: init, one logged-in user at a time, the listeners, and the conversations of the
 * logged-in user. Logging in as a user hands that user what arrived while they were away: new
 * messages to the message listeners, friend events to the friendship listener.
 */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private Context context;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMOfflinePushListener offlinePushListener;
    private volatile String loginUser = "";
    private boolean background;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Init from another Application instance than before means a new run of the app (as each
     * Robolectric test is): the session, listeners and stand-in server state start empty again.
     */
    public int init(Context context, TIMSdkConfig config) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (this.context != null && this.context != app) {
            messageListeners.clear();
            offlinePushListener = null;
            userConfig = new TIMUserConfig();
            loginUser = "";
            background = false;
            IMServer.reset();
        }
        this.context = app;
        return 0;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config != null ? config : new TIMUserConfig();
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    /** Logs in; an identifier logging in for the first time gets a new account. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (context == null) {
            IMServer.fail(cb, 6013, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "identifier and userSig must not be empty");
            return;
        }
        signIn(identifier, cb);
    }

    /** Logs in again with the ticket of the last login of this identifier, if it did not log out. */
    public void autoLogin(String identifier, TIMCallBack cb) {
        if (context == null) {
            IMServer.fail(cb, 6013, "sdk not initialized");
            return;
        }
        IMServer.Account account = TextUtils.isEmpty(identifier) ? null : IMServer.registered(identifier);
        if (account == null || !account.ticket) {
            IMServer.fail(cb, IMServer.ERR_NO_AUTO_LOGIN, identifier + " has not logged in before");
            return;
        }
        signIn(identifier, cb);
    }

    public void logout(TIMCallBack cb) {
        synchronized (IMServer.LOCK) {
            if (!TextUtils.isEmpty(loginUser)) {
                IMServer.account(loginUser).ticket = false;
            }
            loginUser = "";
        }
        IMServer.ok(cb);
    }

    /** The logged-in identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void doForeground(TIMCallBack cb) {
        if (TextUtils.isEmpty(loginUser)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        background = false;
        IMServer.ok(cb);
    }

    /** From now until doForeground, arriving C2C messages also go to the offline push listener. */
    public void doBackground(TIMBackgroundParam param, TIMCallBack cb) {
        if (TextUtils.isEmpty(loginUser)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        background = true;
        IMServer.ok(cb);
    }

    /** The logged-in user's conversations that hold messages, the latest activity first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        String me = loginUser;
        if (TextUtils.isEmpty(me)) {
            return list;
        }
        List<TIMMessage> lastMessages = new ArrayList<>();
        synchronized (IMServer.LOCK) {
            for (List<TIMMessage> messages : IMServer.account(me).conversations.values()) {
                if (!messages.isEmpty()) {
                    lastMessages.add(messages.get(messages.size() - 1));
                }
            }
        }
        Collections.sort(lastMessages, new Comparator<TIMMessage>() {
            @Override
            public int compare(TIMMessage a, TIMMessage b) {
                return Long.compare(b.timestamp(), a.timestamp());
            }
        });
        for (TIMMessage last : lastMessages) {
            list.add(new TIMConversation(me, last.conversationType, last.conversationPeer));
        }
        return list;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(loginUser, type, peer);
    }

    /** Deletes the logged-in user's conversation with peer and its messages. */
    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        String me = loginUser;
        if (TextUtils.isEmpty(me)) {
            return false;
        }
        synchronized (IMServer.LOCK) {
            IMServer.account(me).conversations.remove(IMServer.conversationKey(type, peer));
        }
        return true;
    }

    TIMUserConfig userConfig() {
        return userConfig;
    }

    /** Where the stand-in server keeps uploaded files that are read back through URLs. */
    File storageDir() {
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "imsdk-server");
        dir.mkdirs();
        return dir;
    }

    private void signIn(String identifier, TIMCallBack cb) {
        final List<TIMMessage> arrived = new ArrayList<>();
        final List<IMServer.FriendshipEvent> events;
        synchronized (IMServer.LOCK) {
            IMServer.Account account = IMServer.account(identifier);
            account.registered = true;
            account.ticket = true;
            loginUser = identifier;
            for (List<TIMMessage> messages : account.conversations.values()) {
                for (TIMMessage message : messages) {
                    if (!message.delivered) {
                        message.delivered = true;
                        arrived.add(message);
                    }
                }
            }
            events = new ArrayList<>(account.friendshipEvents);
            account.friendshipEvents.clear();
        }
        Collections.sort(arrived, new Comparator<TIMMessage>() {
            @Override
            public int compare(TIMMessage a, TIMMessage b) {
                return Long.compare(a.timestamp(), b.timestamp());
            }
        });
        IMServer.ok(cb);
        IMServer.post(new Runnable() {
            @Override
            public void run() {
                if (!arrived.isEmpty()) {
                    deliver(arrived);
                }
                TIMFriendshipListener friendshipListener = userConfig.friendshipListener;
                if (friendshipListener != null) {
                    for (IMServer.FriendshipEvent event : events) {
                        event.deliver(friendshipListener);
                    }
                }
                TIMRefreshListener refreshListener = userConfig.refreshListener;
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                    refreshListener.onRefreshConversation(getConversationList());
                }
            }
        });
    }

    /** Hands new messages to the listeners in the order they were added, until one returns true. */
    private void deliver(List<TIMMessage> messages) {
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(new ArrayList<>(messages))) {
                break;
            }
        }
        TIMOfflinePushListener pushListener = offlinePushListener;
        if (background && pushListener != null) {
            for (TIMMessage message : messages) {
                if (message.conversationType == TIMConversationType.C2C && message.getElementCount() > 0) {
                    pushListener.handleNotification(new TIMOfflinePushNotification(
                            message.getElement(0).summary(), message.conversationPeer, message.getSender()));
                }
            }
        }
    }
}
