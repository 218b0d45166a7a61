package com.velrevex.app.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrevex.app.bean.IWechatListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Message text whose web addresses, e-mail addresses and phone numbers can be tapped. A tap is
 * reported to the chat's {@link IWechatListener}; with no listener the link is opened by the
 * system (browser, mail, dialler). Other spans of the text, such as emoji pictures, are kept.
 */
public class MessageTextView extends AppCompatTextView {

    static final int TYPE_URL = 0;
    static final int TYPE_MAIL = 1;
    static final int TYPE_TEL = 2;

    private static final Pattern MAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(?:\\.[A-Za-z0-9-]+)+");
    private static final Pattern URL = Pattern.compile("(?:https?://|www\\.)[A-Za-z0-9\\-._~:/?#@!$&'()*+,;=%]+",
            Pattern.CASE_INSENSITIVE);
    /** A mobile number, a landline with its area code, or a local number of 7-8 digits. */
    private static final Pattern TEL = Pattern.compile(
            "(?<![\\d+])(?:\\+\\d{1,3}[- ]?)?(?:1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|\\d{7,8})(?!\\d)");

    public MessageTextView(Context context) {
        super(context);
    }

    public MessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableString linked = linkify(text, null);
        if (linked != null) {
            super.setText(linked, BufferType.SPANNABLE);
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            super.setText(text, type);
        }
    }

    /**
     * Makes the links in the view's text tappable, reporting taps to the listener.
     */
    public static void addLinks(TextView textView, IWechatListener listener) {
        SpannableString linked = linkify(textView.getText(), listener);
        if (linked != null) {
            textView.setText(linked);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The text with a link span over each address and number found, or null when it has none.
     * E-mail addresses are found first, then web addresses, then phone numbers; a match that
     * overlaps an earlier link is skipped.
     */
    static SpannableString linkify(CharSequence text, IWechatListener listener) {
        if (text == null || text.length() == 0) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        Pattern[] patterns = {MAIL, URL, TEL};
        int[] types = {TYPE_MAIL, TYPE_URL, TYPE_TEL};
        for (int i = 0; i < patterns.length; i++) {
            Matcher matcher = patterns[i].matcher(text);
            while (matcher.find()) {
                if (spannable.getSpans(matcher.start(), matcher.end(), LinkSpan.class).length > 0) {
                    continue;
                }
                spannable.setSpan(new LinkSpan(types[i], matcher.group(), listener),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable.getSpans(0, spannable.length(), LinkSpan.class).length > 0 ? spannable : null;
    }

    static class LinkSpan extends ClickableSpan {
        final int type;
        final String value;
        private final IWechatListener listener;

        LinkSpan(int type, String value, IWechatListener listener) {
            this.type = type;
            this.value = value;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                switch (type) {
                    case TYPE_URL:
                        listener.onWebUrlLinkClick(value);
                        break;
                    case TYPE_MAIL:
                        listener.onMailLinkClick(value);
                        break;
                    default:
                        listener.onTelLinkClick(value);
                        break;
                }
                return;
            }
            Intent intent;
            switch (type) {
                case TYPE_URL:
                    String url = value.regionMatches(true, 0, "http", 0, 4) ? value : "http://" + value;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    break;
                case TYPE_MAIL:
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value));
                    break;
                default:
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
                    break;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                widget.getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // nothing on the device handles this kind of link
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }
}
