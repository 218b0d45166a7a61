/*
 * Opens the web screen with url and title extras, then checks the title bar text and the address
 * loaded into its web view.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velrevex.app.R;
import com.velrevex.app.view.VenueWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J74: a page opened from another screen shows its title and loads its address.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        // The screen takes its address from the url extra and its heading from the title extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class)
                .putExtra("url", "https://console.example/contract.html")
                .putExtra("title", "服务条款");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("服务条款", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        VenueWebView webView = activity.findViewById(R.id.vwebview);
        // Robolectric's web view shadow records the last URL passed to loadUrl without fetching
        // it, so the check needs no network.
        assertEquals("https://console.example/contract.html", shadowOf(webView).getLastLoadedUrl());
    }
}
