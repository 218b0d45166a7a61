// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups held by the stand-in server: create, join and quit, as the logged-in user. Error codes:
 * 6014 not logged in, 10007 not a member, 10010 no such group, 10013 already a member, 10021 the
 * group id is taken.
 */
public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private int createdGroups;

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {

        private final String type;
        private final String name;
        private String groupId;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    /** Creates the group with the logged-in user as owner and first member; reports its id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String id;
        synchronized (IMServer.LOCK) {
            id = TextUtils.isEmpty(param.groupId) ? "@TGS#" + (++createdGroups) : param.groupId;
            if (IMServer.groups.containsKey(id)) {
                IMServer.fail(cb, IMServer.ERR_GROUP_ID_IN_USE, "group id " + id + " is in use");
                return;
            }
            IMServer.Group group = new IMServer.Group(id, param.type, param.name, me);
            group.members.add(me);
            IMServer.groups.put(id, group);
        }
        IMServer.ok(cb, id);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        changeMembership(groupId, true, cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        changeMembership(groupId, false, cb);
    }

    /** Adds the signed-in user to the group or takes them out, then tells the members online. */
    private static void changeMembership(String groupId, boolean join, TIMCallBack cb) {
        String me = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(me)) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<String> members;
        synchronized (IMServer.LOCK) {
            IMServer.Group group = IMServer.groups.get(groupId);
            if (group == null) {
                IMServer.fail(cb, IMServer.ERR_GROUP_NOT_FOUND, "group " + groupId + " does not exist");
                return;
            }
            if (join && !group.members.add(me)) {
                IMServer.fail(cb, IMServer.ERR_GROUP_ALREADY_MEMBER, "already a member of " + groupId);
                return;
            }
            if (!join && !group.members.remove(me)) {
                IMServer.fail(cb, IMServer.ERR_GROUP_NO_PERMISSION, "not a member of " + groupId);
                return;
            }
            members = new ArrayList<>(group.members);
        }
        IMServer.ok(cb);
        tellOnlineMembers(members, join ? TIMGroupTipsType.Join : TIMGroupTipsType.Quit, me);
    }

    private static void tellOnlineMembers(List<String> members, TIMGroupTipsType type, String user) {
        if (!members.contains(TIMManager.getInstance().getLoginUser())) {
            return;
        }
        final TIMGroupTipsElem tips;
        synchronized (IMServer.LOCK) {
            tips = new TIMGroupTipsElem(type, IMServer.account(user).profile.copy());
        }
        IMServer.post(new Runnable() {
            @Override
            public void run() {
                TIMGroupEventListener listener = TIMManager.getInstance().userConfig().groupEventListener;
                if (listener != null) {
                    listener.onGroupTipsEvent(tips);
                }
            }
        });
    }
}
