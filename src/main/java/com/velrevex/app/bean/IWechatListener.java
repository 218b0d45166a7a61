/*
 * Callbacks for actions on Tencent IM content: opening a user, watching a live URL, joining a room
 * with a password, tapping web, mail or phone links, resending a TIMMessage, and opening image or
 * file elements.
 */
package com.velrevex.app.bean;

import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

public interface IWechatListener {
    void gotoUserDetails(String user);

    void gotoWatchLive(String url);

    void joinRoom(String roomNum, String password);

    void onWebUrlLinkClick(String urlString);

    void onMailLinkClick(String mailAddress);

    void onTelLinkClick(String tel);

    void messageResend(TIMMessage message);

    void openOriginalImage(TIMImageElem imageElem);

    void openFile(TIMFileElem fileElem);
}
