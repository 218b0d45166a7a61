// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
// This class is the stand-in's own in-process "server": it holds every account, profile, friend
// list, friend request, group, conversation and uploaded file of this process, so that what one
// user sends is there when another user logs in.
package com.tencent.imsdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendshipListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class IMServer {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IO = 6022;
    static final int ERR_NO_AUTO_LOGIN = 6026;
    static final int ERR_FILE_NOT_FOUND = 7004;
    static final int ERR_USER_NOT_FOUND = 40003;
    static final int ERR_GROUP_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_IN_USE = 10021;

    static final Object LOCK = new Object();

    /** A friendship callback kept for a user until that user is online. */
    interface FriendshipEvent {
        void deliver(TIMFriendshipListener listener);
    }

    static final class Account {
        final String id;
        /** Set by the first login: only such accounts have a profile others can read. */
        boolean registered;
        /** Set by login, cleared by logout: autoLogin needs it. */
        boolean ticket;
        final TIMUserProfile profile;
        final LinkedHashSet<String> friends = new LinkedHashSet<>();
        final Map<String, String> remarks = new HashMap<>();
        final List<TIMFriendPendencyItem> pendencies = new ArrayList<>();
        long pendencyReadTime;
        final LinkedHashMap<String, List<TIMMessage>> conversations = new LinkedHashMap<>();
        final List<FriendshipEvent> friendshipEvents = new ArrayList<>();

        Account(String id) {
            this.id = id;
            profile = new TIMUserProfile(id);
        }
    }

    static final class Group {
        final String id;
        final String type;
        final String name;
        final String owner;
        final LinkedHashSet<String> members = new LinkedHashSet<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, byte[]> blobs = new HashMap<>();

    private IMServer() {
    }

    /** Forgets everything, as a fresh process of the app would find it. */
    static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            groups.clear();
            blobs.clear();
        }
    }

    /** The account of this identifier, made on first use (messages may reach a user before their first login). */
    static Account account(String id) {
        synchronized (LOCK) {
            Account account = accounts.get(id);
            if (account == null) {
                account = new Account(id);
                accounts.put(id, account);
            }
            return account;
        }
    }

    /** The account of this identifier if that user has ever logged in, else null. */
    static Account registered(String id) {
        synchronized (LOCK) {
            Account account = accounts.get(id);
            return account != null && account.registered ? account : null;
        }
    }

    static List<Account> accounts() {
        synchronized (LOCK) {
            return new ArrayList<>(accounts.values());
        }
    }

    static String conversationKey(TIMConversationType type, String peer) {
        return type.name() + "/" + peer;
    }

    /** The owner's stored messages with that peer, oldest first. */
    static List<TIMMessage> messages(String owner, TIMConversationType type, String peer) {
        synchronized (LOCK) {
            Map<String, List<TIMMessage>> conversations = account(owner).conversations;
            String key = conversationKey(type, peer);
            List<TIMMessage> list = conversations.get(key);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(key, list);
            }
            return list;
        }
    }

    /** Hands the event to the user now if online, else keeps it for that user's next login. */
    static void notifyFriendship(String target, final FriendshipEvent event) {
        if (target.equals(TIMManager.getInstance().getLoginUser())) {
            post(new Runnable() {
                @Override
                public void run() {
                    TIMFriendshipListener listener = TIMManager.getInstance().userConfig().friendshipListener;
                    if (listener != null) {
                        event.deliver(listener);
                    }
                }
            });
        } else {
            synchronized (LOCK) {
                account(target).friendshipEvents.add(event);
            }
        }
    }

    // ---- callbacks, delivered on the main looper as the SDK does ----

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void ok(final TIMCallBack cb) {
        if (cb == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess();
            }
        });
    }

    static void fail(final TIMCallBack cb, final int code, final String desc) {
        if (cb == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    static <T> void ok(final TIMValueCallBack<T> cb, final T value) {
        if (cb == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(value);
            }
        });
    }

    static void fail(final TIMValueCallBack<?> cb, final int code, final String desc) {
        if (cb == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                cb.onError(code, desc);
            }
        });
    }

    // ---- uploaded files (image, sound and file elements) ----

    /** Reads the file at path and keeps its bytes under uuid; null if it cannot be read. */
    static byte[] upload(String uuid, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            byte[] data = out.toByteArray();
            synchronized (LOCK) {
                blobs.put(uuid, data);
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    static void share(String uuid, byte[] data) {
        synchronized (LOCK) {
            blobs.put(uuid, data);
        }
    }

    static boolean hasBlob(String uuid) {
        synchronized (LOCK) {
            return blobs.containsKey(uuid);
        }
    }

    /** Writes the bytes kept under uuid to path; false if there are none or the write fails. */
    static boolean download(String uuid, String path) {
        byte[] data;
        synchronized (LOCK) {
            data = blobs.get(uuid);
        }
        if (data == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static long size(String uuid) {
        synchronized (LOCK) {
            byte[] data = blobs.get(uuid);
            return data == null ? 0 : data.length;
        }
    }

    /**
     * A URL the uploaded bytes can be read from: a file:// URL of a copy in the app's cache
     * directory (the "server" storage of this stand-in). Null if nothing was uploaded under uuid.
     */
    static String url(String uuid) {
        if (!hasBlob(uuid)) {
            return null;
        }
        File dir = TIMManager.getInstance().storageDir();
        File file = new File(dir, uuid);
        if (!file.exists() && !download(uuid, file.getPath())) {
            return null;
        }
        return Uri.fromFile(file).toString();
    }
}
