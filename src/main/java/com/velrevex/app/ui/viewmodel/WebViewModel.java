/*
 * Defines WebViewModel, which only passes its Application to BaseViewModel.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;

public class WebViewModel extends BaseViewModel {

    public WebViewModel(Application application) {
        super(application);
    }

}
