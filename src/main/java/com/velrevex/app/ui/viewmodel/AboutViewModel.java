/*
 * Backs the about screen: when onStart runs it reads a version string from AboutModel into a
 * bindable property. Its two click handlers open WebActivity with a url and a title extra, one for
 * the service terms page and one for the privacy policy page.
 */
package com.velrevex.app.ui.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;

import com.velrevex.app.ui.WebActivity;
import com.velrevex.app.ui.model.AboutModel;

public class AboutViewModel extends VBaseViewModel {
    private final AboutModel mAboutModel;
    @Bindable
    private String version;

    public AboutViewModel(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
        mAboutModel = new AboutModel(lifecycle);
    }

    @Override
    public void onStart() {
        // The value goes through setVersion rather than a direct field write, so bound views are
        // notified of it.
        setVersion(mAboutModel.getVersion());
    }

    public void setVersion(String version) {
        this.version = version;
        notifyPropertyChanged(32);
    }

    public String getVersion() {
        return version;
    }

    /**
     * 服务条款
     */
    public void onServiceAgreement(View view) {
        // WebActivity reads the url and title extras, and the two handlers differ only in these
        // two values.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://console.vendor.example/contract.html");
        intent.putExtra("title", "服务条款");
        startActivity(intent);
    }

    /**
     * 隐私政策
     */
    public void onPrivacyPolicy(View view) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://console.vendor.example/privacy.html");
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }
}
