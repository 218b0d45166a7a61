/*
 * Wraps WebView with no-argument setters that install a plain WebViewClient and WebChromeClient,
 * and an onDestroy that tears the view down in a set order.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of WebActivity: links open inside it, and onDestroy releases it with its screen.
 */
public class VenueWebView extends WebView {

    public VenueWebView(Context context) {
        super(context);
    }

    public VenueWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewClient() {
        setWebViewClient(new WebViewClient());
    }

    public void setWebChromeClient() {
        setWebChromeClient(new WebChromeClient());
    }

    public void onDestroy() {
        stopLoading();
        // Removing the view from its parent before destroy keeps a destroyed view out of the
        // layout; destroy goes last because the view can't be used after it.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
