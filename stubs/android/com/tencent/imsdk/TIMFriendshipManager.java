// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Profiles, friend lists and friend requests (pendencies) of the stand-in server, as the
 * logged-in user. A user whose allow type is AllowType_Type_NeedConfirm (the default) must accept
 * a request before the requester becomes a friend. The other user's friendship listener hears of
 * requests, new friends and deletions, at once if online, else at their next login.
 */
public class TIMFriendshipManager {

    private static final int RESULT_OK = 0;
    /** Already a friend (add), not a friend (delete, modify), or no such request (response). */
    private static final int RESULT_RELATION_MISMATCH = 30001;
    private static final int RESULT_ADD_DENIED = 30516;
    private static final int RESULT_PENDING = 30539;

    private static final int PENDENCY_COME_IN = 1;
    private static final int PENDENCY_SEND_OUT = 2;

    private static final String ALLOW_ANY = "AllowType_Type_AllowAny";
    private static final String NEED_CONFIRM = "AllowType_Type_NeedConfirm";
    private static final String DENY_ANY = "AllowType_Type_DenyAny";
    private static final String CUSTOM_PREFIX = "Tag_Profile_Custom_";

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Sets the logged-in user's profile fields by their Tag_Profile_* keys. */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> friendsOfMine = new ArrayList<>();
        String nickName;
        synchronized (IMServer.LOCK) {
            TIMUserProfile updated = IMServer.account(me).profile.copy();
            for (Map.Entry<String, Object> entry : profile.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                String text = value == null ? "" : String.valueOf(value);
                if ("Tag_Profile_IM_Nick".equals(key)) {
                    updated.nickName = text;
                } else if ("Tag_Profile_IM_Image".equals(key)) {
                    updated.faceUrl = text;
                } else if ("Tag_Profile_IM_Location".equals(key)) {
                    updated.location = text;
                } else if ("Tag_Profile_IM_Gender".equals(key)) {
                    int gender = gender(value);
                    if (gender < 0) {
                        IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "bad gender " + text);
                        return;
                    }
                    updated.gender = gender;
                } else if ("Tag_Profile_IM_AllowType".equals(key)) {
                    if (!ALLOW_ANY.equals(text) && !NEED_CONFIRM.equals(text) && !DENY_ANY.equals(text)) {
                        IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "bad allow type " + text);
                        return;
                    }
                    updated.allowType = text;
                } else if (key != null && key.startsWith(CUSTOM_PREFIX) && key.length() > CUSTOM_PREFIX.length()) {
                    byte[] bytes = value instanceof byte[] ? (byte[]) value : text.getBytes(StandardCharsets.UTF_8);
                    updated.customInfo.put(key.substring(CUSTOM_PREFIX.length()), bytes);
                } else {
                    IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "unknown profile key " + key);
                    return;
                }
            }
            copyInto(updated, IMServer.account(me).profile);
            nickName = updated.nickName;
            for (IMServer.Account account : IMServer.accounts()) {
                if (!account.id.equals(me) && account.friends.contains(me)) {
                    friendsOfMine.add(account.id);
                }
            }
        }
        IMServer.ok(cb);
        final List<TIMSNSChangeInfo> change = Collections.singletonList(new TIMSNSChangeInfo(me, nickName));
        for (String friend : friendsOfMine) {
            IMServer.notifyFriendship(friend, listener -> listener.onFriendProfileUpdate(change));
        }
    }

    /** The profiles of those identifiers that have an account; an error if none has. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String identifier : identifiers) {
            TIMUserProfile profile = queryUserProfile(identifier);
            if (profile != null) {
                profiles.add(profile);
            }
        }
        if (profiles.isEmpty() && !identifiers.isEmpty()) {
            IMServer.fail(cb, IMServer.ERR_USER_NOT_FOUND, "no such user: " + identifiers);
            return;
        }
        IMServer.ok(cb, profiles);
    }

    /** The profile of the identifier, or null if no such user has logged in. */
    public TIMUserProfile queryUserProfile(String identifier) {
        if (identifier == null) {
            return null;
        }
        synchronized (IMServer.LOCK) {
            IMServer.Account account = IMServer.registered(identifier);
            return account == null ? null : account.profile.copy();
        }
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriend> friends = new ArrayList<>();
        synchronized (IMServer.LOCK) {
            for (String id : IMServer.account(me).friends) {
                friends.add(new TIMFriend(id, IMServer.account(id).profile.copy()));
            }
        }
        IMServer.ok(cb, friends);
    }

    /**
     * Adds the requested user: at once if they allow anyone (both become friends) or if it is
     * oneself; as a pending request (result 30539) if they need to confirm; refused (30516) if
     * they deny everyone; 30001 if already a friend.
     */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String target = request.getIdentifier();
        if (TextUtils.isEmpty(target)) {
            IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "no identifier to add");
            return;
        }
        int result;
        IMServer.FriendshipEvent event = null;
        synchronized (IMServer.LOCK) {
            IMServer.Account mine = IMServer.account(me);
            IMServer.Account other = IMServer.registered(target);
            if (other == null) {
                IMServer.fail(cb, IMServer.ERR_USER_NOT_FOUND, "no such user: " + target);
                return;
            }
            if (mine.friends.contains(target)) {
                result = RESULT_RELATION_MISMATCH;
            } else if (target.equals(me) || ALLOW_ANY.equals(other.profile.allowType)) {
                mine.friends.add(target);
                other.friends.add(me);
                result = RESULT_OK;
                event = listener -> listener.onAddFriends(Collections.singletonList(me));
            } else if (DENY_ANY.equals(other.profile.allowType)) {
                result = RESULT_ADD_DENIED;
            } else {
                long now = System.currentTimeMillis() / 1000;
                removePendency(mine, target);
                removePendency(other, me);
                other.pendencies.add(new TIMFriendPendencyItem(me, mine.profile.nickName, now,
                        request.getAddSource(), request.getAddWording(), PENDENCY_COME_IN));
                mine.pendencies.add(new TIMFriendPendencyItem(target, other.profile.nickName, now,
                        request.getAddSource(), request.getAddWording(), PENDENCY_SEND_OUT));
                result = RESULT_PENDING;
                final TIMFriendPendencyInfo info = new TIMFriendPendencyInfo(me, request.getAddWording(), request.getAddSource());
                event = listener -> listener.onAddFriendReqs(Collections.singletonList(info));
            }
        }
        IMServer.ok(cb, new TIMFriendResult(target, result));
        if (event != null && !target.equals(me)) {
            IMServer.notifyFriendship(target, event);
        }
    }

    /** Delete type 1 removes them from my list only, 2 also removes me from theirs. */
    public void deleteFriends(List<String> identifiers, int delType, TIMValueCallBack<List<TIMFriendResult>> cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (delType != 1 && delType != 2) {
            IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "bad delete type " + delType);
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        List<String> toldOthers = new ArrayList<>();
        synchronized (IMServer.LOCK) {
            IMServer.Account mine = IMServer.account(me);
            for (String id : identifiers) {
                boolean removed = mine.friends.remove(id);
                mine.remarks.remove(id);
                if (delType == 2 && IMServer.account(id).friends.remove(me) && !id.equals(me)) {
                    toldOthers.add(id);
                }
                results.add(new TIMFriendResult(id, removed ? RESULT_OK : RESULT_RELATION_MISMATCH));
            }
        }
        IMServer.ok(cb, results);
        for (String id : toldOthers) {
            IMServer.notifyFriendship(id, listener -> listener.onDelFriends(Collections.singletonList(me)));
        }
    }

    public void checkFriends(TIMFriendCheckInfo info, TIMValueCallBack<List<TIMCheckFriendResult>> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMCheckFriendResult> results = new ArrayList<>();
        synchronized (IMServer.LOCK) {
            IMServer.Account mine = IMServer.account(me);
            for (String id : info.getUsers()) {
                int type = mine.friends.contains(id) ? 1 : 0;
                if (info.getCheckType() != 1 && IMServer.account(id).friends.contains(me)) {
                    type += 2;
                }
                results.add(new TIMCheckFriendResult(id, type));
            }
        }
        IMServer.ok(cb, results);
    }

    public void getPendencyList(TIMFriendPendencyRequest request, TIMValueCallBack<TIMFriendPendencyResponse> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriendPendencyItem> items = new ArrayList<>();
        long unread = 0;
        synchronized (IMServer.LOCK) {
            IMServer.Account mine = IMServer.account(me);
            for (int i = mine.pendencies.size() - 1; i >= 0; i--) {
                TIMFriendPendencyItem item = mine.pendencies.get(i);
                if (item.getType() == PENDENCY_COME_IN && item.getAddTime() > mine.pendencyReadTime) {
                    unread++;
                }
                boolean typeWanted = request.getTimPendencyGetType() == 3 || request.getTimPendencyGetType() == item.getType();
                boolean pageFull = request.getNumPerPage() > 0 && items.size() >= request.getNumPerPage();
                if (typeWanted && !pageFull && item.getAddTime() >= request.getTimestamp()) {
                    items.add(item);
                }
            }
        }
        IMServer.ok(cb, new TIMFriendPendencyResponse(items, unread));
    }

    /** Marks the requests received up to timestamp (seconds) as read. */
    public void pendencyReport(long timestamp, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (IMServer.LOCK) {
            IMServer.account(me).pendencyReadTime = timestamp;
        }
        IMServer.ok(cb);
    }

    /** Answers the request received from response's identifier (see TIMFriendResponse). */
    public void doResponse(TIMFriendResponse response, TIMValueCallBack<TIMFriendResult> cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String from = response.getIdentifier();
        int type = response.getResponseType();
        if (TextUtils.isEmpty(from) || type < 0 || type > 2) {
            IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "bad response to " + from);
            return;
        }
        int result = RESULT_OK;
        boolean added = false;
        synchronized (IMServer.LOCK) {
            IMServer.Account mine = IMServer.account(me);
            IMServer.Account other = IMServer.account(from);
            if (!hasRequestFrom(mine, from)) {
                result = RESULT_RELATION_MISMATCH;
            } else {
                removePendency(mine, from);
                removePendency(other, me);
                if (type != 2) {
                    other.friends.add(me);
                    if (type == 1) {
                        mine.friends.add(from);
                    }
                    added = true;
                }
            }
        }
        IMServer.ok(cb, new TIMFriendResult(from, result));
        if (added) {
            IMServer.notifyFriendship(from, listener -> listener.onAddFriends(Collections.singletonList(me)));
        }
    }

    /** Sets the remark on a friend (key Tag_SNS_IM_Remark). */
    public void modifyFriend(String identifier, HashMap<String, Object> values, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (IMServer.LOCK) {
            IMServer.Account mine = IMServer.account(me);
            if (!mine.friends.contains(identifier)) {
                IMServer.fail(cb, RESULT_RELATION_MISMATCH, identifier + " is not a friend");
                return;
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (!"Tag_SNS_IM_Remark".equals(entry.getKey())) {
                    IMServer.fail(cb, IMServer.ERR_INVALID_PARAMETERS, "unknown friend key " + entry.getKey());
                    return;
                }
            }
            for (Object value : values.values()) {
                mine.remarks.put(identifier, value == null ? "" : String.valueOf(value));
            }
        }
        IMServer.ok(cb);
    }

    /** 0 unknown, 1 male, 2 female, from a number or a Gender_Type_* name; -1 if neither. */
    private static int gender(Object value) {
        if (value instanceof Number) {
            int gender = ((Number) value).intValue();
            return gender >= 0 && gender <= 2 ? gender : -1;
        }
        String text = String.valueOf(value);
        if ("Gender_Type_Unknown".equals(text)) return 0;
        if ("Gender_Type_Male".equals(text)) return 1;
        if ("Gender_Type_Female".equals(text)) return 2;
        return -1;
    }

    private static void copyInto(TIMUserProfile from, TIMUserProfile to) {
        to.nickName = from.nickName;
        to.faceUrl = from.faceUrl;
        to.gender = from.gender;
        to.location = from.location;
        to.allowType = from.allowType;
        to.customInfo = from.customInfo;
    }

    private static boolean hasRequestFrom(IMServer.Account account, String identifier) {
        for (TIMFriendPendencyItem item : account.pendencies) {
            if (item.getType() == PENDENCY_COME_IN && item.getIdentifier().equals(identifier)) {
                return true;
            }
        }
        return false;
    }

    /** Drops the account's request(s) exchanged with identifier; true if there was one. */
    private static boolean removePendency(IMServer.Account account, String identifier) {
        boolean removed = false;
        for (Iterator<TIMFriendPendencyItem> it = account.pendencies.iterator(); it.hasNext(); ) {
            if (it.next().getIdentifier().equals(identifier)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
