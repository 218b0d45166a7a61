/*
 * Holds the data for instant-messaging notifications, built on Tencent IM SDK types: message
 * batches, send results, group tips, conversation lists, friendship changes and connection state.
 * Each nested class is a plain holder with getters and setters and no validation. Lists and
 * objects are stored by reference exactly as passed, null included. Several classes have no fields
 * at all, so only their type tells a receiver what happened.
 */
package com.velrevex.app.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyInfo;

import java.util.List;

public class VIMEvent {

    /**
     * Holds one batch of messages by reference, and setList swaps in a whole new list.
     */
    public static class VNewMessages {
        List<TIMMessage> list;

        public VNewMessages(List<TIMMessage> list) {
            this.list = list;
        }

        public List<TIMMessage> getList() {
            return list;
        }

        public void setList(List<TIMMessage> list) {
            this.list = list;
        }
    }

    /**
     * A group message batch with two flags whose field defaults are history true and clear false.
     */
    public static class VNewGroupMessages {
        private boolean isHisttroy = true;
        private boolean isClear = false;

        public boolean isClear() {
            return isClear;
        }

        public void setClear(boolean clear) {
            isClear = clear;
        }

        public boolean isHisttroy() {
            return isHisttroy;
        }

        public void setHisttroy(boolean histtroy) {
            isHisttroy = histtroy;
        }

        private List<TIMMessage> msgs;

        public List<TIMMessage> getMsgs() {
            return msgs;
        }

        public void setMsgs(List<TIMMessage> msgs) {
            this.msgs = msgs;
        }

        /**
         * Both flags keep their defaults, so a batch built this way counts as history and not
         * clearing unless a setter changes it.
         */
        public VNewGroupMessages(List<TIMMessage> msgs) {
            this.msgs = msgs;
        }

        /**
         * Only the history flag is chosen here; clear stays false.
         */
        public VNewGroupMessages(List<TIMMessage> msgs, boolean isHisttroy) {
            this.msgs = msgs;
            this.isHisttroy = isHisttroy;
        }

        public VNewGroupMessages(List<TIMMessage> msgs, boolean isHisttroy, boolean isClear) {
            this.msgs = msgs;
            this.isHisttroy = isHisttroy;
            this.isClear = isClear;
        }
    }

    /**
     * Reports the outcome of a message operation as a success flag, an optional message id and an
     * optional SDK status; a constructor that doesn't take msgId or status leaves it null.
     */
    public static class VMessageStatus {
        /**
         * Only the success flag is printed, so two events with different msgId or status produce
         * the same text.
         */
        @Override
        public String toString() {
            return "VMessageStatus{" +
                    "isSussces=" + isSussces +
                    '}';
        }

        /**
         * With this constructor msgId and status stay null, so a receiver reading them must check
         * for null.
         */
        public VMessageStatus(boolean isSussces) {
            this.isSussces = isSussces;
        }

        private boolean isSussces;

        public boolean isSussces() {
            return isSussces;
        }

        public void setSussces(boolean sussces) {
            isSussces = sussces;
        }

        private String msgId;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public VMessageStatus(boolean isSussces, String msgId) {
            this.isSussces = isSussces;
            this.msgId = msgId;
        }

        /**
         * The only constructor that sets the SDK status alongside the flag and id.
         */
        public VMessageStatus(boolean isSussces, String msgId, TIMMessageStatus status) {
            this.isSussces = isSussces;
            this.msgId = msgId;
            this.status = status;
        }

        private TIMMessageStatus status;

        public TIMMessageStatus getStatus() {
            return status;
        }

        public void setStatus(TIMMessageStatus status) {
            this.status = status;
        }
    }

    /**
     * Wraps one group tips element as passed.
     */
    public static class VGroupTipsEvent {
        public VGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
            this.timGroupTipsElem = timGroupTipsElem;
        }

        TIMGroupTipsElem timGroupTipsElem;

        public TIMGroupTipsElem getTimGroupTipsElem() {
            return timGroupTipsElem;
        }

        public void setTimGroupTipsElem(TIMGroupTipsElem timGroupTipsElem) {
            this.timGroupTipsElem = timGroupTipsElem;
        }
    }

    /**
     * Carries a conversation list by reference, with no copying or sorting.
     */
    public static class VRefreshConversation {
        List<TIMConversation> conversations;

        public VRefreshConversation(List<TIMConversation> conversations) {
            this.conversations = conversations;
        }

        public List<TIMConversation> getConversations() {
            return conversations;
        }

        public void setConversations(List<TIMConversation> conversations) {
            this.conversations = conversations;
        }
    }

    /**
     * Has no fields, so a receiver learns nothing beyond the type itself.
     */
    public static class VParticipantDiassEvent {
    }

    public static class VUnreadMessageNumEvent {
    }

    /**
     * Only the implicit no-argument constructor exists, so the type and all three lists start null
     * and must be filled through setters. Nothing here ties a TYPE value to which list is filled,
     * so a receiver should null-check each list it reads.
     */
    public static class VIMFriendshipEvent {
        /**
         * Names which friendship change occurred and is kept in the type field.
         */
        public enum TYPE {
            onAddFriends,
            onDelFriends,
            onFriendProfileUpdate,
            onAddFriendReqs,
        }

        private TYPE type;

        public List<String> getStrings() {
            return strings;
        }

        public TYPE getType() {
            return type;
        }

        public void setType(TYPE type) {
            this.type = type;
        }

        public void setStrings(List<String> strings) {
            this.strings = strings;
        }

        public List<TIMSNSChangeInfo> getChangeInfos() {
            return changeInfos;
        }

        public void setChangeInfos(List<TIMSNSChangeInfo> changeInfos) {
            this.changeInfos = changeInfos;
        }

        public List<TIMFriendPendencyInfo> getPendencyInfos() {
            return pendencyInfos;
        }

        public void setPendencyInfos(List<TIMFriendPendencyInfo> pendencyInfos) {
            this.pendencyInfos = pendencyInfos;
        }

        private List<String> strings;
        private List<TIMSNSChangeInfo> changeInfos;
        private List<TIMFriendPendencyInfo> pendencyInfos;

    }

    public static class VConnected {
    }

    /**
     * Stores the code and description as given, with no range check, so any int, zero or negative
     * included, is accepted.
     */
    public static class VDisconnected {
        int code;
        String desc;

        public VDisconnected(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Has no fields, so it signals an event only by its type.
     */
    public static class VForceOfflineEvent {
    }

    public static class VUserSigExpired {
    }

    /**
     * Carries a single name string, stored as passed and possibly null.
     */
    public static class VWifiNeedAuth {
        public VWifiNeedAuth(String name) {
            this.name = name;
        }

        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
