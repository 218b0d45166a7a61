/*
 * Runs MessageTextView.linkify on a mixed sentence and clicks every LinkSpan it adds. The listener
 * records each click as a kind and a value. The recorded clicks are then put in text order and
 * compared with the expected web, mail and phone links, so a missing, extra or wrongly typed link
 * changes the list.
 */
package com.velrevex.app.view;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.velrevex.app.bean.IWechatListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageTextViewTest {

    /**
     * Filled in the order the spans are clicked, which is the order of the spans array, so entry j
     * belongs to spans[j].
     */
    private final List<String> reported = new ArrayList<>();

    /**
     * Only the three link callbacks record anything; all the others do nothing.
     */
    private final IWechatListener listener = new IWechatListener() {
        @Override public void gotoUserDetails(String user) { }
        @Override public void gotoWatchLive(String url) { }
        @Override public void joinRoom(String roomNum, String password) { }
        @Override public void onWebUrlLinkClick(String urlString) { reported.add("url " + urlString); }
        @Override public void onMailLinkClick(String mailAddress) { reported.add("mail " + mailAddress); }
        @Override public void onTelLinkClick(String tel) { reported.add("tel " + tel); }
        @Override public void messageResend(TIMMessage message) { }
        @Override public void openOriginalImage(TIMImageElem imageElem) { }
        @Override public void openFile(TIMFileElem fileElem) { }
    };

    @Test
    public void linksAreFoundAndTapsReported() {
        SpannableString text = MessageTextView.linkify(
                "见 https://venue.cn/a?b=1 或 www.venue.cn，邮件 li.lei@venue.com.cn，电话 13812345678 或 010-62345678，会议号 123456789",
                listener);
        MessageTextView.LinkSpan[] spans = text.getSpans(0, text.length(), MessageTextView.LinkSpan.class);
        for (MessageTextView.LinkSpan span : spans) {
            // Passes a null view, so the test needs each span's onClick to accept null.
            span.onClick(null);
        }
        // The e-mail address is not also a web address; the nine-digit meeting number is no phone.
        assertEquals("[url https://venue.cn/a?b=1, url www.venue.cn, mail li.lei@venue.com.cn, "
                + "tel 13812345678, tel 010-62345678]", sortedByPosition(text, spans).toString());
    }

    /**
     * Walks every character index and, for each span that starts there, takes the click recorded
     * for that span. The result follows where each link begins in the text, whatever order
     * getSpans returned. Two spans starting at the same index would keep their array order.
     */
    private List<String> sortedByPosition(SpannableString text, MessageTextView.LinkSpan[] spans) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            for (int j = 0; j < spans.length; j++) {
                if (text.getSpanStart(spans[j]) == i) {
                    result.add(reported.get(j));
                }
            }
        }
        return result;
    }
}
