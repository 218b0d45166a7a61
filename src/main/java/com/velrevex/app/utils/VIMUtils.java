/*
 * Wraps the Tencent IM SDK for the app's chat. It resolves the logged-in user and group or
 * one-to-one conversations, builds text, image, sound, file and custom messages and sends them,
 * and turns group tip elements into HTML-coloured text. Room messages carry a JSON payload with
 * type, sender nickname, avatar, role and user id, all taken from VenueApplication's user info.
 * Send outcomes go out through EventBus: VIMEvent.VNewMessages or VNewGroupMessages announce a
 * message to show, and VMessageStatus carries its id and a success flag so lists can update.
 * Profile lookups take a synchronous or a network path depending on connectivity.
 */
package com.velrevex.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsElemGroupInfo;
import com.tencent.imsdk.TIMGroupTipsElemMemberInfo;
import com.tencent.imsdk.TIMGroupTipsGroupInfoType;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.Debug;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.Invitb;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.sdk.bean.Role;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VIMUtils {

    private static final String TAG = "VIMUtils";

    /**
     * Returns the identifier the IM SDK reports for the current session; isLogin below treats a
     * null or empty value as logged out.
     */
    public static String getLoginUser() {
        return TIMManager.getInstance().getLoginUser();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLoginUser());
    }

    /**
     * Group-type conversation for a group id, used by the room senders; getConversation below
     * gives the one-to-one C2C kind that the C2C send helpers target.
     */
    public static TIMConversation getGroupConversation(String groupId) {
        return TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
    }

    public static TIMConversation getConversation(String userId) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
    }

    /**
     * Sends a room chat line as a text element whose text is a JSON object of type 1, not the
     * plain content, so receivers can show nickname, avatar and role beside it. If a put throws,
     * the stack trace is printed and the fields already added are still sent.
     */
    public static void sendTextMessage(final TIMConversation conversation, final String content, final Role role) {
        final TIMMessage timMessage = new TIMMessage();
        final TIMTextElem textElem = new TIMTextElem();
        final JSONObject json = new JSONObject();
        try {
            json.put("type", 1);
            json.put("nickName", VenueApplication.getUserInfo().getNickName());
            json.put("avatar", VenueApplication.getUserInfo().getAvatar());
            json.put("content", content);
            // Anchor maps to "anchor" and Admin to "admin". Any other value, including null, maps
            // to "assistant"; the second line overrides the first only for Admin.
            String userRole = role == Role.Anchor ? "anchor" : "assistant";
            userRole = (role == Role.Admin ? "admin" : userRole);
            json.put("role", userRole);
            json.put("userId", VenueApplication.getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        textElem.setText(json.toString());
        // A non-zero result from addElement means the element was rejected, and the message is
        // then dropped without sending.
        if (timMessage.addElement(textElem) != 0) {
           Debug.d("", String.format(Locale.CHINESE, "sendTextMessage->%s", "addElement failed"));
            return;
        }
        sendMessage(conversation, timMessage);
    }

    /**
     * Sends to the given conversation and posts VNewGroupMessages with the SDK-returned message
     * only on success, so the room list shows it then. Errors are only logged and no event is
     * posted.
     */
    public static void sendMessage(final TIMConversation conversation, final TIMMessage timMessage) {
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Debug.d(TAG, String.format(Locale.CHINESE, "sendMessage->%d---%s", code, desc));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                EventBus.getDefault().post(new VIMEvent.VNewGroupMessages(Collections.singletonList(timMessage), false));
            }
        });
    }

    /**
     * Announces the current user joining the room with a type 2 JSON payload whose content is a
     * welcome notice naming the user and a role label. Admins return before anything is built, so
     * they send nothing and the role field here is only "anchor" or "assistant". Unlike
     * sendTextMessage, success posts no event.
     */
    public static void sendWelcomeMessage(final TIMConversation conversation, Role role) {
        if (role == Role.Admin) {
            return;
        }
        final TIMMessage timMessage = new TIMMessage();
        final TIMTextElem textElem = new TIMTextElem();
        final JSONObject json = new JSONObject();
        try {
            json.put("type", 2);
            json.put("nickName", VenueApplication.getUserInfo().getNickName());
            json.put("avatar", VenueApplication.getUserInfo().getAvatar());
            // The bracketed label is the anchor label for Role.Anchor and the assistant label for
            // every other non-admin role.
            json.put("content", String.format(Locale.CHINESE, "提示：欢迎%s[%s]加入房间", VenueApplication.getUserInfo().getNickName(),
                    role == Role.Anchor ? "主播" : "助理"));
            String userRole = role == Role.Anchor ? "anchor" : "assistant";
            userRole = (role == Role.Admin ? "admin" : userRole);
            json.put("role", userRole);
            json.put("userId", VenueApplication.getUserInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        textElem.setText(json.toString());
        if (timMessage.addElement(textElem) != 0) {
            Debug.d(TAG, String.format(Locale.CHINESE, "sendCustomMessage->%s", "addElement failed"));
            return;
        }
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Debug.d(TAG, String.format(Locale.CHINESE, "sendOnlineMessage->%d---%s", code, desc));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

            }
        });
    }

    /**
     * Builds a one-line HTML description of a group tip. The argument must really be a
     * TIMGroupTipsElem, since the cast throws ClassCastException otherwise. The subject is the
     * changed members' identifiers, or the operator's identifier when none changed. It is wrapped
     * by wrapperColor, and a phrase for the tip type is then appended.
     */
    public static String refreshGroupTips(TIMElem tipsElem) {
        TIMGroupTipsElem tipsElemT = (TIMGroupTipsElem) tipsElem;
        TIMGroupTipsType type = tipsElemT.getTipsType();
        String nickName = "";
        if (tipsElemT.getChangedGroupMemberInfo().size() > 0) {
            // Keys are joined with a full-width comma and cut at three. With keys a, b, c, d the
            // loop has "a，b，c" at i = 2, sees four keys, appends the "etc." suffix and stops. With
            // exactly three keys no suffix is added.
            Object keys[] = tipsElemT.getChangedGroupMemberInfo().keySet().toArray();
            for (int i = 0; i < keys.length; ++i) {
                if (i != 0) {
                    nickName += "，";
                }
                nickName += keys[i].toString();
                if (i == 2 && keys.length > 3) {
                    nickName += "等";
                    break;
                }
            }
        } else {
            nickName = tipsElemT.getOpUserInfo().getIdentifier();
        }

        // 替换成html格式
        nickName = wrapperColor(nickName);

        String desc = nickName;
        // These checks are independent, but a tip has a single type, so at most one of them
        // appends text; unlisted types leave only the coloured name.
        if (type == TIMGroupTipsType.Join) {
            desc += "加入群组";
        }
        if (type == TIMGroupTipsType.Quit) {
            desc += "退出群组";
        }
        if (type == TIMGroupTipsType.Kick) {
            desc += "被踢出群组";
        }
        if (type == TIMGroupTipsType.SetAdmin) {
            desc += "被设置管理员";
        }
        if (type == TIMGroupTipsType.CancelAdmin) {
            desc += "被取消管理员";
        }
        if (type == TIMGroupTipsType.ModifyGroupInfo) {
            List<TIMGroupTipsElemGroupInfo> groupInfoList = tipsElemT.getGroupInfoList();
            // Only the first change entry is described. An empty list, or an info type not listed
            // below, leaves just the name.
            if (groupInfoList.size() > 0) {
                TIMGroupTipsElemGroupInfo groupInfo = groupInfoList.get(0);
                TIMGroupTipsGroupInfoType infoType = groupInfo.getType();
                if (infoType == TIMGroupTipsGroupInfoType.ModifyName) {
                    desc += "修改群名称为\"" + groupInfo.getContent() + "\"";
                } else if (infoType == TIMGroupTipsGroupInfoType.ModifyNotification) {
                    desc += "修改群公告";
                } else if (infoType == TIMGroupTipsGroupInfoType.ModifyOwner) {
                    desc += "转让群主给\"" + groupInfo.getContent() + "\"";
                } else if (infoType == TIMGroupTipsGroupInfoType.ModifyFaceUrl) {
                    desc += "修改群头像";
                } else if (infoType == TIMGroupTipsGroupInfoType.ModifyIntroduction) {
                    desc += "修改群介绍";
                }
            }
        }
        if (type == TIMGroupTipsType.ModifyMemberInfo) {
            List<TIMGroupTipsElemMemberInfo> groupInfoList = tipsElemT.getMemberInfoList();
            if (groupInfoList.size() > 0) {
                TIMGroupTipsElemMemberInfo groupInfo = groupInfoList.get(0);
                // A positive mute time in seconds is formatted by DateTimeUtil.formatSeconds and
                // quoted; zero or a negative value reads as the mute being lifted.
                long mute = groupInfo.getShutupTime();
                if (mute > 0) {
                    desc += "被禁言\"" + DateTimeUtil.formatSeconds(mute) + "\"";
                } else {
                    desc += "被取消禁言";
                }
            }
        }

        return TextUtils.isEmpty(desc) ? "未知消息" : desc;
    }


    /**
     * Quotes the name and wraps it in a blue font tag, so callers must render the result as HTML.
     * For "bob" it returns "<font color=\"#338BFF\">bob</font>" surrounded by double quotes.
     */
    public static String wrapperColor(String name) {
        StringBuilder builder = new StringBuilder();
        builder.append("\"");
        builder.append("<font color=\"#338BFF\">");
        builder.append(name);
        builder.append("</font>");
        builder.append("\"");
        return builder.toString();
    }

    /**
     * Skips the SDK call when nothing is unread. Otherwise it passes null as the message argument
     * to setReadMessage and ignores both outcomes.
     */
    public static void readMessage(TIMConversation conversation) {
        if (conversation.getUnreadMessageNum() <= 0) {
           return;
        }
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * Sends a local image file through the two-argument sendC2CMessage, which shows the message
     * before the SDK finishes sending.
     */
    public static void sendImage(final TIMConversation conversation, String imagePath) {
        TIMMessage lastMsg = new TIMMessage();
        TIMImageElem timImageElem = new TIMImageElem();
        timImageElem.setPath(imagePath);
        if (lastMsg.addElement(timImageElem) != 0) {
            return;
        }
        sendC2CMessage(conversation, lastMsg);
    }

    /**
     * All three text overloads build the message the same way. This one takes a conversation, the
     * next resolves a C2C conversation from a user id, and the last also reports the outcome to a
     * listener. The text is sent as is, with no JSON wrapping.
     */
    public static void sendText(final TIMConversation conversation, final String content) {
        TIMMessage lastMsg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(content);
        if (lastMsg.addElement(textElem) != 0) {
            return;
        }
        sendC2CMessage(conversation, lastMsg);
    }

    public static void sendText(String userId, String content) {
        TIMConversation conversation = getConversation(userId);
        TIMMessage lastMsg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(content);
        if (lastMsg.addElement(textElem) != 0) {
            return;
        }
        sendC2CMessage(conversation, lastMsg);
    }

    public static void sendText(String userId, String content, final OnInviteListener listener) {
        TIMConversation conversation = getConversation(userId);
        TIMMessage lastMsg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(content);
        if (lastMsg.addElement(textElem) != 0) {
            return;
        }
        sendC2CMessage(conversation, lastMsg, listener);
    }

    /**
     * Receives the send outcome as display text from the three-argument sendC2CMessage: a failure
     * string on error, a success string on success.
     */
    public interface OnInviteListener {
        void onInvite(String text);
    }

    /**
     * Builds a sound message from a local recording path and its duration, then sends it the same
     * way as sendImage.
     */
    public static void sendSound(final TIMConversation conversation, String path, int audioDuration) {
        TIMMessage lastMsg = new TIMMessage();
        TIMSoundElem timSoundElem = new TIMSoundElem();
        timSoundElem.setPath(path);
        timSoundElem.setDuration(audioDuration);
        if (lastMsg.addElement(timSoundElem) != 0) {
            return;
        }
        sendC2CMessage(conversation, lastMsg);
    }


    /**
     * Unlike the other builders, this sets the sender and timestamp itself. The timestamp is in
     * seconds, so 1,700,000,000,500 ms becomes 1,700,000,000.
     */
    public static void buildFileMessage(final TIMConversation conversation, String fileUri, String fileName) {
        final TIMMessage timMessage = new TIMMessage();
        TIMFileElem fileElem = new TIMFileElem();
        timMessage.setSender(TIMManager.getInstance().getLoginUser());
        timMessage.setTimestamp(System.currentTimeMillis() / 1000);
        fileElem.setPath(fileUri);
        fileElem.setFileName(fileName);
        timMessage.addElement(fileElem);
        sendC2CMessage(conversation, timMessage);
    }


    /**
     * Serializes the Invitb bean to JSON with Gson and sends it as custom-element data with the
     * description "invite". sendWatch below is identical except for the "watch" description, which
     * is the only thing telling the two apart. getBytes uses the platform default charset.
     */
    public static void sendInvitb(String userId, Invitb invitb, final OnInviteListener listener) {
        final Gson gson = new Gson();
        String customInvite = gson.toJson(invitb);
        TIMConversation conversation = getConversation(userId);
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customInvite.getBytes());
        elem.setDesc("invite");
        if (msg.addElement(elem) != 0) {
            return;
        }
        sendC2CMessage(conversation, msg, listener);
    }

    public static void sendWatch(String userId, Invitb invitb, final OnInviteListener listener) {
        Gson gson = new Gson();
        String customInvite = gson.toJson(invitb);
        TIMConversation conversation = getConversation(userId);
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(customInvite.getBytes());
        elem.setDesc("watch");
        if (msg.addElement(elem) != 0) {
            return;
        }
        sendC2CMessage(conversation, msg, listener);
    }

    /**
     * Listener variant. VNewMessages with the original message is posted only after the SDK
     * confirms success, followed by VMessageStatus. On error only a failed status with the local
     * message id is posted. The listener is called without a null check on both paths, so callers
     * must supply one.
     */
    private static void sendC2CMessage(final TIMConversation conversation, final TIMMessage message, final OnInviteListener listener) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Debug.d(TAG, "send message failed. code: " + code + " errmsg: " + desc +",messageID ="+message.getMsgId());
                EventBus.getDefault().post(new VIMEvent.VMessageStatus(false, message.getMsgId()));
                listener.onInvite("发送失败");
            }

            //发送消息成功
            @Override
            public void onSuccess(TIMMessage msg) {
                //EventBus通知有新消息
                Debug.d(TAG, "发送消息成功");
                EventBus.getDefault().post(new VIMEvent.VNewMessages(Collections.singletonList(message)));
                // The status event takes its id and status from the SDK-returned msg, while
                // VNewMessages above carries the original message object.
                EventBus.getDefault().post(new VIMEvent.VMessageStatus(true, msg.getMsgId(), msg.status()));
                listener.onInvite("发送成功");
            }
        });
    }

    /**
     * Optimistic variant: posts VNewMessages before sending so the message appears at once. A true
     * or false VMessageStatus follows when the SDK answers, letting the list mark it sent or
     * failed.
     */
    private static void sendC2CMessage(final TIMConversation conversation, final TIMMessage message) {
        EventBus.getDefault().post(new VIMEvent.VNewMessages(Collections.singletonList(message)));
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Debug.d(TAG, "send message failed. code: " + code + " errmsg: " + desc +",messageID ="+message.getMsgId());
                EventBus.getDefault().post(new VIMEvent.VMessageStatus(false, message.getMsgId()));
            }

            //发送消息成功
            @Override
            public void onSuccess(TIMMessage msg) {
                Debug.d(TAG, "发送消息成功");
                EventBus.getDefault().post(new VIMEvent.VMessageStatus(true, msg.getMsgId(), msg.status()));
            }
        });
    }

    /**
     * Resends an existing message. It posts no VNewMessages, only a VMessageStatus keyed by
     * message id for the new outcome.
     */
    public static void onResendMessage(final TIMConversation conversation, final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Debug.d(TAG, "send message failed. code: " + i + " errmsg: " + s);
                //EventBus通知刷新
                EventBus.getDefault().post(new VIMEvent.VMessageStatus(false, message.getMsgId()));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Debug.d(TAG, "重发消息成功");
                EventBus.getDefault().post(new VIMEvent.VMessageStatus(true, timMessage.getMsgId(), timMessage.status()));
            }
        });
    }


    /**
     * Offline, looks the profile up synchronously through queryUserProfile and calls the callback
     * before returning, with code -1 if nothing is found. Online, it fetches through
     * getUsersProfile with the force flag false and the result arrives later through the callback.
     */
    public static void queryUserProfile(String identifier, final TIMValueCallBack<TIMUserProfile> cb) {
        if (!Util.isConnectingToInternet()) {
            TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
            if (timUserProfile == null) {
                cb.onError(-1, "timUserProfile is null");
                return;
            }
            cb.onSuccess(timUserProfile);
        } else {
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identifier), false, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int i, String s) {
                    cb.onError(i, s);
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    // Only one identifier was requested, so the first entry is taken as the
                    // profile; an empty list would throw IndexOutOfBoundsException inside this
                    // callback.
                    TIMUserProfile timUserProfile = timUserProfiles.get(0);
                    cb.onSuccess(timUserProfile);
                }
            });
        }
    }

    /**
     * Same as the overload above, except the caller chooses the force flag passed to
     * getUsersProfile; the offline path does not use it.
     */
    public static void queryUserProfile(String identifier, boolean force, final TIMValueCallBack<TIMUserProfile> cb) {
        if (!Util.isConnectingToInternet()) {
            TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(identifier);
            if (timUserProfile == null) {
                cb.onError(-1, "timUserProfile is null");
                return;
            }
            cb.onSuccess(timUserProfile);
        } else {
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identifier), force, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int i, String s) {
                    cb.onError(i, s);
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    TIMUserProfile timUserProfile = timUserProfiles.get(0);
                    cb.onSuccess(timUserProfile);
                }
            });
        }
    }
}
