/*
 * Callbacks a fragment can raise on its host: open the drawer, refresh rooms or conversations,
 * create or join a meeting, show tips with an optional VCallBack follow-up, and report unread
 * counts.
 */
package com.velrevex.app.bean;

public interface OnFragmentInteractionListener {
    void openDrawer();

    void refreshRoom();

    void refreshConversation();

    void gotoMeeting(boolean create);

    void onQueryVerified(VCallBack vCallBack);

    void onTipDialog(String message, VCallBack vCallBack);

    void onTipDialog(String message);

    void onDelayedFinishTip(String message);

    void onUnreadCnt(int cnt);

    void onUnreadMessagesCount(int count);
}
